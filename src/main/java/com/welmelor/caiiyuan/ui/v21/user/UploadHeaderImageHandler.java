/*
 * Shows the result of the header image upload as a toast, using the server's message.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 上传头像的回调: shows the server's message (saved, or why not).
 */
class UploadHeaderImageHandler extends ResponseCallback<ResponseBean> {
    final PersonalInfoActivity activity;

    UploadHeaderImageHandler(PersonalInfoActivity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        // The code is never checked, so success and refusal both end in the message alone. A null
        // answer shows nothing.
        if (response != null) {
            activity.showToast(response.getMsg());
        }
    }
}
