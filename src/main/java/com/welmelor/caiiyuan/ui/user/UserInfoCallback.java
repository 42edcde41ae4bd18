/*
 * Loads profile data for ModifyInfoActivity. On success it stores the returned UserInfoBean in the
 * activity's userInfo field and then calls refreshViews; on error it shows the server message.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.UserInfoBean;

import java.lang.reflect.Type;

class UserInfoCallback extends JsonCallBack<JsonBean<UserInfoBean>> {
    final ModifyInfoActivity activity;
    UserInfoCallback(ModifyInfoActivity activity, Context context, Type type, boolean showProgressDialog, boolean cacheResponse) {
        super(context, type, showProgressDialog, cacheResponse);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<UserInfoBean> jsonObj) {
        // The field is assigned before refreshViews runs, so the refresh can read the new data.
        activity.userInfo = jsonObj.getData();
        activity.refreshViews();
    }

    @Override
    public void handleError(JsonBean<UserInfoBean> jsonObj) {
        activity.showToast(jsonObj.getMsg());
    }
}
