package com.galvolin.core.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 应用的存储目录: each named directory lives under the app's external files directory, or its
 * internal one when there is no external storage.
 */
public class DirUtils {

	/** The image cache (Universal-Image-Loader) and the web view cache are what clearCache empties. */
	private static final String IMAGE_CACHE_DIR = "cache";

	public static File getDir(Context context, String name) {
		File root = context.getExternalFilesDir(null);
		if (root == null) {
			root = context.getFilesDir();
		}
		File dir = new File(root, name);
		dir.mkdirs();
		return dir;
	}

	public static File getDiskCacheDir(Context context, String name) {
		return getDir(context, name);
	}

	public static File getOrCreateDir(Context context, String name) {
		return getDir(context, name);
	}

	/** The directory's path with a trailing separator, so a file name can be appended. */
	public static String getDirPath(Context context, String name) {
		return getDir(context, name).getAbsolutePath() + File.separator;
	}

	public static void saveBitmap(Bitmap bitmap, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			LogUtil.error("saveBitmap : " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					LogUtil.error("saveBitmap : " + e.getMessage());
				}
			}
		}
	}

	/** The size of the image and web caches, such as "1.25M". */
	public static String getCacheSize(Context context) {
		long size = sizeOf(getDir(context, IMAGE_CACHE_DIR)) + sizeOf(context.getCacheDir());
		return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
	}

	public static void clearCache(Context context) {
		deleteChildren(getDir(context, IMAGE_CACHE_DIR));
		deleteChildren(context.getCacheDir());
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void deleteChildren(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			deleteChildren(child);
			child.delete();
		}
	}
}
