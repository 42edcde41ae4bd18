/*
 * Callback that reports the pay type the user picked, together with its list position.
 */
package com.welmelor.caiiyuan.dialog;

import com.welmelor.caiiyuan.bean.PayTypeBean;

/**
 * 选择支付方式回调 
 */
public interface PayTypeCallback {
    void onPayTypeChosen(int position, PayTypeBean selectedPayType);
}
