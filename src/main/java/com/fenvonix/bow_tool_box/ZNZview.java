/*
 * Draws a compass card centered on the canvas: a circle of radius width/3 with a red north needle
 * and a white south needle. In mode 2 it adds a fixed yellow marker at the top and a ring of ticks
 * labeled N, E, S and W. onDraw rebuilds every path from the current canvas size, moves the origin
 * to the center and rotates by -angles[0] degrees, so the needles and the tick ring turn together.
 * setJiaodu supplies the angle array; while it is null the needles stay upright and a toast is
 * shown once.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

public class ZNZview extends View {
    /**
     * Overwritten in onDraw with width/20 before drawScale reads it.
     */
    private float tickLength=this.width/8;
    private float centerX;
    private float centerY;
    private PaintFactory paints;
    private Path northPath;
    private Path southPath;
    private Path dialPath;
    /**
     * Ticks span x from -1 to 1, so each one is a 2-px bar on the vertical axis, reaching inward
     * from the circle.
     */
    private int tickStartX = -1;
    private int tickEndX = 1;
    private float evenTickLength;
    private int mode=1;
    private float angles[];
    /** True once the no-sensor toast was shown, so that redraws queue no more of them. */
    private boolean noSensorToastShown;
    private float width;
    private float height;
    public ZNZview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paints=new PaintFactory();
    }
    public void setMode(int a){
        this.mode=a;
    }
    public void drawScale(Canvas canvas){
        Path path=new Path();
        Path path2=new Path();
        Path path3 = new Path();
        float a=tickStartX;
        float b=-width/3;
        float c=tickEndX;
        float d=-width/3+evenTickLength;
        float e=b+tickLength;
        float f=-width/3+evenTickLength*3;
        path.addRect(a,b,c,d, Path.Direction.CW);
        path2.addRect(a,b,c,e, Path.Direction.CW);
        path3.addRect(a,b,c,f,Path.Direction.CW);
        // 72 steps of 5 degrees make a full turn, and each rotation comes after the draw, so step
        // i sits at (i-1)*5 degrees. Odd steps (0, 10, 20 degrees and so on) get red ticks of
        // width/20, and even steps get white ticks of width/40. Steps 10, 28, 46 and 64 are even
        // but sit at the 45-degree marks, so they get red ticks too. Steps with i%9 == 1 also get
        // a blue tick 3*width/40 long, one every 45 degrees, and steps 1, 19, 37 and 55 add the N,
        // E, S and W labels at 0, 90, 180 and 270 degrees.
        for(int i=1;i<=72;i++){
            if(i!=64&i!=28&i!=46&i!=10 && (i % 2 == 0)) {
                canvas.drawPath(path, paints.createWhitePaint());
                canvas.rotate(5);
            }
            else {
                canvas.drawPath(path2, paints.createRedPaint());
                if(i%9==1){
                    canvas.drawPath(path3, paints.createBluePaint());
                    if(i==1){
                        canvas.drawText(getResources().getString(R.string.N),-width/28,-width/3-width/50,paints.createLabelPaint(width));
                    }
                    else if(i==19){
                        canvas.drawText(getResources().getString(R.string.E),-width/28,-width/3-width/50,paints.createLabelPaint(width));
                    }
                    else if(i==37){
                        canvas.drawText(getResources().getString(R.string.S),-width/28,-width/3-width/50,paints.createLabelPaint(width));
                    }
                    else if(i==55){
                        canvas.drawText(getResources().getString(R.string.W),-width/28,-width/3-width/50,paints.createLabelPaint(width));
                    }
                }
                canvas.rotate(5);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = canvas.getWidth();
        height = canvas.getHeight();
        this.centerX=width/2;
        this.centerY=height/2;
        this.dialPath=new Path();
        this.southPath=new Path();
        northPath=new Path();
        RectF dial=new RectF();
        northPath.moveTo(0,-width/4);
        northPath.lineTo(-width/20,0);
        northPath.lineTo(width/20,0);
        northPath.close();
        southPath.moveTo(0,width/4);
        southPath.lineTo(-width/20,0);
        southPath.lineTo(width/20,0);
        southPath.close();
        dial.top=-width/3;
        dial.left=-width/3;
        dial.right=width/3;
        dial.bottom=width/3;
        dialPath.addArc(dial,0,360);
        evenTickLength=width/40;
        tickLength=width/20;
        canvas.translate(centerX,centerY);
        canvas.drawPath(dialPath, paints.createStrokePaint());
        Path rookietick=new Path();
        // Straddles the circle from tickLength outside to tickLength inside. It is drawn before
        // the rotation, so it stays fixed while the card turns.
        float x=tickStartX;
        float y=-width/3-tickLength;
        float x1=tickEndX;
        float y1=-width/3+tickLength;
        rookietick.addRect(x,y,x1,y1, Path.Direction.CW);
        if(mode==2){
            canvas.drawPath(rookietick, paints.createYellowPaint());
        }
        if(this.angles!=null){
            canvas.rotate(-angles[0]);
            canvas.drawPath(this.northPath,paints.createRedPaint());
            canvas.drawPath(this.southPath, paints.createWhitePaint());
            if (mode==2){
                drawScale(canvas);
            }
        }
        else {
            canvas.drawPath(this.northPath, paints.createRedPaint());
            canvas.drawPath(this.southPath, paints.createWhitePaint());
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.meiyouchuanganqi), Toast.LENGTH_LONG);
            if (!noSensorToastShown) {
                noSensorToastShown = true;
                toast.show();
            }
        }
    }
    public void setJiaodu(float[] a) {
        this.angles = a;
    }
}
