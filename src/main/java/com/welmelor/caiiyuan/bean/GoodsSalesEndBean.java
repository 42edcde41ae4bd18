/*
 * Holds a product's id, name, main image address and final price, each with a getter and setter.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:已下架的商品
 */
public class GoodsSalesEndBean extends Bean {

    /**
     * productId is a String here, while BrandBean and ClassifyBean use int ids, so moving ids
     * between them needs a conversion.
     */
    private String productId;
    private String productName;
    private String mainImageUrl;
    /**
     * finalPrice is a double and reads 0.0 when unset.
     */
    private double finalPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }
}
