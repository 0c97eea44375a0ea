/*
 * Checks the level page at ViewPager index 2. Pitch and roll move the bubble within a range set by
 * the tiaojindu bar, and a button toggles four extra lines.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void pitchAndRollMoveTheBubbleWithinTheRange() throws Exception {
        MainActivity activity = Host.install().get();
        Host.showPage(activity, 2);
        Shuipingyi level = activity.findViewById(R.id.Vshuipingyi);
        // travel is the bubble's reach at the full 45° range. For a view 1080 wide it is 360 - 36
        // = 324, so roll 20 moves the ball 324 * 20 / 45 = 144 right of centre, to x 684.
        float width = level.getWidth(), height = level.getHeight(), travel = width / 3 - width / 30;
        assertEquals("green ring", width / 270, Host.draw(level).circles.get(0)[3], 0.01);

        // Roll drives x and the X text, and pitch drives y and the Y text. The ring's stroke stays
        // at width / 270 whichever colour the messages name.
        Host.orientation(0, 10, 20);
        Host.Recorder canvas = Host.draw(level);
        assertEquals("red ring", width / 270, canvas.circles.get(0)[3], 0.01);
        float[] ball = canvas.circles.get(1);
        assertEquals(width / 2 + travel * 20 / 45, ball[0], 0.01);
        assertEquals(height / 2 + travel * 10 / 45, ball[1], 0.01);
        assertEquals(List.of("X: 20.0", "Y: 10.0"), canvas.texts);

        Host.orientation(0, 80, -20);
        // Pitch 80 is expected clamped to 45 under the default range and to 30 once the bar is set
        // to 30; the same reading is sent again after the change.
        assertEquals(List.of("X: -20.0", "Y: 45.0"), Host.draw(level).texts);
        ((SeekBar) activity.findViewById(R.id.tiaojindu)).setProgress(30);
        assertEquals("0～30°", ((TextView) activity.findViewById(R.id.dangqianfanwei)).getText().toString());
        Host.orientation(0, 80, -20);
        assertEquals(List.of("X: -20.0", "Y: 30.0"), Host.draw(level).texts);
    }

    @Test
    public void buttonTogglesTheTubes() throws Exception {
        MainActivity activity = Host.install().get();
        Host.showPage(activity, 2);
        Shuipingyi level = activity.findViewById(R.id.Vshuipingyi);
        assertEquals(0, Host.draw(level).lines);
        activity.findViewById(R.id.danduxianshi).performClick();
        assertEquals(4, Host.draw(level).lines);
        activity.findViewById(R.id.danduxianshi).performClick();
        assertEquals(0, Host.draw(level).lines);
    }
}
