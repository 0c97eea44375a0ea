/*
 * Stand-in for the support library's obfuscated drawable helper for SDK 23 and up:
 * each call hands on to the Drawable method of the same purpose.
 */
package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

class b {

    /** Layout direction. */
    static boolean a(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }
}
