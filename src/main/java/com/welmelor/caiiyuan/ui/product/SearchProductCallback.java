/*
 * Passes the searched product list to the search activity's showHotSale on both success and error.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

import java.lang.reflect.Type;

class SearchProductCallback extends JsonCallBack<JsonListBean<ProductBean>> {

    final SearchActivity activity;

    SearchProductCallback(SearchActivity searchActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = searchActivity;
    }

    @Override
    public void handleSuccess(JsonListBean<ProductBean> data) {
        activity.showHotSale(data.getData());
    }

    @Override
    public void handleError(JsonListBean<ProductBean> data) {
        // The error body's list takes the same route as a successful one, so showHotSale receives
        // whatever list it holds.
        activity.showHotSale(data.getData());
    }

}
