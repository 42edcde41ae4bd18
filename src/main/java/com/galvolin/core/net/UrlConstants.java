/*
 * Cart, collection and address addresses, fixed at class load from ApiConfig.BASE_URL. Two entries
 * read ApiUrls fields, so they change when those paths change.
 */
package com.galvolin.core.net;

/**
 * 购物车、收藏、地址的接口地址, on the same server as ApiUrls.
 */
public class UrlConstants {

	private static final String API = ApiConfig.BASE_URL + "/api/";

	public static final String ADD_CART = API + "cart/add";
	public static final String CART_LIST = API + "cart/list";
	public static final String CART_HANDLE = API + "cart/handle";
	public static final String CART_EDIT = API + "cart/edit";
	public static final String CART_REMOVE = API + "cart/remove";
	/**
	 * Same address as CART_REMOVE.
	 */
	public static final String CART_DELETE = CART_REMOVE;
	/**
	 * Reading ApiUrls fields here initializes that class first, so these two always match its
	 * values.
	 */
	public static final String COLLECTION_ADD = ApiUrls.ADD_COLLECT;
	public static final String COLLECTION_REMOVE = ApiUrls.CANCEL_COLLECT;
	public static final String ADDRESS_DELETE = API + "address/delete";
	/**
	 * Built on BASE_URL directly with "/page/", the same prefix ApiUrls uses for its pages.
	 */
	public static final String ABOUT_US_URL = ApiConfig.BASE_URL + "/page/about.html";
}
