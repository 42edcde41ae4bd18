/*
 * Shows the promoter-application layout under its title, with all content coming from the layout
 * resource.
 */
package com.welmelor.caiiyuan.ui.user;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class PopularizeApplyActivity extends WelmeLorActivity {

	int applyStatus;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_pop_apply;
	}

	@Override
	protected void initViews() {
		setTitle2("推广员申请");
	}
}
