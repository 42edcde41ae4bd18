/*
 * Handles the reply to posting a product comment: success opens the activity's comment dialog,
 * failure shows the server's message as a toast.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class ProductCommentCallback extends JsonCallBack<JsonBean<String>> {

    final ProductCommentActivity activity;

    ProductCommentCallback(ProductCommentActivity commentActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = commentActivity;
    }

    @Override
    public void handleSuccess(JsonBean<String> data) {
        // The string payload is ignored; only the success outcome matters for opening the dialog.
        activity.showCommentDialog();
    }

    @Override
    public void handleError(JsonBean<String> data) {
        activity.showToast(data.getMsg());
    }

}
