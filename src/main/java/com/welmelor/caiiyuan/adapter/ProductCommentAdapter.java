/*
 * Adapter over String items whose hooks supply nothing: the layout hook returns 0, the holder hook
 * returns null, and the binding and click hooks do nothing with the position or item.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;

public class ProductCommentAdapter extends AFBaseAdapter<String> {

    public ProductCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return 0;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return null;
    }

    @Override
    protected void setItemView(int pos, String item, ViewHolder holder) {

    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {

    }
}
