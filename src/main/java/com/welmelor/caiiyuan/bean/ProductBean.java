/*
 * Holds one product as a plain mutable record that extends Bean: every private field has a getter
 * and a setter that store and return the value as given, with no checks, conversion or derived
 * values. Unset fields keep the Java defaults of 0, false or null, so a caller cannot tell an
 * unset number from a real zero. Several similar values live in separate fields that are set and
 * read on their own, such as origin and orgin, id and productId, or the various price fields.
 * toString joins most fields into one line for logging.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

/**
 * 商品
 */
public class ProductBean  extends Bean {

	/**
	 * Kept apart from title, itemTitle, subtitle and productSubtitle; no setter here copies
	 * between these, so a caller must read whichever one its source filled.
	 */
	private String productName;//商品名称

    /**
     * Held as a String, whereas createDate below is a long; the two are independent and neither is
     * derived from the other.
     */
    private String createdTime;//创建时间

	/**
	 * A plain double like price, currentSalesPrice and listSalesPrice; nothing in this class ties
	 * these four together or derives totalPrice from any of them.
	 */
	private double unitPrice;

	/**
	 * An int flag rather than a boolean, so its accessors are getIsOnSale and setIsOnSale, and any
	 * int value is stored without a check.
	 */
	private int isOnSale;

	private int status;

	/**
	 * Separate from productId below; both are longs that read 0 until set, and toString prints
	 * both, so a bean filled through only one of them shows 0 for the other.
	 */
	private  long id;//商品id

    private String creator;

    private long createDate;

	/**
	 * Stored as given; a zero or negative stock is not rejected here.
	 */
	private int stock;

	/**
	 * One of four fixed image slots, independent of mainImageUrl, mainImg and the mediaInfos list;
	 * an unset slot reads null.
	 */
	private String imageOneUrl;

	private String imageTwoUrl;

	private String imageThreeUrl;

	private String imageFourUrl;

	private int condition;

	private String title;

	private double price;

	/**
	 * minAmount and maxAmount are set separately, with no check that the minimum is not above the
	 * maximum.
	 */
	private double minAmount;

	private double maxAmount;

	private double pointExchange;//积分兑换产品的价格

	private  String icon;

	/**
	 * Not part of toString's output, so it never shows when this bean is logged that way.
	 */
	private String itemTitle;//订单条目的商品标题 (v21 order list)

	/**
	 * Spelled orgin and distinct from the origin field further down: setOrgin and setOrigin each
	 * change only their own field.
	 */
	private  String orgin;

	private  String orginImgUrl;

	private  String mainImg;//主图
    private String productDetailUrl;
    private String productCommentUrl;
	private boolean preSale;//是否支持预售

	/**
	 * Both setIsRush and setRush assign this field, so either method name sets it.
	 */
	private boolean isRush;//是否抢购

	/**
	 * Both setIsHot and setHot assign this field, so either method name sets it.
	 */
	private boolean isHot;//是否热卖

	/**
	 * Both setIsPopular and setPopular assign this field.
	 */
	private boolean isPopular;

	/**
	 * Read by isEvaluate() and written by setEvaluate(); there is no setIsEvaluate.
	 */
	private boolean isEvaluate;//是否有评论

	/**
	 * An int rather than a boolean, like isPackage and the isDisplayOn flags, so its accessors use
	 * the getIs and setIs form.
	 */
	private int isVariant;

	private String productCode;

	private String primaryCategoryCode;

	private long primaryCategoryId;

	private String exchangeId;

	/**
	 * Held as a single String, which this class never parses or splits.
	 */
	private String productSalesPriceList;

	private String keywords;

    /**
     * A String, like qtyPerContainer, so a caller that needs a number must parse it; null means it
     * was never set.
     */
    private String salesQty;

	private String productSubtitle;

	private double currentSalesPrice;

	/**
	 * Stored independently of currentSalesPrice and listSalesPrice; setting a price does not
	 * change this flag.
	 */
	private boolean salePriceValid;

	private int isDisplayOnWap;//wap是否显示 1 ：是  0：否

	private int isDisplayOnWeb;//web是否显示 1 ：是  0：否

	private int isDisplayOnApp;//app是否显示 1 ：是  0：否

	private String relatedPromo;

	private int isPackage;

    private String description;

	private String requireInventory;

	private String brandName;

	private double listSalesPrice;
	private String qtyPerContainer;

    private int collect;//收藏人数

	private double goodEvaluateRate; //好评率

	private String weightUom;

	private int quantity;//商品数量

	/**
	 * Not computed here from quantity and a price; setQuantity leaves it unchanged.
	 */
	private double totalPrice;

	private String type;

	private String activityImgUrl;

	private String activityName;

	/**
	 * count, orderQty and quantity are three separate ints, and none is derived from another.
	 */
	private int count;

	private int orderQty;

	/**
	 * The setter keeps the caller's list reference and the getter hands that same reference back,
	 * so changes made through either are seen here; null until set.
	 */
	private List<PromotionBean> promotionList;

	private long productId;

	private String taxRate;

	private String amountUom;

	private String mainImageUrl;

	private String barcode;

	/**
	 * Spelled depthUmo, unlike the Uom suffix of weightUom and amountUom; its accessors use the
	 * same spelling.
	 */
	private String depthUmo;

	private String shareUrl;

	private String descriptionWap;

	/**
	 * grossWeight and height are doubles while netWeight below is an int, so a fractional net
	 * weight cannot be stored.
	 */
	private double grossWeight;

	private double height;

	private String introductionDate;

	private int netWeight;

	private String origin;

	/**
	 * Reads 0 until set; this class gives 0 no special meaning.
	 */
	private long parentId;

	/**
	 * Held as a String rather than a number; this class does not parse it.
	 */
	private String salePriceNumberLeft;

	private String usage;

	/** v21 ("product.get"): the pictures, the tags under the price, the buy limits per order, where the
	 * product comes from ("SELF" = own farm), its subtitle and whether it may go in the cart. */
	private List<String> mediaInfos;
	private List<String> descTags;
	/**
	 * limitUp and limitDown are set separately, with no check that limitDown is at most limitUp,
	 * and both read 0 before any setter runs.
	 */
	private int limitUp;
	private int limitDown;
	private String productFrom;
	private String subtitle;
	/**
	 * false until set, so for a bean filled without this value isSupportShoppingCart returns
	 * false.
	 */
	private boolean supportShoppingCart;

    /**
     * Builds the text by string concatenation, so null string fields print as null inside quotes
     * and promotionList prints through the list's own toString, which for standard lists calls
     * PromotionBean.toString on each element. itemTitle and the fields from mediaInfos through
     * supportShoppingCart are not in this text.
     */
    @Override
	public String toString() {
		// For a bean with only id set to 7, the text starts ProductBean{createdTime='null',
		// depthUmo='null' and later contains id=7 and quantity=0.
		return "ProductBean{" +
				"createdTime='" + createdTime + '\'' +
				", depthUmo='" + depthUmo + '\'' +
				", description='" + description + '\'' +
				", descriptionWap='" + descriptionWap + '\'' +
				", goodEvaluateRate=" + goodEvaluateRate +
				", grossWeight=" + grossWeight +
				", height=" + height +
				", id=" + id +
				", introductionDate='" + introductionDate + '\'' +
				", isDisplayOnApp=" + isDisplayOnApp +
				", isDisplayOnWap=" + isDisplayOnWap +
				", isDisplayOnWeb=" + isDisplayOnWeb +
				", isHot=" + isHot +
				", isPackage=" + isPackage +
				", isPopular=" + isPopular +
				", isRush=" + isRush +
				", isVariant=" + isVariant +
				", netWeight=" + netWeight +
				", origin='" + origin + '\'' +
				", parentId=" + parentId +
				", pointExchange=" + pointExchange +
				", preSale=" + preSale +
				", primaryCategoryCode='" + primaryCategoryCode + '\'' +
				", primaryCategoryId=" + primaryCategoryId +
				", productSalesPriceList='" + productSalesPriceList + '\'' +
				", productSubtitle='" + productSubtitle + '\'' +
				", qtyPerContainer='" + qtyPerContainer + '\'' +
				", relatedPromo='" + relatedPromo + '\'' +
				", requireInventory='" + requireInventory + '\'' +
				", salePriceNumberLeft='" + salePriceNumberLeft + '\'' +
				", salesQty='" + salesQty + '\'' +
				", usage='" + usage + '\'' +
				", weightUom='" + weightUom + '\'' +
				", exchangeId='" + exchangeId + '\'' +
				", quantity=" + quantity +
				", totalPrice=" + totalPrice +
				", productId=" + productId +
				", productCode='" + productCode + '\'' +
				", keywords='" + keywords + '\'' +
				", barcode='" + barcode + '\'' +
				", productName='" + productName + '\'' +
				", brandName='" + brandName + '\'' +
				", mainImageUrl='" + mainImageUrl + '\'' +
				", imageOneUrl='" + imageOneUrl + '\'' +
				", imageTwoUrl='" + imageTwoUrl + '\'' +
				", imageThreeUrl='" + imageThreeUrl + '\'' +
				", imageFourUrl='" + imageFourUrl + '\'' +
				", taxRate='" + taxRate + '\'' +
				", isOnSale=" + isOnSale +
				", amountUom='" + amountUom + '\'' +
				", stock=" + stock +
				", currentSalesPrice=" + currentSalesPrice +
				", listSalesPrice=" + listSalesPrice +
				", salePriceValid=" + salePriceValid +
				", title='" + title + '\'' +
				", price=" + price +
				", icon='" + icon + '\'' +
				", condition=" + condition +
				", minAmount=" + minAmount +
				", maxAmount=" + maxAmount +
				", count=" + count +
				", status=" + status +
				", creator='" + creator + '\'' +
				", createDate=" + createDate +
				", orgin='" + orgin + '\'' +
				", orginImgUrl='" + orginImgUrl + '\'' +
				", collect=" + collect +
				", promotionList=" + promotionList +
				", productDetailUrl='" + productDetailUrl + '\'' +
				", productCommentUrl='" + productCommentUrl + '\'' +
				", isEvaluate=" + isEvaluate +
				", mainImg='" + mainImg + '\'' +
				", orderQty=" + orderQty +
				", unitPrice=" + unitPrice +
				", shareUrl='" + shareUrl + '\'' +
				", type='" + type + '\'' +
				", activityImgUrl='" + activityImgUrl + '\'' +
				", activityName='" + activityName + '\'' +
				'}';
	}

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDepthUmo() {
        return depthUmo;
    }

    public void setDepthUmo(String depthUmo) {
        this.depthUmo = depthUmo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionWap() {
        return descriptionWap;
    }

    public void setDescriptionWap(String descriptionWap) {
        this.descriptionWap = descriptionWap;
    }

    public double getGoodEvaluateRate() {
        return goodEvaluateRate;
    }

    public void setGoodEvaluateRate(double goodEvaluateRate) {
        this.goodEvaluateRate = goodEvaluateRate;
    }

    public double getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIntroductionDate() {
        return introductionDate;
    }

    public void setIntroductionDate(String introductionDate) {
        this.introductionDate = introductionDate;
    }

    /**
     * Returns the raw int; the setter rejects no value, so values other than 1 and 0 come back
     * unchanged.
     */
    public int getIsDisplayOnApp() {
        return isDisplayOnApp;
    }

    public void setIsDisplayOnApp(int isDisplayOnApp) {
        this.isDisplayOnApp = isDisplayOnApp;
    }

    public int getIsDisplayOnWap() {
        return isDisplayOnWap;
    }

    public void setIsDisplayOnWap(int isDisplayOnWap) {
        this.isDisplayOnWap = isDisplayOnWap;
    }

    public int getIsDisplayOnWeb() {
        return isDisplayOnWeb;
    }

    public void setIsDisplayOnWeb(int isDisplayOnWeb) {
        this.isDisplayOnWeb = isDisplayOnWeb;
    }

    /**
     * Under JavaBeans naming this getter and setHot form a property named hot, while setIsHot
     * alone forms a write-only property named isHot; both setters change the same field.
     */
    public boolean isHot() {
        return isHot;
    }

    /**
     * Writes the same field as setHot, so bean tools going by either name end in the same state.
     */
    public void setIsHot(boolean hot) {
        isHot = hot;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public boolean isPopular() {
        return isPopular;
    }

    /**
     * Writes the same field as setPopular; isPopular() and setPopular form the JavaBeans property
     * popular.
     */
    public void setIsPopular(boolean popular) {
        isPopular = popular;
    }

    public boolean isRush() {
        return isRush;
    }

    /**
     * Writes the same field as setRush below.
     */
    public void setIsRush(boolean rush) {
        isRush = rush;
    }

    /**
     * Pairs with isRush() as the JavaBeans property rush; setIsRush writes the same field.
     */
    public void setRush(boolean rush) {
        isRush = rush;
    }

    public int getIsVariant() {
        return isVariant;
    }

    public void setIsVariant(int isVariant) {
        this.isVariant = isVariant;
    }

    public int getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(int netWeight) {
        this.netWeight = netWeight;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public double getPointExchange() {
        return pointExchange;
    }

    public void setPointExchange(double pointExchange) {
        this.pointExchange = pointExchange;
    }

    /**
     * 是否支持预售
     */
    public boolean isPreSale() {
        return preSale;
    }
    /**
     * 是否支持预售
     */
    public void setPreSale(boolean preSale) {
        this.preSale = preSale;
    }

    public String getPrimaryCategoryCode() {
        return primaryCategoryCode;
    }

    public void setPrimaryCategoryCode(String primaryCategoryCode) {
        this.primaryCategoryCode = primaryCategoryCode;
    }

    public long getPrimaryCategoryId() {
        return primaryCategoryId;
    }

    public void setPrimaryCategoryId(long primaryCategoryId) {
        this.primaryCategoryId = primaryCategoryId;
    }

    public String getProductSalesPriceList() {
        return productSalesPriceList;
    }

    public void setProductSalesPriceList(String productSalesPriceList) {
        this.productSalesPriceList = productSalesPriceList;
    }

    public String getProductSubtitle() {
        return productSubtitle;
    }

    public void setProductSubtitle(String productSubtitle) {
        this.productSubtitle = productSubtitle;
    }

    public String getQtyPerContainer() {
        return qtyPerContainer;
    }

    public void setQtyPerContainer(String qtyPerContainer) {
        this.qtyPerContainer = qtyPerContainer;
    }

    public String getRelatedPromo() {
        return relatedPromo;
    }

    public void setRelatedPromo(String relatedPromo) {
        this.relatedPromo = relatedPromo;
    }

    public String getRequireInventory() {
        return requireInventory;
    }

    public void setRequireInventory(String requireInventory) {
        this.requireInventory = requireInventory;
    }

    public String getSalePriceNumberLeft() {
        return salePriceNumberLeft;
    }

    public void setSalePriceNumberLeft(String salePriceNumberLeft) {
        this.salePriceNumberLeft = salePriceNumberLeft;
    }

    public String getSalesQty() {
        return salesQty;
    }

    public void setSalesQty(String salesQty) {
        this.salesQty = salesQty;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getWeightUom() {
        return weightUom;
    }

    public void setWeightUom(String weightUom) {
        this.weightUom = weightUom;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Changes only quantity: with quantity 3 and unitPrice 2.5 set, totalPrice still reads
     * whatever was last set, or 0.0 if nothing was, not 7.5.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getImageOneUrl() {
        return imageOneUrl;
    }

    public void setImageOneUrl(String imageOneUrl) {
        this.imageOneUrl = imageOneUrl;
    }

    public String getImageTwoUrl() {
        return imageTwoUrl;
    }

    public void setImageTwoUrl(String imageTwoUrl) {
        this.imageTwoUrl = imageTwoUrl;
    }

    public String getImageThreeUrl() {
        return imageThreeUrl;
    }

    public void setImageThreeUrl(String imageThreeUrl) {
        this.imageThreeUrl = imageThreeUrl;
    }

    public String getImageFourUrl() {
        return imageFourUrl;
    }

    public void setImageFourUrl(String imageFourUrl) {
        this.imageFourUrl = imageFourUrl;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public String getAmountUom() {
        return amountUom;
    }

    public void setAmountUom(String amountUom) {
        this.amountUom = amountUom;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Accepts any int, including zero and negative values.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getCurrentSalesPrice() {
        return currentSalesPrice;
    }

    public void setCurrentSalesPrice(double currentSalesPrice) {
        this.currentSalesPrice = currentSalesPrice;
    }

    public double getListSalesPrice() {
        return listSalesPrice;
    }

    public void setListSalesPrice(double listSalesPrice) {
        this.listSalesPrice = listSalesPrice;
    }

    public boolean isSalePriceValid() {
        return salePriceValid;
    }

    public void setSalePriceValid(boolean salePriceValid) {
        this.salePriceValid = salePriceValid;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getCondition() {
		return condition;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	public double getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(double minAmount) {
		this.minAmount = minAmount;
	}

	public double getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getOrgin() {
		return orgin;
	}

	public void setOrgin(String orgin) {
		this.orgin = orgin;
	}

	public String getOrginImgUrl() {
		return orginImgUrl;
	}

	public void setOrginImgUrl(String orginImgUrl) {
		this.orginImgUrl = orginImgUrl;
	}

	public int getCollect() {
		return collect;
	}

	public void setCollect(int collect) {
		this.collect = collect;
	}

	public List<PromotionBean> getPromotionList() {
		return promotionList;
	}

	/**
	 * Replaces the whole list reference; passing null clears it, and toString then prints
	 * promotionList=null.
	 */
	public void setPromotionList(List<PromotionBean> promotionList) {
		this.promotionList = promotionList;
	}

	public String getProductDetailUrl() {
		return productDetailUrl;
	}

	public void setProductDetailUrl(String productDetailUrl) {
		this.productDetailUrl = productDetailUrl;
	}

	public String getProductCommentUrl() {
		return productCommentUrl;
	}

	public void setProductCommentUrl(String productCommentUrl) {
		this.productCommentUrl = productCommentUrl;
	}

	/**
	 * Together with setEvaluate this forms the JavaBeans property evaluate.
	 */
	public boolean isEvaluate() {
		return isEvaluate;
	}

	public void setEvaluate(boolean evaluate) {
		isEvaluate = evaluate;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public int getOrderQty() {
		return orderQty;
	}

	public void setOrderQty(int orderQty) {
		this.orderQty = orderQty;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getActivityImgUrl() {
		return activityImgUrl;
	}

	public void setActivityImgUrl(String activityImgUrl) {
		this.activityImgUrl = activityImgUrl;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	/**
	 * Pairs with isHot() as the JavaBeans property hot; setIsHot writes the same field.
	 */
	public void setHot(boolean hot) {
		isHot = hot;
	}

	/**
	 * Pairs with isPopular() as the JavaBeans property popular; setIsPopular writes the same
	 * field.
	 */
	public void setPopular(boolean popular) {
		isPopular = popular;
	}

	public List<String> getMediaInfos() {
		return mediaInfos;
	}

	/**
	 * Keeps the caller's list as is, so later changes to that list show through getMediaInfos; the
	 * same holds for setDescTags.
	 */
	public void setMediaInfos(List<String> mediaInfos) {
		this.mediaInfos = mediaInfos;
	}

	public List<String> getDescTags() {
		return descTags;
	}

	public void setDescTags(List<String> descTags) {
		this.descTags = descTags;
	}

	public int getLimitUp() {
		return limitUp;
	}

	public void setLimitUp(int limitUp) {
		this.limitUp = limitUp;
	}

	public int getLimitDown() {
		return limitDown;
	}

	public void setLimitDown(int limitDown) {
		this.limitDown = limitDown;
	}

	public String getProductFrom() {
		return productFrom;
	}

	public void setProductFrom(String productFrom) {
		this.productFrom = productFrom;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public boolean isSupportShoppingCart() {
		return supportShoppingCart;
	}

	public void setSupportShoppingCart(boolean supportShoppingCart) {
		this.supportShoppingCart = supportShoppingCart;
	}
}
