/*
 * A ResultCallback for BaseBean responses that keeps the WelmeLorActivity it was built for.
 * onResult compares the response code with the string "0".
 */
package com.welmelor.caiiyuan.ui;

import android.text.TextUtils;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

class BaseBeanCallback implements ResultCallback<BaseBean> {
    final WelmeLorActivity activity;

    BaseBeanCallback(WelmeLorActivity activity) {
        this. activity =  activity;
    }

    @Override
    public void onResult(BaseBean result) {
        if (TextUtils.equals(result.getCode(),"0")){

        }
    }
}
