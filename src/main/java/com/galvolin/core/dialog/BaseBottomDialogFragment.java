package com.galvolin.core.dialog;

import android.view.View;

/**
 * 底部弹出的DialogFragment: full width at the bottom of the screen, as BaseBottomDialog; its
 * views are set up in initView, after the annotated fields are injected.
 */
public abstract class BaseBottomDialogFragment extends BaseBottomDialog {

	@Override
	public void initViews(View v) {
		initView(v);
	}

	public abstract void initView(View view);
}
