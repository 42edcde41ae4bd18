/*
 * Receives a response listing ClassifyBean items and passes it to
 * HomePageActivity.showSingleClassifies. Context, parse type and the dialog and cache flags are
 * forwarded unchanged to JsonCallBack. An error result reaches showSingleClassifies through
 * getData() the same way a success does.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ClassifyBean;

import java.lang.reflect.Type;

class HomeClassifyCallback extends JsonCallBack<JsonListBean<ClassifyBean>> {
    final HomePageActivity activity;

    HomeClassifyCallback(final HomePageActivity activity, final Context context, final Type type, final boolean needShowDialog, final boolean needCache) {
        super(context, type, needShowDialog, needCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonListBean<ClassifyBean> result) {
        activity.showSingleClassifies(result.getData());
    }

    @Override
    public void handleError(final JsonListBean<ClassifyBean> result) {
        activity.showSingleClassifies(result.getData());
    }
}
