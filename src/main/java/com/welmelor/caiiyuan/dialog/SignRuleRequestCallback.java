/*
 * Puts the returned rule string, after a fixed label, into SigninDialog's rule text. Errors are
 * ignored, so the text keeps whatever it showed before.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

/**
 * 签到规则回调
 */
class SignRuleRequestCallback extends JsonCallBack<JsonBean<String>> {

	final SigninDialog dialog;

	SignRuleRequestCallback(SigninDialog dialog, Context context, Type type, boolean requestShowDialog) {
		super(context, type, requestShowDialog);
		this.dialog = dialog;
	}

	@Override
	public void handleSuccess(JsonBean<String> result) {
		dialog.ruleText.setText("签到规则:" + result.getData());
	}

	@Override
	public void handleError(JsonBean<String> result) {
	}
}
