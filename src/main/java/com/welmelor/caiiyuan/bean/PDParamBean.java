/*
 * Holds a product's specification values (brand, origin, category, shelf life, net weight and
 * amount unit), all as strings with plain accessors.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:商品规格参数
 */
public class PDParamBean extends Bean {

    private String brandName;
    private String origin;
    private String categoryName;
    /**
     * shelfLife and netWeight are strings, not numbers, so any figure or unit in them stays as
     * received; callers must parse them before comparing.
     */
    private String shelfLife;
    private String netWeight;
    /**
     * amountUom is a separate string from netWeight; nothing here joins the two.
     */
    private String amountUom;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getAmountUom() {
        return amountUom;
    }

    public void setAmountUom(String amountUom) {
        this.amountUom = amountUom;
    }
}
