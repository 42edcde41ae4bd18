/*
 * Switches the main screen when a bottom tab is tapped. Each listener is bound to one tab index
 * and moves the main ViewPager to that page.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.shoppingcart.ShoppingCarActivity;

/**
 * 主页选项卡的点击动作，切换主ViewPager页面
 */
public class MainTabClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    private int tabIndex = 0;

    public MainTabClickListener(final MainActivity mainActivity, final int tabIndex) {
        this.mainActivity = mainActivity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(final View v) {
        // 购物车要单独处理
        if (tabIndex != 3) {
            mainActivity.viewPager.setCurrentItem(tabIndex);
        } else {
            Intent intent = new Intent(mainActivity.context, ShoppingCarActivity.class);
            mainActivity.startActivity(intent);
        }
    }
}
