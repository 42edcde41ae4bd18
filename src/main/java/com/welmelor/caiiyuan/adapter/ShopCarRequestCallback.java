/*
 * Receives a cart request result and only re-enables the view it was given, whatever code the
 * result carries.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

/**
 * 购物车
 */
class ShopCarRequestCallback implements ResultCallback<BaseBean> {
    final ShopCarGoodsAdapter adapter;
    final View view;


    ShopCarRequestCallback(ShopCarGoodsAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResult(BaseBean data) {
        view.setEnabled(true);
    }

}
