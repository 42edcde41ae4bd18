/*
 * Holds the views of one TicketAdapter row, from the root and icons to the name, value, validity,
 * amount, limit and description texts. Each is bound to a view id through xUtils ViewInject, and
 * the holder keeps the owning adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 优惠券
 */
class TicketViewHolder extends ViewHolder {
    final TicketAdapter adapter;

    @ViewInject(2131165809)
    View rootView;

    @ViewInject(2131165810)
    ImageView iconView;

    @ViewInject(2131165818)
    ImageView statusIcon;

    // 名称
    @ViewInject(2131165811)
    TextView nameText;

    // 优惠价格
    @ViewInject(2131165812)
    TextView valueText;

    // 有效时间
    @ViewInject(2131165813)
    TextView dateText;

    @ViewInject(2131165816)
    TextView amountText;

    @ViewInject(2131165817)
    TextView limitText;

    // 分隔线
    @ViewInject(2131165815)
    View divider;

    // 描述
    @ViewInject(2131165814)
    TextView descText;


    public TicketViewHolder(TicketAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
