/*
 * Draws two concentric white circles centred at half the ScreenInfo width and 3/13 of its height.
 * The outer circle is always an outline. The inner one is an outline in mode 1, which the
 * constructor sets, and filled in any other mode, so setMode takes effect only on the next draw.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Shoudiantong extends View {
	private Paint paint;
	private ScreenInfo sizer = new ScreenInfo();
	/**
	 * Sizes come from ScreenInfo when the view is built, not from its layout. Field initialisers
	 * run in order, so size and height are set before centerX and centerY.
	 */
	private float size = sizer.getWidth();
	private float height = sizer.getHeight();
	// 圆心的横坐标：宽度的一半
	private float centerX = size / 2;
	// 圆心的纵坐标
	private float centerY = height * 3 / 13;
	private int mode;
	public Shoudiantong(Context context, AttributeSet attrs) {
		super(context, attrs);
		mode = 1;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	/**
	 * A new Paint's style is FILL, so any mode other than 1 fills the inner circle.
	 */
	public Paint createPaint() {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);
		if (mode == 1) {
			p.setStyle(Paint.Style.STROKE);
		} else if (mode == 2) {

		}
		return p;

	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.translate(centerX, centerY);
		Path path = new Path();
		Path path2 = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		RectF r1 = new RectF();
		// The radii are 1/3 and 7/24 of the ScreenInfo width. For example, a width of 1080 gives a
		// centre x of 540 and radii of 360 and 315 pixels.
		r1.top = -size/3;
		r1.left = -size/3;
		r1.right = size/3;
		r1.bottom = size/3;
		RectF r2 = new RectF();
		r2.top = -size*7/24;
		r2.left = -size*7/24;
		r2.right = size*7/24;
		r2.bottom = size*7/24;
		path.addArc(r1, 0, 360);
		path2.addArc(r2, 0, 360);

		canvas.drawPath(path, paint);
		canvas.drawPath(path2, createPaint());
	}
}
