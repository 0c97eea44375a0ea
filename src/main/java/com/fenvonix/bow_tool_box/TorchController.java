/*
 * Switches the flash torch on or off. From API 23 it uses the system CameraManager on camera id
 * "0" and ignores the Camera argument. Below that it ignores the context and edits the flash mode
 * of the legacy Camera passed in. Failures print a stack trace on the newer path and are dropped
 * on the older one, so callers learn nothing of a failure.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class TorchController {
    public TorchController() {}

    public void turnOnTorch(Context context, Camera cam) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                CameraManager cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
                System.out.println("执行23");
                // Throws, and is caught here, when no camera has that id or the camera is in use.
                cameraManager.setTorchMode("0", true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            this.turnOnTorchLegacy(cam);
        }

    }

    /**
     * Every exception, including a null cam, is swallowed.
     */
    public void turnOnTorchLegacy(Camera cam) {
        // The flash mode takes effect only when the changed parameters are written back with
        // setParameters.
        try {
            System.out.println("dibanben1");
            Camera.Parameters parameters = cam.getParameters();
            System.out.println("dibanben3");
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            System.out.println("dibanben4");
            cam.setParameters(parameters);
            System.out.println("chenggong");
        } catch (Exception ignored) {
        }

    }

    public void turnOffTorch(Context context, Camera cam) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                CameraManager cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
                cameraManager.setTorchMode("0", false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            this.turnOffTorchLegacy(cam);
        }

    }

    /**
     * Mirror of the on path with FLASH_MODE_OFF; a null or released cam is likewise ignored.
     */
    public void turnOffTorchLegacy(Camera cam) {
        try {
            System.out.println("dibanbenguan1");
            Camera.Parameters parameters = cam.getParameters();
            System.out.println("dibanbenguan3");
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            System.out.println("dibanbenguan4");
            cam.setParameters(parameters);
            System.out.println("dibanbenguan4");
            System.out.println("chenggongguan");
        } catch (Exception ignored) {
        }

    }
}
