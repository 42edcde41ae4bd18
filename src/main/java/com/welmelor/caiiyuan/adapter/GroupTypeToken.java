/*
 * Captures ResponseBean as a fastjson type token for parsing the quit-group response.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * 退团接口的返回类型
 */
class GroupTypeToken extends TypeReference<ResponseBean> {
	final GroupAdapter adapter;

	GroupTypeToken(GroupAdapter adapter) {
		this.adapter = adapter;
	}
}
