/*
 * Product detail page for one ranked hot-sale item, shown inside HotSaleProductActivity. initData
 * reads a ProductBean under "product" and the rank under "curItem" from the fragment arguments.
 * bindProduct then fills the texts, promotion list, image carousel, origin and collect icon from
 * that product. The collect state lives in collected, which toggleCollect reads to choose between
 * the collect and uncollect requests. The prev and next buttons only forward to a
 * LoadStateListener set by the host, and initView hands the host activity a page-change listener
 * built around this fragment.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.PDParamAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.PromotionBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.ui.WelmeLorFragment;
import com.welmelor.caiiyuan.ui.product.HotSaleProductActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.welmelor.caiiyuan.widget.WelmeLorProductBottomView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情fragment
 * 
 */
public class HotSaleProductFragment extends WelmeLorFragment {

	@ViewInject(R.id.pd_main_view) private View productView;
	@ViewInject(R.id.pd_intercept_touch_view) private FrameLayout interceptFrame;
	@ViewInject(R.id.adv_pager) private ImageCycleView<String> imageCycleView;
	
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
	@ViewInject(R.id.list_thumb) private HorizontalListView thumbList;
	
	//TITLE
	@ViewInject(R.id.bar_image_left) View shareView;
	@ViewInject(R.id.button_prev) private ImageView prevButton;
	@ViewInject(R.id.button_next) private ImageView nextButton;
	@ViewInject(R.id.text_top) private TextView topText;
	@ViewInject(R.id.text_product_sales) private TextView salesText;
	
	@ViewInject(R.id.list_promotion) private NoScrollListview paramList;
	/**
	 * Created in initData before bindProduct, because bindProduct refreshes it with the
	 * promotions.
	 */
	private PDParamAdapter paramAdapter;
	
	@ViewInject(R.id.product_bottom_view) private WelmeLorProductBottomView bottomView;
	
	/**
	 * Stays null when the arguments hold no product; bindProduct, share, toggleCollect and the
	 * detail and comment buttons each check for null before reading it.
	 */
	private ProductBean product = null;
	private LoadStateListener listener;
	/**
	 * Zero-based rank from the "curItem" argument, shown one-based, so 0 becomes TOP1.
	 */
	private int itemIndex = 0;
	
	/**
	 * The carousel advances every 5000 ms with auto-play on, and the page indicator appears only
	 * for two or more images. The raw cast needs an ArrayList, which bindProduct always passes.
	 */
	private void setupImages(List<String> urls) {
		imageCycleView.setInterceptTouchView(interceptFrame);
		imageCycleView.setImageResources((ArrayList) urls, new HotSaleImageCallback(this));
		imageCycleView.setDelayMillis(5 * 1000);
		imageCycleView.setAutoPlay(true);
		if (urls.size() > 1) {
			imageCycleView.setIndicatorVisiable(true);
		} else {
			imageCycleView.setIndicatorVisiable(false);
		}
		imageCycleView.startPlay();
	}
	
	@OnClick({ R.id.button_back, R.id.button_share, R.id.image_collect, 
		R.id.button_product_detail, R.id.button_product_comment, R.id.button_prev, R.id.button_next })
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
				listener.onLoadStart();
			}
			break;
		case R.id.button_next:
			if (listener != null) {
				listener.onLoadEnd();
			}
			break;
		case R.id.button_product_detail:
			if (product != null) {
				NavigationUtils.openWebView(context, "商品详情", product.getProductDetailUrl());
			}
			break;
		case R.id.button_product_comment:
			if (product != null) {
				NavigationUtils.openWebView(context, "商品评价", product.getProductCommentUrl());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Needs paramAdapter to exist already; with no product it only logs and returns.
	 */
	private void bindProduct() {
		if (product == null) {
			log("product is null");
			return;
		}
		bottomView.setProductBean(product);
		nameText.setText(product.getProductName());
		currentPriceText.setText("￥" + NumberUtils.formatDecimal(product.getCurrentSalesPrice(), 2));
		listPriceText.setText("￥"+NumberUtils.formatDecimal(product.getListSalesPrice(), 2));
		salesText.setText("销量:"+product.getSalesQty());
		
		// A fixed site-wide promotion entry always comes first, followed by the product's own
		// promotions in order.
		List<PromotionBean> promotions = new ArrayList<PromotionBean>();
		PromotionBean p = new PromotionBean();
		p.setPromoName("全场满99元包邮");
		promotions.add(p);
		promotions.addAll(product.getPromotionList());
		
		Log.e("promotionList", promotions.toString());
		
		paramAdapter.refreshItems(promotions);
		
		// Collects up to four gallery URLs in slot order and skips null or empty ones; for
		// example, if only slots one and three are set, the carousel shows two images.
		List<String> images = new ArrayList<String>();
		if (!TextUtils.isEmpty(product.getImageOneUrl())) {
			images.add(product.getImageOneUrl());
		}
		if (!TextUtils.isEmpty(product.getImageTwoUrl())) {
			images.add(product.getImageTwoUrl());
		}
		if (!TextUtils.isEmpty(product.getImageThreeUrl())) {
			images.add(product.getImageThreeUrl());
		}
		if (!TextUtils.isEmpty(product.getImageFourUrl())) {
			images.add(product.getImageFourUrl());
		}
		
		// With no gallery image, the main image is used alone, so the carousel never gets an empty
		// list.
		if (images.size() == 0) {
			images.add(product.getMainImageUrl());
		}
		
		setupImages(images);
		
		// Shows the origin as an image when an origin image URL exists and as text otherwise; only
		// one of the two views is filled.
		String orginImgUrl = product.getOrginImgUrl();
		if (TextUtils.isEmpty(orginImgUrl)) {
			String orginText = product.getOrgin();
			originText.setText(orginText);
		} else {
			ImageLoaderUtils.displayImage(context, orginImgUrl, originImage);
		}
		
		// Only a collect value of exactly 1 counts as collected; any other value shows the
		// not-collected icon.
		collected = product.getCollect() == 1;
		collectImage.setImageResource(collected?R.drawable.collect_black:R.drawable.nocollect_black_badge);
	}
	
	/**
	 * Snapshots productView through its drawing cache and passes the bitmap, title, content and
	 * share URL to a ShareView dialog. With no product the dialog still opens, carrying an empty
	 * ShareBean.
	 */
	private void share() {
		ShareBean bean = new ShareBean();
		if (product != null) {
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
	
	/**
	 * Set from the product's collect flag in bindProduct and used by toggleCollect to pick the
	 * endpoint.
	 */
	boolean collected;
	@ViewInject(R.id.image_collect) ImageView collectImage;
	private void toggleCollect() {
		// A logged-out user is sent to login instead of a request being made; with no product
		// nothing happens.
		if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
			NavigationUtils.startLogin(getActivity());
		}else if (product != null){
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
			params.addQueryStringParameter("productId", product.getProductId()+"");
			RequestClient request = new RequestClient(context, params);
			// A collected product gets the uncollect request and any other gets the collect
			// request. Both are GET requests with userKey and productId query parameters, and
			// HotSaleFavoriteCallback receives the result.
			request.get(collected?ApiUrls.UNCOLLECT_PRODUCT:ApiUrls.COLLECT_PRODUCT, new HotSaleFavoriteCallback(this, context, new HotSaleBaseType(this).getType(), true, false));
		}
	}
	
	public void setListener(LoadStateListener listener) {
		this.listener = listener;
	}

	/**
	 * The cast requires the host to be HotSaleProductActivity; any other host throws
	 * ClassCastException here.
	 */
	@Override
	protected void initView(View rootView) {
		((HotSaleProductActivity)getActivity()).setPageChangeListener(new HotSaleProductAnimListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_hotsale_productdetail;
	}

	@Override
	protected void initData() {
		// Without arguments, product stays null and itemIndex stays 0, so the page shows TOP1 with
		// nothing bound.
		Bundle data = getArguments();
		if (data != null) {
			product = (ProductBean) data.getSerializable("product");
			itemIndex = data.getInt("curItem", 0);
		}
		paramAdapter = new PDParamAdapter(context);
		paramList.setAdapter(paramAdapter);
		bindProduct();
		
		topText.setText("TOP"+(itemIndex+1));
	}

}
