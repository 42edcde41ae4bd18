/*
 * Reports the outcome of a profile change for ModifyInfoActivity. Success shows a confirmation
 * toast and nothing else, so the screen stays open.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class ModifyInfoCallback extends JsonCallBack<BaseBean> {
    final ModifyInfoActivity activity;
    ModifyInfoCallback(ModifyInfoActivity activity, Context context, Type type, boolean showProgressDialog, boolean cacheResponse) {
        super(context, type, showProgressDialog, cacheResponse);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseBean jsonObj) {
        activity.showToast("修改信息成功");
    }

    /**
     * An error response produces no toast or other change in this callback.
     */
    @Override
    public void handleError(BaseBean jsonObj) {

    }
}
