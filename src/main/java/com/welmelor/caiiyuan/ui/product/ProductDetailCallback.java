/*
 * Receives the product detail response and either binds the detail bean into the activity or shows
 * the server's error message.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.ProductDetailBean;

import java.lang.reflect.Type;

class ProductDetailCallback extends JsonCallBack<JsonBean<ProductDetailBean>> {

    final ProductDetailActivity activity;

    ProductDetailCallback(ProductDetailActivity detailActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = detailActivity;
    }

    @Override
    public void handleSuccess(JsonBean<ProductDetailBean> data) {
        // Only the data field is passed on; the rest of the JsonBean wrapper is dropped here.
        activity.bindProductDetail(data.getData());
    }

    @Override
    public void handleError(JsonBean<ProductDetailBean> data) {
        activity.showToast(data.getMsg());
    }

}
