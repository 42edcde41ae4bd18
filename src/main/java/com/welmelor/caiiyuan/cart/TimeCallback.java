/*
 * Handles a time list reply by forwarding it to the callback if one was given, and drops errors
 * without calling back.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.TimeBean;

import java.lang.reflect.Type;

final class TimeCallback extends JsonCallBack<JsonListBean<TimeBean>> {

    final ResultCallback<JsonListBean<TimeBean>> callback;

    /**
     * Uses the three-argument superclass constructor and passes isCache straight through.
     */
    TimeCallback(Context context, Type type, boolean isCache, ResultCallback<JsonListBean<TimeBean>> callback) {
        super(context, type, isCache);
        this.callback = callback;
    }

    @Override
    public void handleSuccess(JsonListBean<TimeBean> data) {
        // A null callback is allowed and is simply skipped.
        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public void handleError(JsonListBean<TimeBean> data) {
    }
}
