/*
 * Stand-in for the support library's obfuscated wrapped-drawable interface:
 * a() gives the drawable inside the wrapper.
 */
package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

public interface h {

    Drawable a();
}
