/*
 * Holds one order: its ids and number, payment serial and response text, an evaluated flag, a
 * quantity kept as a String, an OrderInfoBean header, and two separate ProductBean lists. Two
 * getter and setter pairs reach the same isEvaluate field. Nothing links soItemDtoList to items,
 * so each list is filled and read on its own.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

public class OrderBean extends Bean {

    private String soHeaderId;
    private String paySerialNo;
    private String payResponseData;
    private boolean isEvaluate;
    /**
     * quantity is a String, so any numeric use needs parsing by the caller, and null is allowed.
     */
    private String quantity;
    private OrderInfoBean soHeader;
    /**
     * soItemDtoList and items have the same element type but are independent fields; setting one
     * leaves the other as it was.
     */
    private List<ProductBean> soItemDtoList;
    private List<ProductBean> items;
    private String orderNo;

    public boolean getIsEvaluate() {
        return isEvaluate;
    }

    public List<ProductBean> getItems() {
        return items;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayResponseData() {
        return payResponseData;
    }

    public String getPaySerialNo() {
        return paySerialNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public OrderInfoBean getSoHeader() {
        return soHeader;
    }

    public String getSoHeaderId() {
        return soHeaderId;
    }

    public List<ProductBean> getSoItemDtoList() {
        return soItemDtoList;
    }

    /**
     * Reads the same field as getIsEvaluate. The two setters below likewise both write it, so
     * either pair may be used.
     */
    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setIsEvaluate(boolean isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setItems(List<ProductBean> items) {
        this.items = items;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayResponseData(String payResponseData) {
        this.payResponseData = payResponseData;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSoHeader(OrderInfoBean soHeader) {
        this.soHeader = soHeader;
    }

    public void setSoHeaderId(String soHeaderId) {
        this.soHeaderId = soHeaderId;
    }

    public void setSoItemDtoList(List<ProductBean> soItemDtoList) {
        this.soItemDtoList = soItemDtoList;
    }

    /**
     * Prints every field but orderNo, quoting isEvaluate as if it were text.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "soHeaderId='" + soHeaderId + '\'' +
                ", paySerialNo='" + paySerialNo + '\'' +
                ", payResponseData='" + payResponseData + '\'' +
                ", isEvaluate='" + isEvaluate + '\'' +
                ", quantity='" + quantity + '\'' +
                ", soHeader=" + soHeader +
                ", soItemDtoList=" + soItemDtoList +
                ", items=" + items +
                '}';
    }
}
