/*
 * Pairs a ProductBean with the values that belong to this sale of it: a price and a balance as
 * doubles, a quantity and a start time as strings, and a count of seconds as a long. The accessors
 * store and return values exactly as given, so no field is checked against another or converted
 * here.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:限时抢购的商品
 */
public class HourGrapProductBean extends Bean {

    private double price;
    private double balance;
    /**
     * quantity is a String, not a number, so callers must parse it before any arithmetic or
     * comparison.
     */
    private String quantity;
    private String startTime;
    private long seconds;
    private ProductBean product;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }
}
