/*
 * Plain holder for the parameters of a jump: product and category identifiers, a screen name, a
 * package and class name of the target component, and a numeric id. Each field has a getter and a
 * setter, and nothing is checked.
 */
package com.galvolin.core.bean;

/**
 * Web跳转参数类
 */
public class WebParamBean {
	/** 商品详情参数---商品id */
	private String productId;
	/** 活动标记ID */
	private String categoryId;
	/** 活动标记名称 */
	private String categoryName;
	/** 启动Activity名字 */
	private String name;
	/** 跳转组件所在包名 */
	private String pkg;
	/** 跳转组件在包下的类名 */
	private String clazz;
	/** 查询Key */
	private long id;

	public String getProductId() {
		return productId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public String getPkg() {
		return pkg;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

	public String getClazz() {
		return clazz;
	}

	@Override
	public String toString() {
		// Lists every field, with string values in single quotes; a null string prints as 'null'.
		return "WebParamBean{" +
				"id=" + id +
				", name='" + name + '\'' +
				", pkg='" + pkg + '\'' +
				", clazz='" + clazz + '\'' +
				", productId='" + productId + '\'' +
				", categoryId='" + categoryId + '\'' +
				", categoryName='" + categoryName + '\'' +
				'}';
	}
}
