/*
 * Stand-in for the support library's obfuscated drawable helper for SDK 17 and 18:
 * no Drawable there sets its layout direction, so this does nothing.
 */
package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

class e {

    static boolean a(Drawable drawable, int layoutDirection) {
        return false;
    }
}
