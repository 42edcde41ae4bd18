package com.welmelor.caiiyuan.adapter;

import android.view.View;

/**
 * 优惠券选择: tapping a row selects its ticket, tapping the selected row again clears the choice.
 */
class TicketSelectClickListener implements View.OnClickListener {
    final TicketAdapter adapter;
    final int position;

    TicketSelectClickListener(TicketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long id = adapter.getItem(position).getId();
        if (adapter.getSelectTicket() != null && adapter.getSelectTicket().getId() == id) {
            adapter.setSelectPos(-1);
        } else {
            adapter.setSelectPos(id);
        }
    }
}
