package com.welmelor.caiiyuan.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageCycleView;
import com.welmelor.caiiyuan.R;

/**
 * Only displayImage does work; click and page events are ignored. Each string goes to
 * ImageLoaderUtils with the fragment's context and ic_recharge_card.
 */
class HotSaleImageCallback implements ImageCycleView.ImageCycleViewListener<String> {

    final HotSaleProductFragment fragment;

    HotSaleImageCallback(HotSaleProductFragment hotSaleProductFragment) {
        fragment = hotSaleProductFragment;
    }

    @Override
    public void onImageClick(int index, View view) {

    }

    @Override
    public void onPageChanged(int current, int total) {

    }

    @Override
    public void displayImage(String o, ImageView imageView) {
        ImageLoaderUtils.displayImage(fragment.context, o, imageView, R.drawable.ic_recharge_card);
    }
}
