/*
 * Bottom wheel picker of delivery times. Callers set items with setTimeItems, and optionally a
 * start row with setCurrentIndex, before the dialog is shown, because initViews copies both into
 * the wheel only when the views are built. Confirming passes the chosen text and its index to the
 * listener, then dismisses. getInstance ignores its tag and keeps one static dialog, so items,
 * index and listener carry over between showings.
 */
package com.welmelor.caiiyuan.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.utils.DateUtils;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.TimeBean;

import java.util.List;

/**
 * 选择送货时间
 */
public class SendTimeDialog extends BaseBottomDialog implements
		View.OnClickListener {
	private static SendTimeDialog instance;

	private WheelView wheelView;
	private View confirmButton;
	private OnSelectDateListener listener;
	private String[] dateItems;
	private int currentIndex = 0;

	public interface OnSelectDateListener {
		public void OnSelectDateCallback(String item, int currentIndex);
	}

	public static SendTimeDialog getInstance(String tag) {
		if (instance == null) {
			instance = new SendTimeDialog();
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
		wheelView.setAdapter(new ArrayWheelAdapter(dateItems));
		wheelView.setCurrentItem(currentIndex);
		wheelView.setCyclic(false);
		wheelView.setInterpolator(new AnticipateOvershootInterpolator());
	}

	public void setOnSelectDateListener(OnSelectDateListener listener) {
		this.listener = listener;
	}

	/**
	 * Each TimeBean becomes its formatted show date, a tab, then its weekday. A null or empty list
	 * leaves the earlier items in place, and those stay null if none were ever set.
	 */
	public void setTimeItems(List<TimeBean> timeItems) {
		if (timeItems != null && timeItems.size() != 0) {
			this.dateItems = new String[timeItems.size()];
			for (int i = 0; i < timeItems.size(); i++) {
				TimeBean time = timeItems.get(i);
				dateItems[i] = DateUtils
						.formatShowDate(time.getShowDate())
						+ "\t" + time.getWeek();
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_pickview;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.OnSelectDateCallback(wheelView.getCurrentItemValue(),
					wheelView.getCurrentItem());
		}
		dismiss();
	}
}
