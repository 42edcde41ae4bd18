/*
 * Row holder for the hot-search list. It keeps a back reference to its HotSearchAdapter and the
 * keyword TextView, which xUtils @ViewInject binds.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class HotSearchViewHolder extends ViewHolder {
    final HotSearchAdapter adapter;

    @ViewInject(R.id.home_product_keyword_text)
    TextView keywordText;

    public HotSearchViewHolder(HotSearchAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
