/*
 * Holds two lists returned together, a list of ClassifyBean categories and a list of ProductBean
 * products, with plain accessors and a toString that prints both.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

/**
 * 描述:热销产品和大分类的Bean
 */
public class BigClassifyBean extends Bean {
    private List<ClassifyBean> categoryList;
    private List<ProductBean> isHotList;

    public List<ClassifyBean> getCategoryList() {
        return categoryList;
    }

    public List<ProductBean> getIsHotList() {
        return isHotList;
    }

    public void setCategoryList(List<ClassifyBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setIsHotList(List<ProductBean> isHotList) {
        this.isHotList = isHotList;
    }

    /**
     * Prints isHotList before categoryList, which is the reverse of field order; a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "BigClassifyBean{" +
                "isHotList=" + isHotList +
                ", categoryList=" + categoryList +
                '}';
    }
}
