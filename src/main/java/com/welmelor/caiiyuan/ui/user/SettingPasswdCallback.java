/*
 * Closes SettingPasswdActivity with RESULT_OK once the set-password post succeeds, without a toast
 * of its own. On error it shows the server message, and the screen stays open so the user can
 * correct the input and submit again.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.RegisterBean;

import java.lang.reflect.Type;

class SettingPasswdCallback extends JsonCallBack<JsonBean<RegisterBean>> {
    final SettingPasswdActivity activity;

    SettingPasswdCallback(SettingPasswdActivity activity
            , Context context, Type type, boolean flag) {
        super(context, type, flag);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<RegisterBean> response) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void handleError(JsonBean<RegisterBean> response) {
        activity.showToast(response.getMsg());
    }
}
