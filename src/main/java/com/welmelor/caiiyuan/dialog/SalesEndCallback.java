/*
 * Result handler for the cart delete request that SalesEndDialog sends. It closes that dialog on
 * any result and never reads the returned bean.
 */
package com.welmelor.caiiyuan.dialog;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

class SalesEndCallback implements ResultCallback<BaseBean> {

    SalesEndDialog dialog;

    SalesEndCallback(SalesEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(BaseBean result) {
        dialog.dismiss();
    }
}
