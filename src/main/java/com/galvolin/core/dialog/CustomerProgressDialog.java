/*
 * Loading dialog whose layout shows a progress view.
 */
package com.galvolin.core.dialog;

import android.content.Context;
import android.view.View;

import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;

/**
 * 用户自定义进度条，更加灵活
 *
 */
public class CustomerProgressDialog extends BaseDialog {

	private View progressView;

	public CustomerProgressDialog(Context context) {
		super(context);
	}


	@Override
	public int getLayoutId() {
		return LayoutRes.customer_dialog_layout;
	}

	@Override
	public void initViews() {
		progressView = contentView.findViewById(IdRes.v_loading);
		progressView.setVisibility(View.VISIBLE);
		// Runs after the base constructor enables closing on outside touch, so this turns it back
		// off.
		setCanceledOnTouchOutside(false);
	}

}
