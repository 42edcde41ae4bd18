/*
 * Loads each image string into its ImageView for HourGrabFragment through ImageLoaderUtils,
 * passing ic_recharge_card as the drawable argument and optionally dimming the view first. Clicks
 * and page changes are ignored.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageCycleView;
import com.welmelor.caiiyuan.R;

class HourGrabImageCallback implements ImageCycleView.ImageCycleViewListener<String> {

    final HourGrabFragment fragment;
    final boolean autoAlpha;

    HourGrabImageCallback(HourGrabFragment hourGrabFragment, boolean autoAlpha) {
        fragment = hourGrabFragment;
        this.autoAlpha = autoAlpha;
    }

    @Override
    public void onImageClick(int index, View view) {

    }

    @Override
    public void onPageChanged(int current, int total) {

    }

    @TargetApi(16)
    @Override
    public void displayImage(String o, ImageView imageView) {
        if (autoAlpha) {
            // 0x88 is 136 of 255, about 53% opaque. setImageAlpha needs API 16, which the
            // TargetApi mark declares.
            imageView.setImageAlpha(0x88);
        }
        ImageLoaderUtils.displayImage(fragment.context, o, imageView, R.drawable.ic_recharge_card);
    }

}
