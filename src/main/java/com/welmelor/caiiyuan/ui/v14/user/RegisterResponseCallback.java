package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.RegisterContentBean;

import java.lang.reflect.Type;

/**
 * 注册回调: a registered user is logged in at once (user key, customer id, phone, token), and the
 * red-packet dialog welcomes him. A refused registration shows the server's message.
 */
class RegisterResponseCallback extends ResponseCallback<RegisterContentBean> {
    final RegisterV14Activity activity;

    RegisterResponseCallback(RegisterV14Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, RegisterContentBean login) {
        if (login == null) {
            return;
        }
        if (login.getCode() != Const.RESPONSE_SUCCESS_CODE) {
            activity.showToast(login.getMsg());
            return;
        }
        LoginResponseCallback.keepLogin(activity, login, activity.phone);

        activity.showRedPacketDialog();
    }
}
