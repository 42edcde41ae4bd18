/*
 * Bottom dialog fragment that offers camera, photo and cancel choices for picking a header image.
 * The camera and photo frames pass the clicked view to an optional HeaderSelectListener and then
 * dismiss, while cancel only dismisses. PicOpen turns that view into a call to camera() or
 * gallery() by checking its id, so callers need not match ids themselves. A choice reaches no one
 * unless setListener ran before the click, because a null listener is skipped.
 */
package com.welmelor.caiiyuan.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.galvolin.core.dialog.BaseBottomDialogFragment;
import com.welmelor.caiiyuan.R;

public class GetHeaderDialog extends BaseBottomDialogFragment {
	HeaderSelectListener listener;

	public static GetHeaderDialog newInstance() {
		GetHeaderDialog dialogFragment = new GetHeaderDialog();
		return dialogFragment;
	}

	public HeaderSelectListener getListener() {
		return listener;
	}

	public void setListener(HeaderSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_get_header_layout;
	}

	@Override
	public void initView(View view) {
		FrameLayout header_camera_fl = (FrameLayout) view.findViewById(R.id.header_camera_fl);
		header_camera_fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelect(v);
				}
				// The state-loss-tolerant dismiss keeps a click that arrives after the host saved
				// its state from throwing.
				dismissAllowingStateLoss();
			}
		});
		FrameLayout header_photo_fl = (FrameLayout) view.findViewById(R.id.header_photo_fl);
		header_photo_fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelect(v);
				}
				dismissAllowingStateLoss();
			}
		});
		FrameLayout header_cancel_fl = (FrameLayout) view.findViewById(R.id.header_cancel_fl);
		header_cancel_fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAllowingStateLoss();
			}
		});
	}



	public interface HeaderSelectListener {
		void onSelect(View view);
	}

	/**
	 * 选择头像来源: 拍照 (header_camera_fl) 或相册 (header_photo_fl).
	 */
	public abstract static class PicOpen implements HeaderSelectListener {
		public abstract void camera();

		public abstract void gallery();

		/**
		 * Any view id other than the two frames calls neither method.
		 */
		@Override
		public void onSelect(View view) {
			if (view.getId() == R.id.header_camera_fl) {
				camera();
			} else if (view.getId() == R.id.header_photo_fl) {
				gallery();
			}
		}
	}

}
