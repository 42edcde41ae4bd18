/*
 * Handles the reply to a verification code request from LoginActivity. Success does nothing, while
 * an error shows the server message and resets the send-code label.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.VerCodeBean;

import java.lang.reflect.Type;

/**
 * 验证码回调
 */
class VerCodeCallback extends JsonCallBack<JsonBean<VerCodeBean>>{
    final LoginActivity activity;
    VerCodeCallback(LoginActivity activity, Context context, Type type, boolean showProgressDialog) {
        super(context, type, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<VerCodeBean> jsonObj) {

    }

    /**
     * Calling countDownTimer.onFinish re-enables the send-code label with its retry text, so the
     * user can ask for a new code right away.
     */
    @Override
    public void handleError(JsonBean<VerCodeBean> jsonObj) {
        //提示错误
        activity.showToast(jsonObj.getMsg());
        //结束计数
        activity.countDownTimer.onFinish();
    }
}
