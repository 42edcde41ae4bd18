/*
 * Lists cart items in swipeable StaredSlideView rows labelled with a delete text. getView builds
 * or recycles the wrapper, stores it on the CartItem and closes it, and only then calls
 * setItemView, which reads item.slideView to allow or block shrinking. Each row's increase,
 * decrease and delete listeners capture the CartItem and are rebuilt on every bind. orderEdit and
 * deleteOrder forward quantity edits and deletions to CartApi.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.slidelist.SlideView;
import com.galvolin.core.widget.slidelist.StaredSlideView;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.cart.CartApi;

public class GoodsAdapter extends AFBaseAdapter<CartItem> {

	/**
	 * Last row reported open, shared by every row's slide listener.
	 */
	SlideView mLastSlideViewWithStatusOn;

	public GoodsAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.item_goods;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new GoodsViewHolder(this, view);
	}

	/**
	 * convertView is cast to StaredSlideView, so it must be a wrapper this method returned
	 * earlier.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StaredSlideView slideView = (StaredSlideView) convertView;
		ViewHolder holder = null;
		if (slideView == null) {
			View itemView = inflater.inflate(getAdapterLayout(), null);
			slideView = new StaredSlideView(mContext);
			slideView.setContentView(itemView);
			holder = getHolder(slideView);
			slideView.setOnSlideListener(new SlideView.OnSlideStarListener() {

				@Override
				public void onSlide(View view, int status) {
					// Closes the previously open row when another row slides, so only the newest
					// row stays open.
					if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
						mLastSlideViewWithStatusOn.shrink();
					}

					if (status == SLIDE_STATUS_ON) {
						mLastSlideViewWithStatusOn = (SlideView) view;
					}
				}
			});
			slideView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// This assignment must come before setItemView, which calls setCanShrink on
		// item.slideView; on a fresh item that field would otherwise be unset.
		CartItem item = getItem(position);
		item.slideView = slideView;
		item.slideView.shrink();
		slideView.setText("删除");
		setItemView(position, getItem(position), holder);
		setItemViewClickListener(position, holder);
		return slideView;
	}

	@Override
	protected void setItemView(int position, CartItem item, ViewHolder holder) {
		GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
		// itemView is hidden only on the last row: with getCount() 4, that is the row at position
		// 3. Every other row sets it visible again, because views are recycled.
		if (position == getCount() - 1) {
			viewHolder.itemView.setVisibility(View.GONE);
		} else {
			viewHolder.itemView.setVisibility(View.VISIBLE);
		}
		if (item != null) {
			// The price gets a yuan sign and goes through NumberUtils.format with 2 places.
			viewHolder.priceText.setText("￥" + NumberUtils.format(item.getDisplayPrice(), 2));
			// Gift rows hide the quantity buttons, show the quantity with a label in titleText,
			// show thumbnailImage and call setCanShrink(false). Regular rows reverse all four of
			// these settings and show the bare quantity.
			if (item.isGift()) {
				viewHolder.increaseButton.setVisibility(View.GONE);
				viewHolder.decreaseButton.setVisibility(View.GONE);
				viewHolder.titleText.setText("数量:" + item.getQuantity());
				viewHolder.thumbnailImage.setVisibility(View.VISIBLE);
				item.slideView.setCanShrink(false);
			} else {
				viewHolder.increaseButton.setVisibility(View.VISIBLE);
				viewHolder.decreaseButton.setVisibility(View.VISIBLE);
				viewHolder.titleText.setText(item.getQuantity() + "");
				viewHolder.thumbnailImage.setVisibility(View.GONE);
				item.slideView.setCanShrink(true);
			}
			// When getNewProduct is null, the name is cleared and the image shows the default drawable.
			ProductBean product = item.getNewProduct();
			if (product != null) {
				viewHolder.quantityText.setText(product.getProductName());
				ImageLoaderUtils.displayImage(mContext, product.getMainImageUrl(), viewHolder.deleteButton, R.drawable.ic_launcher);
			} else {
				viewHolder.quantityText.setText("");
				ImageLoaderUtils.displayImage(mContext, null, viewHolder.deleteButton, R.drawable.ic_launcher);
			}
		}
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		// Listeners capture the CartItem and holder at bind time and are replaced on each bind, so
		// a recycled row acts on the item it currently shows.
		GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
		CartItem item = getItem(position);
		viewHolder.increaseButton.setOnClickListener(new GoodsIncreaseClickListener(this, item, viewHolder));
		viewHolder.decreaseButton.setOnClickListener(new GoodsDecreaseClickListener(this, item, viewHolder));
		viewHolder.divider.setOnClickListener(new GoodsDeleteClickListener(this, item));
	}

	/**
	 * Disables the tapped view before the request is sent, and nothing in this method re-enables
	 * it; GoodsEnableCallback receives that view along with this adapter.
	 */
	final void orderEdit(View view, String itemId, long productId, int quantity) {
		view.setEnabled(false);
		CartApi.editCartItem(mContext, itemId, productId, quantity, new GoodsEnableCallback(this, view));
	}

	/**
	 * Passes a null callback, so no result comes back to this adapter; CartApi.deleteCartItem
	 * sends the pair as "productId:quantity".
	 */
	final void deleteOrder(long productId, int quantity) {
		CartApi.deleteCartItem(mContext, productId, quantity, null);
	}

}
