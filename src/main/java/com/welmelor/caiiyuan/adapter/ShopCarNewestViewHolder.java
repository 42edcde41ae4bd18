/*
 * Holds the root, image, title and container views of one ShopCarNewestAdapter row, bound through
 * xUtils ViewInject, and the adapter that created it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 购物车
 */
class ShopCarNewestViewHolder extends ViewHolder {
    final ShopCarNewestAdapter adapter;

    @ViewInject(2131165358)
    View rootView;

    @ViewInject(2131165749)
    ImageView imageView;

    @ViewInject(2131165750)
    TextView titleText;

    @ViewInject(2131165748)
    RelativeLayout container;

    public ShopCarNewestViewHolder(ShopCarNewestAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
