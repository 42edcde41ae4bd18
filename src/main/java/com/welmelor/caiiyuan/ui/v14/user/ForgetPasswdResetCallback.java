/*
 * Handles the password-reset reply for ForgetPasswdV14Activity. onSuccess always toasts the server
 * message. It closes the screen only when the code equals the success code, so a refused reset
 * leaves the form filled in for another try.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 重置密码的回调: shows the server's message; a new password closes the screen.
 */
class ForgetPasswdResetCallback extends ResponseCallback<ResponseBean> {
    final ForgetPasswdV14Activity activity;

    ForgetPasswdResetCallback(ForgetPasswdV14Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        // A null reply shows nothing and keeps the screen open.
        if (response == null) {
            return;
        }
        activity.showToast(response.getMsg());
        if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
            activity.finish();
        }
    }
}
