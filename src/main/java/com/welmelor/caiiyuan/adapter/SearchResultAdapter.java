/*
 * List adapter for product search results: each row holds one product info view, and all binding
 * is handed to that view through setProductInfo.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;

/**
 * 搜索结果
 */
public class SearchResultAdapter extends AFBaseAdapter<ProductBean> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new SearchResultViewHolder(this, convertView);
    }

    @Override
    protected void setItemView(final int position, ProductBean model, ViewHolder viewHolder) {
        SearchResultViewHolder newHolder = (SearchResultViewHolder) viewHolder;

        // The whole ProductBean is passed on, so the view decides which fields to show.
        newHolder.productInfoView.setProductInfo(model);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_search_result;
    }

    /**
     * Rows attach no click listener here.
     */
    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
    }

}
