package com.galvolin.core.net;

/**
 * 返回单个对象的接口结果.
 *
 * @param <T> data 的类型
 */
public class JsonBean<T> extends BaseBean {

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
