package com.galvolin.core.utils;

import android.content.Context;

/**
 * 常用工具方法: sizes, network state and messages.
 */
public class CommonUtils {

	public static int dip2px(Context context, float dip) {
		return AndroidUtils.dipToPx(context, dip);
	}

	public static boolean isNetworkAvailable(Context context) {
		return AndroidUtils.isNetworkAvailable(context);
	}

	/** Logs the error and shows it to the user. */
	public static void showError(Context context, String message) {
		LogUtil.error(message);
		ToastUtils.showToast(context, message);
	}

	public static void showToast(Context context, String text) {
		ToastUtils.showToast(context, text);
	}
}
