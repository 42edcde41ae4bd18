/*
 * Callback for the user center POST issued by UserInfoActivity. Its parse type and cache flag go
 * to the three-argument JsonCallBack constructor, with no dialog flag. Both handleSuccess and
 * handleError leave the result and the activity untouched.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class UserCenterCallback extends JsonCallBack<BaseBean> {
    final UserInfoActivity activity;

    UserCenterCallback(final UserInfoActivity activity, final Context context, final Type type, final boolean needCache) {
        super(context, type, needCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final BaseBean result) {
    }

    @Override
    public void handleError(final BaseBean result) {
    }
}
