/*
 * Plain mutable holder with five private fields, each with a getter and setter and no validation.
 * AdBean and HomeClassifyBean use the same shape.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:首页活动广告
 */
public class ActiveBean extends Bean {

    private String imgUrl;
    /**
     * urlType is an int, so it reads 0 when it was never set, while the four String fields read
     * null.
     */
    private int urlType;
    private String title;
    private String activityAndUrl;
    private String paramsAnd;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityAndUrl() {
        return activityAndUrl;
    }

    public void setActivityAndUrl(String activityAndUrl) {
        this.activityAndUrl = activityAndUrl;
    }

    public String getParamsAnd() {
        return paramsAnd;
    }

    public void setParamsAnd(String paramsAnd) {
        this.paramsAnd = paramsAnd;
    }
}
