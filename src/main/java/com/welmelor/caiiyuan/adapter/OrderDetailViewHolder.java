/*
 * Row holder for OrderDetailAdapter. It binds a product's image, name, price and count, an action
 * button and the row container through xUtils @ViewInject.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class OrderDetailViewHolder extends ViewHolder {
    final OrderDetailAdapter adapter;

    @ViewInject(R.id.order_product_image)
    ImageView productImageView;

    @ViewInject(R.id.order_product_name)
    TextView productNameText;

    @ViewInject(R.id.order_product_price)
    TextView productPriceText;

    @ViewInject(R.id.order_product_count)
    TextView productCountText;

    /**
     * actionButton is bound to the order_detail_product_comment id, so that id, not the field
     * name, decides which button it is.
     */
    @ViewInject(R.id.order_detail_product_comment)
    Button actionButton;

    @ViewInject(R.id.order_product_container)
    View container;

    public OrderDetailViewHolder(OrderDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
