/*
 * Holds one recharge option: an int amount, a String id, a status, a promotion count and a list of
 * RechargePromoBean.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

public class RechargeTypeBean extends Bean {

    private int amount;
    private String id;
    /**
     * promoCount is stored on its own and is not derived from the size of the promotion list.
     */
    private int promoCount;
    private List<RechargePromoBean> reChargePromoLists;
    private int status;//状态

    public int getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public int getPromoCount() {
        return promoCount;
    }

    /**
     * Accessors use the property name reChargePromoList, while the field is named
     * reChargePromoLists.
     */
    public List<RechargePromoBean> getReChargePromoList() {
        return reChargePromoLists;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromoCount(int promoCount) {
        this.promoCount = promoCount;
    }

    public void setReChargePromoList(List<RechargePromoBean> reChargePromoLists) {
        this.reChargePromoLists = reChargePromoLists;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
