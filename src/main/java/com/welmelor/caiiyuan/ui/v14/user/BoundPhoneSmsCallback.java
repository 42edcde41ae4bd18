/*
 * Handles the reply to a verification-code request on the phone-binding screen. onSuccess toasts
 * the message, and on any code other than success it ends the activity's shared countdown early.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 发送验证码的回调: shows the server's message; when no code was sent, the code button can be used again at once.
 */
class BoundPhoneSmsCallback extends ResponseCallback<ResponseBean> {
    final BoundPhoneV14Activity activity;

    BoundPhoneSmsCallback(BoundPhoneV14Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        if (response == null) {
            return;
        }
        activity.showToast(response.getMsg());
        if (response.getCode() != Const.RESPONSE_SUCCESS_CODE) {
            // Cancelling only stops the pending ticks. onFinish is then called directly, so the
            // timer's end step runs now instead of when the count would have run out.
            activity.countDownTimer.cancel();
            activity.countDownTimer.onFinish();
        }
    }
}
