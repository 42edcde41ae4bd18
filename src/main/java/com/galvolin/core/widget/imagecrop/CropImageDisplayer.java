package com.galvolin.core.widget.imagecrop;

import android.graphics.Bitmap;

import com.galvolin.core.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 显示裁剪后的头像: the square image that CropImageActivity saves is shown as a circle.
 */
public class CropImageDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(BitmapUtils.toCircle(bitmap));
    }
}
