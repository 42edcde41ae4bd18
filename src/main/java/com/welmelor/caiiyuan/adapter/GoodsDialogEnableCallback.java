package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

/**
 * Enables the given view again once the result arrives.
 */
class GoodsDialogEnableCallback implements ResultCallback<BaseBean> {
    final GoodsDialogAdapter goodsDialogAdapter;
    final View view;

    /**
     * @param adapter the adapter
     * @param enablingView the enabling view
     */
    GoodsDialogEnableCallback(GoodsDialogAdapter adapter, View enablingView) {
        this.goodsDialogAdapter = adapter;
        this.view = enablingView;
    }

    /**
     * Only success re-enables the view handed in at construction. Nothing else here changes its
     * state.
     */
    @Override
    public void onResult(BaseBean result) {
        view.setEnabled(true);
    }

}
