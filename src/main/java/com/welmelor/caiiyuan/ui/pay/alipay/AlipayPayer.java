package com.welmelor.caiiyuan.ui.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.ypy.eventbus.EventBus;

/**
 * 支付宝支付. The Alipay SDK is not available here, so no payment can be made: every payment
 * answers "6001" (用户中途取消), posted on the main thread as PayResultEvent("16", false), unless a
 * test set another answer with setNextResultStatus, which applies to the next payment only.
 */
public class AlipayPayer {

    /** 支付宝的支付结果码: 支付成功 */
    public static final String RESULT_SUCCESS = "9000";
    /** 支付宝的支付结果码: 用户中途取消 */
    public static final String RESULT_CANCEL = "6001";

    private static String nextResultStatus;

    private final Activity activity;

    public AlipayPayer(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next payment answers this resultStatus ("9000" paid, others unpaid). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus;
        nextResultStatus = null;
        return status == null ? RESULT_CANCEL : status;
    }

    /**
     * 调起支付宝支付
     *
     * @param payInfo 服务端返回的支付信息
     */
    public void pay(String payInfo) {
        final String resultStatus = takeResultStatus();
        LogUtil.debug("alipay " + activity.getClass().getSimpleName() + " payInfo=" + payInfo
                + ", resultStatus=" + resultStatus);
        // 支付结果在主线程发出, 与 SDK 回调的方式一致
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PayResultEvent("16",
                        RESULT_SUCCESS.equals(resultStatus)));
            }
        });
    }
}
