/*
 * Holds the image, name, price and check box views of one RechargeRightAdapter row, each tied to a
 * view id by xUtils ViewInject. The holder also keeps the adapter that created it, passing the row
 * root to ViewHolder.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 充值
 */
class RechargeRightViewHolder extends ViewHolder {
    final RechargeRightAdapter adapter;

    @ViewInject(2131165647)
    ImageView imageView;
    @ViewInject(2131165648)
    TextView nameText;
    @ViewInject(2131165649)
    TextView priceText;
    @ViewInject(2131165650)
    CheckBox checkBox;


    public RechargeRightViewHolder(RechargeRightAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
