/*
 * Network callback for a JSON list of ProductBean. On success it stores the list in the activity's
 * newestProducts and sets the bottom bar's visibility from the activity's cart items. On error it
 * shows the server message as a toast.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;
import android.view.View;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

import java.lang.reflect.Type;
import java.util.List;

class ProductListCallback extends JsonCallBack<JsonListBean<ProductBean>> {
    final ShoppingCarActivity activity;

    /**
     * Creates a new instance of ProductListCallback.
     */
    ProductListCallback(final ShoppingCarActivity activity, final Context context, final Type type, final boolean progress, final boolean cache) {
        super(context, type, progress, cache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonListBean<ProductBean> jsonObj) {
        List<ProductBean> products = jsonObj.getData();
        activity.newestProducts = products;
        // Visibility depends only on cartItems and not on the fetched products; a null or empty
        // cart hides the bar, and one item or more shows it.
        if (activity.cartItems != null && activity.cartItems.size() > 0) {
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else {
            activity.bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(final JsonListBean<ProductBean> jsonObj) {
        activity.showToast(jsonObj.getMsg());
    }
}
