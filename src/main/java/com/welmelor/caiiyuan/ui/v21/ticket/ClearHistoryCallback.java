package com.welmelor.caiiyuan.ui.v21.ticket;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 清空历史优惠券的回调: once cleared, the history list loads again (and so hides the clear button);
 * a refusal shows the server's message.
 */
class ClearHistoryCallback extends ResponseCallback<ResponseBean> {
    final HistoryTicketActivity activity;

    ClearHistoryCallback(HistoryTicketActivity activity, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        if (response == null) {
            return;
        }
        if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
            EventBus.getDefault().post(HistoryUseTicketFragment.EVENT_CLEAR_HISTORY_TICKET);
        } else {
            activity.showToast(response.getMsg());
        }
    }
}
