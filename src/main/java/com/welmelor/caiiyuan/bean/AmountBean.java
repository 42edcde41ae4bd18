/*
 * Holds one balance transaction record in four fields with getters and setters; nothing is
 * computed or checked here.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:余额交易记录, type 1/3 为收入
 */
public class AmountBean extends Bean {

    private double amount;
    private String description;
    /**
     * txnDate is a long and reads 0 when unset; this class does not fix its unit.
     */
    private long txnDate;
    /**
     * type reads 0 when never set, which is neither of the income codes named above.
     */
    private int type;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(long txnDate) {
        this.txnDate = txnDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
