/*
 * Handles the payment type list reply. The online flag picks whether the list is stored as the
 * application's online or offline payment types, and the reply then goes to the callback if one
 * was given.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.PayTypeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class PayTypeCallback extends JsonCallBack<JsonListBean<PayTypeBean>> {

    final boolean online;
    final Context context5;
    final ResultCallback<JsonListBean<PayTypeBean>> callback;

    PayTypeCallback(Context context, Type type, boolean hasCache, boolean needCache, boolean online, Context context5, ResultCallback<JsonListBean<PayTypeBean>> callback) {
        super(context, type, hasCache, needCache);
        this.online = online;
        this.context5 = context5;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(JsonListBean<PayTypeBean> data) {
        if (online) {
            // The list is cast to ArrayList, so getData must return one, or a ClassCastException
            // is thrown.
            WelmeLorApplication.getInstance2(context5).setOnlinePayTypes((ArrayList<PayTypeBean>) data.getData());
        } else {
            WelmeLorApplication.getInstance2(context5).setOfflinePayTypes((ArrayList<PayTypeBean>) data.getData());
        }
        if (callback != null) {
            callback.onResult(data);
        }
    }

    /**
     * Errors are dropped, and the callback is not called.
     */
    @Override
    public void handleError(JsonListBean<PayTypeBean> data) {
    }
}
