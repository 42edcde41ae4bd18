/*
 * Fills a grid of tiles from MyGridBean with a title, a subtitle, a count badge and a banner
 * image. Which optional views show depends on fixed grid positions, not on fields in the bean.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.MyGridBean;

public class MyGridAdapter extends AFBaseAdapter<MyGridBean> {

	public MyGridAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.item_mine_grid;
	}

	@Override
	protected ViewHolder getHolder(View itemView) {
		return new MyGridViewHolder(this, itemView);
	}

	@Override
	protected void setItemView(int position, MyGridBean item, ViewHolder holder) {
		MyGridViewHolder h = (MyGridViewHolder) holder;

		// Logs the position and count at error level on every bind.
		Log.e("ps", position + ":" + item.getItemCount());
		// Only position 1 can show its count, and only when the count is above zero. A count of 0
		// at position 1, or 3 at position 2, leaves the badge INVISIBLE, so it still takes up its
		// space.
		if (position == 1 && item.getItemCount() > 0) {
			h.countView.setVisibility(View.VISIBLE);
		} else {
			h.countView.setVisibility(View.INVISIBLE);
		}

        // Positions 0 and 4 force the subtitle visible, and position 0 also forces the icon
        // visible. Other positions do not touch these two views, so they stay as the layout or a
        // previous bind left them.
        if (position == 0 || position == 4) {
            h.subtitleView.setVisibility(View.VISIBLE);
	        if (position == 0) {
				h.iconView.setVisibility(View.VISIBLE);
	        }
        }

		h.titleView.setText(item.getMainName());
		h.subtitleView.setText(item.getSecondName());
		h.countView.setText(String.valueOf(item.getItemCount()));
		h.bannerView.setImageResource(item.getImageId());
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		MyGridViewHolder h = (MyGridViewHolder) holder;
	}
}
