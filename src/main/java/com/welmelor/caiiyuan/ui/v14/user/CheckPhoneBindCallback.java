/*
 * Handles the bind reply for CheckPhoneV14Activity. onSuccess toasts the server message. Only on
 * the success code does it hand RESULT_OK back to the activity's caller and close the screen;
 * every other code keeps the user on the form.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Activity;
import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 验证手机的回调: shows the server's message; a bound phone closes the screen with RESULT_OK.
 */
class CheckPhoneBindCallback extends ResponseCallback<ResponseBean> {
    final CheckPhoneV14Activity activity;

    CheckPhoneBindCallback(CheckPhoneV14Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        if (response == null) {
            return;
        }
        activity.showToast(response.getMsg());
        if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
            // setResult must come before finish() so that the result goes out with the finishing
            // activity.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
