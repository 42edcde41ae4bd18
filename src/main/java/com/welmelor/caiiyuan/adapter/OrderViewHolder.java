/*
 * Row holder for one order in OrderAdapter. Through xUtils @ViewInject it binds the shop icon and
 * name; the order number, date, total and freight texts; a product container layout; footer and
 * divider views; and two buttons.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class OrderViewHolder extends ViewHolder {
    final OrderAdapter adapter;

    @ViewInject(R.id.shop_icon)
    ImageView shopIconView;

    @ViewInject(R.id.shop_name)
    TextView shopNameText;

    @ViewInject(R.id.order_number)
    TextView orderNoText;

    @ViewInject(R.id.product_container_layout)
    LinearLayout productContainer;

    @ViewInject(R.id.order_detail_action_bar)
    View footerView;

    @ViewInject(R.id.shop_container_divider)
    View dividerView;

    @ViewInject(R.id.order_date)
    TextView orderDateText;

    @ViewInject(R.id.order_total)
    TextView totalText;

    @ViewInject(R.id.order_freight)
    TextView freightText;

    /**
     * leftButton uses order_detail_cancel. actionButton uses order_detail_action, and its label is
     * what OrderActionClickListener reads to choose between cancel, comment and tracking.
     */
    @ViewInject(R.id.order_detail_cancel)
    Button leftButton;

    @ViewInject(R.id.order_detail_action)
    Button actionButton;

    public OrderViewHolder(OrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
