/*
 * Draws a tilt level centered on the view: a ring of radius width/3 with a ball moved by the tilt.
 * In mode 2 it also draws a horizontal tube above the ring and a vertical tube at the left, each
 * with its own ball. updateTilt stores the readings, clamps the displayed values to ±maxTilt and
 * computes offsetX and offsetY. draw takes all sizes from the canvas width, turns those offsets
 * into pixel shifts, paints each part green when its ball is within centerRadius of the middle and
 * red otherwise, and writes both readings at the bottom. The first argument moves the ball
 * vertically and the second moves it horizontally.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class Shuipingyi extends View {
    private float width;
    private float height;
    private int mode;
    /**
     * Used only for the text readout; updateTilt clamps it to ±maxTilt.
     */
    private double tiltX;
    private double tiltY;
    /**
     * Holds either the raw tilt, when the ball fits inside the ring, or a pixel position on the
     * travel circle after projection; draw tells the two apart by size.
     */
    private double offsetX;
    private double offsetY;
    private float outerRadius;
    private float ballRadius;
    private float centerRadius;
    private Paint bubblePaint;
    private Paint xPaint;
    private Paint yPaint;
    private float ballOffsetX;
    private float ballOffsetY;
    /**
     * Distance the ball center may move from the ring center while the ball stays inside the ring.
     */
    private float travelRadius;
    private int maxTilt=45;
    private PaintFactory paints;

    public Shuipingyi(Context context) {
        super(context);
        this.paints = new PaintFactory();
    }

    public Shuipingyi(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paints = new PaintFactory();
    }

    public void updateTilt(float x, float y){
        this.tiltX = x;
        this.tiltY = y;
        if (Math.abs(this.tiltX)>Math.abs(maxTilt)){
            if (this.tiltX<0) {
                this.tiltX = (-1)*maxTilt;
            }else {
                this.tiltX = 1*maxTilt;
            }
        }
        if (Math.abs(this.tiltY)>Math.abs(maxTilt)){
            if (this.tiltY<0) {
                this.tiltY = (-1)*maxTilt;
            }else {
                this.tiltY = 1*maxTilt;
            }
        }
         // Width 1080 gives outerRadius 360 and ballRadius 36, so the travel is 324. With maxTilt
         // 45, x 10 and y 20 give 144 right and 72 down, well inside 324, so the first branch
         // stores the raw tilt.
         this.ballOffsetX = ((this.outerRadius-this.ballRadius) * y) / maxTilt;
         this.ballOffsetY = ((this.outerRadius-this.ballRadius) * x) / maxTilt;

         // Neither branch runs when the squared shift exceeds travel² by less than 2, so a ball
         // right at the edge keeps its previous offsets.
         if (this.ballOffsetX * this.ballOffsetX + this.ballOffsetY * this.ballOffsetY < (float) Math.pow(this.outerRadius - this.ballRadius, 2)) {
            this.offsetX = x;
            this.offsetY = y;
        } else if (!(this.ballOffsetX * this.ballOffsetX + this.ballOffsetY * this.ballOffsetY - (float) Math.pow(this.outerRadius - this.ballRadius, 2) < 2)) {
            // Outside the ring: project the ball back onto the travel circle
            double distance2 = Math.pow(this.travelRadius, 2);
            double distance = Math.pow(Math.pow(y, 2) + Math.pow(x, 2), 0.5);

            // With travel 324, x 0 and y 60 give distance 60, offsetX 0 and offsetY sqrt(324²) =
            // 324, a point on the travel circle in pixels. The root is never negative, so the sign
            // of y is restored below.
            this.offsetX = (this.travelRadius * x) / distance;

            this.offsetY = Math.pow((distance2 - this.offsetX * this.offsetX), 0.5);

            if( y < 0) this.offsetY = -this.offsetY;

            if( x < 0 && this.offsetX > 0) this.offsetX = -this.offsetX;

        }
    }

    public void setMaxTilt(int maxTilt) {
        this.maxTilt = maxTilt;
    }

    /**
     * Two vertical lines width/15 apart, exactly the ball diameter, span ±travel around the middle
     * height, and half-circle caps close the ends.
     */
    public void drawVerticalScale(Canvas canvas) {
        float ystopLineY = this.height/2-(this.outerRadius-this.ballRadius);
        float ybottomLineY = this.height/2+(this.outerRadius-this.ballRadius);
        canvas.drawLine(this.width/30,ystopLineY,this.width/30,ybottomLineY,this.yPaint);
        float yxStopLineX = this.width/10;
        float yxBtmLineX = this.width/10;
        canvas.drawLine(yxStopLineX, ystopLineY, yxBtmLineX, ybottomLineY, this.yPaint);
        RectF yscale = new RectF(this.width/30,this.height/2+this.outerRadius-this.ballRadius*2,this.width/10,this.height/2+this.outerRadius);
        canvas.drawArc(yscale,0,180,false,this.yPaint);
        RectF yscale2 = new RectF(this.width/30,this.height/2-this.outerRadius,this.width/10,this.height/2-this.outerRadius+this.ballRadius*2);
        canvas.drawArc(yscale2,180,180,false,this.yPaint);
    }

    public void addChildrenForAccessibility(ArrayList<View> outChildren) {
        super.addChildrenForAccessibility(outChildren);
    }
    public void setMode(int a) {
        this.mode = a;
    }

    /**
     * Same tube laid horizontally, centered width/15 above the ring's top, with caps at
     * ±outerRadius.
     */
    public void drawHorizontalScale(Canvas canvas) {
        float lineLeftX = this.width/2-this.outerRadius + this.ballRadius;
        float lineRightX = this.width/2+this.outerRadius - this.ballRadius;
        canvas.drawLine(lineLeftX,this.height/2-this.outerRadius-this.ballRadius-this.width/15,lineRightX,this.height/2-this.outerRadius-this.ballRadius-this.width/15,this.xPaint);
        canvas.drawLine(lineLeftX,this.height/2-this.outerRadius+this.ballRadius-this.width/15,lineRightX,this.height/2-this.outerRadius+this.ballRadius-this.width/15,this.xPaint);
        RectF scaleRF = new RectF(this.width/2-this.outerRadius,this.height/2-this.outerRadius-this.ballRadius-this.width/15,this.width/2-this.outerRadius+2*this.ballRadius,this.height/2-this.outerRadius+this.ballRadius-this.width/15);
        canvas.drawArc(scaleRF,90,180,false,this.xPaint);
        RectF scaleLF = new RectF(this.width/2+this.outerRadius-2*this.ballRadius,this.height/2-this.outerRadius-this.ballRadius-this.width/15,this.width/2+this.outerRadius,this.height/2-this.outerRadius+this.ballRadius-this.width/15);
        canvas.drawArc(scaleLF,270,180,false,this.xPaint);
    }

    public void drawCoordinates(Canvas canvas){
        String xTiltString;
        String yTiltString;
        try{
            // Truncates to 7 characters, so 12.3456789 shows as 12.3456; shorter strings such as
            // 0.0 throw and are shown whole. The X label shows tiltY because y drives horizontal
            // movement.
            xTiltString = String.valueOf(this.tiltY).substring(0, 7);
        }catch (Exception e){
            xTiltString = String.valueOf(this.tiltY);
        }
        try{
            yTiltString = String.valueOf(this.tiltX).substring(0,7);
        }catch (Exception e){
            yTiltString = String.valueOf(this.tiltX);
        }
        canvas.drawText("X: "+xTiltString,this.width*2/5,this.height-this.width/15,paints.createLabelPaint(width));//水平
        canvas.drawText("Y: "+yTiltString,this.width*2/5,this.height,paints.createLabelPaint(width));//竖直
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        this.width = canvas.getWidth();
        this.height = canvas.getHeight();
        this.outerRadius=this.width/3;
        this.ballRadius=this.width/30;
        this.centerRadius=this.width/60;
        this.travelRadius=this.outerRadius-this.ballRadius;
        // Raw tilt 20 becomes 324*20/45 = 144 px. A projected offset of 324 px would become about
        // 2333, beyond outerRadius, so the check below then uses the stored pixels directly.
        this.ballOffsetX = ((float) ((this.outerRadius - this.ballRadius) * this.offsetY)) / maxTilt;
        this.ballOffsetY = ((float) ((this.outerRadius - this.ballRadius) * this.offsetX)) / maxTilt;
        if (Math.abs(this.ballOffsetX)>Math.abs(this.outerRadius)||Math.abs(this.ballOffsetY)>Math.abs(this.outerRadius)){
            this.ballOffsetX = (float) this.offsetY;
            this.ballOffsetY = (float) this.offsetX;
        }
        // centerRadius is width/60, 18 px at width 1080. The ring and the ball turn red once
        // either shift passes it, while each tube is colored by its own axis only.
        if (Math.abs(this.ballOffsetX)>Math.abs(this.centerRadius)||Math.abs(this.ballOffsetY)>Math.abs(this.centerRadius)){
            this.bubblePaint = this.paints.createStrokePaint(this.width/270, Color.RED,true);
        }else {
            this.bubblePaint = this.paints.createGreenStrokePaint((int) this.width);
        }
        if (Math.abs(this.ballOffsetX)>Math.abs(this.centerRadius)){
            this.xPaint = this.paints.createStrokePaint(this.width/270, Color.RED,true);
        }else {
            this.xPaint = this.paints.createGreenStrokePaint((int) this.width);
        }
        if (Math.abs(this.ballOffsetY)>Math.abs(this.centerRadius)){
            this.yPaint =  this.paints.createStrokePaint(this.width/270, Color.RED,true);
        }else {
            this.yPaint = this.paints.createGreenStrokePaint((int) this.width);
        }
        // The tube balls use the same shifts as the main ball, one axis each.
        if (this.mode==2){
            this.drawVerticalScale(canvas);
            this.drawHorizontalScale(canvas);
            canvas.drawCircle(this.width/2+this.ballOffsetX,this.height/2-this.outerRadius-this.width/15,
                    this.ballRadius,this.xPaint);
            canvas.drawCircle(this.width/15,this.height/2+this.ballOffsetY,
                    this.ballRadius,this.yPaint);
            canvas.drawCircle(this.width/2,this.height/2-this.outerRadius-this.width/15,this.centerRadius, this.paints.createWhitePaint());
            canvas.drawCircle(this.width/15,this.height/2,this.centerRadius, this.paints.createWhitePaint());
        }
        canvas.drawCircle(this.width/2,this.height/2,
                this.outerRadius,this.bubblePaint);
        canvas.drawCircle(this.width/2+this.ballOffsetX,this.height/2+this.ballOffsetY,
                this.ballRadius,this.bubblePaint);
        canvas.drawCircle(this.width/2,this.height/2,this.centerRadius, this.paints.createWhitePaint());

        this.drawCoordinates(canvas);

    }
}
