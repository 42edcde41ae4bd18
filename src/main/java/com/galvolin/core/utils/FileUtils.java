package com.galvolin.core.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件操作: the app's named directories (the same ones DirUtils gives) and zip packages.
 */
public class FileUtils {

	public static File getDir(Context context, String name) {
		return DirUtils.getDir(context, name);
	}

	public static File getDiskDir(Context context, String name) {
		return DirUtils.getDir(context, name);
	}

	/**
	 * Unpacks the zip file into destDir, creating the directories it needs. An entry that would
	 * land outside destDir stops the unpacking. False when the zip cannot be read or written out.
	 */
	public static boolean unZip(String zipPath, String destDir) {
		ZipInputStream in = null;
		try {
			File dest = new File(destDir);
			String destPath = dest.getCanonicalPath() + File.separator;
			in = new ZipInputStream(new FileInputStream(zipPath));
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(dest, entry.getName());
				if (!file.getCanonicalPath().startsWith(destPath)) {
					LogUtil.error("unZip : entry outside the target " + entry.getName());
					return false;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					int length;
					while ((length = in.read(buffer)) > 0) {
						out.write(buffer, 0, length);
					}
				} finally {
					out.close();
				}
			}
			return true;
		} catch (IOException e) {
			LogUtil.error("unZip : " + e.getMessage());
			return false;
		} finally {
			close(in);
		}
	}

	private static void close(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				LogUtil.error("unZip : " + e.getMessage());
			}
		}
	}
}
