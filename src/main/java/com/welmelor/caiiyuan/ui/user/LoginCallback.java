/*
 * Completes a phone login for LoginActivity. On success it binds the customer id as the JPush
 * alias and stores the id, the user key and the entered phone number both on the app object and in
 * PreferenceCache. It also sets first_login_key and posts a new UserCenterBean on the default
 * EventBus. After that, a flag of 1 reports event "1" and shows the activity's dialog, while any
 * other flag returns RESULT_OK and finishes. Errors only show the server message.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.RegisterContentBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.cart.EventReporter;

import java.lang.reflect.Type;
import com.ypy.eventbus.EventBus;

/**
 * 登录回调
 */
class LoginCallback extends JsonCallBack<JsonBean<RegisterContentBean>>{
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, Context context, Type type, boolean showProgressDialog) {
        super(context, type, showProgressDialog);
        this.activity = activity;
    }


    /**
     * 成功
     */
    @Override
    public void handleSuccess(JsonBean<RegisterContentBean> jsonObj) {


        // getData is read three times without a null check, so a success response must carry data.
        long customerId = jsonObj.getData().getCustomerId();

        // 这里 key 需要保存
        String userKey = jsonObj.getData().getUserKey();


        int flag = jsonObj.getData().getFlag();

        //极光通知 绑定 alias

        JPushInterface.setAlias(activity.context, String.valueOf(customerId), null);
        JPushInterface.setTags(activity.context, null, null);

        // 保存userId
        activity.getApp().setCustomerId(String.valueOf(customerId));


        // 记录用户信息
        activity.getApp().setUserKey(userKey);

        // The stored customer name is the phone number held on the activity, not a field of the
        // response.
        activity.getApp().setCustomerName(activity.phoneNumber);

        PreferenceCache preferenceCache = PreferenceCache.getInstance(activity.context);
        // 记录用户信息。
        preferenceCache.setString("user_key", userKey);
        preferenceCache.setString("custom_id_key", String.valueOf(customerId));
        preferenceCache.setString("custom_name_key", activity.phoneNumber);
        // 记录过第一次登录
        preferenceCache.setBoolean("first_login_key", true);

        // 发送登录事件
        EventBus.getDefault().post(new UserCenterBean());

        // flag 为 1 时弹出对话框
        if (flag == 1) {
            // On this path the activity is neither given a result nor finished by this callback.
            EventReporter.reportEvent(activity.context, "1");
            activity.showDialog();
        }else {
            // 返回之前的页面
            activity.setResult(Activity.RESULT_OK);
            //结束自身
            activity.finish();
        }
    }

    /**
     * 失败
     */
    @Override
    public void handleError(JsonBean<RegisterContentBean> jsonObj) {
        activity.showToast(jsonObj.getMsg());
    }

}
