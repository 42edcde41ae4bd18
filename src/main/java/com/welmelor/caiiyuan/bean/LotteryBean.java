/*
 * Wraps a single String, lotteryUrl, in a Bean with a getter, setter and toString.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class LotteryBean extends Bean {

    private String lotteryUrl;

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    /**
     * Quotes the value, so null prints as 'null'.
     */
    @Override
    public String toString() {
        return "LotteryBean{" +
                "lotteryUrl='" + lotteryUrl + '\'' +
                '}';
    }
}
