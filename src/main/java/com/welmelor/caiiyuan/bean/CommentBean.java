package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * The comment counts of a product.
 */
public class CommentBean extends Bean {

    /** v21 ("product.get"): how many comments there are, and how many of them praise. */
    private int total;
    private int praiseTotal;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public void setPraiseTotal(int praiseTotal) {
        this.praiseTotal = praiseTotal;
    }
}
