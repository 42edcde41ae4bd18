/*
 * Routes clicks on the classify page's title bar. The left button layout calls goBack and the
 * right one calls onSearchClick on the owning activity, while clicks from any other view id are
 * ignored.
 */
package com.welmelor.caiiyuan.ui.home;

import android.view.View;

import com.welmelor.caiiyuan.R;

/**
 * 商品分类页的点击事件，区分返回按钮和搜索按钮
 */
class ClassifyClickListener implements View.OnClickListener {
    final ClassifyActivity activity;

    ClassifyClickListener(final ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        if (viewId == R.id.left_btn_layout) {
            activity.goBack();
        } else if (viewId == R.id.right_btn_layout) {
            activity.onSearchClick();
        }
    }
}
