/*
 * Network callback for a JSON list of GoodsSalesEndBean. On success it hands the list to the cart
 * activity's checkSalesEnd, and on error it shows the response message with showToast. Every
 * constructor argument except the activity goes unchanged to JsonCallBack, including the Type that
 * describes the response shape.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;

import java.lang.reflect.Type;
import java.util.List;

class GoodsSalesEndCallback extends
        JsonCallBack<JsonListBean<GoodsSalesEndBean>> {
    final ShoppingCarActivity activity;

    GoodsSalesEndCallback(ShoppingCarActivity activity, Context context,
                          Type typeReference, boolean showProgress, boolean useCache) {
        super(context, typeReference, showProgress, useCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonListBean<GoodsSalesEndBean> bean) {
        List<GoodsSalesEndBean> data = bean.getData();

        // The list is passed on unchecked, so checkSalesEnd receives whatever getData returns.
        activity.checkSalesEnd(data);

    }

    /**
     * Only the message of the failed response is used; the activity's state is left untouched.
     */
    @Override
    public void handleError(JsonListBean<GoodsSalesEndBean> bean) {

        activity.showToast(bean.getMsg());
    }
}
