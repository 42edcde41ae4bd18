/*
 * Hands the parsed hot-sale product list to the activity's showProducts, whatever the outcome of
 * the request.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

import java.lang.reflect.Type;

class HotSaleCallback extends JsonCallBack<JsonListBean<ProductBean>> {

    final HotSaleProductActivity activity;

    HotSaleCallback(HotSaleProductActivity hotSaleProductActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = hotSaleProductActivity;
    }

    @Override
    public void handleSuccess(JsonListBean<ProductBean> data) {
        activity.showProducts(data.getData());
    }

    @Override
    public void handleError(JsonListBean<ProductBean> data) {
        // Errors take the same path as success, so showProducts receives whatever list the error
        // body carries.
        activity.showProducts(data.getData());
    }

}
