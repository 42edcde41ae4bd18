package com.galvolin.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.galvolin.core.StyleRes;

public abstract class BaseBottomDialog extends BaseDialogFragment {

	public BaseBottomDialog() {
	}

	/**
	 * For a dialog shown with show(): the context is the activity it shows in, and is usable before
	 * the dialog is attached.
	 */
	public BaseBottomDialog(Context context) {
		this.context = context;
	}

	/**
	 * Shows the dialog in the activity given to the constructor, which must be a FragmentActivity.
	 */
	public void show() {
		show(((FragmentActivity) context).getSupportFragmentManager(), getClass().getSimpleName());
	}

	@Override
	protected int getDialogTheme() {
		return StyleRes.BaseActionSheet;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// super must run first so the window exists, and an attached activity is needed for the
		// display. The window then spans the full display width, anchored to the bottom.
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		Display display = this.getActivity().getWindowManager().getDefaultDisplay();
		Window window = dialog.getWindow(); // 得到对话框窗口
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM; // 设置重力
		wl.width = display.getWidth(); // 全屏
		window.setAttributes(wl);
		return dialog;
	}
}
