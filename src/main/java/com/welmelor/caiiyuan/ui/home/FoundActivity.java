/*
 * Activity that only inflates found_activity, does nothing in initData, and turns off swipe-back.
 */
package com.welmelor.caiiyuan.ui.home;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class FoundActivity extends WelmeLorActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.found_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
