/*
 * Holds one tracking step as a details string and a long time, unlike SoHeaderTrackinfo, which
 * keeps its time as a string.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:物流进度 (v21)
 */
public class OrderTrackBeanV21 extends Bean {

    private String details;
    private long time;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
