/*
 * Stand-in for the support library's obfuscated drawable helper for SDK 11 to 16:
 * each call hands on to the Drawable method of the same purpose.
 */
package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

class d {

    /** Jump to the current state. */
    static void a(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    /** Wrap: the drawable itself. */
    static Drawable b(Drawable drawable) {
        return drawable;
    }
}
