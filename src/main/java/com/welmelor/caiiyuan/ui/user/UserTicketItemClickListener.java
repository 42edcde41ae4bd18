/*
 * Registered only in pay mode. Picking a coupon posts it on the default EventBus and closes the
 * screen with RESULT_OK.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.TicketBean;
import com.ypy.eventbus.EventBus;

class UserTicketItemClickListener implements AdapterView.OnItemClickListener {
    final UserTicketActivity activity;

    UserTicketItemClickListener(UserTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of adapter positions, so position 0 is ignored and position
        // 3 reads adapter item 2.
        if (position > 0) {
            TicketBean ticketBean = (TicketBean) activity.adapter.getItem(position - 1);
            EventBus.getDefault().post(ticketBean);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
