/*
 * Holds the values a web page hands to the app as JSON; the TypeReference classes in the ui
 * package name WebBean as the type they parse into. Each field has a plain getter and setter with
 * no checks, so any value is stored as given. Nothing here links the fields to one another.
 */
package com.galvolin.core.bean;

/**
 * H5页面通过 JS 接口传给 App 的参数 (JSON).
 */
public class WebBean extends Bean {

	private String callbackUrl;
	private String openUrl;
	private String reloadUrl;
	private String targetMode;
	/**
	 * Nested parameter object, left null when no value is set.
	 */
	private WebParamBean params;
	/**
	 * The primitive fields productId, num and type read 0 until set, so a caller cannot tell a
	 * missing value from zero; the String fields stay null instead.
	 */
	private long productId;
	private int num;
	private String shareTitle;
	private String shareUrl;
	private String shareContent;
	private String shareImage;
	private int type;

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getOpenUrl() {
		return openUrl;
	}

	public void setOpenUrl(String openUrl) {
		this.openUrl = openUrl;
	}

	public String getReloadUrl() {
		return reloadUrl;
	}

	public void setReloadUrl(String reloadUrl) {
		this.reloadUrl = reloadUrl;
	}

	public String getTargetMode() {
		return targetMode;
	}

	public void setTargetMode(String targetMode) {
		this.targetMode = targetMode;
	}

	public WebParamBean getParams() {
		return params;
	}

	public void setParams(WebParamBean params) {
		this.params = params;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getShareImage() {
		return shareImage;
	}

	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
