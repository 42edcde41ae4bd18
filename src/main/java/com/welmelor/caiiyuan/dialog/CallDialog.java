/*
 * Bottom dialog built from the call_dialog layout, with a cancel button and a call button bound
 * through the xUtils @OnClick annotation. Cancel only closes the dialog. Call hands the phone
 * request to AppUtils.callPhone and then closes it.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.View;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.utils.AppUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;

public class CallDialog extends BaseBottomDialog {
    public CallDialog(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.call_dialog;
    }

    @Override
    public void initViews(View v) {

    }

    @OnClick({R.id.btnCancel,R.id.btnCall})
    private void onButtonClick(View view) {
        switch (view.getId()){
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnCall:
                AppUtils.callPhone(context, "");
                dismiss();
                break;
        }
    }
}
