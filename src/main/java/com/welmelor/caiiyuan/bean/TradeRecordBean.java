/*
 * Holds one trade record: a double amount, an int balance, a String drcr, and int txnDate and
 * type, with plain accessors.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class TradeRecordBean extends Bean {

    private double amount;

    /**
     * balance is an int while amount is a double, so fractional parts exist only in amount.
     */
    private int balance;

    private String drcr;

    /**
     * txnDate is kept as an int, not a date type; nothing here parses or formats it.
     */
    private int txnDate;

    private int type;

    public double getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public String getDrcr() {
        return drcr;
    }

    public int getTxnDate() {
        return txnDate;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setDrcr(String drcr) {
        this.drcr = drcr;
    }

    public void setTxnDate(int txnDate) {
        this.txnDate = txnDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints all five fields, quoting only drcr.
     */
    @Override
    public String toString() {
        return "TradeRecordBean{" +
                "amount=" + amount +
                ", balance=" + balance +
                ", drcr='" + drcr + '\'' +
                ", txnDate=" + txnDate +
                ", type=" + type +
                '}';
    }
}
