/*
 * List adapter over TimeBean delivery time slots that inflates the adapter_send_time row layout
 * and builds SendTimeViewHolder holders.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.TimeBean;

/**
 * 送货时间段
 */
public class SendTimeAdapter extends AFBaseAdapter<TimeBean> {

    public SendTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new SendTimeViewHolder(this, convertView);
    }

    @Override
    protected void setItemView(final int position, TimeBean model, ViewHolder viewHolder) {
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_send_time;
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
    }

}
