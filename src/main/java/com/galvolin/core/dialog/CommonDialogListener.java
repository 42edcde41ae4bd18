/*
 * Callbacks for the dialog buttons, each given the dialog's content view.
 */
package com.galvolin.core.dialog;

import android.view.View;

/**
 * 通用Dialog监听回调
 *
 */
public interface CommonDialogListener {
	void onConfirm(View contentView);
	void onCancel(View contentView);
	void onSingleClick(View contentView);
}
