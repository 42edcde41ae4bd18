package com.galvolin.core.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算.
 */
public class DisplayUtils {

	/** dp to px, rounded to the nearest pixel. */
	public static int dpToPx(Context context, float dp) {
		return AndroidUtils.dipToPx(context, dp);
	}
}
