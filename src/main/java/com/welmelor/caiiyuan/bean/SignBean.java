/*
 * Holds a check-in result as a prize string and an int amount; both are stored as given, and
 * amount reads 0 until set.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:签到结果: 奖励和连续签到天数
 */
public class SignBean extends Bean {

    private String prize;
    private int amount;

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
