/*
 * Text view that always reports itself focused, so anything that checks focus, such as a marquee,
 * acts as if it had focus; the other overrides only pass through.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

public class Gundong extends TextView {

	public Gundong(Context context) {
		super(context);
	}
	public Gundong(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public Gundong(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		super.addTextChangedListener(watcher);
	}
	@Override
	public boolean isFocused() {
		return true;
	}
}
