package com.welmelor.caiiyuan.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import java.lang.ref.WeakReference;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.R;

/**
 * 选择省辖市对话框
 */
public class ProvinceDialog extends BaseBottomDialog implements
		View.OnClickListener {
	/**
	 * One instance is shared by getInstance calls while it is still referenced elsewhere, so the
	 * listener set last stays attached until it is replaced or the dialog is released.
	 */
	private static WeakReference<ProvinceDialog> instance;

	private WheelView wheelView;
	private View confirmButton;
	private OnSelectDateListener listener;
	public static String[] cities = { "上海" };

	public interface OnSelectDateListener {
		public void OnSelectDateCallback(String item);
	}

	/**
	 * The tag argument is not used; calls return the same dialog while it is still in use.
	 */
	public static ProvinceDialog getInstance(String tag) {
		ProvinceDialog dialog = instance == null ? null : instance.get();
		if (dialog == null) {
			dialog = new ProvinceDialog();
			instance = new WeakReference<ProvinceDialog>(dialog);
		}
		return dialog;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void initViews(View view) {
		confirmButton = view.findViewById(R.id.pick_dialog_confirm);
		confirmButton.setOnClickListener(this);
		wheelView = (WheelView) view.findViewById(R.id.year_wv);
		// The wheel lists the public static cities array, so changes to that array show up the
		// next time the views are built.
		wheelView.setAdapter(new ArrayWheelAdapter(cities));
		wheelView.setCurrentItem(0);
		wheelView.setCyclic(false);
		wheelView.setInterpolator(new AnticipateOvershootInterpolator());
	}

	public void setOnSelectDateListener(OnSelectDateListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_pickview;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			// The listener receives the label at the current wheel position; the dialog closes
			// whether or not a listener is set.
			listener.OnSelectDateCallback(wheelView.getCurrentItemValue());
		}
		dismiss();
	}
}
