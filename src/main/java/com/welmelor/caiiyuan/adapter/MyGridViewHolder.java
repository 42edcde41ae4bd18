/*
 * Grid cell holder for MyGridAdapter. It binds a count text, two image views, and title and
 * subtitle texts through xUtils @ViewInject.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class MyGridViewHolder extends ViewHolder {
    final MyGridAdapter adapter;

    @ViewInject(R.id.product_grid_count)
    TextView countView;

    @ViewInject(R.id.product_grid_image)
    ImageView iconView;

    /**
     * bannerView is bound to product_grid_icon and iconView to product_grid_image. The ids, not
     * the field names, tell which view is which.
     */
    @ViewInject(R.id.product_grid_icon)
    ImageView bannerView;

    @ViewInject(R.id.product_grid_title)
    TextView titleView;

    @ViewInject(R.id.product_grid_subtitle)
    TextView subtitleView;

    public MyGridViewHolder(MyGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
