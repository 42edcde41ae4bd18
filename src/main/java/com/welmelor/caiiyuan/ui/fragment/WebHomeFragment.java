/*
 * Web fragment that always loads the hybrid URL that ActivityNavigator builds from the fixed home
 * path and ignores load events.
 */
package com.welmelor.caiiyuan.ui.fragment;

import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorWebFragment;

public class WebHomeFragment extends WelmeLorWebFragment {

    @Override
    protected void onUrlLoaded(String url) {
    }


    @Override
    protected String getUrl() {
        return ActivityNavigator.getHybridUrl("cms@cms/home.html");
    }
}
