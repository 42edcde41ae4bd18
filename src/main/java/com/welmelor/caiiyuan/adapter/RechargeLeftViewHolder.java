/*
 * Holds the category text of one RechargeLeftAdapter row, bound through xUtils ViewInject,
 * together with the owning adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 充值
 */
class RechargeLeftViewHolder extends ViewHolder {
    final RechargeLeftAdapter adapter;

    @ViewInject(2131165619)
    TextView categoryText;

    public RechargeLeftViewHolder(RechargeLeftAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
