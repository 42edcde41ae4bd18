/*
 * Lists coupons with status STATUS_USED for the history screen. It subscribes to EventBus for the
 * clearHistoryTicket string, which empties and reloads the list. After every load it posts a copy
 * of the adapter's items so the hosting activity can toggle its clear button.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import android.os.Bundle;
import android.text.TextUtils;

import com.welmelor.caiiyuan.bean.TicketBean;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史优惠券
 */
public class HistoryUseTicketFragment extends BaseTicketFragment {
    public static final String EVENT_CLEAR_HISTORY_TICKET = "clearHistoryTicket";

    public void onEventMainThread(String event) {
        if (TextUtils.equals(event, EVENT_CLEAR_HISTORY_TICKET)) {
            // A refresh that finds nothing keeps the rows shown (see BaseCollectionFragment), so
            // the cleared rows go first.
            adapter.refreshItems(null);
            refresh();//清除当前历史优惠全部列表
        }
    }

    @Override
    protected String getStatus() {
        return STATUS_USED;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDataLoaded(List list) {
        super.onDataLoaded(list);

        // A new list is posted rather than the adapter's own. When the adapter has no items an
        // empty list goes out, which hides the clear button.
        List<TicketBean> ticketBeans = new ArrayList<>();
        if (adapter.getItems() != null) {
            ticketBeans.addAll(adapter.getItems());
        }
        EventBus.getDefault().post(ticketBeans);
    }
}
