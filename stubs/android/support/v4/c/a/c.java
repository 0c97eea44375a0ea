/*
 * Stand-in for the support library's obfuscated drawable helper for levels below SDK 11:
 * each call hands on to the Drawable method of the same purpose; the tint calls,
 * which no Drawable has there, do nothing.
 */
package android.support.v4.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class c {

    /** Wrap: the drawable itself. */
    static Drawable a(Drawable drawable) {
        return drawable;
    }

    static void a(Drawable drawable, int color) {
    }

    static void a(Drawable drawable, ColorStateList tint) {
    }

    static void a(Drawable drawable, PorterDuff.Mode tintMode) {
    }

    /** Inflate; the theme is not known at this level. */
    static void a(Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs);
    }
}
