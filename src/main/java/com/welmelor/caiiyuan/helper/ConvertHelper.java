package com.welmelor.caiiyuan.helper;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.ui.v21.product.WebCartActivity;

/**
 * 网页购物车: the items a web page adds to the cart, the cart screen, and the cart refresh after
 * the user changed.
 */
public class ConvertHelper {

    /**
     * items is a JSON array of {productId, num} (ConvertJsonBean); each goes to the cart through
     * CartApi, and the web cart is told to reload.
     */
    public static void submitConvert(Context context, String items) {
        JSONArray array = JSON.parseArray(items);
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            CartApi.addToCart(context, Long.parseLong(item.getString("productId")),
                    Integer.parseInt(item.getString("num")), null);
        }
        WelmeLorApplication.getInstance2(context).setNeedRefreshCart(true);
    }

    public static void openCart(Context context) {
        context.startActivity(new Intent(context, WebCartActivity.class));
    }

    /**
     * Reloads the stored cart, and the web cart when it is shown again.
     */
    public static void update(Context context) {
        CartApi.fetchCart(context, null);
        WelmeLorApplication.getInstance2(context).setNeedRefreshCart(true);
    }
}
