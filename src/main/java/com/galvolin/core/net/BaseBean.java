/*
 * Holds the two fields that every answer shares. JsonBean, JsonListBean and WelmelorListBean
 * extend it and add their data field.
 */
package com.galvolin.core.net;

import com.galvolin.core.bean.Bean;

/**
 * 接口返回的公共部分: code "0" 表示成功, msg 为提示信息.
 */
public class BaseBean extends Bean {

	/**
	 * Kept as text, so callers compare it with strings such as "0".
	 */
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
