/*
 * Checks that the ruler's ticks are ydpi / 25.4 pixels apart after cm and ydpi / 10 after inc.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;

import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulerTest {

    @Test
    public void ticksFollowThePixelsPerInch() throws Exception {
        MainActivity activity = Host.install().get();
        Host.showPage(activity, 4);
        Zhichi ruler = activity.findViewById(R.id.Vzhichi);
        float ydpi = activity.getResources().getDisplayMetrics().ydpi;

        activity.findViewById(R.id.cm).performClick();
        assertTicks(ruler, ydpi / 25.4f);
        activity.findViewById(R.id.inc).performClick();
        assertTicks(ruler, ydpi / 10);
    }

    /** One tick at the top, then one every spacing down the ruler's height. */
    private static void assertTicks(Zhichi ruler, float spacing) {
        TreeSet<Float> tops = new TreeSet<>();
        for (float[] rect : Host.draw(ruler).rects) {
            tops.add(rect[1]);
        }
        // TreeSet keeps distinct tops in order. With ydpi 160 the cm spacing is 6.2992 px, so a
        // 1000 px ruler needs 1 + 158 = 159 tops. With fewer than two tops, higher returns null.
        assertEquals(1 + (int) (ruler.getHeight() / spacing), tops.size());
        assertEquals(spacing, tops.higher(tops.first()) - tops.first(), 0.01);
    }
}
