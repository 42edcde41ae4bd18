/*
 * Shows the balance returned for RechargeActivity. On success, NumberUtils.format is called with
 * the Double from the response and 2 as its second argument, and the result is written into
 * actionView. On error, the server message is shown as a toast.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.NumberUtils;

import java.lang.reflect.Type;

class RechargeBalanceCallback extends JsonCallBack<JsonBean<Double>> {
    final RechargeActivity activity;

    RechargeBalanceCallback(RechargeActivity activity,
                            Context context, Type type, boolean flag) {
        super(context, type, flag);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<Double> bean) {
        activity.actionView.setText(NumberUtils.format(bean.getData(), 2));
    }

    @Override
    public void handleError(JsonBean<Double> bean) {
        activity.showToast(bean.getMsg());
    }

}
