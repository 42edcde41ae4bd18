package com.galvolin.core.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.galvolin.core.StyleRes;

public abstract class BaseBottomDialog extends BaseDialogFragment {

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
