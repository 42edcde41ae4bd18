/*
 * Holds a user's gender code, birthday string and default address through plain accessors.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:个人信息, gender 1 为男
 */
public class UserInfoBean extends Bean {

    private int gender;
    private String birthday;
    /**
     * defaultAddress stays null until it is set, so callers must check for null before reading the
     * address.
     */
    private DefaultAddressBean defaultAddress;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(DefaultAddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
