/*
 * Click handler for the album button: passes the clicked view to the fragment's listener if one is
 * set, then dismisses the fragment.
 */
package com.galvolin.core.dialog;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {
	final GetImageTypeDialogFragment fragment;

	AlbumClickListener(GetImageTypeDialogFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(fragment.listener != null){
			fragment.listener.onImageSelected(v);
		}
		fragment.dismiss();
	}
}
