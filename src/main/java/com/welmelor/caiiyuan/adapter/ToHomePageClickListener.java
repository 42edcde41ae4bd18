package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.CoreApplication;
import com.ypy.eventbus.EventBus;

/**
 * 购物车
 */
class ToHomePageClickListener implements View.OnClickListener {
    /**
     * Returns to the home page from the cart.
     */
    final ShopCarNewestAdapter adapter;

    ToHomePageClickListener(ShopCarNewestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Finishes every activity except the main one before posting "toHomePage" on the
        // EventBus.
        CoreApplication.getInstance((Context) adapter.mContext).finishActivitiesExceptMain();
        EventBus.getDefault().post("toHomePage");
    }

}
