/*
 * Holds a second-level category's int id, name and image address through plain accessors.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:二级分类
 */
public class SecondClassifyBean extends Bean {

    /**
     * id is an int, while HotLabelBean and VideoGuideBean use String ids, so ids cannot be passed
     * between these types without conversion.
     */
    private int id;
    private String categoryName;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
