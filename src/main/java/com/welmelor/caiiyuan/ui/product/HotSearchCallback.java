/*
 * Passes the hot-search keyword list from the response to the search activity's showHotSearch.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.HotSearchBean;

import java.lang.reflect.Type;

class HotSearchCallback extends JsonCallBack<JsonListBean<HotSearchBean>> {

    final SearchActivity activity;

    HotSearchCallback(SearchActivity searchActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = searchActivity;
    }

    @Override
    public void handleSuccess(JsonListBean<HotSearchBean> data) {
        activity.showHotSearch(data.getData());
    }

    @Override
    public void handleError(JsonListBean<HotSearchBean> data) {
        // The error body's list is shown the same way as a successful one, so no separate error
        // message appears here.
        activity.showHotSearch(data.getData());
    }

}
