package com.galvolin.core.utils;

import android.view.animation.Animation;

/**
 * 控件动画.
 */
public class ViewAnimUtils {

	/** Opacity from fromAlpha to toAlpha over the given milliseconds. */
	public static Animation fadeAnimation(float fromAlpha, float toAlpha, int duration) {
		return AnimUtils.alphaAnimation(fromAlpha, toAlpha, duration);
	}
}
