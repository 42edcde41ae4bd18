/*
 * Binds ProductBean rows into order_detail_item views through OrderDetailViewHolder, each showing
 * the main image, name, unit price and ordered quantity. Per row, the container and the action
 * button each get their own listener object built with this adapter, and the container's listener
 * also receives the row position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;

public class OrderDetailAdapter extends AFBaseAdapter<ProductBean> {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.order_detail_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OrderDetailViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, ProductBean item, ViewHolder holder) {
        OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;
        // The main image URL goes to the loader with bg_fail as its drawable argument.
        ImageLoaderUtils.displayImage(mContext, item.getMainImg(),
                viewHolder.productImageView, R.drawable.bg_fail);
        viewHolder.productNameText.setText(item.getProductName());
        // The unit price is prefixed with ￥ and passed through NumberUtils.format with 2.
        viewHolder.productPriceText.setText("￥" + NumberUtils.format(item.getUnitPrice(), 2));
        // Quantity reads as x followed by the count, so an order quantity of 3 shows x3.
        viewHolder.productCountText.setText("x" + item.getOrderQty());
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {
        OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;
        viewHolder.container.setOnClickListener(new OrderDetailProductClickListener(
                this, pos));
        viewHolder.actionButton.setOnClickListener(new OrderDetailPlaceholderClickListener(
                this));
    }
}
