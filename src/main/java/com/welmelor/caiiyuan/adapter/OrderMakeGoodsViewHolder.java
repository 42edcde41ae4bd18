/*
 * Row holder for OrderMakeGoodsAdapter. It binds an icon, name, price, count and total text, plus
 * a container view, through xUtils @ViewInject.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class OrderMakeGoodsViewHolder extends ViewHolder {

    final OrderMakeGoodsAdapter adapter;

    /**
     * The field named container is bound to the view_line id, the same id that
     * OrderTrackViewHolder binds as its line view.
     */
    @ViewInject(R.id.view_line)
    View container;

    @ViewInject(R.id.order_detail_make_goods_icon)
    ImageView iconView;

    @ViewInject(R.id.order_detail_make_goods_name)
    TextView nameText;

    @ViewInject(R.id.order_detail_make_goods_price)
    TextView priceText;

    @ViewInject(R.id.order_detail_make_goods_count)
    TextView countText;

    @ViewInject(R.id.order_detail_make_goods_total)
    TextView totalText;

    public OrderMakeGoodsViewHolder(OrderMakeGoodsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
