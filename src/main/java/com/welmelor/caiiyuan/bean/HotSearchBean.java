/*
 * Wraps a single keyword string behind a plain getter and setter; a null keyword is stored and
 * returned unchanged.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:热门搜索词
 */
public class HotSearchBean extends Bean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
