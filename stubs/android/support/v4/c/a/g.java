/*
 * Stand-in for the support library's obfuscated drawable helper for SDK 21 and 22:
 * each call hands on to the Drawable method of the same purpose.
 */
package android.support.v4.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class g {

    /** Wrap: the drawable itself. */
    static Drawable a(Drawable drawable) {
        return drawable;
    }

    static void a(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    static void a(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    static void a(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    static void a(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    static void a(Drawable drawable, Resources.Theme theme) {
        drawable.applyTheme(theme);
    }

    static boolean b(Drawable drawable) {
        return drawable.canApplyTheme();
    }

    static ColorFilter c(Drawable drawable) {
        return drawable.getColorFilter();
    }

    static void d(Drawable drawable) {
        drawable.clearColorFilter();
    }

    static void a(Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs, theme);
    }

    static void a(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }
}
