/*
 * On a successful lottery response, shows a PaySuccessDialog over OrderActivity with a
 * LotteryDialogListener attached; a failed response is ignored, with no toast and no dialog.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.LotteryBean;
import com.welmelor.caiiyuan.dialog.PaySuccessDialog;

import java.lang.reflect.Type;

/**
 * 抽奖结果回调
 */
class LotteryCallback extends JsonCallBack<JsonBean<LotteryBean>> {
    final OrderActivity activity;

    LotteryCallback(OrderActivity activity, Context context,
                    Type type, boolean isCache) {
        super(context, type, isCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<LotteryBean> body) {
        // 抽奖
        PaySuccessDialog dialog = new PaySuccessDialog(activity.context);
        // setOrderNo is given the lottery URL, not an order number; body.getData() must be
        // non-null or this line throws.
        dialog.setOrderNo(body.getData().getLotteryUrl());
        dialog.setListener(new LotteryDialogListener(this));
        dialog.show();
    }

    @Override
    public void handleError(JsonBean<LotteryBean> body) {
    }
}
