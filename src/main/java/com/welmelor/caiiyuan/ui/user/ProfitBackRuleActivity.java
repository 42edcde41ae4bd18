/*
 * Web page that loads the PROFIT_BACK_RULE address under the title "返现规则", and ignores the string
 * passed to onUrlLoaded.
 */
package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.net.ApiUrls;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

public class ProfitBackRuleActivity extends WelmeLorWebActivity {

	@Override
	protected void onUrlLoaded(String jsonString) {

	}

	@Override
	protected String getUrl() {
		return ApiUrls.PROFIT_BACK_RULE;
	}

	@Override
	protected void initWidgets() {
		setTitle2("返现规则");
	}

}
