/*
 * Base dialog that, in its constructor, builds its content from the subclass layout, injects the
 * views and calls initViews. By default it closes when the user touches outside it.
 */
package com.galvolin.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galvolin.core.StyleRes;
import com.lidroid.xutils.ViewUtils;

/**
 * 通用Dialog基类,需要灵活制定自己的Dialog样式
 *
 */
public abstract class BaseDialog extends Dialog {

	public Context context;

	protected View contentView;

	protected CommonDialogListener listener;

	public BaseDialog(Context context) {
		super(context, StyleRes.BaseDialog);
		this.context = context;
		// 设置Dialog背景透明化
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		this.setCanceledOnTouchOutside(true);

		// getLayoutId and initViews run inside this constructor, before subclass field
		// initializers, so fields assigned in initViews must not have initializers of their own.
		contentView = getLayoutInflater().inflate(getLayoutId(), null);
		this.setContentView(contentView);
		ViewUtils.inject(this,contentView);

		initViews();

	}

	public abstract int getLayoutId();

	public void setListener(CommonDialogListener listener) {
		this.listener = listener;
	}

	public abstract void initViews();

	@Override
	public void show() {
		super.show();
	}
}
