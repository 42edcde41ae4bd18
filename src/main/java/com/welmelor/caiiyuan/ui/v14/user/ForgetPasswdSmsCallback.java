/*
 * Handles the verification-code reply on the forgot-password screen. Here the reply code is never
 * examined, so a sent code and a refused one are both only toasted, and no countdown is touched.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;

import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 发送验证码的回调: shows the server's message (sent, or why not).
 */
class ForgetPasswdSmsCallback extends ResponseCallback<ResponseBean> {
    final ForgetPasswdV14Activity activity;

    ForgetPasswdSmsCallback(ForgetPasswdV14Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        // A null reply is dropped without a toast.
        if (response == null) {
            return;
        }
        activity.showToast(response.getMsg());
    }
}
