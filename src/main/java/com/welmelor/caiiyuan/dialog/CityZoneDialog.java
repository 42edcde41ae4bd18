/*
 * Bottom dialog with a non-cyclic wheel over a fixed list of district names. Confirming passes the
 * wheel's current value to the listener and dismisses the dialog. getInstance lazily creates one
 * statically held instance, so the listener and the start index set through setSelectedIndex
 * survive between showings. The start index is applied only when initViews builds the wheel.
 */
package com.welmelor.caiiyuan.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.widget.timepicker.ArrayWheelAdapter;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.R;

public class CityZoneDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Seventeen labels, so valid start indexes run from 0 to 16. The last label contains 崇明, the
     * same substring that PayTypeSelectListener tests for in a zone before it allows payment
     * number 0.
     */
    public static String[] options = new String[]{"长宁区", "黄浦区", "徐汇区", "静安区",
            "普陀区", "虹口区", "闸北区", "杨浦区", "宝山区", "闵行区", "嘉定区", "浦东新区", "松江区", "金山区",
            "青浦区", "奉贤区", "崇明县"
    };
    private static CityZoneDialog instance;
    private WheelView wheelView;
    private View confirmView;
    private OnSelectDateListener listener;
    /**
     * The index of the label the wheel starts on. It defaults to the first label and is kept
     * across showings because the instance is shared.
     */
    private int selectedIndex = 0;

    public static CityZoneDialog getInstance(String date) {
        if (instance == null) {
            instance = new CityZoneDialog();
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
        // Read only at view creation, so setSelectedIndex must be called before the dialog builds
        // its views.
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
        if (listener != null) {
            // The listener receives the current String value, and the dialog closes whether or not
            // a listener is set.
            listener.OnSelectDateCallback(wheelView.getCurrentItemValue());
        }
        dismiss();
    }

    public interface OnSelectDateListener {

        public void OnSelectDateCallback(String date);
    }
}
