/*
 * Paints tick marks as 2-px white bars running from a chosen x to the right edge. The first bar is
 * at y 70, and each next one is tickSpacing lower, until i reaches canvasHeight/tickSpacing.
 * onDraw must do the sizing first, since drawScale reads the canvasWidth, tick offsets and
 * tickSpacing that it sets.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ruler drawn down the right edge. Tick spacing comes from the shared ScreenInfo scale: scale/10 in
 * mode 2, otherwise scale/ratio.
 */
public class Zhichi extends View {
    private float scale;
    private ScreenInfo screenInfo;
    private float ratio;
    private Paint linePaint;
    private float canvasHeight;
    private float canvasWidth;
    private float mediumX;
    private float longX;
    private float midX;
    private float tickTop;
    private float tickBottom;
    private float tickX;
    private float tickRight;
    private Paint textPaint;
    private float tickSpacing;
    private int mode;
    public Zhichi(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.screenInfo=new ScreenInfo();
        this.ratio=25.399918F;
        this.linePaint=new Paint();
        this.textPaint=new Paint();
    }
    public void setMode(int a){
        this.mode=a;
    }
    public void drawScale(Canvas canvas){
        this.tickX =canvasWidth-midX;
        this.tickTop =70;
        this.tickRight=canvasWidth;
        this.tickBottom =72;
        canvas.drawRect(canvasWidth-longX, tickTop,tickRight, tickBottom,linePaint);
        canvas.drawText("0",canvasWidth-longX-35,tickTop+tickSpacing,textPaint);
        // With scale 400 in mode 2 the spacing is 40 px, so a height of 1920 gives 48 ticks. Every
        // fifth tick spans 0.7 of the width from the right edge, and every tenth spans about 0.83
        // and gets label i/10, so tick 10 reads 1 and sits 400 px below the zero tick.
        for(int i=1;i<=canvasHeight/tickSpacing;i++){
            tickTop +=tickSpacing;
            tickBottom +=tickSpacing;
            if(i%10==0){
                tickX =canvasWidth-longX;
                canvas.drawText(""+i/10,tickX -35, tickTop +tickSpacing,textPaint);
                canvas.drawRect(tickX, tickTop,tickRight, tickBottom,linePaint);
                tickX =canvasWidth-midX;
            }
            else if(i%5==0) {
                tickX =canvasWidth-mediumX;
                canvas.drawRect(tickX, tickTop,tickRight, tickBottom,linePaint);
                tickX =canvasWidth-midX;
            }
            // tickX has been reset to the half-width start, so this also draws the short bar,
            // which lies inside the longer one on fifth and tenth ticks.
            canvas.drawRect(tickX, tickTop,tickRight, tickBottom,linePaint);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        this.scale=screenInfo.getScale();
        this.canvasHeight =canvas.getHeight();
        this.canvasWidth =canvas.getWidth();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(canvasHeight/30);
        // Tick starts are measured from the right edge: midX gives half the width, mediumX 0.7 and
        // longX about 0.83.
        midX=canvasWidth/2;
        mediumX=canvasWidth/2+canvasWidth/5;
        longX=canvasWidth/2+canvasWidth/3;
        if(mode==2){
            tickSpacing=scale/10;
        }
        else {
            tickSpacing=scale/ratio;
        }
        drawScale(canvas);
    }
}
