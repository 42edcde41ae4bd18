/*
 * Bottom dialog with a non-cyclic wheel over a one-entry city list. Confirming passes the wheel's
 * current value to the listener and dismisses the dialog. getInstance lazily creates one
 * statically held instance, so a listener set earlier stays attached until it is replaced.
 */
package com.welmelor.caiiyuan.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.R;

public class CityDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * With a single entry, the wheel offers exactly one value.
     */
    public static String[] options = new String[]{"上海市"};
    private static CityDialog instance;
    private WheelView wheelView;
    private View confirmView;
    private OnSelectDateListener listener;

    public static CityDialog getInstance(String date) {
        if (instance == null) {
            instance = new CityDialog();
        }
        return instance;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initViews(View contentView) {
        confirmView = contentView.findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);

        wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter(options));
        // The wheel always starts at index 0, because this dialog has no setter for a start index.
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        wheelView.setInterpolator(new AnticipateOvershootInterpolator());
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_wheel_view;
    }

    @Override
    public void onClick(View v) {
        // A null listener still lets the dialog close, but the value is dropped.
        if (listener != null) {
            listener.OnSelectDateCallback(wheelView.getCurrentItemValue());
        }
        dismiss();
    }

    /**
     * Called once for each confirm click that has a listener set, with the wheel's current String
     * value.
     */
    public interface OnSelectDateListener {

        public void OnSelectDateCallback(String date);
    }
}
