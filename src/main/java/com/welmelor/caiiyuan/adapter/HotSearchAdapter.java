/*
 * Shows each hot-search keyword as a text row. Only a tap on the keyword text, not on the whole
 * row, passes that row's bean to HotSearchItemClickListener.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.HotSearchBean;

public class HotSearchAdapter extends AFBaseAdapter<HotSearchBean> {
    public HotSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_hot_search_list;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new HotSearchViewHolder(this, itemView);
    }

    @Override
    protected void setItemView(int position, HotSearchBean item, ViewHolder holder) {
        HotSearchViewHolder h = (HotSearchViewHolder) holder;
        // The text is set on every bind, so a recycled row never keeps the previous keyword.
        h.keywordText.setText(item.getKeyword());
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder holder) {
        final HotSearchViewHolder h = (HotSearchViewHolder) holder;
        final HotSearchBean item = getItem(position);
        // A new listener is set on every bind, so a recycled row reports its current bean and not
        // the one it first showed.
        h.keywordText.setOnClickListener(new HotSearchItemClickListener(this, item));
    }
}
