package com.galvolin.core.net;

import java.util.List;

/**
 * 方法名接口返回的列表: most lists come as "value", the order list as "orders".
 *
 * @param <T> 列表项的类型
 */
public class WelmelorListBean<T> extends BaseBean {

	private List<T> value;
	private List<T> orders;

	public List<T> getValue() {
		return value;
	}

	public void setValue(List<T> value) {
		this.value = value;
	}

	public List<T> getOrders() {
		return orders;
	}

	public void setOrders(List<T> orders) {
		this.orders = orders;
	}
}
