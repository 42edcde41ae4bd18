/*
 * Shows the comment's character count in the activity's hint text after each edit.
 */
package com.welmelor.caiiyuan.ui.product;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

    final ProductCommentActivity activity;

    CommentTextWatcher(ProductCommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    private CharSequence text;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.text = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the sequence stored by beforeTextChanged, so that callback must run first; the
        // length becomes a string by appending an empty string.
        activity.submitHintText.setText(text.length() + "");
    }

}
