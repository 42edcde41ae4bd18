/*
 * Holds one barrage entry: its text content and a time value kept as a long, with an empty
 * constructor and one that sets both.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class Barrage extends Bean {

    private long barrageTime;
    private String content;

    public Barrage() {
    }

    public Barrage(long barrageTime, String content) {
        this.barrageTime = barrageTime;
        this.content = content;
    }

    public long getBarrageTime() {
        return barrageTime;
    }

    public void setBarrageTime(long barrageTime) {
        this.barrageTime = barrageTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only content is quoted, e.g. Barrage{barrageTime=1500, content='hi'}; a null content prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "Barrage{" +
                "barrageTime=" + barrageTime +
                ", content='" + content + '\'' +
                '}';
    }
}
