/*
 * Row holder for PrifitBackAdapter. It binds no views and only keeps a reference to the adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;

class PrifitBackViewHolder extends ViewHolder {

    final PrifitBackAdapter adapter;

    public PrifitBackViewHolder(PrifitBackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
