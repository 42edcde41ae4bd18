/*
 * Web page that loads the USER_PROTOCOL address under the title "用户协议", and ignores the string
 * passed to onUrlLoaded.
 */
package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.net.ApiUrls;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

public class ProtocalActivity extends WelmeLorWebActivity {

	@Override
	protected void onUrlLoaded(String jsonString) {
		
	}

	@Override
	protected String getUrl() {
		return ApiUrls.USER_PROTOCOL;
	}
	
	@Override
	protected void initWidgets() {
		setTitle2("用户协议");
	}
}
