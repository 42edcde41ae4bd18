/*
 * Pairs a product id with a quantity, both strings. They are set once in the constructor and are
 * only read afterwards, since no setters exist.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:网页加入购物车的商品和数量
 */
public class ConvertJsonBean extends Bean {

    private String productId;
    private String num;

    /**
     * There is no no-argument constructor, so both values must be supplied when the object is
     * built.
     */
    public ConvertJsonBean(String productId, String num) {
        this.productId = productId;
        this.num = num;
    }

    public String getProductId() {
        return productId;
    }

    public String getNum() {
        return num;
    }
}
