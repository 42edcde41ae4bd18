/*
 * Holds one RechargeGiftAdapter row, made of a horizontal gift list, a buy button and a title.
 * Each is bound through xUtils ViewInject, and the holder keeps the adapter that created it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvolin.core.widget.HorizontalListView;
import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 充值
 */
class RechargeGiftViewHolder extends ViewHolder {
    final RechargeGiftAdapter adapter;

    @ViewInject(2131165637)
    HorizontalListView giftList;
    @ViewInject(2131165638)
    Button buyButton;
    @ViewInject(2131165639)
    TextView titleText;

    public RechargeGiftViewHolder(RechargeGiftAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
