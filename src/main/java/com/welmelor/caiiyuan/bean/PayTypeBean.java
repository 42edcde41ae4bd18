/*
 * Describes one payment option by four strings: a number, a display name, a type and an icon path.
 * No field is checked or converted, so each value is returned exactly as set, including null.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:支付方式
 */
public class PayTypeBean extends Bean {

    private String paymentNo;
    private String paymentName;
    /**
     * paymentType is a free string; nothing here limits it to known values.
     */
    private String paymentType;
    private String paymentIcoPath;

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentIcoPath() {
        return paymentIcoPath;
    }

    public void setPaymentIcoPath(String paymentIcoPath) {
        this.paymentIcoPath = paymentIcoPath;
    }
}
