/*
 * Holds every view of one ShopCarGoodsAdapter row, bound through xUtils ViewInject, plus the
 * adapter. The click listeners in this package pass addButton, minusButton or checkBox to
 * orderEdit as the view for their request, so these fields must be bound before the listeners
 * fire.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 购物车
 */
class ShopCarViewHolder extends ViewHolder {
    final ShopCarGoodsAdapter adapter;

    @ViewInject(2131165358)
    View rootView;

    @ViewInject(2131165360)
    ImageView selectIcon;

    @ViewInject(2131165361)
    ImageView giftIcon;

    @ViewInject(2131165362)
    TextView nameText;

    // 商品数量
    @ViewInject(2131165363)
    TextView countText;

    @ViewInject(2131165650)
    CheckBox checkBox;

    @ViewInject(2131165364)
    ImageView minusButton;

    @ViewInject(2131165333)
    TextView priceText;

    @ViewInject(2131165365)
    ImageView addButton;

    @ViewInject(2131165752)
    ImageView deleteIcon;

    @ViewInject(2131165427)
    View divider;

    @ViewInject(2131165751)
    LinearLayout specLayout;

    public ShopCarViewHolder(ShopCarGoodsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

}
