/*
 * Row holder for the message-type list. It binds the icon, title, content, time, badge and
 * container views through xUtils @ViewInject and keeps a reference to its MessageTypeAdapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class MessageTypeViewHolder extends ViewHolder {
    final MessageTypeAdapter adapter;

    @ViewInject(R.id.icon)
    private ImageView iconView;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.content)
    private TextView contentView;

    @ViewInject(R.id.time)
    private TextView timeView;

    @ViewInject(R.id.badge)
    private ImageView badgeView;

    /**
     * Unlike the other bound views, container is package-private, so other code in this package
     * can reach it.
     */
    @ViewInject(R.id.container)
    View container;

    public MessageTypeViewHolder(MessageTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
