package com.galvolin.core.dialog;

import android.view.View;

/**
 * 通用Dialog监听回调 by button: the confirm button calls clickOKButton; the cancel button and the
 * single button, which shows the cancel text, call clickCancelButton.
 */
public abstract class AbstractCommonDialogListener implements CommonDialogListener {

	public abstract void clickCancelButton();

	public abstract void clickOKButton();

	@Override
	public void onConfirm(View contentView) {
		clickOKButton();
	}

	@Override
	public void onCancel(View contentView) {
		clickCancelButton();
	}

	@Override
	public void onSingleClick(View contentView) {
		clickCancelButton();
	}
}
