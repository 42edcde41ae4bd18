/*
 * Gathers the cart data that sits around the items: the CartDto holding lines and totals,
 * promotion hints, more promoted products, an exchange total and flag, a config message, a default
 * address and delivery-calendar data. Every field is reached only through plain getters and
 * setters, with no checks or derived values. The dates therefore stay as the strings or TimeBean
 * entries they were given.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

/**
 * 描述:购物车，除去购物车商品之外的全bean
 */
public class ShoppingCarBean extends Bean {

    private CartDto cartDto;//购物车的产品托管类
    private String configMessage;
    private double exchangeTotalMoney;//兑换商品总额
    /**
     * The field keeps the is prefix while its accessors are isExchangeble and setExchangeble, so
     * bean-style readers see a property named exchangeble.
     */
    private boolean isExchangeble;
    private List<ProductBean> morePromotion;

    /**
     * cartDate holds TimeBean days whose showDate is a long, while disabledDate, maxDate and
     * minDate below are plain Strings. Nothing here converts between the two forms or checks that
     * minDate comes before maxDate.
     */
    private List<TimeBean> cartDate;
    private List<CartPromotionBean> cartPromotion;
    private String disabledDate;
    private String maxDate;//最晚的配送日期
    private String minDate;//最早的配送日期

    /**
     * defaultAddress stays null until setDefaultAddress is called.
     */
    private DefaultAddressBean defaultAddress;

    public List<TimeBean> getCartDate() {
        return cartDate;
    }

    public CartDto getCartDto() {
        return cartDto;
    }

    public List<CartPromotionBean> getCartPromotion() {
        return cartPromotion;
    }

    public String getConfigMessage() {
        return configMessage;
    }

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public String getDisabledDate() {
        return disabledDate;
    }

    public double getExchangeTotalMoney() {
        return exchangeTotalMoney;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public String getMinDate() {
        return minDate;
    }

    public List<ProductBean> getMorePromotion() {
        return morePromotion;
    }

    public boolean isExchangeble() {
        return isExchangeble;
    }

    public void setCartDate(List<TimeBean> cartDate) {
        this.cartDate = cartDate;
    }

    public void setCartDto(CartDto cartDto) {
        this.cartDto = cartDto;
    }

    public void setCartPromotion(List<CartPromotionBean> cartPromotion) {
        this.cartPromotion = cartPromotion;
    }

    public void setConfigMessage(String configMessage) {
        this.configMessage = configMessage;
    }

    public void setDefaultAddress(DefaultAddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDisabledDate(String disabledDate) {
        this.disabledDate = disabledDate;
    }

    public void setExchangeTotalMoney(double exchangeTotalMoney) {
        this.exchangeTotalMoney = exchangeTotalMoney;
    }

    public void setExchangeble(boolean exchangeble) {
        isExchangeble = exchangeble;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public void setMorePromotion(List<ProductBean> morePromotion) {
        this.morePromotion = morePromotion;
    }

    /**
     * Prints all eleven fields; the nested CartDto, lists and address print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ShoppingCarBean{" +
                "cartDto=" + cartDto +
                ", configMessage='" + configMessage + '\'' +
                ", exchangeTotalMoney=" + exchangeTotalMoney +
                ", isExchangeble=" + isExchangeble +
                ", morePromotion=" + morePromotion +
                ", cartDate=" + cartDate +
                ", cartPromotion=" + cartPromotion +
                ", disabledDate='" + disabledDate + '\'' +
                ", maxDate='" + maxDate + '\'' +
                ", minDate='" + minDate + '\'' +
                ", defaultAddress=" + defaultAddress +
                '}';
    }
}
