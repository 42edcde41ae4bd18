/*
 * Lists RechargeTypeBean amounts as a text_item column with one highlighted row, the one at
 * selectPos. setSelectPos moves the highlight and rebinds every row. The click hook sets no
 * listener, so the selection changes only through setSelectPos.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.RechargeTypeBean;

public class RechargeLeftAdapter extends AFBaseAdapter<RechargeTypeBean> {
    public RechargeLeftAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.text_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new RechargeLeftViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, RechargeTypeBean item, ViewHolder holder) {
        RechargeLeftViewHolder viewHolder = (RechargeLeftViewHolder) holder;
        // The label is String.valueOf of the amount and is set before the branch, so both states
        // show it.
        viewHolder.categoryText.setText(String.valueOf(item.getAmount()));
        // A selected row shows white text on the rentional colour with left_selected at the left,
        // sized from its minimum bounds because setCompoundDrawables needs bounds. An unselected
        // row shows text_black on #eeeeee with no drawable. Both branches reset all three for
        // reused holders.
        if (selectPos == pos) {
            viewHolder.categoryText.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.categoryText.setBackgroundColor(mContext.getResources().getColor(R.color.rentional));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.left_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.categoryText.setCompoundDrawables(drawable, null, null, null);
        } else {
            viewHolder.categoryText.setTextColor(mContext.getResources().getColor(R.color.text_black));
            viewHolder.categoryText.setBackgroundColor(Color.parseColor("#eeeeee"));
            viewHolder.categoryText.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {
    }

    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }
}
