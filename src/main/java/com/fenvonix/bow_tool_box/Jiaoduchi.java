/*
 * Draws a protractor: a circle centred on the left edge at mid-height, with one tick per degree
 * from 0 to 180 rotated about that centre. Every 10th degree gets a long tick and a number label,
 * every 5th a middle tick, and the rest a short outlined tick. A radial line joins the multiples
 * of 5 to the centre, and in mode 1 it also joins every other degree.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class Jiaoduchi extends View {
	private PaintFactory linePaint = new PaintFactory();
	private ScreenInfo textSizer = new ScreenInfo();
	private int size;
	private int textSize;
	private int majorTickLength;
	private int minorTickLength;
	private int midTickLength;
	/**
	 * Each tick is 2 pixels wide, centred on the radius with x from -1 to 1.
	 */
	private int left = -1;
	private int right = 1;
	private int mode;

	public Jiaoduchi(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public Jiaoduchi(Context context) {
		super(context);
	}
	/**
	 * Tick lengths follow canvas height; e.g. height 800 gives minor 40, mid 57 and major 100.
	 * Text size comes from ScreenInfo's width.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		size = canvas.getHeight();
		textSize = (int) textSizer.getWidth();
		minorTickLength = size/20;
		majorTickLength = size/8;
		midTickLength = size/14;
		// Moves the origin to the left edge at mid-height. The circle centre sits there, so only
		// its right half falls inside the view.
		canvas.translate(0, size/2);
		canvas.drawCircle(0, 0, size/2, linePaint.createStrokePaint());
		drawScale(canvas);
	}
	/**
	 * Every rectangle hangs down from the top of the circle at y = -size/2. Each
	 * canvas.rotate(1.0f) adds one more degree clockwise about the centre, so tick i lands at i
	 * degrees. The rotations pile up and are never undone, so nothing should be drawn after this
	 * call.
	 */
	public void drawScale(Canvas canvas) {
		Path p1 = new Path();
		RectF r1 = new RectF();
		r1.left = left;
		r1.bottom = -size/2+majorTickLength;
		r1.right = right;
		r1.top = -size/2;

		Path p2 = new Path();
		RectF r2 = new RectF();
		r2.left = left;
		r2.bottom = -size/2+minorTickLength;
		r2.right = right;
		r2.top = -size/2;
		p2.addRect(r2, Path.Direction.CW);

		Path p3 = new Path();
		RectF r3 = new RectF();
		r3.left = left;
		r3.bottom = -size/2+midTickLength;
		r3.right = right;
		r3.top = -size/2;
		p3.addRect(r3, Path.Direction.CW);

		p2.addRect(r2, Path.Direction.CW);
		p1.addRect(r1, Path.Direction.CW);

		Path p4 = new Path();
		RectF r4 = new RectF();
		r4.left = left;
		r4.bottom = 0;
		r4.right = right;
		// Radial line from just inside the long tick down to the centre. For example, size 800 and
		// textSize 1080 give a top of -400 + 100 + 54 = -246 and a bottom of 0.
		r4.top = -size/2+majorTickLength+textSize/20;
		p4.addRect(r4, Path.Direction.CW);
		
		canvas.drawPath(p1, linePaint.createWhitePaint());
		// Degree 0 is drawn before any rotation, so the loop below starts at 1. The label baseline
		// sits textSize/25 past the inner end of the long tick.
		canvas.drawText("0", -textSize/112, -size/2+majorTickLength+textSize/25, linePaint.createScalePaint(textSize));
		canvas.drawPath(p4, linePaint.createWhitePaint());
		int i = 1;
		while(i <= 180) {
			if(i%10 == 0) {
				canvas.rotate(1.0f);
				canvas.drawPath(p1, linePaint.createWhitePaint());
				canvas.drawText(String.valueOf(i), -textSize/112, -size/2+majorTickLength+textSize/25, linePaint.createScalePaint(textSize));
				canvas.drawPath(p4, linePaint.createWhitePaint());
			} else if(i%5 == 0) {
				canvas.rotate(1.0f);
				canvas.drawPath(p3, linePaint.createWhitePaint());
				canvas.drawPath(p4, linePaint.createWhitePaint());
			} else {
				canvas.rotate(1.0f);
				canvas.drawPath(p2, linePaint.createStrokePaint());
				// mode is 0 unless setMode is called, so by default only multiples of 5 get the
				// radial line.
				if(mode == 1) {
					canvas.drawPath(p4, linePaint.createStrokePaint());
				}
			}
			i++;
		}
	}
	@Override
	public void addChildrenForAccessibility(ArrayList<View> childrenForAccessibility) {
		super.addChildrenForAccessibility(childrenForAccessibility);
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
}
