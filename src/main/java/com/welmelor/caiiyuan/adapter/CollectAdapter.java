/*
 * Lists favourited products in swipeable StaredSlideView rows. getView builds or recycles the
 * wrapper, records it on the CollectBean and closes it, then binds the product and a remove
 * listener. mLastSlideViewWithStatusOn is shared by every row's slide listener, so opening one row
 * closes the previous one. A tap on itemImage goes through CollectRemoveClickListener, and
 * removeCollection sends the removal request and passes the row position on to
 * CollectRemoveCallback.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.net.UrlConstants;
import com.galvolin.core.widget.slidelist.SlideView;
import com.galvolin.core.widget.slidelist.StaredSlideView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.CollectBean;

public class CollectAdapter extends AFBaseAdapter<CollectBean> {

	/**
	 * Row last reported open; null until a row first opens.
	 */
	SlideView mLastSlideViewWithStatusOn;

	public CollectAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return 2130903055;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new CollectViewHolder(this, view);
	}

	/**
	 * The recycled convertView is cast to StaredSlideView, so it must be a wrapper that this
	 * method returned earlier.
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
					// Shrinking the previously open row when another one slides leaves only the
					// newest row open.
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
		// Shrinking on every bind closes a recycled wrapper that was left open for its previous
		// item.
		CollectBean item = getItem(position);
		item.slideView = slideView;
		item.slideView.shrink();
		setItemView(position, getItem(position), holder);
		setItemViewClickListener(position, holder);
		return slideView;
	}

	@Override
	protected void setItemView(int position, CollectBean item, ViewHolder holder) {
		CollectViewHolder viewHolder = (CollectViewHolder) holder;
		item.getCollectionProduct();
		// rectProductView is filled from getCollectionProduct, so the row shows the product held
		// inside the favourite record.
		viewHolder.rectProductView.setProductInfo(item.getCollectionProduct());
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		CollectViewHolder viewHolder = (CollectViewHolder) holder;
		// A new listener on every bind ties the remove action to the current position.
		viewHolder.itemImage.setOnClickListener(new CollectRemoveClickListener(this, position));
	}

	/**
	 * Removes one favourite by product id with a non-blocking GET to COLLECTION_REMOVE; the
	 * position goes to CollectRemoveCallback along with this adapter. CartApi.removeFavorites
	 * reaches the same endpoint with a POST instead.
	 */
	final void removeCollection(String productId, int position) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(mContext).getUserKey());
		params.addQueryStringParameter("productIds", productId);
		RequestClient client = new RequestClient(mContext, params);

		final boolean isBlockRequest = false;
		CollectTypeReference typeRef = new CollectTypeReference(this);
		CollectRemoveCallback swwwCallback = new CollectRemoveCallback(this, mContext, typeRef.getType(), isBlockRequest, position);
		client.get(UrlConstants.COLLECTION_REMOVE, swwwCallback);
	}

}
