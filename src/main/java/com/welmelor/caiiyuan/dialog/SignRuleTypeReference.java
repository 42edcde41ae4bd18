/*
 * Subclass that captures JsonBean<String> as a runtime type, used to parse the sign-rule response.
 */
package com.welmelor.caiiyuan.dialog;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;

/**
 * 签到规则接口返回类型
 */
class SignRuleTypeReference extends TypeReference<JsonBean<String>> {

	final SigninDialog dialog;

	SignRuleTypeReference(SigninDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
