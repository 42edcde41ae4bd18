/*
 * Holds one tracking event as a createdTime string and an eventName. ShipDtoBean keeps these in a
 * list, and ordering them by time needs parsing createdTime.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:物流节点
 */
public class SoHeaderTrackinfo extends Bean {

    private String createdTime;
    private String eventName;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
