/*
 * Search landing page that shows hot-sale products and up to eight hot search keywords. initViews
 * wires the keyword input's text watcher and editor-action listener, sets up both adapters and
 * fires two requests with no parameters. The responses go to SearchProductCallback and
 * HotSearchCallback. showHotSale and showHotSearch are package-private, so classes in this package
 * can pass results in. Taps on hot-sale items go to SearchItemClickListener.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.View;
import android.widget.EditText;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.widget.HorizontalListView;
import com.galvolin.core.widget.NoScrollGridView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.HotSaleAdapter;
import com.welmelor.caiiyuan.adapter.HotSearchAdapter;
import com.welmelor.caiiyuan.bean.HotSearchBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends WelmeLorActivity {
	@ViewInject(R.id.keyword_input)
	private EditText keywordInput;
	@ViewInject(R.id.hot_search_grid)
	private NoScrollGridView hotSearchGrid;
	@ViewInject(R.id.hot_sale_layout)
	private View hotSaleLayout;
	@ViewInject(R.id.search_hot_sale_list)
	private HorizontalListView hotSaleList;
	@ViewInject(R.id.empty_view)
	private View emptyView;
	private HotSearchAdapter hotSearchAdapter;
	/**
	 * Package-private so SearchItemClickListener and other classes in this package can reach it.
	 */
	HotSaleAdapter hotSaleAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_main;
	}

	@Override
	protected void initViews() {
		setTitle2("搜索");
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
		hotSearchAdapter = new HotSearchAdapter(context);
		hotSearchGrid.setAdapter(hotSearchAdapter);
		hotSaleAdapter = new HotSaleAdapter(context);
		hotSaleList.setAdapter(hotSaleAdapter);
		hotSaleList.setOnItemClickListener(new SearchItemClickListener(this));
		loadHotSaleProducts();
		loadHotSearchKeywords();
		keywordInput.setOnEditorActionListener(new SearchKeywordListener(this));
	}

	/**
	 * 显示热销产品
	 */
	void showHotSale(List<ProductBean> hotSaleProductList) {
		// A null or empty list hides the whole hot-sale section; otherwise the section is shown
		// and refilled.
		if (hotSaleProductList == null || hotSaleProductList.size() == 0) {
			hotSaleLayout.setVisibility(View.GONE);
		} else {
			hotSaleLayout.setVisibility(View.VISIBLE);
			hotSaleAdapter.refreshItems(hotSaleProductList);
		}
	}

	/**
	 * 显示热搜关键字
	 */
	void showHotSearch(List<HotSearchBean> hotSearchList) {
		if (hotSearchList == null || hotSearchList.size() == 0) {
			// With no keywords, the grid gets the empty view and its adapter is not refreshed.
			hotSearchGrid.setEmptyView(emptyView);
		} else {
			// Keeps at most the first 8 keywords: 12 received gives 8, and 5 received gives 5.
			int limit = 8;
			List<HotSearchBean> items = new ArrayList<HotSearchBean>();
			int length = hotSearchList.size() <= limit ? hotSearchList.size()
					: limit;
			for (int i = 0; i < length; i++) {
				items.add(hotSearchList.get(i));
			}
			hotSearchAdapter.refreshItems(items);
		}
	}

	/**
	 * 加载热搜关键字
	 */
	private void loadHotSearchKeywords() {
		// Null params, so the hot-search request carries no query parameters.
		RequestClient client = new RequestClient(context, null);
		client.get(
				ApiUrls.HOT_SEARCH,
				new HotSearchCallback(this, context,
						new HotSearchTypeRef(this).getType(), false, true));
	}

	/**
	 * 加载热销产品
	 */
	private void loadHotSaleProducts() {
		RequestClient client = new RequestClient(context, null);
		client.get(
				ApiUrls.HOT_SALE,
				new SearchProductCallback(this, context,
						new SearchProductTypeRef(this).getType(), false, true));
	}

}
