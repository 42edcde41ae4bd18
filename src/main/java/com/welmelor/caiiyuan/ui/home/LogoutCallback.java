package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 退出登录的回调: the session has ended (that is why the logout was sent), so the login state is
 * cleared here whatever the server answers.
 */
class LogoutCallback extends ResponseCallback<ResponseBean> {
    final UserInfoActivity2 activity;

    LogoutCallback(UserInfoActivity2 activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        activity.clearLoginState();
    }
}
