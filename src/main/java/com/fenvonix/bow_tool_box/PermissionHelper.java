/*
 * Asks at run time for coarse location or camera access from the given activity, through the
 * support-library compat helpers. Nothing happens when the permission is already held. Otherwise
 * the system dialog is requested, and the answer arrives later in the activity's permission result
 * callback with code 1 or 2.
 */
package com.fenvonix.bow_tool_box;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PermissionHelper {
    /**
     * These codes come back in the activity's result callback, so they must stay distinct to tell
     * the two answers apart.
     */
    static final int locationRequestCode=1;
    static final int cameraRequestCode=2;

    /**
     * Requests whenever the permission is not granted. When a rationale is due, the toast that
     * tells what the permission is for comes first.
     */
    public void requestLocationPermission(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Toast.makeText(activity, R.string.weizhiquanxian, Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION}, locationRequestCode);
        }
    }
    /**
     * Same flow as the location request, with CAMERA, its own rationale text and code 2.
     */
    public void requestCameraPermission(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Toast.makeText(activity, R.string.xiangjiquanxian, Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .CAMERA}, cameraRequestCode);
        }
    }
}
