/*
 * Holds what the pay page shows: the balance, the amount still to pay, the list of pay channels
 * and a balance-use flag, all kept as plain stored values.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

/**
 * 支付页面
 */
public class PayPageBean extends Bean {

    /**
     * Both amounts are doubles; nothing here checks that the balance covers waitPaidAmount or
     * subtracts one from the other.
     */
    private double balance;
    private double waitPaidAmount;
    private List<PayChannelBean> payTypeList;

    /**
     * 是否使用余额
     */
    private boolean useBalance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWaitPaidAmount() {
        return waitPaidAmount;
    }

    public void setWaitPaidAmount(double waitPaidAmount) {
        this.waitPaidAmount = waitPaidAmount;
    }

    public List<PayChannelBean> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayChannelBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    /**
     * Reads false when never set, so the balance counts as unused unless a caller sets it.
     */
    public boolean isUseBalance() {
        return useBalance;
    }

    public void setUseBalance(boolean useBalance) {
        this.useBalance = useBalance;
    }

    @Override
    public String toString() {
        return "PayPageBean{" +
                "useBalance=" + useBalance +
                ", balance=" + balance +
                ", waitPaidAmount=" + waitPaidAmount +
                ", payTypeList=" + payTypeList +
                '}';
    }
}
