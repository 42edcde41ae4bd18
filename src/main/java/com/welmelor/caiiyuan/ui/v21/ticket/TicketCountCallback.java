package com.welmelor.caiiyuan.ui.v21.ticket;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 优惠券数量的回调: the two counts (usable first, then unusable, as asked) go into the tab titles.
 */
class TicketCountCallback extends ResponseCallback<WelmelorListBean<ResponseBean>> {
    final TicketV21Activity activity;

    TicketCountCallback(TicketV21Activity activity, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, WelmelorListBean<ResponseBean> result) {
        if (result == null || result.getValue() == null || result.getValue().size() < 2) {
            return;
        }
        List<ResponseBean> counts = result.getValue();
        activity.pagerAdapter.setTitles(new String[]{"当前可用(" + counts.get(0).getCount() + ")",
                "当前不可用(" + counts.get(1).getCount() + ")"});
        // setViewPager again so the strip redraws the new titles.
        activity.tabStrip.setViewPager(activity.viewPager);
    }
}
