/*
 * Web screen whose page URL and title come from the launching Intent's SUB_URL_EXTRA and
 * SUB_TITLE_EXTRA extras. It supplies them through the getUrl and initWidgets hooks of the base
 * web activity.
 */
package com.welmelor.caiiyuan.ui.activities;

import android.text.TextUtils;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

public class CommonSubWebViewActivity extends WelmeLorWebActivity {
	public static final String SUB_URL_EXTRA = "Sub_PARAM_URL";
	public static final String SUB_TITLE_EXTRA = "Sub_PARAM_TITLE";

	@Override
	protected void onUrlLoaded(String url) {
		super.onUrlLoaded(url);
	}

	@Override
	protected String getUrl() {
		// Returns the URL extra; the visible title is read from SUB_TITLE_EXTRA in initWidgets.
		return getIntent().getStringExtra(SUB_URL_EXTRA);
	}

	@Override
	protected void initWidgets() {
		String sub_title = getIntent().getStringExtra(SUB_TITLE_EXTRA);
		// A null or empty title falls back to the default string resource.
		if (!TextUtils.isEmpty(sub_title)) {
			setTitle2(sub_title);
		} else {
			setTitle(R.string.try_pundent);
		}
	}
}
