/*
 * Web screen that loads UrlConstants.ABOUT_US_URL; initWidgets sets the title and nothing happens
 * once the URL has loaded.
 */
package com.welmelor.caiiyuan.ui.setting;

import com.galvolin.core.net.UrlConstants;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends WelmeLorWebActivity {

    @Override
    protected void initWidgets() {
        setTitle2("");
    }

    @Override
    protected String getUrl() {
        return UrlConstants.ABOUT_US_URL;
    }

    @Override
    protected void onUrlLoaded(String url) {

    }
}
