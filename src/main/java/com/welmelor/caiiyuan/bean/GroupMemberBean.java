/*
 * Holds one group member's head icon address, creation time and mobile number, each with a getter
 * and setter.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:团成员
 */
public class GroupMemberBean extends Bean {

    private String headIcon;
    /**
     * createTime is a long and reads 0 when unset; this class does not define its unit.
     */
    private long createTime;
    private String mobileNo;

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
