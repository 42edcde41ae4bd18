/*
 * Shows one product, loaded using the "productId" extra. initViews sets up the hot-sale and
 * promotion adapters and requests the detail. bindProductDetail then fills the banner, prices,
 * rating, promotions, origin and collect state from the response. The stored productDetail is
 * shared by the click handlers: the comment and detail entries need it loaded, sharing builds from
 * it, and the parameter page receives it as an extra. Collecting requires login and picks the add
 * or cancel URL from isCollected, although the page itself opens without login.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Intent;
import android.os.Bundle;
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
import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.HotSaleAdapter;
import com.welmelor.caiiyuan.adapter.PDParamAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ProductDetailBean;
import com.welmelor.caiiyuan.bean.PromotionBean;
import com.welmelor.caiiyuan.bean.RateingBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.welmelor.caiiyuan.widget.WelmeLorProductBottomView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends WelmeLorActivity {
	@ViewInject(R.id.hot_sale_title_text)
	private TextView hotSaleTitleText;
	@ViewInject(R.id.hot_sale_divider)
	private View hotSaleDivider;
	@ViewInject(R.id.share_target_view)
	private View shareTargetView;
	@ViewInject(R.id.banner_container)
	private FrameLayout bannerContainer;
	@ViewInject(R.id.banner_view)
	private ImageCycleView<String> bannerView;// 轮播图
	@ViewInject(R.id.product_name_text)
	private TextView productNameText;
	@ViewInject(R.id.description_text)
	private TextView descriptionText;
	@ViewInject(R.id.current_price_text)
	private TextView currentPriceText;
	@ViewInject(R.id.list_price_text)
	private TextView listPriceText;
	@ViewInject(R.id.sales_qty_text)
	private TextView salesQtyText;
	@ViewInject(R.id.origin_text)
	private TextView originText;
	@ViewInject(R.id.origin_image)
	private ImageView originImage;
	@ViewInject(R.id.param_list)
	private NoScrollListview paramList;
	@ViewInject(R.id.detail_entry)
	private View detailEntryView;
	@ViewInject(R.id.comment_entry)
	private View commentEntryView;
	@ViewInject(R.id.product_rating)
	private RatingBar ratingBar;
	@ViewInject(R.id.comment_count_text)
	private TextView commentCountText;
	@ViewInject(R.id.param_entry)
	private View paramEntryView;
	@ViewInject(R.id.hot_sale_list)
	private HorizontalListView hotSaleList;
	/**
	 * collectButton, hotSaleAdapter and isCollected are package-private so the listener and
	 * callback classes in this package can reach them.
	 */
	@ViewInject(R.id.collect_button)
	ImageView collectButton;
	@ViewInject(R.id.bottom_bar)
	private WelmeLorProductBottomView bottomBar;

	HotSaleAdapter hotSaleAdapter;
	private PDParamAdapter paramAdapter;

	private String productId;
	/**
	 * Null until bindProductDetail runs; the handlers below check it before use.
	 */
	private ProductDetailBean productDetail;
	/**
	 * True when the product's collect flag equals 1. toggleCollect uses it to choose
	 * CANCEL_COLLECT or ADD_COLLECT.
	 */
	boolean isCollected;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_detail;
	}

	@Override
	protected void initViews() {
		// May be null when the extra is absent; it is appended as text in loadProduct and
		// toggleCollect.
		productId = getIntent().getStringExtra("productId");
		hotSaleAdapter = new HotSaleAdapter(context);
		hotSaleList.setAdapter(hotSaleAdapter);
		hotSaleList.setOnItemClickListener(new ProductDetailItemClickListener(
				this));
		paramAdapter = new PDParamAdapter(context);
		paramList.setAdapter(paramAdapter);
		// The request starts last, after both adapters exist, because binding the result refreshes
		// them.
		loadProduct();
	}

	/**
	 * 绑定商品详情
	 */
	void bindProductDetail(ProductDetailBean productDetail) {
		// Stored even when null, so a null response leaves the handlers showing the
		// wait-for-loading toast.
		this.productDetail = productDetail;
		if (productDetail != null) {
			List<ProductBean> hotProductList = productDetail.getHotproductlist();
			// The hot-sale title, divider and list are hidden together when there are no hot
			// products and shown together otherwise.
			if (hotProductList == null || hotProductList.size() == 0) {
				hotSaleTitleText.setVisibility(View.GONE);
				hotSaleDivider.setVisibility(View.GONE);
				hotSaleList.setVisibility(View.GONE);
			} else {
				hotSaleTitleText.setVisibility(View.VISIBLE);
				hotSaleDivider.setVisibility(View.VISIBLE);
				hotSaleList.setVisibility(View.VISIBLE);
				hotSaleAdapter.refreshItems(hotProductList);
			}
			RateingBean rating = productDetail.getRating();
			if (rating != null) {
				// The rating is applied before setMax(10) is called.
				ratingBar.setRating(rating.getRateStar());
				ratingBar.setMax(10);
				// Zero comments hides the count text rather than showing zero.
				if (rating.getTotalComments() == 0) {
					commentCountText.setVisibility(View.GONE);
				} else {
					commentCountText.setVisibility(View.VISIBLE);
					commentCountText.setText(rating.getTotalComments() + "人评价");
				}
			}
			ProductBean product = productDetail.getProduct();
			if (product != null) {
				List<PromotionBean> promoList = new ArrayList<PromotionBean>();
				// A fixed free-shipping entry always comes first, followed by the product's own
				// promotions. With two product promotions, the adapter gets three rows.
				PromotionBean warrantyPromo = new PromotionBean();
				warrantyPromo.setPromoName("全场满99元包邮");
				promoList.add(warrantyPromo);
				promoList.addAll(product.getPromotionList());
				paramAdapter.refreshItems(promoList);
				bottomBar.setProductBean(product);
				productNameText.setText(product.getProductName());
				currentPriceText.setText("￥"
						+ NumberUtils.format(product.getCurrentSalesPrice(), 2));
				listPriceText.setText("￥"
						+ NumberUtils.format(product.getListSalesPrice(), 2));
				salesQtyText.setText("销量：" + product.getSalesQty());
				// Collects up to four non-empty image URLs in order. When all four are empty, the
				// main image URL is used alone, so the banner always receives at least one entry.
				List<String> imageList = new ArrayList<String>();
				if (!TextUtils.isEmpty(product.getImageOneUrl())) {
					imageList.add(product.getImageOneUrl());
				}
				if (!TextUtils.isEmpty(product.getImageTwoUrl())) {
					imageList.add(product.getImageTwoUrl());
				}
				if (!TextUtils.isEmpty(product.getImageThreeUrl())) {
					imageList.add(product.getImageThreeUrl());
				}
				if (!TextUtils.isEmpty(product.getImageFourUrl())) {
					imageList.add(product.getImageFourUrl());
				}
				if (imageList.size() == 0) {
					imageList.add(product.getMainImageUrl());
				}
				startBanner(imageList);
				isCollected = product.getCollect() == 1;
				collectButton
						.setImageResource(isCollected ? R.drawable.btn_collect_selected
								: R.drawable.btn_collect);
				String originImgUrl = product.getOrginImgUrl();
				// Shows the origin as text only when there is no origin image URL. Otherwise only
				// the image is loaded and the text is left unchanged.
				if (TextUtils.isEmpty(originImgUrl)) {
					String orgin = product.getOrgin();
					originText.setText(orgin);
				} else {
					ImageLoaderUtils.displayImage(context, originImgUrl,
							originImage);
				}
			}
		}
	}

	/**
	 * 开始广告轮播
	 */
	private void startBanner(List<String> imageList) {
		bannerView.setInterceptTouchView(bannerContainer);
		// The cast holds because bindProductDetail always passes an ArrayList.
		bannerView.setImageResources((ArrayList<String>) imageList,
				new ProductBannerListener(this));
		// Auto-plays every 5000 ms; the page indicator appears only with two or more images.
		bannerView.setDelayMillis(5000);
		bannerView.setAutoPlay(true);
		if (imageList.size() > 1) {
			bannerView.setIndicatorVisiable(true);
		} else {
			bannerView.setIndicatorVisiable(false);
		}
		bannerView.startPlay();
	}

	@OnClick({ R.id.back_button, R.id.collect_button, R.id.share_button,
			R.id.comment_entry, R.id.detail_entry, R.id.param_entry })
	private void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.collect_button:
			toggleCollect();
			break;
		case R.id.share_button:
			shareProduct();
			break;
		case R.id.comment_entry:
			// Both web entries need a loaded product; before that, they show the wait-for-loading
			// message.
			if (productDetail != null && productDetail.getProduct() != null) {
				NavigationUtils.openWebView(context, "", productDetail
						.getProduct().getProductCommentUrl());
			} else {
				showToastResId(R.string.msg_wait_for_loading);
			}
			break;
		case R.id.detail_entry:
			if (productDetail != null && productDetail.getProduct() != null) {
				NavigationUtils.openWebView(context, "商品详情", productDetail
						.getProduct().getProductDetailUrl());
			} else {
				showToastResId(R.string.msg_wait_for_loading);
			}
			break;
		case R.id.param_entry:
			// Opens even before loading. productDetail is passed as it is, and
			// ProductParamActivity skips filling when it is null.
			openParamPage();
			break;
		}
	}

	/**
	 * 加载商品详情
	 */
	private void loadProduct() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("productId", productId + "");
		params.addQueryStringParameter("userKey", WelmeLorApplication
				.getInstance2(context).getUserKey());
		RequestClient client = new RequestClient(context, params);
		// ProductDetailCallback receives the response, parsed with the type from
		// ProductDetailTypeRef.
		client.get(
				ApiUrls.PRODUCT_DETAIL,
				new ProductDetailCallback(this, context,
						new ProductDetailTypeRef(this).getType(), true, false));
	}

	/**
	 * 分享商品
	 */
	private void shareProduct() {
		ShareBean shareBean = new ShareBean();
		// Without a loaded product, the share sheet still opens with an empty ShareBean.
		if (productDetail != null && productDetail.getProduct() != null) {
			ProductBean product = productDetail.getProduct();
			// The drawing cache turns the on-screen target view into the bitmap used as the share
			// image.
			shareTargetView.setDrawingCacheEnabled(true);
			shareBean.setImgBp(shareTargetView.getDrawingCache());
			// The title uses the raw price value, not the two-decimal format shown on screen.
			shareBean.setTitle(product.getProductName() + ", 仅售"
					+ product.getCurrentSalesPrice() + "元");
			shareBean.setContent("绿野生鲜,聚焦家庭美食电商,让你的菜篮子省钱又安心");
			shareBean.setUrl(product.getShareUrl());
		}
		ShareView shareView = new ShareView();
		Bundle args = new Bundle();
		args.putSerializable("shareBean", shareBean);
		shareView.setArguments(args);
		shareView.show(getSupportFragmentManager(), "share");
	}

	/**
	 * 打开规格参数页
	 */
	private void openParamPage() {
		Intent intent = new Intent(context, ProductParamActivity.class);
		intent.putExtra("productDetail", productDetail);
		startActivity(intent);
	}

	/**
	 * 收藏/取消收藏
	 */
	private void toggleCollect() {
		// A user who is not logged in is sent to login and nothing is requested.
		if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
			NavigationUtils.startLogin(this);
		} else {
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", WelmeLorApplication
					.getInstance2(context).getUserKey());
			params.addQueryStringParameter("productId", productId + "");
			RequestClient client = new RequestClient(context, params);
			// isCollected picks the endpoint. The response is parsed with
			// CollectResultTypeReference and handed to FavoriteCallback.
			client.get(isCollected ? ApiUrls.CANCEL_COLLECT : ApiUrls.ADD_COLLECT,
					new FavoriteCallback(this, context,
							new CollectResultTypeReference(this).getType(),
							true, false));
		}
	}

	@Override
	public boolean isNeedLogin() {
		return false;
	}

}
