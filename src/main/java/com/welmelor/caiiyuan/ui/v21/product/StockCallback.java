/*
 * Hands the decoded stock answer to the product screen, passing only the stock value on to
 * showStock, which decides what the buy area shows.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.ProductBean;

import java.lang.reflect.Type;

/**
 * 库存的回调: without stock the buy buttons give way to the sold-out label.
 */
class StockCallback extends ResponseCallback<ProductBean> {
    final ProductDetailV21Activity activity;

    StockCallback(ProductDetailV21Activity activity, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ProductBean stock) {
        // A null answer changes nothing on screen. A cached answer and a fresh one are treated
        // alike, since isCache is not read.
        if (stock != null) {
            activity.showStock(stock.getStock());
        }
    }
}
