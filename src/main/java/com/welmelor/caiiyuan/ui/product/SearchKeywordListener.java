/*
 * Starts the search result screen when the keyboard's search action fires on the keyword field.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchKeywordListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchKeywordListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent1 = new Intent(activity.context, SearchResultActivity.class);
            // Trims the text and strips every space inside it, so " red apple " becomes
            // "redapple".
            intent1.putExtra("keyword", v.getText().toString().trim().replace(" ", ""));
            activity.startActivity(intent1);
            flag = true;
        }

        // Returns true only for the search action, consuming it; other actions are left to default
        // handling.
        return flag;
    }

}
