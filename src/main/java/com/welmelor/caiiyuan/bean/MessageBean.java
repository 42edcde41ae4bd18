/*
 * Holds a message's name, content and creation date through plain accessors.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:消息
 */
public class MessageBean extends Bean {

    private String name;
    private String content;
    /**
     * createDate is a long, so an unset value reads as 0 rather than null.
     */
    private long createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
