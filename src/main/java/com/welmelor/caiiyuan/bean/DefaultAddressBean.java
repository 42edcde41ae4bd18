/*
 * Holds one delivery address: recipient, mobile and phone numbers, province, city, zone, detail
 * line, address type and a default flag. Unlike the other beans here it extends BaseSlideModel
 * rather than Bean. It adds only fields with plain getters and setters.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.widget.slidelist.BaseSlideModel;

/**
 * 描述:收货地址
 */
public class DefaultAddressBean extends BaseSlideModel {

    /**
     * id is a long and reads 0 until set.
     */
    private long id;
    private String consignee;
    /**
     * Mobile and landline numbers are kept as separate strings, and neither is checked for format
     * here.
     */
    private String mobileNo;
    private String phoneNo;
    /**
     * The address is stored in four separate parts, and nothing in this class joins them into one
     * line.
     */
    private String province;
    private String city;
    private String cityZone;
    private String addressDetail;
    private String addressType;
    /**
     * isDefault is an int rather than a boolean. It reads 0 when unset, and this class gives no
     * value a meaning.
     */
    private int isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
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

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
