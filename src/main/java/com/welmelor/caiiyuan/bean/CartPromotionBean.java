/*
 * Holds one promotion hint for the cart: its name, an amount and a condition type code. All three
 * are set through plain setters, with no check on the code's value.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:购物车下方提示信息
 */
public class CartPromotionBean extends Bean {

    private double amount;//订单金额,勾选时，计算
    private String conditionType;//AS 代表累加满足condition。  AB代表A类，B类满足一个即可。
    private String promoName;//message

    public double getAmount() {
        return amount;
    }

    public String getConditionType() {
        return conditionType;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    /**
     * Quotes the two String fields but not amount, so a null name prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "CartPromotionBean{" +
                "amount=" + amount +
                ", conditionType='" + conditionType + '\'' +
                ", promoName='" + promoName + '\'' +
                '}';
    }
}
