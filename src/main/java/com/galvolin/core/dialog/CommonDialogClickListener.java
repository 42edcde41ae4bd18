/*
 * Click handler shared by the three dialog buttons. It picks the callback by the clicked button's
 * id and passes the dialog's content view to the listener if one is set. It then dismisses the
 * dialog.
 */
package com.galvolin.core.dialog;

import android.view.View;

import com.galvolin.core.IdRes;

class CommonDialogClickListener implements View.OnClickListener {
	final CommonDialog dialog;

	CommonDialogClickListener(CommonDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.cancel_btn) {
			if (dialog.listener != null) {
				dialog.listener.onCancel(dialog.contentView);
			}
			dialog.dismiss();
		} else if (id == IdRes.confirm_btn) {
			if (dialog.listener != null) {
				dialog.listener.onConfirm(dialog.contentView);
			}
			dialog.dismiss();
		} else if(id == IdRes.single_button_lay){
			if (dialog.listener != null) {
				dialog.listener.onSingleClick(dialog.contentView);
			}
			dialog.dismiss();
		}
	}
}
