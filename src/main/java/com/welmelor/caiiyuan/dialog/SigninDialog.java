/*
 * Daily sign-in dialog. initViews requests the sign rule, and the sign button sends a GET with the
 * user's key. Both responses go to callbacks that reach back into this dialog: cache and ruleText
 * are package-private so SignRequestCallback and SignRuleRequestCallback can write to them. The
 * type references supply the generic response type each callback parses.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.dialog.BaseDialog;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;

/** 
 * 签到
 */
public class SigninDialog extends BaseDialog {

	PreferenceCache cache;
	private final String cacheKey = "sign_cache";
	@ViewInject(R.id.ruleText)
	TextView ruleText;

	public SigninDialog(Context context) {
		super(context);
		// Shared preference cache where SignRequestCallback stores the prize, the day count and
		// the sign date.
		this.cache = PreferenceCache.getInstance(context);
	}

	@OnClick({ 2131165775, R.id.signinButton })
	private void onButtonClick(View view) {
		switch (view.getId()) {
		case 2131165775:
			dismiss();
			break;
		case R.id.signinButton:
			requestSignIn();
			break;
		default:
			break;
		}
	}

	private void requestSignIn() {
		RequestParams params = new RequestParams();
		String userKey = WelmeLorApplication.getInstance2(context).getUserKey();
		params.addQueryStringParameter("userKey", userKey);
		// The userKey query parameter is read from the application on every click, not stored in
		// the dialog.
		new RequestClient(context, params).get(ApiUrls.SIGN_IN,
				new SignRequestCallback(this, context, new SignTypeReference(this).getType(), false));
	}

	private void requestSignRule() {
		RequestParams params = new RequestParams();
		new RequestClient(context, params).get(ApiUrls.SIGN_RULE,
				new SignRuleRequestCallback(this, context, new SignRuleTypeReference(this).getType(), false));
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_sign;
	}

	@Override
	public void initViews() {
		requestSignRule();
	}
}
