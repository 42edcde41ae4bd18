/*
 * Wraps a click listener so each click first calls close() on the given ComposerLayout, then
 * passes the same view to the wrapped listener.
 */
package com.welmelor.caiiyuan.widget;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
    final ComposerLayout layout;
    final View.OnClickListener listener;

    DelegatingClickListener(ComposerLayout layout,
            View.OnClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    public void onClick(final View view) {
        layout.close();
        listener.onClick(view);
    }
}
