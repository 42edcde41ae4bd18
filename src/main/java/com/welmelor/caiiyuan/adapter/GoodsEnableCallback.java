package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

/**
 * Enables the given view again once the result arrives.
 */
class GoodsEnableCallback implements ResultCallback<BaseBean> {
    final GoodsAdapter goodsAdapter;
    final View view;

    /**
     * @param adapter the adapter
     * @param enablingView the enabling view
     */
    GoodsEnableCallback(GoodsAdapter adapter, View enablingView) {
        this.goodsAdapter = adapter;
        this.view = enablingView;
    }

    /**
     * Only success re-enables the view handed in at construction.
     */
    @Override
    public void onResult(BaseBean result) {
        view.setEnabled(true);
    }

}
