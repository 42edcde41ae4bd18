/*
 * Receives the parsed big-classify response and hands its BigClassifyBean payload to
 * ClassifyActivity.showClassifyData. The constructor passes context, parse type, dialog flag and
 * cache flag unchanged to JsonCallBack. Both the success path and the error path deliver getData()
 * to that same method.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.BigClassifyBean;

import java.lang.reflect.Type;

class BigClassifyCallback extends JsonCallBack<JsonBean<BigClassifyBean>> {
    final ClassifyActivity activity;

    BigClassifyCallback(final ClassifyActivity activity, final Context context, final Type type, final boolean needShowDialog, final boolean needCache) {
        super(context, type, needShowDialog, needCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonBean<BigClassifyBean> result) {
        activity.showClassifyData(result.getData());
    }

    @Override
    public void handleError(final JsonBean<BigClassifyBean> result) {
        activity.showClassifyData(result.getData());

    }
}
