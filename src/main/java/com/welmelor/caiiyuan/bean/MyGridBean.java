/*
 * Holds two names, a count and an int image id, all given at construction and changeable later
 * through setters.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class MyGridBean extends Bean {

    private String mainName;
    private int itemCount;
    private String secondName;
    /**
     * imageId is kept as a plain int, and nothing here checks its value.
     */
    private int imageId;


    /**
     * This is the only constructor, so no no-argument instance can be made. Arguments are stored
     * in the order mainName, itemCount, secondName, imageId, with no null or range checks.
     */
    public MyGridBean(String mainName, int itemCount, String secondName, int imageId) {
        this.mainName = mainName;
        this.itemCount = itemCount;
        this.secondName = secondName;
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getMainName() {
        return mainName;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    /**
     * Prints all four fields in declaration order.
     */
    @Override
    public String toString() {
        return "MyGridBean{" +
                "mainName='" + mainName + '\'' +
                ", itemCount='" + itemCount +
                ", secondName='" + secondName + '\'' +
                ", imageId=" + imageId +
                '}';
    }
}
