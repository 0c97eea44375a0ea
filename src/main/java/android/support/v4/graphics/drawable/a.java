package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static entry points that forward every Drawable call to one implementation, chosen once per
 * process by SDK level.
 */
public final class a {
	
	/**
	 * Set only in the static block below and never reassigned, so every call in the process goes
	 * to the same implementation.
	 */
	static DrawableImpl a;
	
	// 根据系统版本选择对应的实现
	static {
		int sdkVersion = Build.VERSION.SDK_INT;
		// The checks run from the highest level down, and each class extends the next lower one.
		// The first match inherits any method it does not override. For example, SDK 22 gets
		// LollipopDrawableImpl, which handles c() itself but takes the single-argument a() from
		// HoneycombDrawableImpl.
		if(sdkVersion >= 23) {
			a = new MDrawableImpl();
		} else if(sdkVersion >= 21) {
			a = new LollipopDrawableImpl();
		} else if(sdkVersion >= 19) { 
			a = new KitKatDrawableImpl();
		} else if(sdkVersion >= 17) {
			a = new JellybeanMr1DrawableImpl();
		} else if(sdkVersion >= 11) {
			a = new HoneycombDrawableImpl();
		} else {
			// Below SDK 11 only the BaseDrawableImpl behaviour applies: most calls do nothing or
			// return false, 0 or null.
			a = new BaseDrawableImpl();
		}
	}
	
	public static void a(Drawable drawable, boolean shouldMirror) {
		a.a(drawable, shouldMirror);
	}
	
	public static boolean b(Drawable drawable) {
		return a.b(drawable);
	}
	
	public static void a(Drawable drawable) {
		a.a(drawable);
	}
	
	public static void a(Drawable drawable, float x, float y) {
		a.a(drawable, x, y);
	}
	
	public static void a(Drawable drawable, int left, int top, int right, int bottom) {
		a.a(drawable, left, top, right, bottom);
	}
	
	/**
	 * The public letters differ from those in DrawableImpl: c calls d, g calls c, d calls e, e
	 * calls f and f calls g. Keep this mapping when renaming.
	 */
	public static int c(Drawable drawable) {
		return a.d(drawable);
	}
	
	public static Drawable g(Drawable drawable) {
		return a.c(drawable);
	}
	
	public static void a(Drawable drawable, int color) {
		a.a(drawable, color);
	}
	
	public static void a(Drawable drawable, ColorStateList sList) {
		a.a(drawable, sList);
	}
	
	public static void a(Drawable drawable, PorterDuff.Mode tintMode) {
		a.a(drawable, tintMode);
	}
	
	public static void a(Drawable drawable, Resources.Theme theme) {
		a.a(drawable, theme);
	}
	
	public static boolean d(Drawable drawable) {
		return a.e(drawable);
	}
	
	public static ColorFilter e(Drawable drawable) {
		return a.f(drawable);
	}
	
	public static void f(Drawable drawable) {
		a.g(drawable);
	}
	
	public static void a(Drawable drawable, Resources res, XmlPullParser parser,
			AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
		a.a(drawable, res, parser, attrs, theme);
	}
	
	/**
	 * Below SDK 17 this returns false without touching the drawable.
	 */
	public static boolean b(Drawable drawable, int level) {
		return a.b(drawable, level);
	}
	
	/**
	 * 是 DrawableWrapper 的实例时返回其 getWrappedDrawable() 的结果，否则原样返回
	 */
	public static <T extends Drawable> T h(Drawable drawable) {
		// Unchecked cast: if T does not match the runtime type, the ClassCastException surfaces at
		// the caller's assignment, not here.
		return (T) (drawable instanceof DrawableWrapper ? ((DrawableWrapper)drawable).getWrappedDrawable() : drawable); 
	}
			
	/**
	 * SDK 23 and up. Only three methods differ from LollipopDrawableImpl: the filter is cleared on
	 * the drawable itself, and c returns its argument unchanged.
	 */
	static class MDrawableImpl extends LollipopDrawableImpl {
		
		public void g(Drawable drawable) {
			drawable.clearColorFilter();
		}
		
		public boolean b(Drawable drawable, int level) {
			return DrawableCompatApi23.setLayoutDirection(drawable, level);
		}
		
		public Drawable c(Drawable drawable) {
			return drawable;
		}
		
	}

	/**
	 * SDK 21–22: routes the tint, hotspot, bounds, theme, filter and inflate calls to
	 * DrawableCompatLollipop.
	 */
	static class LollipopDrawableImpl extends KitKatDrawableImpl {
		
		public Drawable c(Drawable drawable) {
			return DrawableCompatLollipop.wrapForTinting(drawable);
		}
		
		public void a(Drawable drawable, float x, float y) {
			DrawableCompatLollipop.setHotspot(drawable, x, y);
		}
		
		public void a(Drawable drawable, int color) {
			DrawableCompatLollipop.setTint(drawable, color);
		}
		
		public void a(Drawable drawable, int left, int top, int right, int bottom) {
			DrawableCompatLollipop.setHotspotBounds(drawable, left, top, right, bottom);
		}
		
		public void a(Drawable drawable, ColorStateList sList) {
			DrawableCompatLollipop.setTintList(drawable, sList);
		}
		
		public void a(Drawable drawable, Resources.Theme theme) {
			DrawableCompatLollipop.applyTheme(drawable, theme);
		}
		
		public boolean e(Drawable drawable) {
			return DrawableCompatLollipop.canApplyTheme(drawable);
		}
		
		public ColorFilter f(Drawable drawable) {
			return DrawableCompatLollipop.getColorFilter(drawable);
		}
		
		public void g(Drawable drawable) {
			DrawableCompatLollipop.clearColorFilter(drawable);
		}
		
		public void a(Drawable drawable, Resources res, XmlPullParser parser,
				AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
			DrawableCompatLollipop.inflate(drawable, res, parser, attrs, theme);
		}
		
		public void a(Drawable drawable, PorterDuff.Mode tintMode) {
			DrawableCompatLollipop.setTintMode(drawable, tintMode);
		}
		
	}
	
	/**
	 * SDK 19–20: adds the mirror flag, b(drawable), c and d through DrawableCompatKitKat.
	 */
	static class KitKatDrawableImpl extends JellybeanMr1DrawableImpl {
		
		public void a(Drawable drawable, boolean shouldMirror) {
			DrawableCompatKitKat.setAutoMirrored(drawable, shouldMirror);
		}
		
		public boolean b(Drawable drawable) {
			return DrawableCompatKitKat.isAutoMirrored(drawable);
		}
		
		public Drawable c(Drawable drawable) {
			return DrawableCompatKitKat.wrapForTinting(drawable);
		}
		
		public int d(Drawable drawable) {
			return DrawableCompatKitKat.getAlpha(drawable);
		}
		
	}

	/**
	 * SDK 17–18: only the level call differs from HoneycombDrawableImpl.
	 */
	static class JellybeanMr1DrawableImpl extends HoneycombDrawableImpl {
		
		
		public boolean b(Drawable drawable, int level) {
			return DrawableCompatJellybeanMr1.setLayoutDirection(drawable, level);
		}
		
	}
	
	/**
	 * SDK 11–16: adds c and the single-argument a through DrawableCompatHoneycomb.
	 */
	static class HoneycombDrawableImpl extends BaseDrawableImpl {
		
		public Drawable c(Drawable drawable) {
			return DrawableCompatHoneycomb.wrapForTinting(drawable);
		}
		
		public void a(Drawable drawable) {
			DrawableCompatHoneycomb.jumpToCurrentState(drawable);
		}
		
	}
	
	/**
	 * Fallback below SDK 11 and root of every other level. Tint and inflate still forward to
	 * DrawableCompatBase; everything else is a no-op or a constant.
	 */
	static class BaseDrawableImpl implements DrawableImpl {
		
		public boolean b(Drawable drawable) {
			return false;
		}
		
		public Drawable c(Drawable drawable) {
			return DrawableCompatBase.wrapForTinting(drawable);
		}

		public void a(Drawable drawable, int color) {
			DrawableCompatBase.setTint(drawable, color);
		}

		public void a(Drawable drawable) {
		}

		public void a(Drawable drawable, ColorStateList sList) {
			DrawableCompatBase.setTintList(drawable, sList);
		}

		public void a(Drawable drawable, PorterDuff.Mode tintMode) {
			DrawableCompatBase.setTintMode(drawable, tintMode);
		}

		public void a(Drawable drawable, float x, float y) {
		}

		public void a(Drawable drawable, int left, int top, int right, int bottom) {
		}

		public int d(Drawable drawable) {
			return 0;
		}
 
		public void a(Drawable drawable, Resources.Theme theme) {
		}

		public boolean e(Drawable drawable) {
			return false;
		}

		public ColorFilter f(Drawable drawable) {
			return null;
		}

		public void g(Drawable drawable) {
			// Calls the Drawable directly; among the subclasses only LollipopDrawableImpl replaces
			// this with a helper call.
			drawable.clearColorFilter();
		}

		public void a(Drawable drawable, Resources res, XmlPullParser parser,
				AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
			DrawableCompatBase.inflate(drawable, res, parser, attrs, theme);
		}

		public void a(Drawable drawable, boolean shouldMirror) {
		}

		public boolean b(Drawable drawable, int level) {
			return false;
		}
		
	}
	
	/**
	 * Every level must answer all of these. A new method needs a body in BaseDrawableImpl so
	 * that higher levels inherit it.
	 */
	interface DrawableImpl {
		
		void a(Drawable drawable, boolean shouldMirror);
		
		boolean b(Drawable drawable);
		
		Drawable c(Drawable drawable);
		
		void a(Drawable drawable);
		
		void a(Drawable drawable, int color); 
		
		void a(Drawable drawable, ColorStateList sList);
		
		void a(Drawable drawable, PorterDuff.Mode tintMode);
		
		void a(Drawable drawable, float x, float y);
		
		void a(Drawable drawable, int left, int top, int right, int bottom);
		
		int d(Drawable drawable);
		
		void a(Drawable drawable, Resources.Theme theme);
		
		boolean e(Drawable drawable);
		
		ColorFilter f(Drawable drawable);
		
		void g(Drawable drawable);
		
		void a(Drawable drawable, Resources res, XmlPullParser parser,
				AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException;
		
		boolean b(Drawable drawable, int level);

	}
	
}
