/*
 * Shows a live camera preview on the view's own surface. The two-argument constructor registers
 * the view as its surface callback. surfaceCreated opens camera 0, asks for auto focus and a
 * preview size matching the view, then starts the preview. surfaceDestroyed stops and releases the
 * camera. The camera handle is shared between these callbacks, so surfaceDestroyed only has
 * something to release after surfaceCreated opened it.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceView preview;
	private int cameraMode = 1;
	private SurfaceHolder holder;
	private Camera camera;
	/**
	 * This constructor registers no surface callback, so a view built with it never opens the
	 * camera.
	 */
	public CameraView(Context context) {
		super(context);
	}
	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.out.println("zhixinle");
		preview = this;		
		preview.getHolder().addCallback(this);
	}
	private int getBackCameraID() {
		return 0;
	}
	/**
	 * If Camera.open throws, because the camera is busy or missing, the exception is swallowed and
	 * the field keeps its old value. On the first open that value is null, which surfaceCreated
	 * checks right after.
	 */
	public void openCamera() {
		try {
			camera = Camera.open(getBackCameraID());
		} catch (Exception e) {
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("chuangjian");
		this.holder = holder;
		// cameraMode starts at 1 and nothing shown changes it, so this branch is always taken.
		if (cameraMode == 1) {
			openCamera();
			// 相机被占用或打开失败
			if (camera == null) {
				return;
			}
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			System.out.println("surfaceW--"+preview.getWidth()+"surfaceH--"+preview.getHeight());
			if (holder != null) {
				try {
					System.out.println("yunxindaoci");
					try {
						// The preview size asked for is the view's pixel size. If the camera refuses
						// it, 2/3 of each side is tried instead, e.g. 1080x1920 becomes 720x1280.
						parameters.setPreviewSize(preview.getWidth(), preview.getHeight());
						camera.setParameters(parameters);
					} catch (Exception e) {
						parameters.setPreviewSize(preview.getWidth()*2/3, preview.getHeight()*2/3);
						try {
							camera.setParameters(parameters);
						} catch (Exception ignored) {
						}
					}
					System.out.println("设置参数");
					camera.setPreviewDisplay(holder);
					// Turns the displayed preview by 90 degrees; the preview size asked for above
					// is not swapped to match.
					camera.setDisplayOrientation(90);
					camera.startPreview();
					System.out.println("画面输出正常");
				} catch (IOException e) {
					e.printStackTrace();
					System.out.println("画面输出异常");
				}
			}
		}
	}

	/**
	 * Releasing frees the camera for a later surfaceCreated, and nulling the field marks it
	 * closed. Any exception is swallowed, including the one thrown when the camera never opened.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			camera.stopPreview();
			camera.release();
			camera = null;
		} catch (Exception e) {
		}
	}

}
