/*
 * Holds the amount, gift and label texts of one RechargeAdapter row, bound through xUtils
 * ViewInject, with the adapter that created it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 充值
 */
class RechargeViewHolder extends ViewHolder {
    final RechargeAdapter adapter;

    @ViewInject(2131165642)
    TextView amountText;
    @ViewInject(2131165643)
    TextView giftText;
    @ViewInject(2131165644)
    TextView labelText;


    public RechargeViewHolder(RechargeAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
