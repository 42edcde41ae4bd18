/*
 * Holds one brand's id, name and icon address as a plain getter/setter bean; ClassifyBean carries
 * a list of these.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:品牌
 */
public class BrandBean extends Bean {

    /**
     * id is an int and reads 0 until it is set.
     */
    private int id;
    private String brandName;
    private String brandIconUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }
}
