package com.welmelor.caiiyuan.ui;

import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.net.WelmelorListBean;
import com.galvolin.core.ui.BaseListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.cart.CartApi;

import java.util.List;

/**
 * A list screen. A list of the method-name API (getApiMethod) loads its pages through the
 * gateway and reads them with parseList(WelmelorListBean); the others load from getUrl.
 */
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

	/** The gateway method of the list, or null for a list at getUrl. */
	protected String getApiMethod() {
		return null;
	}

	@Override
	protected String getUrl() {
		return ApiRequest.GATEWAY_URL;
	}

	@Override
	protected List parseList(JsonListBean bean) {
		return bean.getData();
	}

	protected List parseList(WelmelorListBean bean) {
		return bean.getValue();
	}

	/** A page hosted in a tab (the video guide) has no title bar of its own. */
	@Override
	public boolean isTitleBarEnabled() {
		return getParent() == null;
	}

	public boolean isRefreshEnabled() {
		return true;
	}

	public boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	public void bindViews() {
		super.bindViews();
		if (!isRefreshEnabled() || !isLoadMoreEnabled()) {
			listView.setMode(isRefreshEnabled() ? Mode.PULL_FROM_START
					: isLoadMoreEnabled() ? Mode.PULL_FROM_END : Mode.DISABLED);
		}
	}

	@Override
	public void sendRequest() {
		if (getApiMethod() == null) {
			super.sendRequest();
			return;
		}
		new ApiRequest(context, params, getApiMethod(), new ResponseCallback<WelmelorListBean>(context,
				getResultType(), false) {
			@Override
			protected void onSuccess(boolean isCache, WelmelorListBean page) {
				onDataLoaded(page == null ? null : parseList(page));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				super.onFailure(error, msg);
				onDataLoaded(null);
			}
		}).execute();
	}
}
