/*
 * Plain data holder for the user-centre figures: counts of orders awaiting payment, collections,
 * messages and promotions, the login and level text, a balance and two int flags. Every field is
 * read and written only through its own getter and setter, with no checks, so a field never set
 * keeps the Java default of 0, 0.0 or null. toString reports only the nine fields declared before
 * code, so code, msg, nickName and waitGoods never appear in a logged instance.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class UserCenterBean extends Bean {
    private int waitPayNum;
    private int collectionNum;
    private int messageNum;
    private String loginName;
    /**
     * Held as a double, so amounts added together can carry binary rounding, e.g. 0.1 + 0.2 prints
     * as 0.30000000000000004.
     */
    private double bookBalance;
    /**
     * customerLevelExt and customerLevel have separate setters, and nothing here keeps the two
     * consistent.
     */
    private int customerLevelExt;
    private String customerLevel;
    private int promotionNum;
    private int isClick;
    /** v21 ("member.page.my"): the gateway's answer code and message, the nick name, and the orders
     * waiting to be delivered. */
    private int code;
    private String msg;
    private String nickName;
    private int waitGoods;

    public double getBookBalance() {
        return bookBalance;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public int getCustomerLevelExt() {
        return customerLevelExt;
    }

    public int getIsClick() {
        return isClick;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getMessageNum() {

        return messageNum;
    }
    public int getPromotionNum() {
        return promotionNum;
    }
    public int getWaitPayNum() {
        return waitPayNum;
    }

    public void setBookBalance(double bookBalance) {
        this.bookBalance = bookBalance;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerLevelExt(int customerLevelExt) {
        this.customerLevelExt = customerLevelExt;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setPromotionNum(int promotionNum) {
        this.promotionNum = promotionNum;
    }
    public void setWaitPayNum(int waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    @Override
    public String toString() {
        return "UserCenterBean{" +
                "waitPayNum=" + waitPayNum +
                ", collectionNum=" + collectionNum +
                ", messageNum=" + messageNum +
                ", loginName='" + loginName + '\'' +
                ", bookBalance=" + bookBalance +
                ", customerLevelExt=" + customerLevelExt +
                ", customerLevel='" + customerLevel + '\'' +
                ", promotionNum=" + promotionNum +
                ", isClick=" + isClick +
                '}';
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getWaitGoods() {
        return waitGoods;
    }

    public void setWaitGoods(int waitGoods) {
        this.waitGoods = waitGoods;
    }

    /**
     * code stays 0 until set, so an unset bean cannot be told apart from one whose answer code
     * really was 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
