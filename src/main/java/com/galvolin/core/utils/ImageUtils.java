package com.galvolin.core.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片显示, through the image loader set up by ImageLoaderUtils.
 */
public class ImageUtils {

	public static void displayImage(Context context, String url, ImageView imageView) {
		ImageLoaderUtils.displayImage(context, url, imageView);
	}
}
