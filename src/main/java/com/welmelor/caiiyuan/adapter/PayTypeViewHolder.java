/*
 * Row holder for PayTypeAdapter. It binds an icon, name, description and tag text, a check image
 * and the row container through xUtils @ViewInject.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class PayTypeViewHolder extends ViewHolder {
    final PayTypeAdapter adapter;

    @ViewInject(R.id.order_pay_type_icon)
    ImageView iconView;

    @ViewInject(R.id.order_pay_type_name)
    TextView nameText;

    @ViewInject(R.id.order_pay_type_desc)
    TextView descText;

    @ViewInject(R.id.order_pay_type_tag)
    TextView tagText;

    @ViewInject(R.id.order_pay_type_checked)
    ImageView checkView;

    @ViewInject(R.id.order_pay_type_container)
    View container;

    public PayTypeViewHolder(PayTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
