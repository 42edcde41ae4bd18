/*
 * Stand-in for a Lightbox PhotoProcessing media helper (not available, obfuscated name kept as
 * the app calls it): reads a JPEG's EXIF orientation with android.media.ExifInterface.
 */
package com.lightbox.android.photoprocessing;

import android.media.ExifInterface;

import java.io.IOException;

public class d {

    /** The clockwise rotation in degrees (0, 90, 180 or 270) the image's EXIF orientation asks for. */
    public static int a(String path) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
