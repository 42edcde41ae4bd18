/*
 * Holds one collected product with two boolean flags, isRush and limitStock, and extends
 * BaseSlideModel like CartItem.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.widget.slidelist.BaseSlideModel;

public class CollectBean extends BaseSlideModel {

    private ProductBean collectionProduct;
    private boolean isRush;
    private boolean limitStock;

    public ProductBean getCollectionProduct() {
        return collectionProduct;
    }

    /**
     * Both boolean getters use the get prefix, so bean-style readers see properties named isRush
     * and limitStock; both default to false.
     */
    public boolean getIsRush() {
        return isRush;
    }

    public boolean getLimitStock() {
        return limitStock;
    }

    public void setCollectionProduct(ProductBean collectionProduct) {
        this.collectionProduct = collectionProduct;
    }

    public void setIsRush(boolean isRush) {
        this.isRush = isRush;
    }

    public void setLimitStock(boolean limitStock) {
        this.limitStock = limitStock;
    }

    /**
     * Prints the nested ProductBean through its own toString.
     */
    @Override
    public String toString() {
        return "CollectBean{" +
                "collectionProduct=" + collectionProduct +
                ", isRush=" + isRush +
                ", limitStock=" + limitStock +
                '}';
    }
}
