/*
 * Click handler that does nothing on a click except show the fixed toast "do something" through
 * MessageAdapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

class MessageAdapterClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    MessageAdapterClickListener(MessageAdapter messageAdapter) {
        adapter = messageAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toShowToast("do something");
    }
}
