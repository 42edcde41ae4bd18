/*
 * Builds fade animations without starting them; the caller attaches each one to a view.
 */
package com.galvolin.core.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 常用动画.
 */
public class AnimUtils {

	/** Opacity from fromAlpha to toAlpha over the given milliseconds. */
	public static Animation alphaAnimation(float fromAlpha, float toAlpha, int duration) {
		Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
		// The duration is in milliseconds; neither end state is kept after the animation ends.
		animation.setDuration(duration);
		return animation;
	}

	/**
	 * Same result as alphaAnimation with the same arguments.
	 */
	public static Animation createFadeAnimation(float fromAlpha, float toAlpha, int duration) {
		return alphaAnimation(fromAlpha, toAlpha, duration);
	}
}
