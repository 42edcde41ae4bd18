package com.welmelor.caiiyuan.ui.fragment;

import com.welmelor.caiiyuan.navigation.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorWebFragment;

public class WebHomeFragment extends WelmeLorWebFragment {

    @Override
    protected void onWebReady() {
    }


    @Override
    protected String getUrl() {
        return ActivityNavigator.getHybridUrl("cms@cms/home.html");
    }
}
