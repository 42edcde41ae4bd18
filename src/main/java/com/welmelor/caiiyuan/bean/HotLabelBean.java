/*
 * A mutable pair of string id and tag with plain getters and setters; VideoGuideBean keeps a list
 * of these as its tags.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:视频标签
 */
public class HotLabelBean extends Bean {

    private String id;
    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
