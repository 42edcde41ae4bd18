package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.UserCenterBean;

import java.lang.reflect.Type;

/**
 * 我的 ("member.page.my") 的回调: keeps the user centre and shows it; a refused request shows the
 * server's message and leaves what is shown.
 */
class MemberPageCallback extends ResponseCallback<UserCenterBean> {
    final UserInfoActivity2 activity;

    MemberPageCallback(UserInfoActivity2 activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, UserCenterBean userCenter) {
        if (userCenter == null) {
            return;
        }
        if (userCenter.getCode() != Const.RESPONSE_SUCCESS_CODE) {
            activity.showToast(userCenter.getMsg());
            return;
        }
        activity.userInfo = userCenter;
        activity.updateUserInfo();
    }
}
