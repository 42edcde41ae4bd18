/*
 * Handles the user-center reply for UserInfoActivity. A success stores the returned UserCenterBean
 * on the activity and redraws it; an error shows the server's message as a toast.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;

import java.lang.reflect.Type;

class UserCenterCallback2 extends JsonCallBack<JsonBean<UserCenterBean>> {
    final UserInfoActivity activity;

    UserCenterCallback2(UserInfoActivity activity, Context context, Type type, boolean showProgress) {
        super(context, type, showProgress);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<UserCenterBean> bean) {
        // Stored before refreshUserInfo runs. This is the same field the menu listener's first row
        // reads getIsClick() from.
        this.activity.userCenter = bean.getData();
        this.activity.refreshUserInfo();
    }

    @Override
    public void handleError(JsonBean<UserCenterBean> bean) {
        this.activity.showToast(bean.getMsg());
    }
}
