/*
 * Shows the ad_home_layout screen, does nothing in init, and lets the page open without a
 * logged-in user.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * 广告页
 */
public class AdActivity extends WelmeLorActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.ad_home_layout;
	}

	@Override
	protected void init() {
	}

	@Override
	public boolean isLoginRequired() {
		return false;
	}
}
