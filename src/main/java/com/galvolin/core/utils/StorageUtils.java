package com.galvolin.core.utils;

import android.content.Context;

import java.io.File;

/**
 * 存储目录: the app's named directories, the same ones DirUtils gives.
 */
public class StorageUtils {

	public static File getDirectory(Context context, String name) {
		return DirUtils.getDir(context, name);
	}
}
