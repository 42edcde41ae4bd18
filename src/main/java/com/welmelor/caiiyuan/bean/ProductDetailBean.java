/*
 * Groups what is shown for one product: two ProductBean fields (product and item), a RateingBean,
 * a PDParamBean, a hot product list and a CommentBean. Every accessor is a plain get or set, so
 * product and item are filled and read independently.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

public class ProductDetailBean extends Bean {

    private ProductBean product;
    /**
     * rating and comment are separate objects; nothing here copies counts from one to the other.
     */
    private RateingBean rating;
    private PDParamBean specification;
    /**
     * hotproductlist is returned as the same list object the setter stored, without copying.
     */
    private List<ProductBean> hotproductlist;
    /** v21 ("product.get"): the product and its comment counts. */
    private ProductBean item;
    private CommentBean comment;

    public List<ProductBean> getHotproductlist() {
        return hotproductlist;
    }

    public ProductBean getProduct() {
        return product;
    }

    public RateingBean getRating() {
        return rating;
    }

    public PDParamBean getSpecification() {
        return specification;
    }

    public void setHotproductlist(List<ProductBean> hotproductlist) {
        this.hotproductlist = hotproductlist;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setRating(RateingBean rating) {
        this.rating = rating;
    }

    public void setSpecification(PDParamBean specification) {
        this.specification = specification;
    }

    /**
     * Covers the first four fields only; item and comment are not printed.
     */
    @Override
    public String toString() {
        return "ProductDetailBean{" +
                "product=" + product +
                ", rating=" + rating +
                ", specification=" + specification +
                ", hotproductlist=" + hotproductlist +
                '}';
    }

    public ProductBean getItem() {
        return item;
    }

    public void setItem(ProductBean item) {
        this.item = item;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
}
