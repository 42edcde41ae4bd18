/*
 * Reports the coupon exchange result on the usable-coupons fragment. It shows the server's message
 * first, then reloads the list only when the code is the success code.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 兑换优惠券的回调: shows the server's message; an exchanged coupon appears once the list loads again.
 */
class ExchangeTicketCallback extends ResponseCallback<ResponseBean> {
    final UseTicketFragment fragment;

    ExchangeTicketCallback(UseTicketFragment fragment, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(boolean isCache, ResponseBean response) {
        // A null answer shows nothing and reloads nothing.
        if (response == null) {
            return;
        }
        // The message comes before the code check, so a success and a refusal both report it.
        fragment.showToastIfNotEmpty(response.getMsg());
        // Any code other than the success code, including unknown ones, leaves the current list
        // unreloaded.
        if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
            fragment.refresh();
        }
    }
}
