/*
 * Receives the parsed product-list response for the classify detail screen and hands the products
 * back to the activity, so the activity's onDataLoaded is reached on both success and error.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

import java.lang.reflect.Type;
import java.util.List;

class ClassifyDetailCallback extends JsonCallBack<JsonListBean<ProductBean>> {

    final ClassifyDetailActivity activity;

    ClassifyDetailCallback(ClassifyDetailActivity detailActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = detailActivity;
    }

    @Override
    public void handleSuccess(JsonListBean<ProductBean> jsonListBean) {
        // Success goes through extractData first, while the error path skips it and passes the raw
        // data list straight on.
        List<ProductBean> dataList = activity.extractData(jsonListBean);
        activity.onDataLoaded(dataList);
    }

    @Override
    public void handleError(JsonListBean<ProductBean> errBean) {
        activity.onDataLoaded(errBean.getData());
    }

}
