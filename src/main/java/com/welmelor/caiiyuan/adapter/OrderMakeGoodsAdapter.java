/*
 * Binds CartItem rows into order_make_commodity_item views, each showing the item's display price,
 * either a gift icon or its quantity, and its product's name, image and list sales price. All
 * binding happens in setItemView, and rows get no click listeners.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.ProductBean;

public class OrderMakeGoodsAdapter extends AFBaseAdapter<CartItem> {

    public OrderMakeGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.order_make_commodity_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OrderMakeGoodsViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, CartItem item, ViewHolder holder) {
        OrderMakeGoodsViewHolder viewHolder = (OrderMakeGoodsViewHolder) holder;
        // The last row hides its container and every other row shows it; with 4 items, only pos 3
        // hides it. Both states are set because a holder can be reused for another position.
        if (pos == (getCount() - 1)) {
            viewHolder.container.setVisibility(View.GONE);
        } else {
            viewHolder.container.setVisibility(View.VISIBLE);
        }
        // Visibility is set before this check, so a null item still gets it, while its other
        // fields keep whatever the holder showed before.
        if (null == item) {
            return;
        }
        viewHolder.priceText.setText("￥"
                + NumberUtils.format(item.getDisplayPrice(),
                2));
        if (item.isGift()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_gift);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are taken
            // from its minimum size; gift rows show the icon at the right of totalText and no
            // text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.totalText.setCompoundDrawables(null, null, drawable, null);
            viewHolder.totalText.setText("");
        } else {
            viewHolder.totalText.setText("数量:" + item.getQuantity());
            viewHolder.totalText.setCompoundDrawables(null, null, null, null);
        }
        ProductBean product = item.getNewProduct();
        // Without a product, the name and count text are cleared and the icon is reloaded from a
        // null URL, then binding stops.
        if (null == product) {
            viewHolder.nameText.setText("");
            ImageLoaderUtils.displayImage(mContext, null,
                    viewHolder.iconView, R.drawable.bg_fail);
            viewHolder.countText.setText("");
            return;
        }
        viewHolder.nameText.setText(product.getProductName());
        ImageLoaderUtils.displayImage(mContext, product.getMainImageUrl(),
                viewHolder.iconView, R.drawable.bg_fail);
        viewHolder.countText
                .setText("￥" + NumberUtils.format(product.getListSalesPrice(), 2));
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {

    }
}
