/*
 * Dialog that holds an order number. A click on the view with id R.id.drawable opens a web page
 * through NavigationUtils with a fixed title and that order number. It then runs the optional
 * VoidCallback and dismisses the dialog. setOrderNo must be called before the click, otherwise a
 * null order number is passed on.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.View;

import com.galvolin.core.dialog.BaseDialog;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.util.NavigationUtils;

public class PaySuccessDialog extends BaseDialog {

    private String orderNo;

    public PaySuccessDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_dialog_orderpay;
    }

    private VoidCallback listener2;

    public void setListener(VoidCallback listener) {
        this.listener2 = listener;
    }

    @OnClick(R.id.drawable)
    private void onConfirmClick(View v) {
        closeDialog();
    }

    private void closeDialog() {
        // Navigation is requested first, then the callback runs, then the dialog is dismissed. A
        // callback therefore sees the dialog still showing.
        NavigationUtils.openWebView(context, "支付成功抽奖", orderNo);
        if (listener2 != null) {
            listener2.execute();
        }
        dismiss();
    }

    @Override
    public void initViews() {

    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
