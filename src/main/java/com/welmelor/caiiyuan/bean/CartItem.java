/*
 * Represents one cart line: the ProductBean it refers to, how many are taken, its prices, and
 * flags for gift and selection. It extends BaseSlideModel rather than Bean, so it can be held
 * wherever that type is expected.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.widget.slidelist.BaseSlideModel;

/**
 * 描述:购物车--产品信息
 */
public class CartItem extends BaseSlideModel {
    private ProductBean newProduct;//为一个product 对象
    private String exchangeId;
    private boolean gift;
    /**
     * displayPrice and totalPrice are stored independently; neither setter touches the other or
     * quantity, so whoever fills the item must keep them consistent.
     */
    private double displayPrice;
    /**
     * A String field; getHashCode returns it and is unrelated to Object.hashCode, which this class
     * does not override.
     */
    private String hashCode;
    private int quantity;
    /**
     * Selection is an int, not a boolean, so any int value is accepted; its default is 0.
     */
    private int selected;
    private double totalPrice;
    /**
     * The cart line's own id, read by the cart dialog's edit and delete actions.
     */
    private long shopItemId;

    public double getDisplayPrice() {
        return displayPrice;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getHashCode() {
        return hashCode;
    }

    public ProductBean getNewProduct() {
        return newProduct;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSelected() {
        return selected;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public long getShopItemId() {
        return shopItemId;
    }

    public void setShopItemId(long shopItemId) {
        this.shopItemId = shopItemId;
    }

    public boolean isGift() {
        return gift;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setNewProduct(ProductBean newProduct) {
        this.newProduct = newProduct;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Leaves out exchangeId and shopItemId, so two lines that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "CartItem{" +
                "newProduct=" + newProduct +
                ", quantity=" + quantity +
                ", displayPrice=" + displayPrice +
                ", totalPrice=" + totalPrice +
                ", hashCode='" + hashCode + '\'' +
                ", gift=" + gift +
                ", selected=" + selected +
                '}';
    }
}
