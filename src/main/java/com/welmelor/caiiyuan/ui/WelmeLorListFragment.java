package com.welmelor.caiiyuan.ui;

import android.view.View;

import com.galvolin.core.IdRes;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.net.WelmelorListBean;
import com.galvolin.core.ui.BaseListFragment;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/**
 * A list fragment. A list of the method-name API (getApiMethod) loads its pages through the
 * gateway and reads them with parseList(WelmelorListBean); the others load from getUrl. T is not
 * passed on to BaseListFragment.
 */
public abstract class WelmeLorListFragment<T> extends BaseListFragment
{
	/** The button of the empty page, hidden until a page shows it. */
	protected View emptyActionView;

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

	@Override
	public void initViews(View view) {
		super.initViews(view);
		emptyActionView = view.findViewById(IdRes.txt_action);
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
