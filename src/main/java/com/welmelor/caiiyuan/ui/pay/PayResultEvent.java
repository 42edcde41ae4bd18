package com.welmelor.caiiyuan.ui.pay;

/**
 * 支付结果事件, 通过 EventBus 发出. payType 是支付方式编号: "16" 支付宝, "17" 微信, "18" 银联,
 * "0" 货到付款, "-1" 余额支付.
 */
public class PayResultEvent {

    private final String payType;
    private final boolean success;

    public PayResultEvent(String payType, boolean success) {
        this.payType = payType;
        this.success = success;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isSuccess() {
        return success;
    }
}
