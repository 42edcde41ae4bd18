package com.welmelor.caiiyuan.ui.product;

import android.view.View;

class ClassifyDetailClickListener implements View.OnClickListener {

    final ClassifyDetailActivity activity;

    ClassifyDetailClickListener(ClassifyDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Reloads from the start, the same call the pull listener's onPullDownToRefresh() makes.
        activity.resetAndReload();
    }

}
