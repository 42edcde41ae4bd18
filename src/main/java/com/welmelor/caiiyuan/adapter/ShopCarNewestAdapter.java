/*
 * Cart adapter for promotion rows: each CartPromotionBean shows a fixed icon and its promotion
 * name, with the formatted amount highlighted in red when the name contains it. A tap on the row
 * container goes to ToHomePageClickListener.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.DecimalUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.CartPromotionBean;

/**
 * 购物车的满赠活动
 */
public class ShopCarNewestAdapter extends AFBaseAdapter<CartPromotionBean> {

    public ShopCarNewestAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new ShopCarNewestViewHolder(this, convertView);
    }

    @Override
    protected void setItemView(final int position, CartPromotionBean model, ViewHolder viewHolder) {
        ShopCarNewestViewHolder newestHolder = (ShopCarNewestViewHolder) viewHolder;
        // The last row hides rootView, as in the cart goods adapter.
        if (position == getCount() - 1) {
            newestHolder.rootView.setVisibility(View.GONE);
        } else {
            newestHolder.rootView.setVisibility(View.VISIBLE);
        }
        newestHolder.imageView.setImageResource(R.drawable.image_cart_newset);
        // The amount is formatted to two decimals and only its first occurrence is coloured; if
        // the format yields "99.00" and the name is "满99.00送好礼", the span covers indexes 1 to 6.
        // Otherwise the name is set as plain text.
        if (model.getPromoName().contains(DecimalUtils.format(model.getAmount(), 2))) {
            String priceStr = DecimalUtils.format(model.getAmount(), 2);
            int index = model.getPromoName().indexOf(priceStr);
            SpannableStringBuilder style = new SpannableStringBuilder(model.getPromoName());

            style.setSpan(new ForegroundColorSpan(Color.RED), index, index + priceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            newestHolder.titleText.setText(style);
        } else {
            newestHolder.titleText.setText(model.getPromoName());
        }

    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_shop_car_new_selling;
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
        ShopCarNewestViewHolder holder = (ShopCarNewestViewHolder) viewHolder;
        // A new listener is attached on each bind.
        holder.container.setOnClickListener(new ToHomePageClickListener(this));
    }

}
