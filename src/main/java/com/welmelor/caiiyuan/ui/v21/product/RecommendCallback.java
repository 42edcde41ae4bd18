/*
 * Passes the recommendation list reply to ProductDetailV21Activity by unwrapping the
 * WelmelorListBean and handing its value list to setupHotSale.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

import java.lang.reflect.Type;

/**
 * 猜你爱买的回调: the recommended products, six to a page.
 */
class RecommendCallback extends ResponseCallback<WelmelorListBean<ProductBean>> {
    final ProductDetailV21Activity activity;

    RecommendCallback(ProductDetailV21Activity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, WelmelorListBean<ProductBean> result) {
        // A null reply becomes a null list rather than being skipped, so setupHotSale runs on
        // every reply and decides what to show when there is nothing.
        activity.setupHotSale(result == null ? null : result.getValue());
    }
}
