/*
 * Receives the list of AmountBean choices for RechargeActivity and passes bean.getData() to
 * rechargeAdapter.refreshItems on both success and error, so the list is redrawn either way. An
 * error also shows the server message as a toast.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.AmountBean;

import java.lang.reflect.Type;

class RechargeAmountCallback extends JsonCallBack<JsonListBean<AmountBean>> {
    final RechargeActivity activity;

    RechargeAmountCallback(RechargeActivity activity, Context context, Type type, boolean flag) {
        super(context, type, flag);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonListBean<AmountBean> bean) {
        activity.rechargeAdapter.refreshItems(bean.getData());
    }

    @Override
    public void handleError(JsonListBean<AmountBean> bean) {
        activity.showToast(bean.getMsg());
        activity.rechargeAdapter.refreshItems(bean.getData());
    }
}
