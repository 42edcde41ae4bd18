/*
 * Shows cart items as slide-to-reveal rows, each item view wrapped in a StaredSlideView whose
 * revealed action reads 删除. getView creates or reuses the wrapper, then hands binding to
 * setItemView and click wiring to setItemViewClickListener. The quantity buttons go through
 * orderEdit, which disables the tapped view and passes it to GoodsDialogEnableCallback. The
 * divider removes the item through deleteOrder. Every row's slide listener shares
 * mLastSlideViewWithStatusOn, so opening one row shrinks the row opened before it.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.slidelist.SlideView;
import com.galvolin.core.widget.slidelist.StaredSlideView;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.cart.CartApi;

public class GoodsDialogAdapter extends AFBaseAdapter<CartItem> {

	/**
	 * Holds the row that last reported SLIDE_STATUS_ON, so the next slide of any other row can
	 * shrink it. It is not cleared when that row closes, so it may point at a row that is already
	 * shrunk.
	 */
	SlideView mLastSlideViewWithStatusOn;

	public GoodsDialogAdapter(Context context) {
		super(context);
	}

	/**
	 * Sends the item's current quantity with the delete and passes null where orderEdit passes a
	 * callback, so this class does not react to the result.
	 */
	final void deleteOrder(long shopItemId, int quantity) {
		CartApi.deleteCartItem(mContext, shopItemId, quantity, null);
	}

	/**
	 * Disables the tapped view before sending so that repeated taps do not queue more edits. The
	 * view and this adapter go to GoodsDialogEnableCallback. quantity is the absolute target sent
	 * to CartApi: a row at 5 sends 6 or 4, never a +1 or -1.
	 */
	final void orderEdit(View view, String userKey, long shopItemId, int quantity) {
		view.setEnabled(false);
		CartApi.editCartItem(mContext, userKey, shopItemId, quantity,
				new GoodsDialogEnableCallback(this, view));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StaredSlideView slideView = (StaredSlideView) convertView;
		ViewHolder holder;
		// A null convertView means a new row. The layout is inflated with no parent and wrapped in
		// a StaredSlideView, and the holder is built against the wrapper and stored as its tag for
		// reuse.
		if (slideView == null) {

			View itemView = inflater.inflate(getAdapterLayout(), null);

			slideView = new StaredSlideView(mContext);
			slideView.setContentView(itemView);

			holder = getHolder(slideView);

			slideView.setOnSlideListener(new SlideView.OnSlideListener() {

				@Override
				public void onSlide(View view, int status) {
					// Closes the previously opened row when a different row slides, and leaves the
					// row being slid alone.
					if (mLastSlideViewWithStatusOn != null
							&& mLastSlideViewWithStatusOn != view) {
						mLastSlideViewWithStatusOn.shrink();
					}

					// Only an opening slide is remembered. A closing slide leaves the field as it
					// was.
					if (status == SLIDE_STATUS_ON) {
						mLastSlideViewWithStatusOn = (SlideView) view;
					}
				}
			});
			slideView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CartItem item = getItem(position);
		// Each bind attaches the wrapper to the item and shrinks it, so a recycled row that was
		// left open at another position shows closed.
		item.slideView = slideView;
		item.slideView.shrink();

		slideView.setText("删除");
		setItemView(position, getItem(position), holder);
		setItemViewClickListener(position, holder);

		return slideView;
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.item_goods_dialog_list;
	}

	@Override
	protected ViewHolder getHolder(View itemView) {
		return new GoodsDialogHolder(this, itemView);
	}

	@Override
	protected void setItemView(int position, CartItem item, ViewHolder holder) {
		GoodsDialogHolder h = (GoodsDialogHolder) holder;
		// The last position's itemView is set to GONE. With 3 items, position 2 is hidden and
		// positions 0 and 1 are visible.
		if (position == getCount() - 1) {
			h.itemView.setVisibility(View.GONE);
		} else {
			h.itemView.setVisibility(View.VISIBLE);
		}
		// A null new product shows an empty subtitle instead of throwing.
		h.subtitleText.setText(item.getNewProduct() == null ? "" : item.getNewProduct().getProductName());
		// The price shown is the item's total, not its unit price, formatted to two decimals after
		// the yuan sign.
		h.priceText.setText("￥"
				+ NumberUtils.formatDecimal(item.getTotalPrice(), 2));
		// Concatenating with an empty string turns the int into text. setText(int) would read the
		// number as a string resource id.
		h.titleText.setText("" + item.getQuantity());
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		GoodsDialogHolder h = (GoodsDialogHolder) holder;
		final CartItem item = getItem(position);
		// The icon raises the quantity by 1 and the check image lowers it by 1. The check image
		// stops at one, so quantity 1 sends nothing.
		h.iconImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// +
				orderEdit(v,
						WelmeLorApplication.getInstance2(mContext).getUserKey(),
						item.getShopItemId(), item.getQuantity() + 1);
			}
		});
		h.checkImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.getQuantity() <= 1) {
					return;
				}
				orderEdit(v,
						WelmeLorApplication.getInstance2(mContext).getUserKey(),
						item.getShopItemId(), item.getQuantity() - 1);
			}
		});
		h.dividerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteOrder(item.getShopItemId(), item.getQuantity());
			}
		});
	}
}
