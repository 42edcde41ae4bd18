/*
 * Handles the cart reply for OrderMakeActivity. On success and on error alike it shows whatever
 * cart data came back and then loads pay types, so the pay-type request follows every reply; an
 * error also shows the server message first.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

import java.lang.reflect.Type;

class CartRefreshCallback extends JsonCallBack<JsonBean<ShoppingCarBean>> {
    final OrderMakeActivity activity;

    CartRefreshCallback(OrderMakeActivity activity, Context context, Type type, boolean tip) {
        super(context, type, tip);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<ShoppingCarBean> data) {
        activity.showCart(data.getData());
        activity.loadPayTypes();
    }

    @Override
    public void handleError(JsonBean<ShoppingCarBean> data) {
        activity.showToast(data.getMsg());
        activity.showCart(data.getData());
        activity.loadPayTypes();
    }
}
