package com.welmelor.caiiyuan.ui.fragment;

import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageLoadCallback;
import com.welmelor.caiiyuan.R;

/**
 * Only loadImage does work; start and progress events are ignored. Each string goes to
 * ImageLoaderUtils with the fragment's context and ic_recharge_card.
 */
class HotSaleImageCallback implements ImageLoadCallback<String> {

    final HotSaleProductFragment fragment;

    HotSaleImageCallback(HotSaleProductFragment hotSaleProductFragment) {
        fragment = hotSaleProductFragment;
    }

    @Override
    public void onLoadStart(int index) {

    }

    @Override
    public void onLoadProgress(int current, int total) {

    }

    @Override
    public void loadImage(String o, ImageView imageView) {
        ImageLoaderUtils.displayImage(fragment.context, o, imageView, R.drawable.ic_recharge_card);
    }
}
