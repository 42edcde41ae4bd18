/*
 * Handles the sign-in response for SigninDialog. On success it posts an empty UserCenterBean on
 * EventBus, writes the prize, day count and today's date to the dialog's preference cache, shows
 * SigninSuccessDialog with the returned SignBean, and closes the sign-in dialog. On error it shows
 * the server message as a toast.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.DateUtils;
import com.welmelor.caiiyuan.bean.SignBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 签到回调
 */
class SignRequestCallback extends JsonCallBack<JsonBean<SignBean>> {

	final SigninDialog dialog;

	SignRequestCallback(SigninDialog dialog, Context context, Type type, boolean requestShowDialog) {
		super(context, type, requestShowDialog);
		this.dialog = dialog;
	}

	@Override
	public void handleSuccess(JsonBean<SignBean> result) {
		EventBus.getDefault().post(new UserCenterBean());
		SigninSuccessDialog signDialog = new SigninSuccessDialog(dialog.context);
		// getData must be non-null here, because all three cache writes and the success dialog
		// read from it.
		dialog.cache.setString("sign_result", result.getData().getPrize());
		dialog.cache.setInt("sign_count", result.getData().getAmount());
		dialog.cache.setString("currentDay", DateUtils.formatDay(System.currentTimeMillis()));
		signDialog.setSignBean(result.getData());
		signDialog.show();
		dialog.dismiss();
	}

	@Override
	public void handleError(JsonBean<SignBean> result) {
		AndroidUtils.showToast(dialog.context, result.getMsg());
	}
}
