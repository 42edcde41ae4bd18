package com.welmelor.caiiyuan.ui.product;

import android.view.View;

import com.galvolin.core.widget.OnReloadListener;

/**
 * Retry from the reload view reruns the hourly-grab product request.
 */
class HourGrabClickListener implements OnReloadListener {

    final HourGrabActivity activity;

    HourGrabClickListener(HourGrabActivity hourGrabActivity) {
        this.activity = hourGrabActivity;
    }


    @Override
    public void onReload(View view) {
        activity.loadProducts();
    }

}
