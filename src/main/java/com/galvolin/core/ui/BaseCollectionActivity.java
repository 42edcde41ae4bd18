/*
 * Drives a paged pull-to-refresh list in an activity. initViews binds the adapter, list and state
 * views, then loadPage requests the first page. loadPage adds the "rows" and "page" query
 * parameters and sends through a new RequestClient with one callback object built at construction.
 * onDataLoaded replaces or appends items and moves to the next page index. It also switches the
 * pull mode so that pull-up loading stops once a page comes back short. The loading flag blocks
 * overlapping requests, and refresh resets the paging so that all loaded rows are fetched again.
 */
package com.galvolin.core.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseCollectionActivity
 * 
 */
public abstract class BaseCollectionActivity<T> extends BaseActivity {

	protected PullToRefreshAdapterViewBase<AbsListView> listView;
	public AFBaseAdapter<T> adapter;

	protected View emptyView, loadingView, errorView;
	protected ImageView emptyImage;
	protected TextView emptyText;
	private Button retryButton;
	private String requestUrl;
	/**
	 * Exactly one of these is made visible at a time by showStateView.
	 */
	private List<View> stateViews = new ArrayList<View>();

	/**
	 * 页面大小
	 */
	protected int pageSize = 12;

	/**
	 * 当前页 第一页从1开始,每次加载完数据 自动加1
	 */
	protected int pageIndex = 1;

	/**
	 * 标志，正在加载数据
	 */
	protected boolean loading = false;
	/**
	 * 查询开始，每次在下拉刷新被触发后置为true
	 */
	protected boolean refreshing = false;

	/**
	 * The full-screen loading view appears only on the first load and after each refresh.
	 */
	private boolean firstLoad = true;

	/**
	 * 请求参数,由子类创建
	 */
	protected RequestParams params = null;

	@Override
	protected abstract int getLayoutId();

	/**
	 * 子类必须实现数据的解析
	 */
	protected abstract List<T> parseList(JsonListBean<T> bean);

	/**
	 * The argument is ignored; loadingView is always the one shown.
	 */
	private void showLoading(View view) {
		showStateView(loadingView);
	}

	/**
	 * 数据加载完成后更新列表
	 */
	protected void onDataLoaded(List<T> items) {
		// Clearing the flag here is what lets the next loadPage send a request.
		loading = false;
		listView.onRefreshComplete();

		showStateView(listView);
		if (items != null && items.size() > 0) {

			if (refreshing) {
				// Clearing and then refilling replaces the whole list on a refresh.
				adapter.refreshItems(null);
				adapter.refreshItems(items);
			} else {
				adapter.appendItem(items);
			}
			// A short page is taken as the last one, so pull-up is turned off. For example, with
			// pageSize 12, a page of 5 items switches to PULL_FROM_START.
			if (items.size() < pageSize) {
				/**
				 * 不满一页
				 */
				listView.setMode(Mode.PULL_FROM_START);
				// The "all loaded" toast is skipped when the very first page is short.
				if (pageIndex != 1) { // 如果不是第一次加载
					showToast("数据已全部加载");
				}
			} else {
				listView.setMode(Mode.BOTH);
			}
		} else {
			if (adapter.getCount() > 0) {// 有数据

				// An empty result on a plain page load only ends paging; an empty result on a
				// refresh clears the list and shows the empty view inside it.
				if (!refreshing) {// 不是刷新操作
					listView.setMode(Mode.PULL_FROM_START);
					showToast("数据已全部加载");
				} else {
					listView.setMode(Mode.PULL_FROM_START);
					adapter.refreshItems(null);
					showInList(emptyView);
				}
			} else {
				// 无数据 列表清空
				listView.setMode(Mode.PULL_FROM_START);
				adapter.refreshItems(null);
				showInList(emptyView);
			}

		}
		refreshing = false;
		// The page index advances even when the result was empty.
		pageIndex++;
	}

	@Override
	public void initViews() {
		bindViews();
		loadPage();
	}

	public void bindViews() {
		adapter = createAdapter();
		emptyView = findViewById(IdRes.v_nodata);
		loadingView = findViewById(IdRes.v_loading);
		errorView = findViewById(IdRes.v_load_failed);
		if (emptyView != null) {
			emptyImage = (ImageView) findViewById(IdRes.img_nodata);
			emptyText = (TextView) findViewById(IdRes.txt_nodata);
		}
		if (errorView != null) {
			retryButton = (Button) findViewById(IdRes.btnReLoad);
			retryButton.setOnClickListener(new CollectionActivityClickListener(this));
		}
		listView = createListView();
		// A subclass may return null to use the layout's list view.
		if (listView == null) {
			listView = (PullToRefreshAdapterViewBase<AbsListView>) findViewById(IdRes.list);
		}
		listView.setMode(Mode.BOTH);
		listView.setAdapter(adapter);
		if (emptyView != null) {
			stateViews.add(emptyView);
		}
		if (errorView != null) {
			stateViews.add(errorView);
		}
		// loadingView is added without a null check, and showStateView here does not skip nulls,
		// so the layout must contain the loading view.
		stateViews.add(loadingView);
		stateViews.add(listView);
	}

	protected abstract String getUrl();

	protected abstract Type getResultType();

	protected abstract PullToRefreshAdapterViewBase<AbsListView> createListView();

	protected abstract AFBaseAdapter<T> createAdapter();

	protected void showInList(View view) {
		EmptyViewHelper.resetEmptyView(listView, view);
	}

	protected void showStateView(View view) {
		for (View view2 : stateViews) {
			if (view2 == view) {
				view2.setVisibility(View.VISIBLE);
			} else {
				view2.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 子类必须实现参数创建方法
	 */
	protected abstract RequestParams createParams();

	public String getRequestMethod() {
		return "GET";
	}

	public void refresh() {

		if (pageIndex > 1) {
			// The page size grows to cover every row already loaded, so one request reloads them
			// all. For example, after three pages of 12, pageIndex is 4 and pageSize becomes 36.
			// The larger size then stays for later pages.
			pageSize = (pageIndex - 1) * pageSize;
		}
		pageIndex = 1;
		refreshing = true;
		firstLoad = true;
		loadPage();
	}

	/** The error view's retry button. */
	public void retryLoad() {
		refresh();
	}

	protected void loadPage() {
		// While a request is in flight, another one is refused and the pull animation is stopped.
		if (loading) {
			showToast("正在加载中,请稍候");
			listView.onRefreshComplete();
		} else {
			loading = true;
			requestUrl = getUrl();
			params = createParams();
			if (params == null) {
				params = new RequestParams();
			}
			// Both values are read at call time, so they reflect any change made by refresh.
			params.addQueryStringParameter("rows", "" + pageSize);
			params.addQueryStringParameter("page", "" + pageIndex);
		
			if (firstLoad) {
				showLoading(loadingView);
				firstLoad = false;
			}
			sendRequest();
		}

	}

	/**
	 * Built during construction, so getResultType() must not depend on anything set up in
	 * onCreate. The field context is still null then: the activity itself is the context.
	 */
	private JsonCallBack<JsonListBean<T>> callback = new JsonListCallback(
			this, this, getResultType(), false);

	public void sendRequest() {
		// A new client is built for each request, with the params prepared in loadPage.
		RequestClient re = new RequestClient(context, params);
		// Only the exact string "POST" posts; any other value sends a GET.
		if (TextUtils.equals(getRequestMethod(), "POST")) {
			re.post(requestUrl, callback);
		} else {
			re.get(requestUrl, callback);
		}
	}

}
