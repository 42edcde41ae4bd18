/*
 * An answer whose data is a list of T; the list stays null until set.
 */
package com.galvolin.core.net;

import java.util.List;

/**
 * 返回列表的接口结果.
 *
 * @param <T> 列表项的类型
 */
public class JsonListBean<T> extends BaseBean {

	private List<T> data;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
