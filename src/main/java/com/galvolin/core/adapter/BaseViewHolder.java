package com.galvolin.core.adapter;

import android.view.View;

/**
 * adapter 缓存View的基类 of the list adapters whose rows keep their views in a holder; the
 * annotated views are bound in the ViewHolder constructor.
 */
public class BaseViewHolder extends ViewHolder {

	public BaseViewHolder(View view) {
		super(view);
	}
}
