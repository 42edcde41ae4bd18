/*
 * Receives WeChat payment results and republishes them on the EventBus. onCreate hands the intent
 * to the WeChat API, and so does onNewIntent when the activity is reused; the API then calls
 * onResp. A pay response becomes a PayResultEvent that is marked successful only when errCode is
 * 0, and the activity finishes after any response.
 */
package com.welmelor.caiiyuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvolin.core.utils.LogUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.ypy.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI wxApi;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_result);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent() in step with the intent just handled, so later reads see the
		// newest intent instead of the launching one.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.debug("onPayFinish, errCode = " + resp.errCode);
		
		// 5: pay response type
		if (resp.getType() == 5) {
			if (resp.errCode == 0) {
				EventBus.getDefault().post(new PayResultEvent("17", true));
			} else {
				EventBus.getDefault().post(new PayResultEvent("17", false));
			}
		}
		
		finish();
	}
}
