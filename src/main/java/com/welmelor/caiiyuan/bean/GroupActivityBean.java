/*
 * Holds one group-buy activity: text and image fields, stock and per-group limits, two prices,
 * type and status codes, a seconds count, start and end times and a share prefix. Every field has
 * a plain getter and setter, and nothing is derived, validated or cross-checked.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:拼团活动
 */
public class GroupActivityBean extends Bean {

    private String title;
    private String subtitle;
    private String imgText;
    private String image;
    /**
     * stockLimit is a String, while perGroupLimit next to it is an int. GroupBean keeps
     * perGroupLimit as a String, so copying between the two beans needs a conversion.
     */
    private String stockLimit;
    private int perGroupLimit;
    /**
     * Both prices are doubles that read 0.0 when unset; no relation between them is enforced here.
     */
    private double magicPrice;
    private double retailPrice;
    /**
     * type and status are int codes that read 0 when unset; their meanings are not defined in this
     * class.
     */
    private int type;
    private int status;
    private int seconds;
    /**
     * Start and end times are kept as received strings; they are not parsed, ordered or compared
     * here.
     */
    private String startTime;
    private String endTime;
    private String sharePrefix;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImgText() {
        return imgText;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStockLimit() {
        return stockLimit;
    }

    public void setStockLimit(String stockLimit) {
        this.stockLimit = stockLimit;
    }

    public int getPerGroupLimit() {
        return perGroupLimit;
    }

    public void setPerGroupLimit(int perGroupLimit) {
        this.perGroupLimit = perGroupLimit;
    }

    public double getMagicPrice() {
        return magicPrice;
    }

    public void setMagicPrice(double magicPrice) {
        this.magicPrice = magicPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSharePrefix() {
        return sharePrefix;
    }

    public void setSharePrefix(String sharePrefix) {
        this.sharePrefix = sharePrefix;
    }
}
