/*
 * Checks the protractor page at index 3: its degree labels, the gaojindu toggle of extra paths,
 * and the dakaixi toggle that puts a camera preview beneath the protractor and removes it.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class ProtractorTest {

    @Test
    public void drawsZeroToOneEightyAndTogglesTheCentreLines() throws Exception {
        MainActivity activity = Host.install().get();
        Host.showPage(activity, 3);
        Jiaoduchi protractor = activity.findViewById(R.id.Vjiaoduchi);
        Host.Recorder plain = Host.draw(protractor);
        List<String> labels = new ArrayList<>();
        // Nineteen labels, 0 to 180 in steps of 10, are expected in the order drawn.
        for (int degrees = 0; degrees <= 180; degrees += 10) {
            labels.add(String.valueOf(degrees));
        }
        assertEquals(labels, plain.texts);

        activity.findViewById(R.id.gaojindu).performClick();
        // gaojindu adds exactly 144 drawPath calls, and a second click removes them.
        assertEquals(plain.paths + 144, Host.draw(protractor).paths);
        activity.findViewById(R.id.gaojindu).performClick();
        assertEquals(plain.paths, Host.draw(protractor).paths);
    }

    @Test
    public void previewButtonAddsTheCameraUnderTheProtractor() throws Exception {
        MainActivity activity = Host.install().get();
        Host.showPage(activity, 3);
        RelativeLayout frame = activity.findViewById(R.id.Rcamera);
        assertEquals(1, frame.getChildCount());
        activity.findViewById(R.id.dakaixi).performClick();
        // The preview at index 0 and the protractor at index 1 mean the preview is drawn first,
        // beneath it.
        CameraView preview = (CameraView) frame.getChildAt(0);
        assertTrue(frame.getChildAt(1) instanceof Jiaoduchi);

        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so the test calls the holder's callbacks itself to
        // run the view's surface code.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is read from the private field camera by reflection. After surfaceDestroyed
        // the camera must be released and the field null.
        Field field = CameraView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(preview);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(shadowOf(camera).isReleased());
        assertNull(field.get(preview));

        // A second click leaves the protractor as the only child.
        activity.findViewById(R.id.dakaixi).performClick();
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof Jiaoduchi);
    }
}
