package com.galvolin.core.utils;

import android.view.View;

/**
 * 查找子控件.
 */
public class ViewUtils2 {

	/** The view with the given id inside parent (or parent itself), or null when there is none. */
	public static View findView(View parent, int id) {
		return parent.findViewById(id);
	}
}
