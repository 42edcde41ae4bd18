package com.welmelor.caiiyuan.ui;

import com.galvolin.core.ui.BaseListActivity;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.cart.CartApi;

public abstract class WelmeLorListActivity<T> extends BaseListActivity
{
	/**
	 * Adds quantity of productId to the cart. The reply goes to ListBeanCallback, which holds this
	 * activity.
	 */
	public void requestData(long productId , int quantity){
		CartApi.addToCart(context,productId,quantity , new ListBeanCallback(this));
	}
	public WelmeLorApplication getApp()
	{
		return WelmeLorApplication.getInstance2(context);
	}
}
