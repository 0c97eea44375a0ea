/*
 * Runs one Robolectric test with native graphics, so drawing fills real pixels. It passes a bitmap
 * drawable through calls on a and checks each outcome against the drawable itself, a drawn pixel
 * or a value just set.
 */
package android.support.v4.graphics.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableHelpersTest {

    @Test
    public void callsReachTheDrawableOnSdk35() {
        // One white pixel with bounds of exactly one pixel means the single pixel that drawn()
        // reads back is this drawable's output over a blank target.
        Bitmap white = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), white);
        drawable.setBounds(0, 0, 1, 1);
        assertSame(drawable, a.g(drawable));

        a.a(drawable, Color.RED);
        assertEquals(Color.RED, drawn(drawable));

        assertFalse(a.b(drawable));
        a.a(drawable, true);
        assertTrue(a.b(drawable));

        // Alpha and the colour filter are set straight on the drawable, so the assertions that
        // follow compare against values the platform already holds.
        drawable.setAlpha(128);
        assertEquals(128, a.c(drawable));

        ColorFilter filter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(filter);
        assertSame(filter, a.e(drawable));
        a.f(drawable);
        assertNull(a.e(drawable));

        a.b(drawable, View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, drawable.getLayoutDirection());
    }

    /**
     * Draws onto a new 1x1 ARGB bitmap, which starts fully transparent, and returns the packed
     * colour of its only pixel.
     */
    private static int drawn(BitmapDrawable drawable) {
        Bitmap target = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(target));
        return target.getPixel(0, 0);
    }
}
