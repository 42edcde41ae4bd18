/*
 * Shows the tracking steps of an order as a list, each with an icon, a description and a formatted
 * time. The row at position 0 is highlighted, and the divider is hidden on the last row. Each
 * holder records the icon and text colors from its layout when first bound, so that rows other
 * than the first can return to that look after the view was highlighted.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.TimeUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.OrderTrackBeanV21;

public class OrderTrackAdapterV21 extends AFBaseAdapter<OrderTrackBeanV21> {

	public OrderTrackAdapterV21(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.order_track_item_layout;
	}

	@Override
	protected BaseViewHolder getHolder(View view) {
		return new OrderTrackHolder(view);
	}

	@Override
	protected void setItemView(int position, OrderTrackBeanV21 bean, ViewHolder holder) {
		OrderTrackHolder vh = (OrderTrackHolder) holder;
		
		// The last row has no divider below it. With a single item, position 0 is both highlighted
		// and without a divider.
		if (position == getCount() - 1) {
			vh.divider.setVisibility(View.GONE);
		} else {
			vh.divider.setVisibility(View.VISIBLE);
		}
		
		// Only position 0 gets the checked icon and the #ff7012 text; other rows get the layout's
		// original style back.
		if (vh.defaultStepColors == null) {
			// The layout's own icon and colors are read once per holder, before any highlighting
			// changes them. This holds even when the first bind is position 0. A null
			// defaultStepColors marks a holder that has not been bound yet.
			vh.defaultIcon = vh.icon.getDrawable();
			vh.defaultStepColors = vh.step.getTextColors();
			vh.defaultTimeColors = vh.time.getTextColors();
		}
		if (position == 0) {
			// The first step gets the checked icon and #ff7012 text for both the step and the
			// time.
			vh.icon.setImageResource(R.drawable.icon_wuliu_checked);
			vh.step.setTextColor(Color.parseColor("#ff7012"));
			vh.time.setTextColor(Color.parseColor("#ff7012"));
		} else {
			vh.icon.setImageDrawable(vh.defaultIcon);
			vh.step.setTextColor(vh.defaultStepColors);
			vh.time.setTextColor(vh.defaultTimeColors);
		}
		
		vh.step.setText(bean.getDetails());
		vh.time.setText(TimeUtils.formatTime(bean.getTime()));
	}



	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		
	}
	
	class OrderTrackHolder extends BaseViewHolder {

		@ViewInject(R.id.track_icon)
		ImageView icon;
		
		@ViewInject(R.id.track_step)
		TextView step;
		
		@ViewInject(R.id.track_time)
		TextView time;
		
		@ViewInject(R.id.divider)
		View divider;
		
		/**
		 * The layout's own look, stored by the first setItemView call on this holder and reused to
		 * undo highlighting.
		 */
		Drawable defaultIcon;
		ColorStateList defaultStepColors;
		ColorStateList defaultTimeColors;
		
		public OrderTrackHolder(View convertView) {
			super(convertView);
		}
		
	}

}
