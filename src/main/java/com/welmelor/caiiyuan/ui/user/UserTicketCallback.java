/*
 * Handles the promo-code submission from UserTicketActivity. In pay mode, any returned TicketBean
 * is posted on the default EventBus and the screen closes with RESULT_OK. Otherwise the list is
 * refreshed and the code field is cleared for another entry. Errors only show the server message
 * as a toast.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.TicketBean;

import java.lang.reflect.Type;
import com.ypy.eventbus.EventBus;

class UserTicketCallback extends JsonCallBack<JsonBean<TicketBean>> {
    final UserTicketActivity activity;

    UserTicketCallback(UserTicketActivity activity, Context context, Type type, boolean flag) {
        super(context, type, flag);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<TicketBean> bean) {
        if (activity.isFromPay) {
            if (null != bean.getData()) {
                EventBus.getDefault().post(bean.getData());
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.refresh();
            activity.codeInput.setText("");
        }
    }

    @Override
    public void handleError(JsonBean<TicketBean> bean) {
        activity.showToast(bean.getMsg());
    }
}
