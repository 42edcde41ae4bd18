/*
 * One login address, built on ApiConfig.BASE_URL when the class first loads.
 */
package com.galvolin.core.net;

/**
 * 第三方登录的接口地址.
 */
public class ApiConstants {

	public static final String THIRD_PARTY_LOGIN = ApiConfig.BASE_URL + "/api/user/third_party_login";
}
