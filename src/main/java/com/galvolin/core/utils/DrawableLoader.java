package com.galvolin.core.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取资源图片: decodes an image resource from its stream into a new drawable, which the
 * framework's drawable cache does not keep.
 */
public class DrawableLoader {

	/** An id below 1 (callers pass -1) names no image: no drawable. */
	public static Drawable loadDrawable(Context context, int resId) throws IOException {
		if (resId <= 0) {
			return null;
		}
		InputStream in = context.getResources().openRawResource(resId);
		try {
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	public static Drawable getDrawable(Context context, int resId) throws IOException {
		return loadDrawable(context, resId);
	}
}
