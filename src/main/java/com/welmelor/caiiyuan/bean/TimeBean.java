/*
 * Describes one calendar day as a long showDate, a week string and an int enabled flag.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:配送日历
 */
public class TimeBean extends Bean {

    /**
     * Stored as an int rather than a boolean, so values other than 1 and 0 are not rejected.
     */
    private int isEnabled;//1代表可点击，0代表不可点击
    private long showDate;//显示的日期
    private String week;

    public int getIsEnabled() {
        return isEnabled;
    }

    public long getShowDate() {
        return showDate;
    }

    public String getWeek() {
        return week;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setShowDate(long showDate) {
        this.showDate = showDate;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    /**
     * Prints the raw long, not a formatted date.
     */
    @Override
    public String toString() {
        return "TimeBean{" +
                "isEnabled=" + isEnabled +
                ", showDate=" + showDate +
                ", week='" + week + '\'' +
                '}';
    }
}
