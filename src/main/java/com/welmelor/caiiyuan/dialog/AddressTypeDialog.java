/*
 * Bottom dialog with a non-cyclic wheel over a fixed list of address types. Confirming sends the
 * wheel's current value to the registered listener and dismisses the dialog. getInstance lazily
 * creates one statically held instance and returns it on every call, so the listener and start
 * index persist between showings. setSelectedIndex has to be called before initViews builds the
 * wheel to change where it starts.
 */
package com.welmelor.caiiyuan.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.R;

public class AddressTypeDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Public, static and mutable. The wheel's adapter is built from whatever this array holds when
     * initViews runs.
     */
    public static String[] options = new String[]{"公司", "家", "其它"};
    /**
     * Once created, every getInstance call returns this same object until the class is unloaded.
     */
    private static AddressTypeDialog instance;
    private WheelView wheelView;
    private View confirmView;
    private OnSelectDateListener listener;
    /**
     * The wheel's starting position, as an index into options. The default 0 selects the first
     * label.
     */
    private int selectedIndex = 0;

    public static AddressTypeDialog getInstance(String date) {
        if (instance == null) {
            instance = new AddressTypeDialog();
        }
        return instance;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initViews(View contentView) {
        confirmView = contentView.findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);

        wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter(options));
        // selectedIndex is read only while the views are being built, so setting it later has no
        // effect until initViews runs again.
        wheelView.setCurrentItem(selectedIndex);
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
        // Without a listener the dialog still dismisses, but nothing is reported.
        if (listener != null) {
            listener.OnSelectDateCallback(wheelView.getCurrentItemValue());
        }
        dismiss();
    }

    /**
     * Receives the wheel's current String value once per confirm click.
     */
    public interface OnSelectDateListener {

        public void OnSelectDateCallback(String type);
    }
}
