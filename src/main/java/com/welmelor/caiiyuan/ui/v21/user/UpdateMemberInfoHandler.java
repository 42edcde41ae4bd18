/*
 * Handles the answer to a personal info update. The success code posts an event on the default
 * EventBus, and any other code shows the server's message.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.MemberBean;
import com.welmelor.caiiyuan.bean.ResponseBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 修改个人信息的回调: a saved change is announced, so the member info is loaded again; a refused one
 * shows the server's message.
 */
class UpdateMemberInfoHandler extends ResponseCallback<ResponseBean> {
    final PersonalInfoActivity activity;

    UpdateMemberInfoHandler(PersonalInfoActivity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        // A null answer neither posts the event nor shows a message.
        if (response == null) {
            return;
        }
        if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
            // The MemberBean is freshly created and empty. It only signals the change to
            // subscribers of that type and carries none of the saved values.
            EventBus.getDefault().post(new MemberBean());
        } else {
            activity.showToast(response.getMsg());
        }
    }
}
