/*
 * Reload action for the classify page: each click issues the category request again through
 * requestClassifyData on the owning activity.
 */
package com.welmelor.caiiyuan.ui.home;

import android.view.View;

import com.galvolin.core.widget.ClickAction;

/**
 * 点击后重新加载分类数据
 */
class ClassifyReloadListener implements ClickAction {
    final ClassifyActivity activity;

    ClassifyReloadListener(final ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestClassifyData();
    }
}
