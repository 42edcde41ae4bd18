/*
 * Decides where OrderPayActivity goes after the lottery response. An empty URL or any error opens
 * OrderActivity and finishes the pay screen; a URL shows the lottery dialog and leaves finishing
 * to LotteryDismissListener.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.LotteryBean;
import com.welmelor.caiiyuan.dialog.PaySuccessDialog;

import java.lang.reflect.Type;

/**
 * 抽奖回调
 */
class OrderPayLotteryCallback extends JsonCallBack<JsonBean<LotteryBean>> {
    final OrderPayActivity activity;

    OrderPayLotteryCallback(OrderPayActivity activity, Context context,
                            Type type, boolean isCache) {
        super(context, type, isCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<LotteryBean> body) {
        // TextUtils.isEmpty is true for both null and "", so either value takes the order-list
        // path.
        if (TextUtils.isEmpty(body.getData().getLotteryUrl())) {
            // 打开订单页面
            Intent intent = new Intent(activity.context,
                    OrderActivity.class);
            activity.startActivity(intent);
            // Finishing removes the pay screen from the back stack, so Back from the order list
            // does not return to it.
            activity.finish();
        } else {
            // 抽奖
            PaySuccessDialog dialog = new PaySuccessDialog(activity.context);
            dialog.setOrderNo(body.getData().getLotteryUrl());
            // The activity is not finished here; the dismiss listener finishes it once the dialog
            // closes.
            dialog.setOnDismissListener(new LotteryDismissListener(this));
            dialog.show();
        }
    }

    /**
     * Any error takes the same route as an empty URL: open the order list and close the pay
     * screen.
     */
    @Override
    public void handleError(JsonBean<LotteryBean> body) {
        // 打开订单页面
        Intent intent = new Intent(activity.context,
                OrderActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
