/*
 * Stand-in for Lightbox PhotoProcessing (not available): the native filter library is not
 * rebuilt. Loading decodes the JPEG with BitmapFactory (downsampled to at most the given pixel
 * count) and keeps it here; rotation uses android.graphics.Matrix; no filter is applied.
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
     * The bitmap last loaded by nativeLoadResizedJpegBitmap (null if none). The arguments are
     * not used: the app passes (null, 0), and there are no native filters to apply.
     */
    public static synchronized Bitmap a(Bitmap bitmap, int filter) {
        return loaded;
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
