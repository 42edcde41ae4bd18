/*
 * Row holder for ProductCommentAdapter. It binds no views of its own and only stores the adapter
 * reference.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;

class ProductCommentViewHolder extends ViewHolder {
    final ProductCommentAdapter adapter;

    public ProductCommentViewHolder(ProductCommentAdapter productCommentAdapter, View view) {
        super(view);
        adapter = productCommentAdapter;
    }
}
