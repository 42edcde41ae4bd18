/*
 * Holds one home-page category icon entry with the same five-field shape as ActiveBean and AdBean:
 * image address, int link type, name, link and parameters.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:首页分类图标
 */
public class HomeClassifyBean extends Bean {

    private String imgUrl;
    /**
     * urlType is an int and reads 0 when never set; how each value is handled is left to the code
     * that reads it.
     */
    private int urlType;
    private String iconName;
    private String iconAndUrl;
    /**
     * paramsAnd is a single String, and nothing in this class splits or parses it.
     */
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

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconAndUrl() {
        return iconAndUrl;
    }

    public void setIconAndUrl(String iconAndUrl) {
        this.iconAndUrl = iconAndUrl;
    }

    public String getParamsAnd() {
        return paramsAnd;
    }

    public void setParamsAnd(String paramsAnd) {
        this.paramsAnd = paramsAnd;
    }
}
