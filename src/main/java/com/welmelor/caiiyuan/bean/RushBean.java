/*
 * Holds the state of a flash sale: a special price, a stock limit string, an int stock, current,
 * start and end times as longs, and a seconds count. The times are kept side by side, but nothing
 * here compares currentTime with startTime or endTime or keeps the values consistent.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:抢购信息
 */
public class RushBean extends Bean {

    private double specialPrice;
    /**
     * stockLimit is a string while stock is an int, so comparing the two needs parsing first.
     */
    private String stockLimit;
    private long currentTime;
    private long startTime;
    private long endTime;
    private int stock;
    private long seconds;

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getStockLimit() {
        return stockLimit;
    }

    public void setStockLimit(String stockLimit) {
        this.stockLimit = stockLimit;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }
}
