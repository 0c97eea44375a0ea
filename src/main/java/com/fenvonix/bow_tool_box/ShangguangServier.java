package com.fenvonix.bow_tool_box;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.IBinder;

/**
 * Started service that hands the camera to a FlashThread.
 */
public class ShangguangServier extends Service {
	private int mode = 1;
	private int frequency = 0;
	private Camera camera;
	private TorchController torchController = new TorchController();
	private FlashThread flashWorker;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}	
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("onCreate");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the thread from the latest start command is still running; earlier ones were stopped.
		flashWorker.interrupt();
		try {
			camera.release();
			camera = null;
		} catch (Exception e) {
		}
	}
	private int getCameraId() {
		return 0;
	}
	public int onStartCommand(Intent intent, int flags, int startId) {
		System.out.println("onStartCommand");
		// Below SDK 23 the service opens camera 0 once and reuses it. From 23 on, camera stays
		// null and null is passed to the thread.
		if (Build.VERSION.SDK_INT < 23) {
			if (camera == null) {
				try {
					camera = Camera.open(getCameraId());
				} catch (Exception e) {
				}
			}
		}
		try {
			// Every start command stops the thread of the one before, then creates and starts a new
			// thread, and the field keeps only the newest.
			if (flashWorker != null) {
				flashWorker.interrupt();
			}
			flashWorker = new FlashThread(torchController, getApplicationContext(), mode,camera);
			flashWorker.setFrequency(frequency);
			flashWorker.start();
		} catch (Exception e) {
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
