/*
 * Row holder for ProductSubTypeAdapter. It holds a container view, a WelmeLorRectProductInfoView
 * for the product info and a line view, each bound through xUtils @ViewInject.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.widget.WelmeLorRectProductInfoView;

class ProductSubTypeViewHolder extends ViewHolder {
    final ProductSubTypeAdapter adapter;

    @ViewInject(2131165287)
    View container;

    @ViewInject(R.id.product_info_container)
    WelmeLorRectProductInfoView productInfoView;

    @ViewInject(2131165616)
    View lineView;

    public ProductSubTypeViewHolder(ProductSubTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
