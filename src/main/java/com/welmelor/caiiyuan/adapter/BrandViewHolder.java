/*
 * Holds the single icon view of a brand row, bound through xUtils ViewInject, together with the
 * BrandAdapter that created it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 品牌馆
 */
class BrandViewHolder extends ViewHolder {
    final BrandAdapter adapter;

    // 图标
    @ViewInject(2131165257)
    ImageView imageView;

    public BrandViewHolder(BrandAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
