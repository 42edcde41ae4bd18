/*
 * Subclass that captures JsonBean<SignBean> as a runtime type, used to parse the sign-in response.
 */
package com.welmelor.caiiyuan.dialog;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.SignBean;

/**
 * 签到接口返回类型
 */
class SignTypeReference extends TypeReference<JsonBean<SignBean>> {

	final SigninDialog dialog;

	SignTypeReference(SigninDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
