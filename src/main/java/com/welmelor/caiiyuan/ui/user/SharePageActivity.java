/*
 * A web screen titled for sharing, which loads ApiUrls.SHARE_PAGE through WelmeLorWebActivity and
 * does nothing extra once a URL has loaded.
 */
package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.net.ApiUrls;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

public class SharePageActivity extends WelmeLorWebActivity {

    @Override
    protected void initWidgets() {
        setTitle2("分享");
    }

    @Override
    protected void onUrlLoaded(String url) {
    }

    @Override
    protected String getUrl() {
        return ApiUrls.SHARE_PAGE;
    }
}
