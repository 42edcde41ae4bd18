/*
 * Carries the money totals of a cart together with its CartItem lines. Every field is set and read
 * only through plain accessors, and nothing here computes one amount from another. So subTotal,
 * promotionDiscount, shipFee and totalAmount stay exactly as the setters left them.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

/**
 * 描述:购物车Bean
 */
public class CartDto extends Bean {

    private double cartAmount;//带入到购物车中产品的总价
    /**
     * Line items of the cart; null until setCartItems is called. The getter hands back the same
     * list object, so changes made through it show here too.
     */
    private List<CartItem> cartItems;
    private double promotionDiscount;//折扣金额
    private int subPoint;//获取购物积分
    private double subTotal;//总价
    private double totalAmount;//总价与优惠后的价格
    /**
     * Shipping fee; a double like the other amounts, defaulting to 0.0 when never set.
     */
    private double shipFee;

    public double getCartAmount() {
        return cartAmount;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public double getShipFee() {
        return shipFee;
    }

    public int getSubPoint() {
        return subPoint;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setCartAmount(double cartAmount) {
        this.cartAmount = cartAmount;
    }

    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public void setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public void setShipFee(double shipFee) {
        this.shipFee = shipFee;
    }

    public void setSubPoint(int subPoint) {
        this.subPoint = subPoint;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Lists all seven fields; cartItems prints through each CartItem's own toString.
     */
    @Override
    public String toString() {
        return "CartDto{" +
                "cartAmount=" + cartAmount +
                ", cartItems=" + cartItems +
                ", promotionDiscount=" + promotionDiscount +
                ", subPoint=" + subPoint +
                ", subTotal=" + subTotal +
                ", totalAmount=" + totalAmount +
                ", shipFee=" + shipFee +
                '}';
    }
}
