/*
 * Checks the permission flow after install. A dialog asks first, and its positive button leads to
 * a camera request with code 2. A camera grant leads to a coarse location request with code 1, and
 * a refusal at each step ends in a toast.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    @Test
    public void giveAsksForTheCameraEvenAfterARefusalAndItsGrantForLocation() throws Exception {
        MainActivity activity = Host.install().get();
        // Marks the camera as refused before, so the request is expected even when a rationale
        // would be shown.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.frames();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[] {CAMERA}, request.requestedPermissions);

        // Results are delivered straight to the activity; getLastRequestedPermission then returns
        // the request made in response.
        activity.onRequestPermissionsResult(2, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {LOCATION}, request.requestedPermissions);
    }

    @Test
    public void refusalsAreToldInToasts() throws Exception {
        MainActivity activity = Host.install().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.frames();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.jujuequanxian)));

        activity.onRequestPermissionsResult(2, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.xiangjiquanxian), ShadowToast.getTextOfLatestToast());
        // An empty grant array is expected to count as a refusal, just like an explicit denial.
        activity.onRequestPermissionsResult(1, new String[] {LOCATION}, new int[0]);
        assertEquals(activity.getString(R.string.weizhiquanxian), ShadowToast.getTextOfLatestToast());
    }
}
