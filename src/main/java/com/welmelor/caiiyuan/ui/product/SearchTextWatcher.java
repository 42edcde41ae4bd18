package com.welmelor.caiiyuan.ui.product;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the keyword box of the search landing. Typing alone starts no request: the keyword is
 * read from the box when the IME search key is pressed (SearchKeywordListener).
 */
class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
