/*
 * Holds a limit rule as a type string and an int limit. Until they are set, these read as null and
 * 0, and no value is checked.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:限购规则
 */
public class LimitBean extends Bean {

    private String type;
    private int limit;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
