/*
 * Holds the container, image and name views of one third-level product category row, each bound
 * through xUtils ViewInject, along with the owning ProductThirdTypeAdapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 商品三级分类
 */
class ProductThirdTypeViewHolder extends ViewHolder {
    final ProductThirdTypeAdapter adapter;

    @ViewInject(2131165478)
    View container;

    @ViewInject(2131165617)
    ImageView imageView;

    @ViewInject(2131165618)
    TextView nameText;

    public ProductThirdTypeViewHolder(ProductThirdTypeAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
