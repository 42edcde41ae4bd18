/*
 * Wraps a list of HotLabelBean; fastjson fills it from the JSON key "value", because of the
 * JSONField mapping on the field.
 */
package com.welmelor.caiiyuan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HotTagBean {

    @JSONField(name = "value")
    private List<HotLabelBean> hotTag;

    public List<HotLabelBean> getHotTag() {
        return hotTag;
    }

    public void setHotTag(List<HotLabelBean> hotTag) {
        this.hotTag = hotTag;
    }

    @Override
    public String toString() {
        return "HotTagBean{" +
                "hotTag=" + hotTag +
                '}';
    }
}
