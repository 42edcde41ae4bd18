/*
 * Holds an item id and a quantity, both kept as strings, with a getter and setter for each.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:加入购物车的商品和数量
 */
public class ApiProductAddBean extends Bean {

    private String itemId;
    /**
     * num is a String, so no numeric range or format is checked here.
     */
    private String num;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
