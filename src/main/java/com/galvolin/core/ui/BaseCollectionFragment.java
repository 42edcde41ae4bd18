/*
 * Drives a paged pull-to-refresh list inside a fragment, with the same flow as the activity
 * version. BaseFragment's initView hook binds the views through initViews, and initData starts the
 * first loadPage. Unlike the activity version, refreshing is cleared only when a refresh returns
 * items. An empty result never clears items that are already shown, null state views are skipped,
 * and the request callback is built lazily at the first request.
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
 * BaseCollectionFragment
 * 
 * @param <T> 列表项的类型
 */
public abstract class BaseCollectionFragment<T> extends BaseFragment {

	protected PullToRefreshAdapterViewBase<AbsListView> listView;
	protected AFBaseAdapter<T> adapter;

	protected View emptyView, loadingView, errorView;
	protected ImageView emptyImage;
	protected TextView emptyText;
	private Button retryButton;
	private String requestUrl;
	private List<View> stateViews = new ArrayList<View>();

	/**
	 * 页面大小
	 */
	protected int pageSize = 12;
	/**
	 * 当前页 第一页从1开始,每次加载完数据 自动加1
	 */
	private int pageIndex = 1;

	/**
	 * 标志，正在加载数据
	 */
	protected boolean loading = false;

	/**
	 * 查询开始，每次在下拉刷新被触发后置为true
	 */
	protected boolean refreshing = false;
	/**
	 * Makes the loading view appear only on the first load and after each refresh.
	 */
	private boolean firstLoad = true;
	/**
	 * 请求参数,由子类创建
	 */
	protected RequestParams params = null;

	/**
	 * 子类必须实现数据的解析
	 */
	protected abstract List<T> parseList(JsonListBean<T> bean);

	/**
	 * The argument is ignored, and loadPage here calls showStateView directly.
	 */
	private void showLoading(View view) {
		showStateView(loadingView);
	}

	/**
	 * 数据加载完成后更新列表
	 */
	protected void onDataLoaded(List<T> items) {
		loading = false;
		listView.onRefreshComplete();
		// The loading view gives way to the list, as in the activity version.
		showStateView(listView);
		if (items != null && items.size() > 0) {

			if (refreshing) {
				adapter.refreshItems(null);
				adapter.refreshItems(items);
				// refreshing is cleared only here. If a refresh returns no items, it stays true,
				// and the next non-empty page replaces the list instead of appending to it.
				refreshing = false;
			} else {
				adapter.appendItem(items);
			}
			// A short page is treated as the last one. For example, with pageSize 12 a page of 7
			// items stops pull-up loading.
			if (items.size() < pageSize) {
				/**
				 * 不满一页
				 */
				listView.setMode(Mode.PULL_FROM_START);
				if (pageIndex != 1) { // 如果不是第一次加载
					showToastIfNotEmpty("数据已全部加载");
				}

			} else {
				listView.setMode(Mode.BOTH);

			}

		} else {
			// With items already shown, an empty result keeps them, even on a refresh, and only
			// stops pull-up.
			if (adapter.getCount() > 0) {// 有数据
				listView.setMode(Mode.PULL_FROM_START);
				showToastIfNotEmpty("数据已全部加载");
			} else {
				// 无数据 列表清空
				listView.setMode(Mode.PULL_FROM_START);
				adapter.refreshItems(null);
				// If the layout has no empty view, showStateView(null) hides every state view, the
				// list included.
				showStateView(emptyView);

			}
		}
		// Advances after every response, empty or not.
		pageIndex++;
	}

	@Override
	protected void initData() {
		loadPage();
	}
	
	@Override
	protected void initView(View view) {

		initViews(view);
	}
	
	protected abstract PullToRefreshAdapterViewBase<AbsListView> createListView();
	
	public void initViews(View view) {
		adapter = createAdapter();
		// Reset here because the fragment's view can be created again.
		pageIndex = 1;
		emptyView = view.findViewById(IdRes.v_nodata);
		loadingView = view.findViewById(IdRes.v_loading);
		errorView = view.findViewById(IdRes.v_load_failed);
		if (emptyView != null) {
			emptyImage = (ImageView) view.findViewById(IdRes.img_nodata);
			emptyText = (TextView) view.findViewById(IdRes.txt_nodata);
		}
		if (errorView != null) {
			retryButton = (Button) view.findViewById(IdRes.btnReLoad);
			retryButton.setOnClickListener(new CollectionFragmentClickListener(this));
		}
		listView = createListView();
		if (listView == null) {
			listView = (PullToRefreshAdapterViewBase<AbsListView>) view
					.findViewById(IdRes.list);
		}

		listView.setMode(Mode.BOTH);
		listView.setAdapter(adapter);
		// Null views may be added here because showStateView skips them.
		stateViews.add(emptyView);
		stateViews.add(errorView);
		stateViews.add(loadingView);
		stateViews.add(listView);

	}

	protected abstract String getUrl();

	protected abstract Type getResultType();

	protected abstract AFBaseAdapter<T> createAdapter();

	protected void showInList(View view) {
		EmptyViewHelper.resetEmptyView(listView, view);
	}

	protected void showStateView(View view) {
		for (View view2 : stateViews) {
			if (view2 == null) {
				continue;
			}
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
			// Widens the page to cover every loaded row. For example, pageIndex 3 with pageSize 12
			// gives pageSize 24, and that larger size is kept afterwards.
			pageSize = (pageIndex - 1) * pageSize;
		}
		pageIndex = 1;
		refreshing = true;
		firstLoad = true;
		loadPage();
	}

	protected void loadPage() {
		// A second request is refused while one is in flight, and the pull animation is stopped.
		if (loading) {
			showToastIfNotEmpty("正在加载中,请稍候");
			listView.onRefreshComplete();
		} else {

			loading = true;
			requestUrl = getUrl();
			params = createParams();
			if (params == null) {
				params = new RequestParams();
			}

			// The current page size and index go out as the "rows" and "page" query parameters.
			params.addQueryStringParameter("rows", "" + pageSize);
			params.addQueryStringParameter("page", "" + pageIndex);
			if (firstLoad) {
				showStateView(loadingView);
				firstLoad = false;
			}
			sendRequest();
		}
	}

	/**
	 * Built at the first request, once the fragment has its context.
	 */
	private JsonCallBack<JsonListBean<T>> callback = null;

	public void sendRequest() {
		if (callback == null) {
			// Built once with the fragment's context and result type, then reused for every
			// request.
			callback = new CollectionFragmentCallback(this, context, getResultType(), false);
		}
		RequestClient re = new RequestClient(context, params);
		// Only the exact string "POST" posts; anything else sends a GET.
		if (TextUtils.equals(getRequestMethod(), "POST")) {
			re.post(requestUrl, callback);
		} else {
			re.get(requestUrl, callback);
		}
	}

}
