/*
 * Web screen like the sub variant, but keyed on the PARAM_URL and PARAM_TITLE extras: getUrl
 * returns the URL extra and initWidgets shows the title extra.
 */
package com.welmelor.caiiyuan.ui.activities;

import android.text.TextUtils;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

public class CommonWebViewActivity extends WelmeLorWebActivity {
	public static final String URL_EXTRA = "PARAM_URL";
	public static final String TITLE_EXTRA = "PARAM_TITLE";
	
	@Override
	protected void onUrlLoaded(String url) {
		super.onUrlLoaded(url);
	}

	@Override
	protected String getUrl() {
		return getIntent().getStringExtra(URL_EXTRA);
	}

	@Override
	protected void initWidgets() {
		String title = getIntent().getStringExtra(TITLE_EXTRA);
		// A null or empty title falls back to the default string resource.
		if (!TextUtils.isEmpty(title)) {
			setTitle2(title);
		}else{
			setTitle(R.string.try_pundent);
		}
	}
}
