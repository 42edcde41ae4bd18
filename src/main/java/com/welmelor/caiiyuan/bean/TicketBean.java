/*
 * Holds a coupon: a long id, a display name, the display start, display end and current date as
 * strings, the amounts amount2 and shipFee, and a status string.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:优惠券, status "1" 表示可用
 */
public class TicketBean extends Bean {

    private long id;
    private String displayName;
    /**
     * The display dates and currentDate are strings, so checking whether currentDate lies between
     * displayStart and displayEnd needs parsing; nothing here does it.
     */
    private String displayStart;
    private String displayEnd;
    private String currentDate;
    private double amount2;
    private double shipFee;
    /**
     * status is a String, so compare it with equals; the string "1" and the int 1 are different
     * values.
     */
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayStart() {
        return displayStart;
    }

    public void setDisplayStart(String displayStart) {
        this.displayStart = displayStart;
    }

    public String getDisplayEnd() {
        return displayEnd;
    }

    public void setDisplayEnd(String displayEnd) {
        this.displayEnd = displayEnd;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public double getAmount2() {
        return amount2;
    }

    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    public double getShipFee() {
        return shipFee;
    }

    public void setShipFee(double shipFee) {
        this.shipFee = shipFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
