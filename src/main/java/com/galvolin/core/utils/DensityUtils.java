package com.galvolin.core.utils;

import android.content.Context;

/**
 * dp 与 px 的换算, rounded to the nearest pixel.
 */
public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		return AndroidUtils.dipToPx(context, dp);
	}

	public static int dp2px(Context context, float dp) {
		return AndroidUtils.dipToPx(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return AndroidUtils.dipToPx(context, dp);
	}
}
