/*
 * Captures the JsonBean<Double> type for fastjson, the same response type that
 * RechargeBalanceCallback handles, and keeps a reference to the recharge view.
 */
package com.welmelor.caiiyuan.widget;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;

/**
 * 返回基础类型转换类
 */
class DoubleJsonTypeReference extends TypeReference<JsonBean<Double>> {
	final WelmeLorRechargeView view;

	DoubleJsonTypeReference(WelmeLorRechargeView welmeLorRechargeView) {
		this.view = welmeLorRechargeView;
	}
}
