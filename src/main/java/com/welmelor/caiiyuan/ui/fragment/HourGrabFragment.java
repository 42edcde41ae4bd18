/*
 * Detail page for one hourly flash-sale item, shown inside HourGrabActivity. initData reads an
 * HourGrapProductBean under "product" and the rank under "curItem". bindGrabProduct then shows the
 * grab price, balance, quantity and start time, starts a countdown, and binds the wrapped
 * ProductBean into the name, carousel, origin, sold-out badge and collect icon. The countdown goes
 * through tickHandler: scheduleCountdown stores remainingSeconds and posts message 17,
 * formatCountdown turns a second count into six digit images, and onDestroy clears pending
 * messages. Prev and next forward to a CountdownListener set by the host.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.HorizontalListView;
import com.galvolin.core.widget.ImageCycleView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.HourGrapProductBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.ui.WelmeLorFragment;
import com.welmelor.caiiyuan.ui.product.HourGrabActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.welmelor.caiiyuan.widget.WelmeLorProductBottomView;

import java.util.ArrayList;
import java.util.List;

public class HourGrabFragment extends WelmeLorFragment {

	@ViewInject(R.id.pd_main_view) private View productView;
	@ViewInject(R.id.pd_intercept_touch_view) private FrameLayout interceptFrame;
	@ViewInject(R.id.adv_pager) private ImageCycleView<String> imageCycleView;
	
	/**
	 * Shown when the wrapped product's stock is zero or below and hidden otherwise.
	 */
	@ViewInject(R.id.image_sold_out) private ImageView soldOutBadge;
	@ViewInject(R.id.image_badge) private ImageView badgeImage;
	
	@ViewInject(R.id.text_product_name) private TextView nameText;
	@ViewInject(R.id.text_product_price) private TextView priceText;
	@ViewInject(R.id.text_product_current) private TextView currentPriceText;
	@ViewInject(R.id.text_product_list_price) private TextView listPriceText;
	@ViewInject(R.id.text_product_orgin) private TextView originText;
	@ViewInject(R.id.image_product_orgin) private ImageView originImage;
	
	@ViewInject(R.id.button_product_detail) private View detailButton;
	@ViewInject(R.id.button_product_comment) private View commentButton;
	
	@ViewInject(R.id.ratingBar) private RatingBar ratingBar;
	@ViewInject(R.id.rating_count) private TextView ratingCountText;
	
	@ViewInject(R.id.scroller_param) private View promotionView;
	
	@ViewInject(R.id.text_product_sales) private TextView balanceText;
	@ViewInject(R.id.text_grab_amount) private TextView quantityText;
	@ViewInject(R.id.text_grab_countdown) private TextView startTimeText;
	@ViewInject(R.id.list_thumb) private HorizontalListView thumbList;
	@ViewInject(R.id.image_hour_0_1) private ImageView hourDigit1Image;
	@ViewInject(R.id.image_hour_0_2) private ImageView hourDigit2Image;
	@ViewInject(R.id.image_minute_0_1) private ImageView minuteDigit1Image;
	@ViewInject(R.id.image_minute_0_2) private ImageView minuteDigit2Image;
	@ViewInject(R.id.image_second_0_1) private ImageView secondDigit1Image;
	@ViewInject(R.id.image_second_0_2) private ImageView secondDigit2Image;
	
	//TITLE
	@ViewInject(R.id.bar_image_left) View shareView;
	@ViewInject(R.id.button_prev) private ImageView prevButton;
	@ViewInject(R.id.button_next) private ImageView nextButton;
	@ViewInject(R.id.text_top) private TextView topText;
	
	@ViewInject(R.id.product_bottom_view) private WelmeLorProductBottomView bottomView;
	
	/**
	 * Set by the host through setListener; prev and next do nothing while it is null.
	 */
	private CountdownListener listener;
	
	/**
	 * Copy of grabBean's product made in bindGrabProduct. share reads this field, while
	 * toggleCollect and the detail button read grabBean's product directly.
	 */
	private ProductBean product = null;
	private HourGrapProductBean grabBean;
	private int itemIndex = 0;
	
	/**
	 * Built with this fragment when the fragment is created; onDestroy clears its queued messages
	 * and drops it.
	 */
	Handler tickHandler = new CountdownHandler(this);
	
	/**
	 * Maps a digit from 0 to 9 onto its drawable; any other value leaves the view's current image
	 * unchanged.
	 */
	private void setDigitImage(ImageView view, int digit) {
		switch (digit) {
		case 0:
			view.setImageResource(R.drawable.hour_0);
			break;
		case 1:
			view.setImageResource(R.drawable.hour_1);
			break;
		case 2:
			view.setImageResource(R.drawable.hour_2);
			break;
		case 3:
			view.setImageResource(R.drawable.hour_3);
			break;
		case 4:
			view.setImageResource(R.drawable.hour_4);
			break;
		case 5:
			view.setImageResource(R.drawable.hour_5);
			break;
		case 6:
			view.setImageResource(R.drawable.hour_6);
			break;
		case 7:
			view.setImageResource(R.drawable.hour_7);
			break;
		case 8:
			view.setImageResource(R.drawable.hour_8);
			break;
		case 9:
			view.setImageResource(R.drawable.hour_9);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Same carousel setup as the hot-sale page, except that disable is handed to
	 * HourGrabImageCallback; bindGrabProduct passes true when stock is zero or below.
	 */
	private void setupImages(List<String> urls, boolean disable) {
		imageCycleView.setInterceptTouchView(interceptFrame);
		imageCycleView.setImageResources((ArrayList) urls, new HourGrabImageCallback(this, disable));
		imageCycleView.setDelayMillis(5 * 1000);
		imageCycleView.setAutoPlay(true);
		if (urls.size() > 1) {
			imageCycleView.setIndicatorVisiable(true);
		} else {
			imageCycleView.setIndicatorVisiable(false);
		}
		imageCycleView.startPlay();
	}
	
	/**
	 * Seconds left, as last set by scheduleCountdown.
	 */
	long remainingSeconds;
	/**
	 * Stores the count and posts message 17 at once with no delay; onDestroy removes the same
	 * message code.
	 */
	private void scheduleCountdown(long seconds) {
		remainingSeconds = seconds;
		tickHandler.sendEmptyMessage(17);
	}

	@OnClick({ R.id.button_back, R.id.button_share, R.id.image_collect, 
		 R.id.button_product_detail, R.id.button_prev, R.id.button_next })
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			getActivity().onBackPressed();
			break;
		case R.id.button_share:
			share();
			break;
		case R.id.image_collect:
			toggleCollect();
			break;
		case R.id.button_prev:
			if (listener != null) {
				listener.onCountdownStart();
			}
			break;
		case R.id.button_next:
			if (listener != null) {
				listener.onCountdownEnd();
			}
			break;
		case R.id.button_product_detail:
			if (grabBean!=null && grabBean.getProduct()!=null) {
				NavigationUtils.openWebView(context, "商品详情", grabBean.getProduct().getProductDetailUrl());
			}else{
				showToast(R.string.detail_not_available);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Left-pads a one-character string with "0", and longer strings pass unchanged; for example,
	 * "7" gives "07" and "12" stays "12".
	 */
	private static String padTwoDigits(String time) {
		switch (time.length()) {
		case 1:
			time = "0" + time;
			break;
		case 2:
		default:
			break;
		}
		return time;
	}
	
	/**
	 * Does nothing when grabBean is null. The countdown starts before the product is checked, so
	 * it runs even when the grab item wraps no product.
	 */
	private void bindGrabProduct() {
		if (grabBean != null) {
			// The current price is the grab price from grabBean, formatted to two decimals; the
			// list price comes from the wrapped product.
			currentPriceText.setText("￥" + NumberUtils.formatDecimal(grabBean.getPrice(), 2));
			balanceText.setText(grabBean.getBalance() + "个");
			quantityText.setText("即将上架" + grabBean.getQuantity() + "份");
			startTimeText.setText("距" + grabBean.getStartTime() + "快抢还有");
			scheduleCountdown(grabBean.getSeconds());
			
			ProductBean p = grabBean.getProduct();
			product = p;
			if (p != null) {
				if(p.getStock()>0){
					soldOutBadge.setVisibility(View.GONE);
				}else{
					soldOutBadge.setVisibility(View.VISIBLE);
				}
				bottomView.setProductBean(p);
				nameText.setText(p.getProductName());
				listPriceText.setText("￥"+NumberUtils.formatDecimal(p.getListSalesPrice(), 2));
				
				// Only a collect value of exactly 1 counts as collected.
				collected = p.getCollect() == 1;
				collectImage.setImageResource(collected?R.drawable.collect_black:R.drawable.nocollect_black_badge);
				
				// Up to four non-empty gallery URLs in slot order, with the main image used alone
				// as a fallback so the carousel never gets an empty list.
				List<String> images = new ArrayList<String>();
				if (!TextUtils.isEmpty(p.getImageOneUrl())) {
					images.add(p.getImageOneUrl());
				}
				if (!TextUtils.isEmpty(p.getImageTwoUrl())) {
					images.add(p.getImageTwoUrl());
				}
				if (!TextUtils.isEmpty(p.getImageThreeUrl())) {
					images.add(p.getImageThreeUrl());
				}
				if (!TextUtils.isEmpty(p.getImageFourUrl())) {
					images.add(p.getImageFourUrl());
				}
				
				if (images.size() == 0) {
					images.add(p.getMainImageUrl());
				}
				
				// Stock at or below zero passes disable=true, the same rule as the sold-out badge.
				setupImages(images, p.getStock()<=0);
				
				String orginImgUrl = p.getOrginImgUrl();
				if (TextUtils.isEmpty(orginImgUrl)) {
					 String orginText = p.getOrgin();
					 originText.setText(orginText);
				} else {
					 ImageLoaderUtils.displayImage(context, orginImgUrl, originImage);
				}
				
			}
		}
	}
	
	/**
	 * Fills the ShareBean only when both grabBean and product are set; otherwise the dialog opens
	 * with an empty bean. The screenshot comes from productView's drawing cache.
	 */
	private void share() {
		ShareBean bean = new ShareBean();
		if (grabBean != null && product != null) {
			//截屏
			productView.setDrawingCacheEnabled(true);
			Bitmap bitmap = productView.getDrawingCache();
			
			bean.setImgBp(bitmap);
			bean.setTitle(product.getProductName()+", 仅售"+product.getCurrentSalesPrice()+"元");
			bean.setContent("光明都市菜园,聚焦家庭美食电商,让你的菜篮子省钱又安心");
			bean.setUrl(product.getShareUrl());
		}
		
		ShareView share = new ShareView();
		Bundle data = new Bundle();
		data.putSerializable("shareBean", bean);
		share.setArguments(data);
		share.show(getChildFragmentManager(), "share");
	}
	
	
	boolean collected;
	@ViewInject(R.id.image_collect) ImageView collectImage;
	
	private void toggleCollect() {
		// A logged-out user goes to login; with no grab item or wrapped product, nothing is sent.
		if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
			NavigationUtils.startLogin(getActivity());
		}else if (grabBean != null && grabBean.getProduct() != null) {
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
			params.addQueryStringParameter("productId", grabBean.getProduct().getProductId()+"");
			RequestClient request = new RequestClient(context, params);
			// GET request with userKey and productId: uncollect when collected is true, collect
			// otherwise.
			request.get(collected?ApiUrls.UNCOLLECT_PRODUCT:ApiUrls.COLLECT_PRODUCT, new HourGrabFavoriteCallback(this, context, new HourGrabBaseType(this).getType(), true, false));
		}
	}
	
	/**
	 * Splits seconds into hours, minutes and seconds, pads each to two digits, draws each digit
	 * into its image view and returns HH:MM:SS. For example, 3725 gives 1 h, 2 min and 5 s, so the
	 * result is "01:02:05" with digits 0,1,0,2,0,5. It touches views, so it belongs on the main
	 * thread.
	 */
	public String formatCountdown(long seconds) {
		StringBuffer time = new StringBuffer();

		long hours = seconds / 3600;
		long minutes = seconds % 3600 / 60;
		long secs = seconds % 60;
		String hourStr = padTwoDigits(String.valueOf(hours));
		String minuteStr = padTwoDigits(String.valueOf(minutes));
		String secondStr = padTwoDigits(String.valueOf(secs));

		// Only the first two characters of each field are drawn, so the images show hours fully
		// only below 100, while the returned string keeps every digit.
		String hourStr1 = hourStr.substring(0, 1);
		String hourStr2 = hourStr.substring(1, 2);
		String minuteStr1 = minuteStr.substring(0, 1);
		String minuteStr2 = minuteStr.substring(1, 2);
		
		String secondStr1 = secondStr.substring(0, 1);
		String secondStr2 = secondStr.substring(1, 2);

		// Expects a non-negative count: a negative value puts a "-" in the first character, which
		// Integer.valueOf rejects with NumberFormatException.
		int hour1 = Integer.valueOf(hourStr1);
		int hour2 = Integer.valueOf(hourStr2);
		int minute1 = Integer.valueOf(minuteStr1);
		int minute2 = Integer.valueOf(minuteStr2);
		int second1 = Integer.valueOf(secondStr1);
		int second2 = Integer.valueOf(secondStr2);

		setDigitImage(hourDigit1Image, hour1);
		setDigitImage(hourDigit2Image, hour2);
		setDigitImage(minuteDigit1Image, minute1);
		setDigitImage(minuteDigit2Image, minute2);
		setDigitImage(secondDigit1Image, second1);
		setDigitImage(secondDigit2Image, second2);
		
		time.append(hourStr).append(":")
				.append(minuteStr).append(":").append(secondStr);
		return time.toString();
	}

	/**
	 * The cast requires the host to be HourGrabActivity.
	 */
	@Override
	protected void initView(View rootView) {
		((HourGrabActivity)getActivity()).setPageChangeListener(new HourGrabAnimListener(this));
	}
	
	public void setListener(CountdownListener listener) {
		this.listener = listener;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_hourgrab_productdetail;
	}

	@Override
	protected void initData() {
		// Here "product" holds an HourGrapProductBean, not a ProductBean. Without arguments
		// grabBean stays null, nothing is bound, and the page shows TOP1 because curItem is
		// zero-based.
		Bundle data = getArguments();
		if (data != null) {
			grabBean = (HourGrapProductBean) data.getSerializable("product");
			itemIndex = data.getInt("curItem", 0);
		}
		bindGrabProduct();
		topText.setText("TOP"+(itemIndex+1));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes queued messages with code 17 so that a tick queued at destroy time is not
		// delivered, then drops the handler. The null check makes a second call do nothing.
		if (tickHandler != null) {
			tickHandler.removeMessages(17);
			tickHandler = null;
		}
	}

}
