/*
 * Carries two cart counts, the total item number and the number of item kinds, both kept as
 * strings rather than numbers.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 购物车各种数量
 */
public class CartBean extends Bean {

    /**
     * As strings, these need parsing before any arithmetic, and they read null when never set.
     */
    private String totalItemNum;
    private String totalItemKindNum;

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getTotalItemKindNum() {
        return totalItemKindNum;
    }

    public void setTotalItemKindNum(String totalItemKindNum) {
        this.totalItemKindNum = totalItemKindNum;
    }

    @Override
    public String toString() {
        return "CartBean{" +
                "totalItemNum='" + totalItemNum + '\'' +
                ", totalItemKindNum='" + totalItemKindNum + '\'' +
                '}';
    }
}
