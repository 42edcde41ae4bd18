/*
 * Holds one promotion as a plain mutable record that extends Bean: each private field has a getter
 * and a setter that store and return the value as given, and toString prints every field in the
 * order it is declared. Times are longs and the use limits are ints, kept with no range or
 * ordering checks. Fields left unset keep 0, false or null.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 促销
 */
public class PromotionBean extends Bean {
    /**
     * A long, whereas rejectPromotionId below is a String; this class does no conversion between
     * the two.
     */
    private long id;

    private int orders; //优惠券排序

    private String promoName;//优惠券名称

    private String promoText;//优惠

    private boolean requireCode;//是否需要代码

    private boolean showToCustomer;//促销是否显示给客户

    /**
     * The three use limits are plain ints stored as given, and nothing ties them together: a
     * per-order limit of 2 with a per-promotion limit of 1 is accepted.
     */
    private int useLimitPerOrder;//每个订单可用次数

    private int  useLimitPerCustomer;//每个用户可用次数

    private int useLimitPerPromotion;//共可使用多少次

    /**
     * startTime and endTime are longs with no ordering check, so a start later than the end is
     * stored as given; this class fixes no unit for them.
     */
    private  long startTime;//开始时间

    private long endTime;//结束时间

    private long modifiedTime;//修改时间

    private String modifiedBy;//修改人

    /**
     * A long here, unlike the String createdTime in ProductBean.
     */
    private long createdTime;//创建时间

    private String createdBy;//创建人

    private String promoType;//促销类型

    /**
     * Spelled chanel; getChanel and setChanel keep that spelling, so renaming the field alone
     * leaves the accessor names as they are.
     */
    private String chanel;

    private boolean repeatInCart;//是否可重复

    /**
     * url, wapUrl and appUrl are three independent fields; none falls back to another when it is
     * null.
     */
    private String url;

    private String memo;//说明

    private  String rejectPromotionId;//拒绝促销ID

    private String promGetType;//促销获取类型

    private int changeScore;//兑换积分

    private String wapUrl;//优惠券链接

    private  String appUrl;
    /** v21 ("promotion.product.single"): the promotion's tag and its line of text. */
    private String tag;
    /**
     * Separate from promoName and promoText; setting one leaves the others unchanged.
     */
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public boolean isRequireCode() {
        return requireCode;
    }

    public void setRequireCode(boolean requireCode) {
        this.requireCode = requireCode;
    }

    public boolean isShowToCustomer() {
        return showToCustomer;
    }

    public void setShowToCustomer(boolean showToCustomer) {
        this.showToCustomer = showToCustomer;
    }

    public int getUseLimitPerOrder() {
        return useLimitPerOrder;
    }

    public void setUseLimitPerOrder(int useLimitPerOrder) {
        this.useLimitPerOrder = useLimitPerOrder;
    }

    public int getUseLimitPerCustomer() {
        return useLimitPerCustomer;
    }

    public void setUseLimitPerCustomer(int useLimitPerCustomer) {
        this.useLimitPerCustomer = useLimitPerCustomer;
    }

    public int getUseLimitPerPromotion() {
        return useLimitPerPromotion;
    }

    public void setUseLimitPerPromotion(int useLimitPerPromotion) {
        this.useLimitPerPromotion = useLimitPerPromotion;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Does not compare the value with endTime.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public boolean isRepeatInCart() {
        return repeatInCart;
    }

    public void setRepeatInCart(boolean repeatInCart) {
        this.repeatInCart = repeatInCart;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRejectPromotionId() {
        return rejectPromotionId;
    }

    public void setRejectPromotionId(String rejectPromotionId) {
        this.rejectPromotionId = rejectPromotionId;
    }

    public String getPromGetType() {
        return promGetType;
    }

    public void setPromGetType(String promGetType) {
        this.promGetType = promGetType;
    }

    public int getChangeScore() {
        return changeScore;
    }

    public void setChangeScore(int changeScore) {
        this.changeScore = changeScore;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    /**
     * Joins the fields by string concatenation, so null strings print as null inside quotes; for a
     * bean with only id 5 set, the text begins PromotionBean{id=5, orders=0, promoName='null'.
     */
    @Override
    public String toString() {
        return "PromotionBean{" +
                "id=" + id +
                ", orders=" + orders +
                ", promoName='" + promoName + '\'' +
                ", promoText='" + promoText + '\'' +
                ", requireCode=" + requireCode +
                ", showToCustomer=" + showToCustomer +
                ", useLimitPerOrder=" + useLimitPerOrder +
                ", useLimitPerCustomer=" + useLimitPerCustomer +
                ", useLimitPerPromotion=" + useLimitPerPromotion +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", modifiedTime=" + modifiedTime +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", createdTime=" + createdTime +
                ", createdBy='" + createdBy + '\'' +
                ", promoType='" + promoType + '\'' +
                ", chanel='" + chanel + '\'' +
                ", repeatInCart=" + repeatInCart +
                ", url='" + url + '\'' +
                ", memo='" + memo + '\'' +
                ", rejectPromotionId='" + rejectPromotionId + '\'' +
                ", promGetType='" + promGetType + '\'' +
                ", changeScore=" + changeScore +
                ", wapUrl='" + wapUrl + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", tag='" + tag + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
