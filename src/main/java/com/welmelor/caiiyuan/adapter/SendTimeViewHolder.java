/*
 * Minimal holder for a SendTimeAdapter row: it injects no views, only passing the root to
 * ViewHolder and keeping the adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;

/**
 * 配送时间
 */
class SendTimeViewHolder extends ViewHolder {
    final SendTimeAdapter adapter;

    public SendTimeViewHolder(SendTimeAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
