package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.CoreApplication;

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
        // Finishes every activity except the main one before posting "toHomePage" to
        // com.ypy.eventbus.c.
        CoreApplication.getInstance((Context) adapter.mContext).finishActivitiesExceptMain();
        com.ypy.eventbus.c.a().e("toHomePage");
    }

}
