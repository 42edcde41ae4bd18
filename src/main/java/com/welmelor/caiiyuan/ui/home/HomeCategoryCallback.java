/*
 * Receives the home category response and passes its HomeClassifyBean list to
 * HomePageActivity.showClassifies. The constructor forwards context, parse type and the dialog and
 * cache flags to JsonCallBack. The error path calls showClassifies with getData() just as the
 * success path does.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.HomeClassifyBean;

import java.lang.reflect.Type;

class HomeCategoryCallback extends JsonCallBack<JsonListBean<HomeClassifyBean>> {
    final HomePageActivity activity;


    HomeCategoryCallback(final HomePageActivity activity, final Context context, final Type type, final boolean needShowDialog, final boolean needCache) {
        super(context, type, needShowDialog, needCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonListBean<HomeClassifyBean> result) {
        activity.showClassifies(result.getData());
    }

    @Override
    public void handleError(final JsonListBean<HomeClassifyBean> result) {
        activity.showClassifies(result.getData());
    }
}
