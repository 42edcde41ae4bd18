/*
 * Configures the list base class through its hook methods. createAdapter, getUrl, createParams,
 * getResultType and parseList define what is requested and how each response becomes ProductBean
 * rows. The keyword is read from the intent and echoed in the input field. The input's editor and
 * text listeners and the list's item click listener are package classes that are given this
 * activity.
 */
package com.welmelor.caiiyuan.ui.product;

import android.widget.EditText;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.SearchResultAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Paged result list for the "keyword" extra. Loading and the listView come from WelmeLorListActivity.
 */
public class SearchResultActivity extends WelmeLorListActivity<ProductBean> {
	@ViewInject(R.id.keyword_input)
	private EditText keywordInput;
	/**
	 * Package-private so the listener classes in this package can read it.
	 */
	String keyword;

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_result;
	}

	@Override
	public List<ProductBean> parseList(JsonListBean jsonBean) {
		// Uses the response's data list directly as the rows.
		return jsonBean.getData();
	}

	@Override
	public void initViews() {
		setTitle2("搜索");
		// Set before super.initViews(), so it is already present when the base setup runs;
		// createParams sends it as "kw".
		keyword = getIntent().getStringExtra("keyword");
		super.initViews();
		keywordInput.setText(keyword);
		keywordInput.setOnEditorActionListener(new SearchResultEditorListener(
				this));
		keywordInput.addTextChangedListener(new ResultTextWatcher(this));
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	@Override
	public AFBaseAdapter<ProductBean> createAdapter() {
		return new SearchResultAdapter(context);
	}

	@Override
	public RequestParams createParams() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("kw", keyword);
		return params;
	}

	@Override
	public String getUrl() {
		return ApiUrls.SEARCH_PRODUCT;
	}

	@Override
	public Type getResultType() {
		return new SearchResultTypeRef(this).getType();
	}

}
