/*
 * Receives the parsed home activities response and passes its ActiveBean list to
 * HomePageActivity.showActives. Context, parse type and the dialog and cache flags go straight to
 * JsonCallBack. An error result is forwarded through the same method as a success.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ActiveBean;

import java.lang.reflect.Type;

class HomeActiveCallback extends JsonCallBack<JsonListBean<ActiveBean>> {
    final HomePageActivity activity;

    HomeActiveCallback(final HomePageActivity activity, final Context context, final Type type, final boolean needShowDialog, final boolean needCache) {
        super(context, type, needShowDialog, needCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonListBean<ActiveBean> result) {
        activity.showActives(result.getData());
    }

    @Override
    public void handleError(final JsonListBean<ActiveBean> result) {
        activity.showActives(result.getData());
    }
}
