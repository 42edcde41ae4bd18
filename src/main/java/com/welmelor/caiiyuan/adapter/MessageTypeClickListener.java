/*
 * Click handler for a message-type row that opens MessageListActivity from the adapter's context.
 * The intent carries no extras, so every row opens the same screen in the same way.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.user.MessageListActivity;

class MessageTypeClickListener implements View.OnClickListener {
    final MessageTypeAdapter adapter;

    MessageTypeClickListener(MessageTypeAdapter messageTypeAdapter) {
        adapter = messageTypeAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, MessageListActivity.class);
        adapter.mContext.startActivity(intent);
    }
}
