/*
 * Stand-in for Lightbox PhotoProcessing (not available): the native filter library is not
 * rebuilt. Loading decodes the JPEG with BitmapFactory (downsampled to at most the given pixel
 * count) and keeps it here; rotation uses android.graphics.Matrix; the filters that are plain
 * colour operations are applied pixel by pixel, the native algorithms are refused.
 */
package com.lightbox.android.photoprocessing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class PhotoProcessing {

    private static Bitmap loaded;

    /**
     * Decodes the first {@code length} bytes of {@code jpeg}, halving the size until it has at
     * most {@code maxPixels} pixels. Returns 0 on success, 1 when the data cannot be decoded.
     */
    public static synchronized int nativeLoadResizedJpegBitmap(byte[] jpeg, int length, int maxPixels) {
        loaded = null;
        if (jpeg == null || length <= 0 || length > jpeg.length) {
            return 1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 1;
        }
        int sample = 1;
        while (maxPixels > 0
                && (long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        loaded = BitmapFactory.decodeByteArray(jpeg, 0, length, options);
        return loaded == null ? 1 : 0;
    }

    /**
     * A filtered copy of the bitmap, or of the one last loaded when it is null (which is then let
     * go, as the native library frees it). Filters by Lightbox's positions: 0 original, 2 Ansel
     * (black and white, more contrast), 6 black and white, 7 sepia, 8 cyano. The others (1
     * Instafix, 3 Testino, 4 XPro, 5 Retro, 9 Georgia, 10 Sahara, 11 HDR) are native algorithms
     * that are not rebuilt: they are refused.
     */
    public static synchronized Bitmap a(Bitmap bitmap, int filter) {
        if (filter != 0 && filter != 2 && (filter < 6 || filter > 8)) {
            throw new IllegalArgumentException("filter " + filter + " is a native algorithm, not rebuilt here");
        }
        Bitmap source = bitmap != null ? bitmap : loaded;
        loaded = null;
        if (source == null) {
            return null;
        }
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (filter == 0) {
            return out;
        }
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            if (filter == 2) {
                grey = clamp((grey - 128) * 3 / 2 + 128);
            }
            int r = grey, g = grey, b = grey;
            if (filter == 7) {
                r = clamp(grey + 40);
                g = clamp(grey + 20);
                b = clamp(grey - 20);
            } else if (filter == 8) {
                r = clamp(grey - 30);
                g = clamp(grey + 10);
                b = clamp(grey + 30);
            }
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /** The bitmap rotated clockwise by {@code degrees} (the same bitmap for 0 or null). */
    public static Bitmap c(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
