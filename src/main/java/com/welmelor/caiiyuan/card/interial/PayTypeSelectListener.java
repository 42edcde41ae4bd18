/*
 * Receives the pay type chosen in the pay-type dialog and stores it on the OrderCardItemView. It
 * then asks the owner to request pay parameters, except when the zone contains 崇明 and the payment
 * number is 0; that case shows a toast instead. A null choice is ignored.
 */
package com.welmelor.caiiyuan.card.interial;

import android.text.TextUtils;

import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.dialog.PayTypeCallback;

class PayTypeSelectListener implements PayTypeCallback {

    final OrderCardItemView owner;
    final String cityZone;

    PayTypeSelectListener(OrderCardItemView ref, String str) {
        owner = ref;
        cityZone = str;
    }

    @Override
    public void onPayTypeChosen(int position, PayTypeBean payType) {
        if (payType != null) {
            owner.payType = payType;
            // The payType has already been stored on the owner even when this branch refuses it.
            if (cityZone != null && cityZone.contains("崇明") && TextUtils.equals(owner.payType.getPaymentNo(), "0")) {
                owner.showToast("崇明地区不支持货到付款");
            } else {
                owner.requestPayParams();
            }
        }
    }
}
