package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.RegisterContentBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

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
        String customerId = String.valueOf(login.getCustomerId());
        WelmeLorApplication app = activity.getApp();
        app.setVersionCode(customerId);
        app.setCustomId(login.getUserKey());
        app.setVersionName(activity.phone);
        app.setToken(login.getToken());

        PreferenceCache preferenceCache = PreferenceCache.getInstance(activity.context);
        preferenceCache.setString("user_key", login.getUserKey());
        preferenceCache.setString("custom_id_key", customerId);
        preferenceCache.setString("custom_name_key", activity.phone);
        preferenceCache.setString("token_key", login.getToken());

        // 极光通知 绑定 alias
        JPushInterface.setAlias(activity.context, customerId, null);
        // 发送登录事件
        EventBus.getDefault().post(new UserCenterBean());

        activity.showRedPacketDialog();
    }
}
