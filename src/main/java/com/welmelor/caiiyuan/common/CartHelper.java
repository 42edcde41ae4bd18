package com.welmelor.caiiyuan.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.ApiProductAddBean;
import com.welmelor.caiiyuan.cart.CartApi;

import java.util.List;

/**
 * 加入购物车: items is a JSON array of {itemId, num} (ApiProductAddBean). Each item goes to the
 * cart through CartApi (which shows the result), and the web cart is told to reload.
 */
public class CartHelper {

    public static void addToCart(Context context, String items) {
        List<ApiProductAddBean> list = JSON.parseArray(items, ApiProductAddBean.class);
        if (list == null) {
            return;
        }
        for (ApiProductAddBean item : list) {
            CartApi.addToCart(context, Long.parseLong(item.getItemId()), Integer.parseInt(item.getNum()), null);
        }
        WelmeLorApplication.getInstance2(context).setNeedRefreshCart(true);
    }
}
