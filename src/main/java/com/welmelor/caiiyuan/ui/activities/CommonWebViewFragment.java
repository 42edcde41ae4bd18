/*
 * Web fragment that loads the URL passed as the URL_EXTRA argument and does nothing after a URL
 * loads.
 */
package com.welmelor.caiiyuan.ui.activities;

import android.os.Bundle;

import com.welmelor.caiiyuan.ui.WelmeLorWebFragment;

public class CommonWebViewFragment extends WelmeLorWebFragment {
    public static final String TITLE_PARAM = "PARAM_TITLE";

    @Override
    protected void onUrlLoaded(String url) {

    }

    @Override
    protected String getUrl() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Returns null when the bundle lacks this key, as well as when no arguments were set.
            return arguments.getString(CommonWebViewActivity.URL_EXTRA);
        }
        return null;
    }

}
