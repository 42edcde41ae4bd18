/*
 * Passes the delivery-time list from a ResultCallback result to
 * OrderPayActivity.showDeliveryTimes.
 */
package com.welmelor.caiiyuan.ui.order;

import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.TimeBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

/**
 * 请求配送时间的回调
 */
class TimeListListener implements ResultCallback<JsonListBean<TimeBean>> {

    final OrderPayActivity activity;

    TimeListListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonListBean<TimeBean> data) {
        // data must be non-null; its inner list goes straight to the activity.
        activity.showDeliveryTimes(data.getData());
    }
}
