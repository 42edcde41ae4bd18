/*
 * Holds one voucher rule: a threshold limit and a preferential amount, both doubles, plus a
 * description string.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 代币券使用规则
 */
public class TicketRuleBean extends Bean {

    /**
     * 限额
     */
    private double limit;
    /**
     * 减免
     */
    private double preferential;
    /**
     * 使用限制
     */
    private String desc;

    /**
     * Nothing here compares an order amount with limit or subtracts preferential; with limit 100
     * and preferential 10, the bean only stores both numbers.
     */
    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getPreferential() {
        return preferential;
    }

    public void setPreferential(double preferential) {
        this.preferential = preferential;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "TicketRuleBean{" +
                "limit=" + limit +
                ", preferential=" + preferential +
                ", desc='" + desc + '\'' +
                '}';
    }
}
