/*
 * Response handler that discards both success and error replies, and TokenRequester uses it.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

final class SilentCallback extends JsonCallBack<BaseBean> {

    SilentCallback(Context context, Type type, boolean isCache) {
        super(context, type, isCache);
    }

    @Override
    public void handleSuccess(BaseBean data) {

    }

    @Override
    public void handleError(BaseBean data) {

    }
}
