/*
 * Carries member profile values: a nickname, gender as an int code, birthday as a long and the
 * mobile number as a string.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:会员信息 (v21)
 */
public class MemberBean extends Bean {

    private String nickName;
    private int gender;
    /**
     * birthday is a long here, while UserInfoBean keeps its birthday as a String, so copying
     * between the two needs a conversion.
     */
    private long birthday;
    private String mobileNo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
