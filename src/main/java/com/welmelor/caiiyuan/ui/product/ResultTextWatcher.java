package com.welmelor.caiiyuan.ui.product;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the result screen's keyword in step with the search box, so the next search (the IME
 * search key, see SearchResultEditorListener) sends what was typed. Spaces are removed the same
 * way the search landing does it.
 */
class ResultTextWatcher implements TextWatcher {

    final SearchResultActivity activity;

    ResultTextWatcher(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString().trim().replace(" ", "");
    }

}
