/*
 * Row holder for the message list. It keeps its MessageAdapter and the title, content, time and
 * container views, which xUtils @ViewInject binds. All of them are package-private, so other
 * classes in the package can set them.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class MessageViewHolder extends ViewHolder {
    final MessageAdapter adapter;

    @ViewInject(R.id.title)
    TextView titleView;

    @ViewInject(R.id.content)
    TextView contentView;

    @ViewInject(R.id.time)
    TextView timeView;

    @ViewInject(R.id.container)
    View container;

    public MessageViewHolder(MessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
