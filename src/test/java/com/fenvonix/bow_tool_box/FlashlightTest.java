/*
 * Checks the torch page against the camera's torch mode. The kaiguan button switches the torch,
 * its label and the ring's paint style. SOS hands blinking to ShangguangServier and stops it
 * again, and the pinlv bar sets a strobe rate. Blinking runs in real time, so the tests sample the
 * torch between sleeps.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {
    private MainActivity activity;
    private Button light;

    @Before
    public void start() throws Exception {
        activity = Host.install().get();
        light = activity.findViewById(R.id.kaiguan);
    }

    @Test
    public void buttonTurnsTheTorchOnAndOff() throws Exception {
        Shoudiantong ring = activity.findViewById(R.id.Vshoudian);
        light.performClick();
        assertTrue(Host.torch());
        assertEquals(activity.getString(R.string.dangqiankai), light.getText());
        assertEquals(Paint.Style.FILL, ring.createPaint().getStyle());

        light.performClick();
        assertFalse(Host.torch());
        assertEquals(activity.getString(R.string.dangqianguan), light.getText());
        assertEquals(Paint.Style.STROKE, ring.createPaint().getStyle());
    }

    @Test
    public void sosStartsTheBlinkingServiceAndStopsIt() throws Exception {
        // The torch is on before SOS is pressed, so the checks that follow show that SOS turns it
        // off and resets the label.
        light.performClick();
        activity.findViewById(R.id.SOS).performClick();
        assertFalse(Host.torch());
        assertEquals(activity.getString(R.string.dangqianguan), light.getText());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ShangguangServier.class.getName(), started.getComponent().getClassName());

        // The service is built from the exact intent the activity started and receives two start
        // commands, with start ids 1 and 2.
        ServiceController<ShangguangServier> service =
                Robolectric.buildService(ShangguangServier.class, started).create().startCommand(0, 1).startCommand(0, 2);
        // At least two switches in 1300 ms show the blinking runs on its own. After destroy and
        // 1700 ms of sleep, the torch must be off and stay unchanged for 700 ms more.
        assertTrue(switches(1300).size() >= 2);
        service.destroy();
        Thread.sleep(1700);
        assertFalse(Host.torch());
        assertTrue(switches(700).isEmpty());

        // With the service reported as running, the second SOS press is expected to stop it rather
        // than start another.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, ShangguangServier.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setServices(List.of(running));
        activity.findViewById(R.id.SOS).performClick();
        assertEquals(started.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
    }

    @Test
    public void strobeBlinksAtTheBarsRateAndStopsAtTwenty() throws Exception {
        SeekBar rate = activity.findViewById(R.id.pinlv);
        // At progress 100, consecutive switches must be 350 to 1000 ms apart. The loop starts at
        // index 2, so the gap between the first two recorded switches is not checked.
        rate.setProgress(100);
        List<Long> switches = switches(1800);
        assertTrue(switches.toString(), switches.size() >= 3);
        for (int i = 2; i < switches.size(); i++) {
            long phase = switches.get(i) - switches.get(i - 1);
            assertTrue("phase " + phase, phase > 350 && phase < 1000);
        }
        // At progress 20 the torch must be off within 800 ms and then not switch for another 800
        // ms.
        rate.setProgress(20);
        Thread.sleep(800);
        assertFalse(Host.torch());
        assertTrue(switches(800).isEmpty());
    }

    /** The times at which the torch went on or off over the given time. */
    private static List<Long> switches(long millis) throws Exception {
        List<Long> switches = new ArrayList<>();
        boolean last = Host.torch();
        // Polls every 5 ms against wall-clock time and blocks for the whole period. Two switches
        // between one poll and the next cancel out and go unrecorded, and each time is taken when
        // the change is seen, up to about 5 ms late.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) {
            if (Host.torch() != last) {
                last = !last;
                switches.add(System.currentTimeMillis());
            }
        }
        return switches;
    }
}
