/*
 * Holds an order's header: ids and dates, status strings, the consignee and delivery address, a
 * group of money amounts and the shipments as OrderTrackBean items. Each OrderTrackBean wraps a
 * ShipDtoBean whose soHeaderTrackinfos list gives the tracking events. Reaching one event
 * therefore walks getShipmentOrderList, getShipDto and getSoHeaderTrackinfos, and any step may be
 * null if it was never set. The accessors do no arithmetic, so totalAmount is not computed here
 * from subTotal, the fee or the discounts.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;
import java.util.List;

/**
 * 描述:订单头信息
 */
public class OrderInfoBean extends Bean {

    /**
     * id is a long while salesOrderId and orderNo are strings; the three are stored separately and
     * none is derived from another.
     */
    private long id;
    private String salesOrderId;
    private String orderNo;
    /**
     * orderDate and createdTime are strings, so sorting or formatting them needs parsing by the
     * caller.
     */
    private String orderDate;
    private String createdTime;
    /**
     * orderStatus, payStatus and payType are free strings; no allowed values are enforced here.
     */
    private String orderStatus;
    private String payStatus;
    private String payType;
    private String consignee;
    private String phoneNo;
    /**
     * The address comes in four parts, province, city, cityZone and addressDetail; joining them
     * for display is left to callers.
     */
    private String province;
    private String city;
    private String cityZone;
    private String addressDetail;
    private String remark;
    /**
     * The amounts are doubles defaulting to 0.0. Binary doubles hold most decimal fractions
     * inexactly, so 0.1 plus 0.2 gives 0.30000000000000004; round before showing money.
     */
    private double subTotal;
    private double shipFee;
    private double shipFeeDiscount;
    private double couponDiscount;
    private double promotionDiscount;
    private double totalAmount;
    /**
     * paidAmount is stored next to totalAmount; no check here keeps it at or below the total.
     */
    private double paidAmount;
    /**
     * Null until set; the setter keeps the given list itself, so later changes to that list show
     * through the getter.
     */
    private List<OrderTrackBean> shipmentOrderList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityZone() {
        return cityZone;
    }

    public void setCityZone(String cityZone) {
        this.cityZone = cityZone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getShipFee() {
        return shipFee;
    }

    public void setShipFee(double shipFee) {
        this.shipFee = shipFee;
    }

    public double getShipFeeDiscount() {
        return shipFeeDiscount;
    }

    public void setShipFeeDiscount(double shipFeeDiscount) {
        this.shipFeeDiscount = shipFeeDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public List<OrderTrackBean> getShipmentOrderList() {
        return shipmentOrderList;
    }

    public void setShipmentOrderList(List<OrderTrackBean> shipmentOrderList) {
        this.shipmentOrderList = shipmentOrderList;
    }
}
