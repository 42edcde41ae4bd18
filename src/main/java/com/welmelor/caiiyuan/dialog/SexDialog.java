/*
 * Bottom wheel picker offering the entries of genders. setCurrentIndex picks the row that
 * initViews selects when it builds the wheel, so it must be called before the views are created.
 * Confirming passes only the chosen text to the listener, not its index, then dismisses.
 * getInstance ignores its tag and returns one static dialog, so listener and index persist across
 * showings.
 */
package com.welmelor.caiiyuan.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.R;

/**
 * 性别选择
 */
public class SexDialog extends BaseBottomDialog implements
		View.OnClickListener {
	private static SexDialog instance;

	private WheelView wheelView;
	private View confirmButton;
	private OnSelectDateListener listener;
	/**
	 * This array is public and static, so changing it changes the entries of every wheel this
	 * dialog builds afterwards.
	 */
	public static String[] genders = { "男", "女" };
	private int currentIndex = 0;

	public interface OnSelectDateListener {
		public void OnSelectDateCallback(String item);
	}

	public static SexDialog getInstance(String tag) {
		if (instance == null) {
			instance = new SexDialog();
		}
		return instance;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void initViews(View view) {
		confirmButton = view.findViewById(R.id.pick_dialog_confirm);
		confirmButton.setOnClickListener(this);
		wheelView = (WheelView) view.findViewById(R.id.year_wv);
		wheelView.setAdapter(new ArrayWheelAdapter(genders));
		wheelView.setCurrentItem(currentIndex);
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
			listener.OnSelectDateCallback(wheelView.getCurrentItemValue());
		}
		dismiss();
	}
}
