/*
 * Handles a third-party platform login reply for LoginV14Activity. handleSuccess stores the
 * returned credentials in the application object and in PreferenceCache, binds the push alias and
 * posts a UserCenterBean event. It then either opens CheckPhoneV14Activity or skips it, and in
 * both cases closes the login screen. handleError only toasts the reply message.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.RegisterContentBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 第三方登录回调: the login is kept (user key, customer id, the platform nick name, token) and
 * announced. A new account (flag 1) goes on to verify a phone number with the platform's openId,
 * login type and nick name; a known one goes back.
 */
class ThirdPartyLoginCallback extends JsonCallBack<JsonBean<RegisterContentBean>> {
    final LoginV14Activity activity;
    /**
     * These three values come from the platform sign-in, not from the reply. They are passed on to
     * CheckPhoneV14Activity as the OPEN_ID, LOGIN_TYPE and NICK_NAME extras.
     */
    final String openId;
    final String loginType;
    final String nickName;

    ThirdPartyLoginCallback(LoginV14Activity activity, Context context, Type type, boolean showDialog,
                            String openId, String loginType, String nickName) {
        super(context, type, showDialog);
        this.activity = activity;
        this.openId = openId;
        this.loginType = loginType;
        this.nickName = nickName;
    }

    @Override
    public void handleSuccess(JsonBean<RegisterContentBean> result) {
        // login is used right away without a null check, so a success reply has to carry data.
        RegisterContentBean login = result.getData();
        // Converted to a string once and reused for the app, the preference cache and the push
        // alias; for example, 1024 becomes "1024".
        String customerId = String.valueOf(login.getCustomerId());
        WelmeLorApplication app = activity.getApp();
        app.setCustomerId(customerId);
        app.setUserKey(login.getUserKey());
        // The platform nick name, not a value from the reply, becomes the stored customer name.
        app.setCustomerName(nickName);
        app.setToken(login.getToken());

        // The same four values go under the same preference names that
        // LoginResponseCallback.keepLogin writes, so password and platform logins leave the same
        // stored state.
        PreferenceCache preferenceCache = PreferenceCache.getInstance(activity.context);
        preferenceCache.setString("user_key", login.getUserKey());
        preferenceCache.setString("custom_id_key", customerId);
        preferenceCache.setString("custom_name_key", nickName);
        preferenceCache.setString("token_key", login.getToken());

        // 极光通知 绑定 alias
        JPushInterface.setAlias(activity.context, customerId, null);
        // 发送登录事件
        EventBus.getDefault().post(new UserCenterBean());

        // Flag 1 opens phone verification, and any other flag skips it. The login screen finishes
        // either way, so verification is never returned to login.
        if (login.getFlag() == 1) {
            Intent intent = new Intent(activity, CheckPhoneV14Activity.class);
            intent.putExtra("OPEN_ID", openId);
            intent.putExtra("LOGIN_TYPE", loginType);
            intent.putExtra("NICK_NAME", nickName);
            activity.startActivity(intent);
        }
        // RESULT_OK is set in both branches, so the caller sees a successful login even while
        // phone verification is still pending.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void handleError(JsonBean<RegisterContentBean> result) {
        // On error nothing is stored and the login screen stays open.
        activity.showToast(result.getMsg());
    }
}
