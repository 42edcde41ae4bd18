/*
 * Bottom sheet offering camera, album or cancel. The first two pass the clicked button to the
 * ImageSelectListener, and all three close the sheet.
 */
package com.galvolin.core.dialog;

import android.view.View;
import android.widget.Button;

import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;

public class GetImageTypeDialogFragment extends BaseBottomDialog {

	/**
	 * Package-private so the click handlers can read it; when null, a choice only closes the
	 * sheet.
	 */
	ImageSelectListener listener;

	public static GetImageTypeDialogFragment newInstance(){
		GetImageTypeDialogFragment dialog = new GetImageTypeDialogFragment();
		return dialog;
	}
	
	@Override
	public void initViews(View view) {
		Button btnFromCamera = (Button) view.findViewById(IdRes.btnFromCamera);
		btnFromCamera.setOnClickListener(new CameraClickListener(this));

		Button btnFromAlbum = (Button) view.findViewById(IdRes.btnFromAlbum);
		btnFromAlbum.setOnClickListener(new AlbumClickListener(this));
		
		Button btnCancel = (Button)view.findViewById(IdRes.btnCancel);
		btnCancel.setOnClickListener(new CancelClickListener(this));
	}

	public void setListener(ImageSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.getimage_type_dialog_view;
	}

	public ImageSelectListener getListener() {
		return listener;
	}

}
