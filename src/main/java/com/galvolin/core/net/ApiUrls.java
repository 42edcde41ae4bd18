/*
 * Every address is a static final String joined from ApiConfig.BASE_URL at class initialization,
 * not a compile-time constant, so all of them follow the base address chosen at startup. Aliases
 * point at the same string object, so changing one path moves each of its aliases with it. Fields
 * are set in text order, which is why each alias sits below the field it copies.
 */
package com.galvolin.core.net;

/**
 * 接口地址, all on ApiConfig.BASE_URL. Where two screens of different versions name the same
 * request differently, both names hold the same address.
 */
public class ApiUrls {

	private static final String API = ApiConfig.BASE_URL + "/api/";
	/**
	 * Static web pages sit under this prefix rather than under API.
	 */
	private static final String PAGE = ApiConfig.BASE_URL + "/page/";

	// 首页
	public static final String HOME_AD_URL = API + "home/ads";
	public static final String HOME_CLASSIFY_URL = API + "home/icons";
	public static final String HOME_ACTIVE_URL = API + "home/activities";
	public static final String HOME_CATEGORY_URL = API + "home/sections";

	// 分类、商品、搜索
	public static final String CLASSIFY_URL = API + "category/tree";
	/**
	 * Takes the same "/api/" prefix as the home addresses above.
	 */
	public static final String CATEGORY_PRODUCTS = API + "category/products";
	public static final String HOT_SALE_PRODUCTS = API + "product/hot";
	/**
	 * HOT_SALE and PRODUCT_LIST read HOT_SALE_PRODUCTS, so all three hold one address and must
	 * stay below it.
	 */
	public static final String HOT_SALE = HOT_SALE_PRODUCTS;
	public static final String PRODUCT_LIST = HOT_SALE_PRODUCTS;
	public static final String HOUR_GRAB_PRODUCTS = API + "product/grab";
	public static final String PRODUCT_DETAIL = API + "product/detail";
	public static final String HOT_SEARCH = API + "search/hot";
	public static final String SEARCH_PRODUCT = API + "search/products";
	public static final String SUBMIT_COMMENT = API + "product/comment";
	public static final String TRACK_LIST = API + "product/track";

	// 收藏
	public static final String ADD_COLLECT = API + "collect/add";
	/**
	 * Alias of ADD_COLLECT; UrlConstants.COLLECTION_ADD reads the same field.
	 */
	public static final String COLLECT_PRODUCT = ADD_COLLECT;
	public static final String CANCEL_COLLECT = API + "collect/cancel";
	/**
	 * Alias of CANCEL_COLLECT; UrlConstants.COLLECTION_REMOVE reads the same field.
	 */
	public static final String UNCOLLECT_PRODUCT = CANCEL_COLLECT;
	public static final String COLLECT_LIST = API + "collect/list";

	// 用户
	public static final String SEND_VERIFICATION_CODE = API + "user/sms";
	/**
	 * Same address as SEND_VERIFICATION_CODE.
	 */
	public static final String SEND_VERIFY_CODE = SEND_VERIFICATION_CODE;
	public static final String LOGIN = API + "user/login";
	public static final String OTHER_LOGIN = API + "user/login_password";
	public static final String RESET_PASSWORD = API + "user/reset_password";
	public static final String SET_PASSWORD = API + "user/set_password";
	/**
	 * Not the same address as Api.USER_INFO, which uses "/api/user/center".
	 */
	public static final String USER_INFO = API + "user/info";
	public static final String UPDATE_USER_INFO = API + "user/update";
	public static final String EVENT_REPORT = API + "user/event";
	public static final String REPORT_TOKEN = API + "user/token";
	public static final String SIGN_IN = API + "user/sign_in";
	public static final String SIGN_RULE = API + "user/sign_rule";
	public static final String SHARE_COMPLETE = API + "user/share_complete";
	public static final String QUERY_USER_INFO = API + "user/lottery_chance";

	// 地址
	public static final String ADDRESS_LIST = API + "address/list";
	public static final String ADDRESS_DETAIL = API + "address/detail";
	public static final String SAVE_ADDRESS = API + "address/save";
	/**
	 * Built on the order path, not the address path, although it is listed with the addresses.
	 */
	public static final String DEFAULT_ADDRESS_URL = API + "order/confirm";
	public static final String TIME_LIST = API + "order/delivery_dates";

	// 消息、优惠券
	public static final String MESSAGE_TYPES = API + "message/types";
	public static final String MESSAGE_LIST = API + "message/list";
	public static final String TICKET_LIST = API + "ticket/list";
	public static final String PAY_TICKET_LIST = API + "ticket/usable";
	public static final String ADD_TICKET = API + "ticket/add";
	public static final String PAY_PROMOTION_CODE = API + "ticket/promotion_code";

	// 购物车结算、订单、支付
	public static final String SALES_END_CHECK = API + "cart/sales_end";
	/**
	 * Same address as SALES_END_CHECK.
	 */
	public static final String SALES_END_CHECK_URL = SALES_END_CHECK;
	public static final String PAY_TYPE_LIST = API + "pay/types";
	/**
	 * Same address as PAY_TYPE_LIST.
	 */
	public static final String PAY_TYPE = PAY_TYPE_LIST;
	public static final String ORDER_SUBMIT_URL = API + "order/submit";
	/**
	 * Same address as ORDER_SUBMIT_URL.
	 */
	public static final String ORDER_SUBMIT = ORDER_SUBMIT_URL;
	public static final String QUERY_PAY_INFO = API + "pay/info";
	/**
	 * ORDER_PAY, ORDER_PAY_PARAMS and PAY_ORDER_URL all read QUERY_PAY_INFO, so four names share
	 * "pay/info".
	 */
	public static final String ORDER_PAY = QUERY_PAY_INFO;
	public static final String ORDER_PAY_PARAMS = QUERY_PAY_INFO;
	public static final String PAY_ORDER_URL = QUERY_PAY_INFO;
	public static final String ORDER_LIST_URL = API + "order/list";
	public static final String ORDER_DETAIL_URL = API + "order/detail";
	public static final String CANCEL_ORDER = API + "order/cancel";
	/**
	 * Same address as CANCEL_ORDER.
	 */
	public static final String CANCEL_ORDER_URL = CANCEL_ORDER;
	public static final String ORDER_TRACK_URL = API + "order/track";
	public static final String LOTTERY_URL = API + "order/lottery";

	// 余额、充值
	public static final String BALANCE = API + "account/balance";
	/**
	 * ACCOUNT_BALANCE and UCARD_BALANCE both read BALANCE, so all three share "account/balance".
	 */
	public static final String ACCOUNT_BALANCE = BALANCE;
	public static final String UCARD_BALANCE = BALANCE;
	public static final String RECHARGE_RECORDS = API + "account/records";
	public static final String UCARD_RECHARGE = API + "account/ucard";
	public static final String RECHARGE_TYPE_LIST = API + "account/recharge_types";

	// 网页
	public static final String PROFIT_BACK_RULE = PAGE + "profit_rule.html";
	/**
	 * The page addresses end in ".html" and sit under PAGE, for example BASE_URL +
	 * "/page/protocol.html".
	 */
	public static final String USER_PROTOCOL = PAGE + "protocol.html";
	public static final String SHARE_PAGE = PAGE + "share.html";
}
