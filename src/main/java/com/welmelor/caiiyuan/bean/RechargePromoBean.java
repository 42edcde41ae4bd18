/*
 * Holds one recharge promotion: a count, two String ids, a status code, and a product given both
 * as a ProductBean and as a long productId.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * No toString is declared, so printing an instance shows Object's default class name and hash.
 */
public class RechargePromoBean extends Bean {

    private int count;
    private String id;
    /**
     * product and productId are stored separately; setting one never updates the other.
     */
    private ProductBean product;
    private long productId;
    private String rechargeId;
    private int status;//充值优惠的种类


    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public ProductBean getProduct() {
        return product;
    }

    public long getProductId() {
        return productId;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
