/*
 * Completes a third-party login for OtherLoginActivity, with the same steps as the phone login but
 * no flag check. On success it binds the customer id as the JPush alias and stores the id, the
 * user key and the activity's username on the app object and in PreferenceCache under the same
 * keys. It then sets first_login_key, posts a UserCenterBean on the default EventBus, and finishes
 * with RESULT_OK. Errors show the server message.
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

import java.lang.reflect.Type;
import com.ypy.eventbus.EventBus;

/**
 * 第三方登录回调
 */
class OtherLoginCallback extends JsonCallBack<JsonBean<RegisterContentBean>>{
    final OtherLoginActivity activity;
    OtherLoginCallback(OtherLoginActivity activity, Context context, Type type, boolean showProgressDialog) {
        super(context, type, showProgressDialog);
        this.activity = activity;
    }


    /**
     * 成功
     */
    @Override
    public void handleSuccess(JsonBean<RegisterContentBean> jsonObj) {

        // getData must be non-null on success, because it is read twice below without a check.
        long customerId = jsonObj.getData().getCustomerId();

        // 这里 key 需要保存
        String userKey = jsonObj.getData().getUserKey();

        //极光通知 绑定 alias


        JPushInterface.setAlias(activity.context, String.valueOf(customerId), null);
        JPushInterface.setTags(activity.context, null, null);

        // 保存userId
        activity.getApp().setCustomerId(String.valueOf(customerId));


        // 记录用户信息
        activity.getApp().setUserKey(userKey);
        // username here takes the place the phone number has in LoginCallback, so both flows write
        // custom_name_key.
        activity.getApp().setCustomerName(activity.username);

        PreferenceCache preferenceCache = PreferenceCache.getInstance(activity.context);
        // 记录用户信息。
        preferenceCache.setString("user_key", userKey);
        preferenceCache.setString("custom_id_key", String.valueOf(customerId));
        preferenceCache.setString("custom_name_key", activity.username);
        // 记录过第一次登录
        preferenceCache.setBoolean("first_login_key", true);

        // 发送登录事件
        EventBus.getDefault().post(new UserCenterBean());

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * 失败
     */
    @Override
    public void handleError(JsonBean<RegisterContentBean> jsonObj) {
        //显示错误
        activity.showToast(jsonObj.getMsg());
    }

}
