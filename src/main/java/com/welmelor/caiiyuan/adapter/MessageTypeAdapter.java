/*
 * Builds message-type rows from a layout given as a literal number in getAdapterLayout.
 * setItemView binds no fields. Each row's container sends clicks to a MessageTypeClickListener,
 * which receives only the adapter and not the row's bean or position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.bean.MessageTypeBean;

public class MessageTypeAdapter extends AFBaseAdapter<MessageTypeBean> {

	public MessageTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return 2130903111;
	}

	@Override
	protected ViewHolder getHolder(View itemView) {
		return new MessageTypeViewHolder(this, itemView);
	}

	@Override
	protected void setItemView(int position, MessageTypeBean item, ViewHolder holder) {
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		MessageTypeViewHolder h = (MessageTypeViewHolder) holder;
		// Every row opens the message list (MessageTypeClickListener).
		h.container.setOnClickListener(new MessageTypeClickListener(this));
	}
}
