/*
 * Holds one category: its id, name and image, plus three nested lists of products, second-level
 * categories and brands. Each field has a getter and setter, and nothing is derived.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;
import java.util.List;

/**
 * 描述:商品分类, 带子分类、品牌和商品
 */
public class ClassifyBean extends Bean {

    /**
     * id is an int and reads 0 when never set.
     */
    private int id;
    private String categoryName;
    private String categoryImgUrl;
    /**
     * Each list setter stores the caller's reference and each getter returns that same reference.
     * Changes made through either side show in the bean, and a list stays null until it is set.
     */
    private List<ProductBean> products;
    private List<SecondClassifyBean> second;
    private List<BrandBean> brandList;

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

    public String getCategoryImgUrl() {
        return categoryImgUrl;
    }

    public void setCategoryImgUrl(String categoryImgUrl) {
        this.categoryImgUrl = categoryImgUrl;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public List<SecondClassifyBean> getSecond() {
        return second;
    }

    public void setSecond(List<SecondClassifyBean> second) {
        this.second = second;
    }

    public List<BrandBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandBean> brandList) {
        this.brandList = brandList;
    }
}
