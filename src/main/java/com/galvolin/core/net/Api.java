/*
 * Two user addresses, each fixed from ApiConfig.BASE_URL when the class first loads.
 */
package com.galvolin.core.net;

/**
 * 用户中心的接口地址.
 */
public class Api {

	public static final String USER_INFO = ApiConfig.BASE_URL + "/api/user/center";
	public static final String USER_CENTER = ApiConfig.BASE_URL + "/api/user/logout";
}
