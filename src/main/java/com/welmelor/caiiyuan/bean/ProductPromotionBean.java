/*
 * Holds a product's promotion data under a long id: a list of promotions, a rush flag with its
 * rush details, and a limit.
 */
package com.welmelor.caiiyuan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 商品促销信息
 */
public class ProductPromotionBean {

    private long id;
    private List<PromotionBean> promotions;
    private boolean rushed;//是否抢购商品 true 为抢购
    /* 抢购内容 */
    @JSONField(name = "rushInfo")
    private RushBean rush;
    /** The rush sale's limit per person or per order. */
    private LimitBean limit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<PromotionBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionBean> promotions) {
        this.promotions = promotions;
    }

    /**
     * Reads false when never set.
     */
    public boolean isRushed() {
        return rushed;
    }

    public void setRushed(boolean rushed) {
        this.rushed = rushed;
    }

    /**
     * fastjson fills this from the JSON key "rushInfo" rather than "rush"; it stays null when that
     * key is absent.
     */
    public RushBean getRush() {
        return rush;
    }

    public void setRush(RushBean rush) {
        this.rush = rush;
    }

    @Override
    public String toString() {
        return "ProductPromotionBean{" +
                "id=" + id +
                ", promotions=" + promotions +
                '}';
    }

    public LimitBean getLimit() {
        return limit;
    }

    public void setLimit(LimitBean limit) {
        this.limit = limit;
    }
}
