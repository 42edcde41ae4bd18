package com.welmelor.caiiyuan.ui.fragment;

import android.annotation.TargetApi;
import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageLoadCallback;
import com.welmelor.caiiyuan.R;

class HourGrabImageCallback implements ImageLoadCallback<String> {

    final HourGrabFragment fragment;
    final boolean autoAlpha;

    HourGrabImageCallback(HourGrabFragment hourGrabFragment, boolean autoAlpha) {
        fragment = hourGrabFragment;
        this.autoAlpha = autoAlpha;
    }

    @Override
    public void onLoadStart(int index) {

    }

    @Override
    public void onLoadProgress(int current, int total) {

    }

    @TargetApi(16)
    @Override
    public void loadImage(String o, ImageView imageView) {
        if (autoAlpha) {
            // 0x88 is 136 of 255, about 53% opacity. It stays on the ImageView, and a false
            // autoAlpha does not reset it.
            imageView.setImageAlpha(0x88);
        }
        ImageLoaderUtils.displayImage(fragment.context, o, imageView, R.drawable.ic_recharge_card);
    }

}
