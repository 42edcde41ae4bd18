/*
 * Holds one order's details as plain fields with getters and setters: product items, time,
 * amounts, payment and shipment data, status text, action codes and category. Money values are
 * doubles, the order time is a long, and the pay type and action codes are strings. Nothing here
 * computes or checks any of them, so any link between the total, paid and waiting amounts holds
 * only as far as whoever fills the object keeps it.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

public class OrderBeanInfoV21 extends Bean {

    /**
     * The order's products as ProductBean entries; the setter stores the caller's list itself and
     * the getter returns that same list, so changes through either reference show in both.
     */
    private List<ProductBean> items;
    /**
     * 下单日期 精确到毫秒数
     */
    private long orderTime;
    /**
     * 实收款
     */
    private double paidAmount;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * 订单号
     */
    private String saleNo;
    /**
     * 定单状态描述信息
     */
    private String statusValue;
    /**
     * 订单总金额
     */
    private double totalAmount;
    /**
     * 待支付
     */
    private double waitPaidAmount;
    /**
     * 发货数量
     */
    private int shipmentCount;
    /**
     * 商品种类
     */
    private int productCount;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 支付操作
     */
    private String payActionCode;
    /**
     * 取消操作
     */
    private String cancelActionCode;

    /**
     * Plain int that reads 0 when never set.
     */
    private int groupId;
    /**
     * 订单类型
     */
    private String orderCategory;

    public List<ProductBean> getItems() {
        return items;
    }

    public void setItems(List<ProductBean> items) {
        this.items = items;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Amounts are doubles, so adding 0.1 and 0.2 gives 0.30000000000000004; round or format such
     * values before showing them.
     */
    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * A bare int whose values are not defined in this class; an unset status reads 0.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getWaitPaidAmount() {
        return waitPaidAmount;
    }

    public void setWaitPaidAmount(double waitPaidAmount) {
        this.waitPaidAmount = waitPaidAmount;
    }

    public int getShipmentCount() {
        return shipmentCount;
    }

    public void setShipmentCount(int shipmentCount) {
        this.shipmentCount = shipmentCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public String getPayActionCode() {
        return payActionCode;
    }

    public void setPayActionCode(String payActionCode) {
        this.payActionCode = payActionCode;
    }

    public String getCancelActionCode() {
        return cancelActionCode;
    }

    public void setCancelActionCode(String cancelActionCode) {
        this.cancelActionCode = cancelActionCode;
    }

    /**
     * Items print through List.toString, which calls each ProductBean's own toString.
     */
    @Override
    public String toString() {
        return "OrderBeanInfoV21{" +
                "items=" + items +
                ", orderTime=" + orderTime +
                ", paidAmount=" + paidAmount +
                ", payStatus=" + payStatus +
                ", saleNo='" + saleNo + '\'' +
                ", statusValue='" + statusValue + '\'' +
                ", totalAmount=" + totalAmount +
                ", waitPaidAmount=" + waitPaidAmount +
                ", shipmentCount=" + shipmentCount +
                ", productCount=" + productCount +
                ", payType='" + payType + '\'' +
                ", payActionCode='" + payActionCode + '\'' +
                ", cancelActionCode='" + cancelActionCode + '\'' +
                '}';
    }
}
