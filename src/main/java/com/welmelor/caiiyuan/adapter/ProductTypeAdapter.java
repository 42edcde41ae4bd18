/*
 * Shows ClassifyBean categories as a text_item list with one highlighted row, the one at
 * selectPos. The highlight can move only through setSelectPos, since the click hook sets no
 * listener.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ClassifyBean;

public class ProductTypeAdapter extends AFBaseAdapter<ClassifyBean> {

	public ProductTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.text_item;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new ProductTypeViewHolder(this, view);
	}

	@Override
	protected void setItemView(int pos, ClassifyBean item, ViewHolder holder) {
		ProductTypeViewHolder viewHolder = (ProductTypeViewHolder) holder;
		// Both branches set the text, text colour, background and left drawable, so a reused
		// holder never keeps a highlight from an earlier bind. Bounds come from the drawable's
		// minimum size because setCompoundDrawables needs them to draw.
		if (selectPos == pos) {
			viewHolder.nameText.setText(item.getCategoryName());
			viewHolder.nameText.setTextColor(mContext.getResources().getColor(R.color.white));
			viewHolder.nameText.setBackgroundColor(mContext.getResources().getColor(R.color.rentional));
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.left_selected);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewHolder.nameText.setCompoundDrawables(drawable, null, null, null);
		} else {
			viewHolder.nameText.setText(item.getCategoryName());
			viewHolder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_black));
			viewHolder.nameText.setBackgroundColor(Color.parseColor("#eeeeee"));
			viewHolder.nameText.setCompoundDrawables(null, null, null, null);
		}
	}

	@Override
	protected void setItemViewClickListener(int pos, ViewHolder holder) {
	}

	/**
	 * Starts at 0, so the first category is highlighted until setSelectPos is called.
	 */
	private int selectPos = 0;

	public void setSelectPos(int selectPos) {
		this.selectPos = selectPos;
		notifyDataSetChanged();
	}
}
