/*
 * Holds a push message as an int type, a title, and the urlAnd and paramsAnd strings, with plain
 * accessors.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:推送消息: type 1/2 打开网页, 3 打开 urlAnd 指定的页面
 */
public class PushMessageBean extends Bean {

    /**
     * type is an int defaulting to 0 when unset, and 0 is not among the values 1, 2 and 3 named in
     * the class comment.
     */
    private int type;
    private String title;
    private String urlAnd;
    /**
     * paramsAnd is kept as one raw string; nothing here splits it into separate values.
     */
    private String paramsAnd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlAnd() {
        return urlAnd;
    }

    public void setUrlAnd(String urlAnd) {
        this.urlAnd = urlAnd;
    }

    public String getParamsAnd() {
        return paramsAnd;
    }

    public void setParamsAnd(String paramsAnd) {
        this.paramsAnd = paramsAnd;
    }
}
