/*
 * Binds messages to rows that show the bean's name as the title, the content, and the creation
 * date formatted by DateUtils.formatDate.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.DateUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.MessageBean;

public class MessageAdapter extends AFBaseAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_message_list;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new MessageViewHolder(this, itemView);
    }

    @Override
    protected void setItemView(int position, MessageBean item, ViewHolder holder) {
        MessageViewHolder h = (MessageViewHolder) holder;

        // All three texts are set on every bind, so a recycled row never keeps text from the
        // previous message.
        h.contentView.setText(item.getContent());
        // The title view shows getName, not a separate title field.
        h.titleView.setText(item.getName());
        // Whatever DateUtils.formatDate produces for getCreateDate is shown unchanged.
        h.timeView.setText(DateUtils.formatDate(item.getCreateDate()));
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder holder) {
        MessageViewHolder h = (MessageViewHolder) holder;
        final MessageBean item = getItem(position);

        // The container's listener is replaced on every bind.
        h.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
