/*
 * Response handler that ignores both outcomes and uses the three-argument superclass constructor
 * with a cache flag.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

final class EventCallback extends JsonCallBack<BaseBean> {

    EventCallback(Context context, Type type, boolean isCache) {
        super(context, type, isCache);
    }

    @Override
    public void handleSuccess(BaseBean data) {

    }

    @Override
    public void handleError(BaseBean data) {

    }
}
