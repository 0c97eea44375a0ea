/*
 * Stand-in for the support library's obfuscated drawable helper for SDK 19 and 20:
 * each call hands on to the Drawable method of the same purpose.
 */
package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

class f {

    static void a(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    static boolean a(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    /** Wrap: the drawable itself. */
    static Drawable b(Drawable drawable) {
        return drawable;
    }

    static int c(Drawable drawable) {
        return drawable.getAlpha();
    }
}
