/*
 * A ResultCallback for BaseBean responses that WelmeLorListActivity.requestData passes to
 * CartApi.addToCart. It keeps that list activity and compares the response code with "0".
 */
package com.welmelor.caiiyuan.ui;

import android.text.TextUtils;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

class ListBeanCallback implements ResultCallback<BaseBean> {
    final WelmeLorListActivity listActivity;

    ListBeanCallback(WelmeLorListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onResult(BaseBean result) {
        if (TextUtils.equals(result.getCode(),"0")){

        }
    }
}
