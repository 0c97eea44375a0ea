/*
 * Builds a new anti-aliased Paint on every call, in a fixed color and as fill, stroke or text.
 * Shuipingyi and ZNZview call these methods from their draw code, so each frame allocates fresh
 * paints. Sizes that depend on the view are passed in and scaled by fixed divisors.
 */
package com.fenvonix.bow_tool_box;

import android.graphics.Color;
import android.graphics.Paint;

public class PaintFactory {
    /**
     * Stroke width stays at the Paint default of 0, which Android draws as a one-pixel hairline.
     */
    public Paint createStrokePaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
    /**
     * Text size is a/28, so 1120 gives 40.
     */
    public Paint createScalePaint(float a){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(a/28);
        return paint;
    }
    /**
     * The first argument is the stroke width. The boolean is not read.
     */
    public Paint createStrokePaint(float stroke, int color,boolean b){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
    /**
     * Stroke width is width/270, so 1080 gives 4.
     */
    public Paint createGreenStrokePaint(int width){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(width/270f);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
    /**
     * Style is left at the Paint default of fill, so shapes drawn with it are solid; the red, blue
     * and yellow paints below are the same.
     */
    public Paint createWhitePaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        return paint;
    }
    /**
     * Text size is width/20, so a 1080-wide canvas gives 54.
     */
    public Paint createLabelPaint(float width){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(width/20);
        return paint;
    }
    public Paint createRedPaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        return paint;
    }
    public Paint createBluePaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        return paint;
    }
    public Paint createYellowPaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.YELLOW);
        return paint;
    }
}
