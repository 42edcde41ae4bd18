/*
 * Click listener tied to a TrackAdapter whose onClick does nothing, so clicks routed here have no
 * effect.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

class TrackClickListener implements View.OnClickListener {
    final TrackAdapter adapter;

    TrackClickListener(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
