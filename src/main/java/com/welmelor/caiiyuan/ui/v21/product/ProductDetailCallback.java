/*
 * Passes the product-detail reply to ProductDetailV21Activity. Unlike the login-screen callbacks,
 * it uses the three-argument ResponseCallback constructor, with no cache switch.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.ProductDetailBean;

import java.lang.reflect.Type;

/**
 * 商品详情的回调: shows the product, then loads its promotions, recommendations and stock.
 */
class ProductDetailCallback extends ResponseCallback<ProductDetailBean> {
    final ProductDetailV21Activity activity;

    ProductDetailCallback(ProductDetailV21Activity activity, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ProductDetailBean detail) {
        // The detail goes on as is, null and cached replies included, so bindProduct has to cope
        // with both.
        activity.bindProduct(detail);
    }
}
