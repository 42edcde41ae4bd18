/*
 * Shows the user's used-coupon history in one HistoryUseTicketFragment and offers a clear action
 * on the title bar's right button. The fragment posts its item list over EventBus after each load,
 * and onEventMainThread shows the button only while that list has entries. Tapping the button
 * opens a confirmation dialog whose listener is given this activity. clearHistory sends
 * "promotion.history.clear" with no parameters.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.net.ApiRequest;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.TicketBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * 历史优惠券
 */
public class HistoryTicketActivity extends WelmeLorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.history_ticket_layout;
    }

    @Override
    protected void initView() {
        setTitle2("历史优惠券");
        rightImage.setText("清空");
        // Hidden until a load reports entries, so an empty history does not offer clearing.
        rightImage.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new HistoryUseTicketFragment();
        transaction.add(R.id.content, fragment, "history");
        transaction.commit();
    }

    /**
     * Generics are erased, so this receives posted List events whatever their element type. A null
     * or empty list hides the button again, for example when the history is reloaded after
     * clearing.
     */
    public void onEventMainThread(List<TicketBean> tickets) {
        if (tickets != null && tickets.size() != 0) {
            rightImage.setVisibility(View.VISIBLE);
        } else {
            rightImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        //确认清空
        CommonDialog dialog = new CommonDialog(context, null, "确认清空全部优惠券",
                "确认清空", "不清空");
        dialog.setOnConfirmListener(new ClearHistoryConfirmListener(this));
        dialog.show();
    }

    final void clearHistory() {
        new ApiRequest(context, null, "promotion.history.clear",
                new ClearHistoryCallback(this, context, new ClearHistoryType(this).getType(), false)).request();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
