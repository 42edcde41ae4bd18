/*
 * Holds the name text of one product category row, bound through xUtils ViewInject, and the
 * ProductTypeAdapter that created it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 商品种类
 */
class ProductTypeViewHolder extends ViewHolder {
    final ProductTypeAdapter adapter;

    @ViewInject(2131165619)
    TextView nameText;

    public ProductTypeViewHolder(ProductTypeAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
