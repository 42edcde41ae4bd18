/*
 * Click handler for a hot-search entry. On click it opens SearchResultActivity with the entry's
 * keyword in the "keyword" extra.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.bean.HotSearchBean;
import com.welmelor.caiiyuan.ui.product.SearchResultActivity;

class HotSearchItemClickListener implements View.OnClickListener {
    final HotSearchAdapter adapter;
    /**
     * The bean is held directly rather than looked up by position, so a click always uses the
     * entry the listener was built with.
     */
    final HotSearchBean bean;

    HotSearchItemClickListener(HotSearchAdapter hotSearchAdapter, HotSearchBean hotSearchBean) {
        adapter = hotSearchAdapter;
        bean = hotSearchBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, SearchResultActivity.class);
        intent.putExtra("keyword", bean.getKeyword());
        adapter.mContext.startActivity(intent);
    }
}
