/*
 * Forwards a tap on a category list row to ClassifyActivity.selectCategory with the adapter
 * position. The row view and row id are not used.
 */
package com.welmelor.caiiyuan.ui.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * 分类列表的点击事件处理
 */
class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifyActivity activity;

    ClassifyItemClickListener(final ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        activity.selectCategory(position);
    }
}
