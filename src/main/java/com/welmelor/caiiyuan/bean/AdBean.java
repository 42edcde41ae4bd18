/*
 * Holds one home-page carousel entry in five fields with getters and setters. It has the same
 * layout as ActiveBean, with bannerName and bannerAndUrl in place of title and activityAndUrl.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:首页轮播广告
 */
public class AdBean extends Bean {

    private String imgUrl;
    /**
     * urlType is an int and reads 0 when never set; the String fields default to null.
     */
    private int urlType;
    private String bannerName;
    private String bannerAndUrl;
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

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerAndUrl() {
        return bannerAndUrl;
    }

    public void setBannerAndUrl(String bannerAndUrl) {
        this.bannerAndUrl = bannerAndUrl;
    }

    public String getParamsAnd() {
        return paramsAnd;
    }

    public void setParamsAnd(String paramsAnd) {
        this.paramsAnd = paramsAnd;
    }
}
