/*
 * Handles the send-code response for SettingPasswdActivity. Success does nothing, because the
 * countdown already started before the request was sent; an error shows the server message as a
 * toast.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.VerCodeBean;

import java.lang.reflect.Type;

class SettingVerCodeCallback extends JsonCallBack<JsonBean<VerCodeBean>> {
    final SettingPasswdActivity activity;

    SettingVerCodeCallback(SettingPasswdActivity activity, Context context, Type type, boolean flag) {
        super(context, type, flag);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<VerCodeBean> bean) {
    }

    @Override
    public void handleError(JsonBean<VerCodeBean> bean) {
        activity.showToast(bean.getMsg());
    }
}
