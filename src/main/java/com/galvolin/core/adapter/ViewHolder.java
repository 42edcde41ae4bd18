/*
 * Base row holder that fills a subclass's annotated view fields from the row view.
 */
package com.galvolin.core.adapter;

import android.view.View;

import com.lidroid.xutils.ViewUtils;

/**
 * adapter 缓存View的基类，所有的ViewHolder定义应该继承该类
 * 
 */
public class ViewHolder {
	public ViewHolder(View view) {
		ViewUtils.inject(this, view);
	}
}
