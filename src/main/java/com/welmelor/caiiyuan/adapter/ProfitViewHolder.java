/*
 * Holds the title, icon, value, arrow and root views of one ProfitAdapter row, bound through
 * xUtils ViewInject, plus the owning adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 优惠
 */
class ProfitViewHolder extends ViewHolder {
    final ProfitAdapter adapter;
    @ViewInject(2131165628)
    TextView titleText;
    /**
     * ProfitClickListener passes this icon to the adapter's addOrder call.
     */
    @ViewInject(2131165630)
    ImageView iconView;
    @ViewInject(2131165629)
    TextView valueText;
    @ViewInject(2131165627)
    ImageView arrowView;
    @ViewInject(2131165358)
    View rootView;

    public ProfitViewHolder(ProfitAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
