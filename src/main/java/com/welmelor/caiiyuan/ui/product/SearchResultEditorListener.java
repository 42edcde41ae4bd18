/*
 * Re-runs the search on the result screen when the keyboard's search action fires.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchResultEditorListener implements TextView.OnEditorActionListener {

    final SearchResultActivity activity;

    SearchResultEditorListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.refresh();
            flag = true;
        }

        // True consumes the search action; any other action returns false so the editor handles it
        // normally.
        return flag;
    }

}
