/*
 * Fills order list rows and starts the pay, cancel and detail actions for an order. setItemView
 * sets the order time, adding a group-buy icon for the group-buy category, plus the status,
 * counts, total and the two buttons. The buttons are shown only for the pay and cancel action
 * codes that allow them. The product area shows one image and title for a single product, or a
 * strip of at most four thumbnails for several. Click listeners get the adapter and position.
 * cancelOrder checks login and then sends "order.cancel".
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.DensityUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.TimeUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.OrderBeanInfoV21;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.List;

/**
 * V2 订单列表adapter，团购订单显示团购icon
 *
 */
public class OrderAdapterV21 extends AFBaseAdapter<OrderBeanInfoV21> {

	public OrderAdapterV21(Context context) {
		super(context);
	}

	private PayTypeBean payTypeBean = new PayTypeBean();
	
	@Override
	protected int getAdapterLayout() {
		return R.layout.order_item_layout;
	}

	@Override
	protected BaseViewHolder getHolder(View view) {
		return new OrderHolder(view);
	}

	@Override
	protected void setItemView(int position, OrderBeanInfoV21 bean, ViewHolder holder) {
		OrderHolder vh = (OrderHolder) holder;
		vh.time.setText(TimeUtils.formatTime(bean.getOrderTime()));
		if (TextUtils.equals(bean.getOrderCategory(), "团购订单")) {
			// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
			// set from its minimum size first.
			Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_cht);
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
			vh.time.setCompoundDrawables(drawableLeft, null, null, null);
		} else {
			// The icon is cleared for other orders so a reused row does not keep the group-buy
			// icon.
			vh.time.setCompoundDrawables(null, null, null, null);					
		}
		vh.status.setText(bean.getStatusValue());
		// Two or more packages show both counts, so 2 packages and 5 products give "2个包裹5件商品". One
		// or zero packages give "共5件商品".
		if (bean.getShipmentCount() > 1) {
			vh.count.setText(bean.getShipmentCount()
					+ "个包裹" + bean.getProductCount() + "件商品");
		} else {
			vh.count.setText("共" + bean.getProductCount() + "件商品");
		}

		//PayActionCode可支付["CanPay","PartialPay"]都需要显示去支付/继续支付,否则隐藏
		//CancelActionCode 只需要显示CanCancel状态的
		vh.price.setText("￥" + bean.getTotalAmount());
		
		// Only "CanPay" and "PartialPay" show action1, with different labels; null or any other
		// code hides it.
		if (TextUtils.equals(bean.getPayActionCode(), "CanPay")) {
			vh.action1.setVisibility(View.VISIBLE);
			vh.action1.setText("去支付");
		} else if(TextUtils.equals(bean.getPayActionCode(), "PartialPay")) {
			vh.action1.setVisibility(View.VISIBLE);
			vh.action1.setText("继续支付");
		} else {
			vh.action1.setVisibility(View.GONE);
		}
		
		if (TextUtils.equals(bean.getCancelActionCode(), "CanCancel")) {
			vh.action2.setText("取消订单");
			// Background and text color are set again each time the cancel button is shown.
			vh.action2.setBackgroundResource(R.drawable.bg_kuang);
			vh.action2.setTextColor(mContext.getResources().getColor(R.color.color_808080));
			vh.action2.setVisibility(View.VISIBLE);
		}else{
			vh.action2.setVisibility(View.GONE);
		}
		
		List<ProductBean> products = bean.getItems();
		
		if (products != null && products.size() > 0) {

			// One product uses the image-and-title block; two or more hide it and use the
			// thumbnail strip.
			if (products.size() == 1) {
				ImageLoaderUtils.displayImageWithPlaceholder(
						mContext, 
						products.get(0).getIcon(), 
						vh.img,
						R.drawable.icon_load_default_small);
				vh.content.setText(products.get(0).getItemTitle());
				vh.productsContainer.setVisibility(View.VISIBLE);
				vh.products.setVisibility(View.GONE);
			} else {
				addProducts(vh.products, products);
				vh.productsContainer.setVisibility(View.GONE);
				vh.products.setVisibility(View.VISIBLE);
			}
		} else {
			// With no products, the image, title and thumbnails are cleared and both areas are
			// hidden, so a reused row shows nothing from a previous order.
			vh.img.setImageDrawable(null);
			vh.content.setText("");
			vh.products.removeAllViews();
			vh.productsContainer.setVisibility(View.GONE);
			vh.products.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Builds the thumbnail strip. removeAllViews comes first so that rebinding a reused row does
	 * not add to the old thumbnails. Each image is 54dp square with 3dp of right padding. Only the
	 * first four products get images, and "..." is added only when there are more: 6 products give
	 * 4 images and "...", while exactly 4 give 4 images and no dots.
	 */
	private void addProducts(LinearLayout container, List<ProductBean> products) {
		container.removeAllViews();
		int len = products.size() > 4 ? 4 : products.size();
		for (int i = 0; i < len; i++) {
			ImageView image = new ImageView(mContext);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					DensityUtils.dip2px(mContext, 54.0F), 
					DensityUtils.dip2px(mContext, 54.0F));
			image.setPadding(0, 0, DensityUtils.dip2px(mContext, 3.0F), 0);
			image.setLayoutParams(params);
			ImageLoaderUtils.displayImageWithPlaceholder(
					mContext, 
					products.get(i).getIcon(), 
					image,
					R.drawable.icon_load_default_small);
			container.addView(image);
		}
		if (products.size() > 4) {
			TextView text = new TextView(mContext);
			text.setText("...");
			container.addView(text);
		}
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		OrderHolder vh = (OrderHolder) holder;
		// Each listener is made per bind and keeps this row's position; the cancel listener also
		// gets the holder.
		vh.container.setOnClickListener(new OrderItemClickListenerV21(this, position));
		vh.action1.setOnClickListener(new OrderPayClickListener(this, position));
		vh.action2.setOnClickListener(new OrderCancelClickListener(this, vh, position));
	}

	/**
	 * When logged out, this goes to login instead. That casts mContext to WelmeLorActivity, so the
	 * adapter's context must be one.
	 */
	final void cancelOrder(String saleNo) {
		if (!WelmeLorApplication.getInstance2(mContext).isLoggedIn()) {
			ActivityNavigator.toLogin((WelmeLorActivity) mContext);
			return;
		}
		// Sends the sale number as the query parameter "sale_no" to the "order.cancel" API.
		// CancelOrderCallbackV21 gets this adapter and parses the reply as the type from
		// CancelOrderTypeToken.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("sale_no", saleNo);
		ApiRequest net = new ApiRequest(
				mContext, 
				params, 
				"order.cancel", 
				new CancelOrderCallbackV21(
						this, 
						mContext, 
						new CancelOrderTypeToken(this).getType(), 
						true,
						true));
		net.send();
	}
	
	class OrderHolder extends BaseViewHolder {

		@ViewInject(R.id.oi_lay)
		View container;
		
		@ViewInject(R.id.oi_time)
		TextView time;
		
		@ViewInject(R.id.oi_status)
		TextView status;
		
		@ViewInject(R.id.oi_products)
		LinearLayout products;
		
		@ViewInject(R.id.oi_p_lay)
		View productsContainer;
		
		@ViewInject(R.id.oi_img)
		ImageView img;
		
		@ViewInject(R.id.oi_content)
		TextView content;
		
		@ViewInject(R.id.oi_count)
		TextView count;
		
		@ViewInject(R.id.oi_price)
		TextView price;
		
		@ViewInject(R.id.oi_action1)
		Button action1;
		
		@ViewInject(R.id.oi_action2)
		Button action2;
		
		public OrderHolder(View convertView) {
			super(convertView);
		}
		
	}

}
