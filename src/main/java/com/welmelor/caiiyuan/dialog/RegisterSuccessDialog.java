/*
 * Registration-success prompt built from the dialog_register_success layout, with nothing to set
 * up in initViews. One click handler serves three views and routes by view id: the save button
 * goes to onPrimaryClick, the close button dismisses, and a third id goes to onSecondaryClick.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.View;

import com.galvolin.core.dialog.BaseDialog;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;

/** 
 * 注册成功提示框
 */
public class RegisterSuccessDialog extends BaseDialog {

	public RegisterSuccessDialog(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_register_success;
	}

	@Override
	public void initViews() {
	}

	@OnClick({ R.id.saveButton, R.id.closeButton, 2131165663 })
	private void onButtonClick(View view) {
		switch (view.getId()) {
		case R.id.saveButton:
			onPrimaryClick();
			break;
		case R.id.closeButton:
			dismiss();
			break;
		case 2131165663:
			onSecondaryClick();
			break;
		default:
			break;
		}
	}

	private void onPrimaryClick() {
	}

	private void onSecondaryClick() {
	}
}
