/*
 * Handles the reply to a card recharge request made from UCardRechargeFragment. On success it
 * posts a UserCenterBean event, shows a toast and finishes the host activity. Before finishing, it
 * posts the returned Double when the fragment's arguments set fromPayPage, and otherwise opens
 * RechargeActivity. On error it shows the server's message.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.ui.user.RechargeActivity;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

class RechargeCallback extends JsonCallBack<JsonBean<Double>> {
    final UCardRechargeFragment fragment;

    RechargeCallback(UCardRechargeFragment fragment, Context context, Type type, boolean showProgress) {
        super(context, type, showProgress);
        this.fragment=fragment;
    }

    @Override
    public void handleSuccess(JsonBean<Double> t) {
        EventBus.getDefault().post(new UserCenterBean());
        Log.e("充值成功", t.getData().toString());
        fragment.showToastIfNotEmpty("充值成功");
        // Needs the fragment to have been given arguments; an absent fromPayPage key reads as
        // false and takes the RechargeActivity path.
        if (fragment.getArguments().getBoolean("fromPayPage")) {
            EventBus.getDefault().post(t.getData());
            fragment.getActivity().finish();
        } else {
            Intent intent = new Intent(fragment.getActivity(), RechargeActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }
    }

    @Override
    public void handleError(JsonBean<Double> t) {
        fragment.showToastIfNotEmpty(t.getMsg());
    }
}
