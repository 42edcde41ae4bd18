/*
 * Wraps one search result row around a single WelmeLorRectProductInfoView, bound through xUtils
 * ViewInject, and keeps the SearchResultAdapter that created it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.widget.WelmeLorRectProductInfoView;

/**
 * 搜索结果
 */
class SearchResultViewHolder extends ViewHolder {
    final SearchResultAdapter adapter;

    // 商品
    @ViewInject(2131165287)
    WelmeLorRectProductInfoView productInfoView;

    public SearchResultViewHolder(SearchResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
