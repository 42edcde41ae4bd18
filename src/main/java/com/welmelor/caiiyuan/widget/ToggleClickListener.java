/*
 * Click listener that calls close() when layout.opened is true and open() otherwise, so each click
 * toggles the given ComposerLayout.
 */
package com.welmelor.caiiyuan.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final ComposerLayout layout;

    ToggleClickListener(ComposerLayout layout) {
        this.layout = layout;
    }

    public void onClick(final View view) {
        if (layout.opened) {
            layout.close();
        } else {
            layout.open();
        }
    }
}
