package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.ValidateUtils;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.bean.RegisterContentBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 登录回调: the login is kept (user key, customer id, the name typed in, token) and announced. A user
 * who logged in with an e-mail address is asked to bind a phone; any other user goes back.
 */
class LoginResponseCallback extends ResponseCallback<RegisterContentBean> {
    final LoginV14Activity activity;

    LoginResponseCallback(LoginV14Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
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
        keepLogin(activity, login, activity.username);

        if (ValidateUtils.isMobileNo(activity.username)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showBindPhoneDialog();
        }
    }

    /** Keeps a login (user key, customer id, the name it was made with, token) and announces it. */
    static void keepLogin(WelmeLorActivity activity, RegisterContentBean login, String name) {
        String customerId = String.valueOf(login.getCustomerId());
        WelmeLorApplication app = activity.getApp();
        app.setCustomerId(customerId);
        app.setUserKey(login.getUserKey());
        app.setCustomerName(name);
        app.setToken(login.getToken());

        PreferenceCache preferenceCache = PreferenceCache.getInstance(activity.context);
        preferenceCache.setString("user_key", login.getUserKey());
        preferenceCache.setString("custom_id_key", customerId);
        preferenceCache.setString("custom_name_key", name);
        preferenceCache.setString("token_key", login.getToken());

        // 极光通知 绑定 alias
        JPushInterface.setAlias(activity.context, customerId, null);
        // 发送登录事件
        EventBus.getDefault().post(new UserCenterBean());
    }
}
