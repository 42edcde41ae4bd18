/*
 * Click handler that closes its ShareView with dismissAllowingStateLoss, so closing still works
 * after the host has saved its state.
 */
package com.welmelor.caiiyuan.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final ShareView shareView;

	DismissClickListener(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public void onClick(View arg0) {
		this.shareView.dismissAllowingStateLoss();
	}

}
