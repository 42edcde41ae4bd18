/*
 * Wraps a single OrderBeanInfoV21 in orders, together with an int count and a payRequest string;
 * despite its plural name, orders holds one object, not a list.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class OrderBeanV21 extends Bean {

    private OrderBeanInfoV21 orders;
    private int count;
    private String payRequest;

    public OrderBeanInfoV21 getOrders() {
        return orders;
    }

    public void setOrders(OrderBeanInfoV21 orders) {
        this.orders = orders;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returned exactly as stored, with no parsing; null when never set.
     */
    public String getPayRequest() {
        return payRequest;
    }

    public void setPayRequest(String payRequest) {
        this.payRequest = payRequest;
    }

    @Override
    public String toString() {
        return "OrderBeanV21{" +
                "orders=" + orders +
                ", count=" + count +
                ", payRequest='" + payRequest + '\'' +
                '}';
    }
}
