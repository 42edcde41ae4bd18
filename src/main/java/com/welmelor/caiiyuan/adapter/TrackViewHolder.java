package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.widget.SlashedTextView;
import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Holds the views of one TrackAdapter product row and the adapter that created it. Its image, tag
 * and badge icons, title, subtitle, price, SlashedTextView original price, selected count, cart
 * icon and arrow are each bound through xUtils ViewInject. The row root is passed to the base
 * ViewHolder.
 */
class TrackViewHolder extends ViewHolder {
    final TrackAdapter adapter;

    @ViewInject(2131165427)
    View rootView;

    // 图标
    @ViewInject(2131165841)
    ImageView imageView;

    // 商品标签
    @ViewInject(2131165842)
    ImageView tagView;

    // 标签
    @ViewInject(2131165845)
    ImageView badgeView;

    // 名称
    @ViewInject(2131165844)
    TextView titleText;

    // 描述
    @ViewInject(2131165848)
    TextView subtitleText;

    // 售价
    @ViewInject(2131165846)
    TextView priceText;

    // 原价
    @ViewInject(2131165847)
    SlashedTextView originalPriceText;

    // 分隔线
    @ViewInject(2131165840)
    View lineView;

    // 已选购的个数
    @ViewInject(2131165849)
    TextView countText;

    // 购物车
    @ViewInject(2131165850)
    ImageView iconView;

    @ViewInject(2131165843)
    ImageView arrowView;

    public TrackViewHolder(TrackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
