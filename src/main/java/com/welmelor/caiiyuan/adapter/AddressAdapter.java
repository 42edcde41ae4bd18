/*
 * Renders a list of saved delivery addresses, each wrapped in a swipeable StaredSlideView labelled
 * with a delete text. getView builds or recycles the wrapper, stores it on the bean and closes it.
 * It then calls setItemView to fill the name, phone, joined address, type icon and default marker,
 * and setItemViewClickListener to attach listeners bound to the row position.
 * mLastSlideViewWithStatusOn is shared by all rows, so opening one row closes the one opened
 * before. setSelectPos marks one address by id so its container shows, and deleteOrder posts a
 * delete request whose result goes to AddressRequestCallback.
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
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;

public class AddressAdapter extends AFBaseAdapter<DefaultAddressBean> {

	/**
	 * Last row that reported SLIDE_STATUS_ON; every row's slide listener reads and replaces it,
	 * and it stays null until a row first opens.
	 */
	SlideView mLastSlideViewWithStatusOn;

	/**
	 * Set through setRefresh; package-private, so other classes in this package can reach it.
	 */
	AddressRefreshListener refresh;

	/**
	 * Id of the address whose container is shown; -1 until setSelectPos is called, so no row
	 * matches unless an item's id is -1.
	 */
	private long selectId = -1;

	public AddressAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.item_address;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new AddressViewHolder(this, view);
	}

	/**
	 * Overrides the base getView to wrap each inflated row in a StaredSlideView; the holder is
	 * created from the wrapper and tagged on it, so a recycled convertView must be a wrapper
	 * returned here or the cast fails.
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
			// The listener is registered once per new wrapper and reads the adapter field when a
			// slide happens, not when the row is bound.
			slideView.setOnSlideListener(new SlideView.OnSlideStarListener() {

				@Override
				public void onSlide(View view, int status) {
					// Closing the previous row before recording the new one leaves only the newest
					// row open; the identity check keeps the row that is sliding now from being
					// shrunk.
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
		// The wrapper is stored on the bean and shrunk on every bind, since a recycled wrapper may
		// still be open from the item it showed before.
		DefaultAddressBean item = getItem(position);
		slideView.setText("删除");
		item.slideView = slideView;
		item.slideView.shrink();
		setItemView(position, getItem(position), holder);
		setItemViewClickListener(position, holder);
		return slideView;
	}

	@Override
	protected void setItemView(final int position, DefaultAddressBean item, ViewHolder holder) {
		AddressViewHolder viewHolder = (AddressViewHolder) holder;

		// Only the row whose id equals selectId shows its container; every other row is set to
		// GONE explicitly, because recycled views keep their old visibility.
		if (selectId == item.getId()) {
			viewHolder.container.setVisibility(View.VISIBLE);
		} else {
			viewHolder.container.setVisibility(View.GONE);
		}

		// Parts are joined with no separator: province "P", city "C", zone "Z" and detail "D" give
		// "PCZD", and a null part is appended as "null".
		StringBuffer address = new StringBuffer();
		address.append(item.getProvince()).append(item.getCity()).append(item.getCityZone()).append(item.getAddressDetail());

		viewHolder.nameText.setText(item.getConsignee());
		viewHolder.phoneText.setText(item.getMobileNo());
		viewHolder.addressText.setText(address.toString());

		// The home and company literals each pick their own icon; any other address type falls
		// back to the 'other' icon.
		if (item.getAddressType().equals("家")) {
			viewHolder.editIcon.setImageResource(R.drawable.button_address_home);
		} else if (item.getAddressType().equals("公司")) {
			viewHolder.editIcon.setImageResource(R.drawable.button_address_company);
		} else {
			viewHolder.editIcon.setImageResource(R.drawable.button_address_other);
		}

		// Only isDefault == 1 shows the default label; any other value hides it.
		if (item.getIsDefault() == 1) {
			viewHolder.defaultText.setVisibility(View.VISIBLE);
		} else {
			viewHolder.defaultText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setItemViewClickListener(final int position, ViewHolder holder) {
		AddressViewHolder viewHolder = (AddressViewHolder) holder;

		// New listeners are built on every bind with the current position, so a recycled row acts
		// on the item it now shows; the edit listener goes on deleteIcon and the delete listener
		// goes on divider.
		viewHolder.deleteIcon.setOnClickListener(new AddressEditClickListener(this, position));

		viewHolder.divider.setOnClickListener(new DeleteAddressClickListener(this, position));
	}

	public void setRefresh(AddressRefreshListener refresh) {
		this.refresh = refresh;
	}

	/**
	 * When the user is not logged in, this opens login instead of sending, so mContext must be a
	 * WelmeLorActivity.
	 */
	final void deleteOrder(final long id, DefaultAddressBean item) {
		// The login check runs before any request is built, so nothing is sent while the user is
		// logged out.
		if (!WelmeLorApplication.getInstance2(mContext).isLoggedIn()) {
			NavigationUtils.startLogin((WelmeLorActivity) mContext);
		} else {
			// userKey and the address id travel as query parameters, and the id becomes text by
			// concatenation (57 becomes "57").
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(mContext).getUserKey());
			params.addQueryStringParameter("id", id + "");
			RequestClient client = new RequestClient(mContext, params);

			// The request is blocking and does not load cache; the type reference supplies the
			// response type to parse, and the callback is also given this adapter.
			final boolean isBlockRequest = true;
			final boolean isLoadCache = false;
			AddressTypeReference typeRef = new AddressTypeReference(this);
			AddressRequestCallback swwwCallback = new AddressRequestCallback(this, mContext, typeRef.getType(), isBlockRequest, isLoadCache);
			client.post(UrlConstants.ADDRESS_DELETE, swwwCallback);
		}
	}

	/**
	 * Takes an address id, which setItemView compares with getId, not a list position;
	 * notifyDataSetChanged rebinds the visible rows so the container moves to the matching item.
	 */
	public void setSelectPos(long id) {
		selectId = id;
		notifyDataSetChanged();
	}

}
