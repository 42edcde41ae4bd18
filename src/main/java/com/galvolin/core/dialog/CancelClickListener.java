/*
 * Click handler for the cancel button: dismisses the fragment without calling its listener.
 */
package com.galvolin.core.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final GetImageTypeDialogFragment fragment;

	CancelClickListener(GetImageTypeDialogFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}
}
