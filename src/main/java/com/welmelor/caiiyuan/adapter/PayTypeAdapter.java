/*
 * Shows PayTypeBean rows with an icon and a name, and puts a check mark on each row whose payment
 * number equals selectPayType. setSelectPayType changes that value and forces a rebind so the mark
 * moves. Each row's container gets a PayTypeClickListener built with this adapter and the
 * position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.PayTypeBean;

public class PayTypeAdapter extends AFBaseAdapter<PayTypeBean> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    String selectPayType;
    
    @Override
    protected int getAdapterLayout() {
        return R.layout.pay_type_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new PayTypeViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, PayTypeBean item, ViewHolder holder) {
        PayTypeViewHolder viewHolder = (PayTypeViewHolder)holder;
        ImageLoaderUtils.displayImage(mContext, item.getPaymentIcoPath(),viewHolder.iconView);
        viewHolder.nameText.setText(item.getPaymentName());
        // TextUtils.equals treats two nulls as equal, so before setSelectPayType is called, rows
        // with a null payment number show the mark.
        if (TextUtils.equals(this.getItem(pos).getPaymentNo(), selectPayType)) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private and stored by setRefresh, so code in this package can read it.
     */
    PayTypeCallback refresh;
    
    public void setRefresh(PayTypeCallback refresh) {
        this.refresh = refresh;
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {
    	PayTypeViewHolder viewHolder = (PayTypeViewHolder)holder;
    	viewHolder.container.setOnClickListener(new PayTypeClickListener(this, pos));
    }

    public void setSelectPayType(String selectPayType) {
    	this.selectPayType = selectPayType;
    	notifyDataSetChanged();
    }
}
