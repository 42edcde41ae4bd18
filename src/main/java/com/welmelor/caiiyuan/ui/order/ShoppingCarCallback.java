/*
 * Gives the cart response to OrderPayActivity.refreshAddressAndCart; on failure it shows the
 * server message and still refreshes with the body's data, which may be null.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

import java.lang.reflect.Type;

/**
 * 购物车信息回调
 */
class ShoppingCarCallback extends JsonCallBack<JsonBean<ShoppingCarBean>> {

    final OrderPayActivity activity;

    ShoppingCarCallback(OrderPayActivity activity, Context context, Type type,
                        boolean isCache) {
        super(context, type, isCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<ShoppingCarBean> body) {
        activity.refreshAddressAndCart(body.getData());
    }

    @Override
    public void handleError(JsonBean<ShoppingCarBean> body) {
        activity.showToast(body.getMsg());
        // The refresh still runs after an error, so refreshAddressAndCart must cope with null
        // data.
        activity.refreshAddressAndCart(body.getData());
    }
}
