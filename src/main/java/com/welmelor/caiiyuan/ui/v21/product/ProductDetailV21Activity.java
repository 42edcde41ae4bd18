/*
 * Shows one product's detail screen, loading its data by the id passed in the launching Intent.
 * initViews sizes the banner and wires gestures, then loadProduct requests the product;
 * bindProduct fills the views and then starts the promotion, recommendation and stock requests.
 * The request callbacks are handed this activity, and results are bound through package-private
 * methods such as bindProduct, bindRush, showPromotions, showStock and setupHotSale. These share
 * the product, isActive, activeLimit, countdownSeconds and promotions fields. A two-page
 * DragLayout, a header whose alpha follows scrolling, a per-second rush countdown and an EventBus
 * cart-count subscription complete the page.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.DensityUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.ImageCycleView;
import com.galvolin.core.widget.NoScrollViewPager;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nineoldandroids.animation.ValueAnimator;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ApiParamsBean;
import com.welmelor.caiiyuan.bean.ApiProductAddBean;
import com.welmelor.caiiyuan.bean.CommentBean;
import com.welmelor.caiiyuan.bean.LimitBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ProductDetailBean;
import com.welmelor.caiiyuan.bean.PromotionBean;
import com.welmelor.caiiyuan.bean.RushBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.common.CartHelper;
import com.welmelor.caiiyuan.common.UrlConfig;
import com.welmelor.caiiyuan.dialog.CallDialog;
import com.welmelor.caiiyuan.dialog.PostalDialog;
import com.welmelor.caiiyuan.dialog.ProductPropertyDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.widget.DragLayout;
import com.welmelor.caiiyuan.widget.InnerScrollView;
import com.welmelor.caiiyuan.widget.InnerWebView;
import com.welmelor.caiiyuan.widget.ShareView;
import com.viewpagerindicator.CirclePageIndicator;
import com.ypy.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情页
 */
public class ProductDetailV21Activity extends WelmeLorActivity {

    private static final int REQUEST_CODE = 65537;

    /** 商品ID参数名 */
    public static final String EXTRA_PRODUCT_ID = "productId";

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_v21_layout;
    }

    /**
     * Returns false because this page draws its own header from titleLay, backBtn, shareBtn and
     * cartImg, which fade in as the page scrolls.
     */
    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Two-page container: the first page holds the product info and the second the web detail;
     * toFirstPage and toSecondPage switch between them.
     */
    @ViewInject(R.id.pd_expanded_menu)
    DragLayout expandedMenu;

    @ViewInject(R.id.pd_inner_webview)
    private InnerWebView webView;

    @ViewInject(R.id.pd_to_top)
    ImageView toTopBtn;// 返回顶部View

    /**
     * Its vertical scroll offset feeds updateTitleAlpha, and initViews attaches a touch listener
     * that swallows presses starting near or below the bottom of the banner.
     */
    @ViewInject(R.id.pd_info_lay)
    InnerScrollView infoScrollView;

    @ViewInject(R.id.cart_img)
    private ImageView cartImg;

    @ViewInject(R.id.pd_cart_count)
    private TextView cartCountText;

    /**
     * Icon shown only while the add-to-cart animation runs; playCartAnimation hides it again when
     * the animation ends.
     */
    @ViewInject(R.id.cart_anim_icon)
    ImageView cartAnimIcon;

    // 分享
    @ViewInject(R.id.pdf_share)
    private TextView shareText;

    // 缺货
    @ViewInject(R.id.pdf_sale_out)
    private TextView saleOutText;

    // 购买和加入购物车
    @ViewInject(R.id.pdf_buy_lay)
    private View buyLay;

    // 加入购物车
    @ViewInject(R.id.pdf_cart)
    private TextView cartText;

    // 购买
    @ViewInject(R.id.pdf_buy)
    private TextView buyText;

    @ViewInject(R.id.pd_price_lay)
    private View priceLay;

    /**
     * Rush-sale price block; bindRush shows it and hides priceLay when a rush is present, and
     * reverses both when it is null.
     */
    @ViewInject(R.id.tlp_lay)
    private View limitLay;

    @ViewInject(R.id.tlp_info)
    private View limitInfoLay;

    @ViewInject(R.id.tlp_price)
    private TextView limitPriceText;

    /**
     * Filled with the product's current sales price, so in the rush block the normal price is
     * shown struck against the special price.
     */
    @ViewInject(R.id.tlp_old_price)
    private TextView limitOldPriceText;

    @ViewInject(R.id.tlp_limit)
    private TextView limitCountText;

    @ViewInject(R.id.tlp_time_lay)
    private View limitTimeLay;

    @ViewInject(R.id.tlp_start_time)
    private TextView limitStartTimeText;

    /**
     * Rewritten once per second by updateCountdown while countdownSeconds is positive.
     */
    @ViewInject(R.id.tlp_down_time)
    private TextView limitCountdownText;

    /**
     * Forced square in initViews, so its height equals the screen width, which the touch threshold
     * and title-alpha formula rely on.
     */
    @ViewInject(R.id.pd_circle_img)
    ImageCycleView bannerView;

    @ViewInject(R.id.pd_detail_link)
    private ImageView detailLinkBtn;

    @ViewInject(R.id.pd_price)
    private TextView priceText;

    @ViewInject(R.id.pd_old_price)
    private TextView oldPriceText;
    
    @ViewInject(R.id.pd_tag_lay)
    private LinearLayout tagLay;
    
    @ViewInject(R.id.pd_sales)
    private TextView salesText;
    
    @ViewInject(R.id.pd_limit)
    private TextView limitText;
    
    @ViewInject(R.id.pd_title)
    private TextView titleText;
    
    @ViewInject(R.id.pd_desc)
    private TextView descText;

    @ViewInject(R.id.pd_cuxiao_lay)
    private View promotionLay;

    // 活动LinearLayout
    @ViewInject(R.id.pd_active_lay)
    private View activeLay;

    // 活动箭头
    @ViewInject(R.id.pd_active_arrow)
    private ImageView activeArrow;

    // 活动描述折叠容器
    @ViewInject(R.id.pd_active_containner)
    private LinearLayout activeContainer;

    // 活动模板描述容器
    @ViewInject(R.id.pd_active_hor)
    private LinearLayout activeHorizontal;

    // 邮递规则
    @ViewInject(R.id.pd_postal_rule)
    private View postalRuleView;

    // 客服热线
    @ViewInject(R.id.pd_call_lay)
    private View callLay;

    @ViewInject(R.id.pd_comment_count)
    private TextView commentCountText;

    @ViewInject(R.id.pd_comment_pec)
    private TextView commentPercentText;

    // 热销商品
    @ViewInject(R.id.pd_view_page)
    private NoScrollViewPager viewPager;

    @ViewInject(R.id.pd_circle_page)
    private CirclePageIndicator circleIndicator;

    @ViewInject(R.id.pd_fav_lay)
    private View favLay;

    @ViewInject(R.id.pd_header_divider)
    private View headerDivider;

    /**
     * Sent as the id parameter of every product-specific request and stays fixed for the
     * activity's lifetime; a missing extra leaves it null.
     */
    private String productId;

    @ViewInject(R.id.pd_title_lay)
    private View titleLay;

    @ViewInject(R.id.center_txt)
    private TextView centerTitleText;

    @ViewInject(R.id.pd_back)
    private ImageView backBtn;

    @ViewInject(R.id.pd_share)
    private ImageView shareBtn;

    /** 图片地址列表 */
    private ArrayList<String> mediaUrls;

    /**
     * Filled once in initViews; its widthPixels doubles as the banner's side length in the touch
     * filter, the title-alpha formula and zoomBanner.
     */
    DisplayMetrics displayMetrics;

    /**
     * Read by buyProduct to pass rush limits to the property dialog; package-private so other code
     * in this package can set them.
     */
    boolean isActive;
    LimitBean activeLimit;
    /**
     * Seconds left in the rush countdown; the countdown handler decrements it once per tick, and
     * setting it to 0 makes the next pending tick do nothing.
     */
    long countdownSeconds;

    private float startY = 0.0F;

    @Override
    protected void initViews() {
        // 传入的商品ID
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

        // Runs after productId is read, because the request's id parameter is taken from it.
        loadProduct();
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height both become the screen width, e.g. a 1080-pixel-wide screen gives a
        // 1080 by 1080 banner.
        ViewGroup.LayoutParams lparams = bannerView.getLayoutParams();
        lparams.width = displayMetrics.widthPixels;
        lparams.height = displayMetrics.widthPixels;
        bannerView.setLayoutParams(lparams);
        infoScrollView.setOnTouchListener(new View.OnTouchListener() {

            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true reports the event as handled, so the scroll view's own
                // onTouchEvent does not run for it; returning false leaves normal handling.
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    // The threshold is the banner bottom minus 10 units converted by
                    // DensityUtils.dip2px; a press at or above it falls through to normal
                    // handling.
                    if (downY > displayMetrics.widthPixels - DensityUtils.dip2px(context, 10)) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Uses the Y remembered from ACTION_DOWN, so a drag that began in the blocked
                    // zone stays blocked for its whole length even if the finger moves up.
                    if (downY > displayMetrics.widthPixels - DensityUtils.dip2px(context, 10)) {
                        return true;
                    }
                default:
                    break;
                }
                return false;
            }
        });

        // Fired when the user drags past the first page; it leaves the page in the same state as
        // tapping the detail link: second page, opaque title, dark header icons, to-top button
        // visible.
        expandedMenu.setNextPageListener(new DragLayout.CurrentPageListener() {

            @Override
            public void nextPage() {
                expandedMenu.toSecondPage();
                titleLay.setAlpha(1);
                toTopBtn.setVisibility(View.VISIBLE);
                setHeaderDark(true);
            }
        });
        // Starts with an invisible title bar and no divider, matching the banner sitting under the
        // header at scroll 0.
        titleLay.setAlpha(0);
        headerDivider.setVisibility(View.GONE);
    }

    /**
     * Alpha is scrollY divided by the banner height minus the 48-unit header height; e.g. with a
     * 1080 screen and a converted header of 144, scrollY 468 gives 468 / 936 = 0.5.
     */
    final void updateTitleAlpha() {
        float alpha = (float) infoScrollView.getScrollY()
                / (displayMetrics.widthPixels - DensityUtils.dip2px(context, 48));

        logDebug("alpha : " + alpha);
        titleLay.setAlpha(alpha);
        // Dark icons are switched in only once the header is almost opaque; values above 1 also
        // count, since alpha is not clamped here.
        if (alpha > 0.95f) {
            setHeaderDark(true);
        } else {
            setHeaderDark(false);
        }
    }

    /**
     * Swaps the back, share and cart icons between two drawable sets and shows the divider only in
     * the dark state; each navigation path calls it so icons match the title alpha.
     */
    private void setHeaderDark(boolean dark) {
        if (dark) {
            cartImg.setImageResource(R.drawable.icon_top_cart);
            shareBtn.setImageResource(R.drawable.icon_top_more);
            backBtn.setImageResource(R.drawable.icon_top_back);
            headerDivider.setVisibility(View.VISIBLE);
        } else {
            headerDivider.setVisibility(View.GONE);
            cartImg.setImageResource(R.drawable.video_gouwuche);
            shareBtn.setImageResource(R.drawable.gengduo);
            backBtn.setImageResource(R.drawable.video_fanhui);
        }

    }

    /**
     * 缩放banner
     */
    @SuppressLint("NewApi")
    public void zoomBanner() {
        ViewGroup.LayoutParams lparams = bannerView.getLayoutParams();

        // Captures the banner's current size and two targets: the screen width and 13/16 of it,
        // e.g. 1080 * 13 / 16 = 877 after integer division, both handed to BannerZoomListener for
        // a 200 ms animation from 0 to 1.
        final float vw = bannerView.getLayoutParams().width;
        final float vh = bannerView.getLayoutParams().height;
        final float vn = displayMetrics.widthPixels;
        final float vn1 = displayMetrics.widthPixels * 13 / 16;
        ValueAnimator animator = ValueAnimator
                .ofFloat(new float[] { 0.0F, 1.0F }).setDuration(200L);
        animator.addUpdateListener(new BannerZoomListener(this, lparams, vw, vn, vh, vn1));
        animator.start();

    }

    /** 查询商品库存 */
    private void loadStock() {
        // Requests stock.get for this product with type 0; the response goes to StockCallback
        // built with this activity.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter( "id", productId);
        params.addQueryStringParameter( "type", "0");
        new ApiRequest(context, params, "stock.get", new StockCallback(this, context,
                new StockTypeReference(this).getType(), false)).execute();
    }

    /**
     * Zero or a negative count shows the sold-out label instead of the buy and cart buttons.
     */
    void showStock(int stock) {
        if (stock > 0) {
            saleOutText.setVisibility(View.GONE);
            buyLay.setVisibility(View.VISIBLE);
        } else {
            saleOutText.setVisibility(View.VISIBLE);
            buyLay.setVisibility(View.GONE);
        }
    }

    private void setupHotPager(List<HotSaleFragment> list) {
        // Both fill and stroke use the same orange, so dots differ only by fill.
        circleIndicator.setFillColor(Color.parseColor("#ff9900"));
        circleIndicator.setStrokeColor(Color.parseColor("#ff9900"));

        HotAdapter adapter = new HotAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        circleIndicator.setViewPager(viewPager);
        circleIndicator.setOnPageChangeListener(null);
        
        // The EventBus subscription starts only here, so cart-count events reach onEventMainThread
        // only after a non-empty hot-sale list has been bound; onResume still refreshes the count
        // otherwise.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages so the one-second countdown chain stops and does not touch views
        // after destruction.
        timerHandler.removeCallbacksAndMessages(null);
        countdownHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the app-wide cart count each time the page returns to the foreground, e.g.
        // after visiting the cart.
        showCartCount(getApp().getCartCount());
    }

    public void onEventMainThread(final String event) {
        // Only the exact string cartCountRefresh triggers a refresh; other String events posted on
        // the bus are ignored.
        if (TextUtils.equals(event, "cartCountRefresh")) {
            LogUtil.debug(event + getApp().getCartCount());
            showCartCount(getApp().getCartCount());
        }
    }

    private void showCartCount(String cartCount) {
        // Null, empty or "0" hides the badge; any other string is shown as is, without numeric
        // parsing.
        if (TextUtils.isEmpty(cartCount) || TextUtils.equals(cartCount, "0")) {
            cartCountText.setVisibility(View.GONE);
        } else {
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText(String.valueOf(cartCount));
        }
    }

    @OnClick({ R.id.pd_back,
            R.id.pd_share, R.id.pdf_share, R.id.pdf_cart, R.id.pdf_buy,
            R.id.pd_cart, R.id.pd_comment_lay, R.id.pd_group_desc,
            R.id.pd_detail_link, R.id.pd_to_top, R.id.pd_postal_rule,
            R.id.pd_call_lay, R.id.pd_active_lay })
    private void onViewClick(final View view) {
        // Dispatches every id listed in the annotation; ids without a case fall to default and do
        // nothing.
        switch (view.getId()) {

        // Undoes the detail-link state: light icons, transparent title, first page, to-top button
        // hidden.
        case R.id.pd_to_top:
            setHeaderDark(false);
            titleLay.setAlpha(0);
            expandedMenu.toFirstPage();
            toTopBtn.setVisibility(View.GONE);
            break;

        case R.id.pd_comment_lay: {
            // For productId 123 the query becomes ?id=123&type=comments, appended to the product
            // detail web page path.
            StringBuilder b = new StringBuilder();
            b.append("?id=").append(productId).append("&type=comments")
                    .toString();
            NavigationUtils.openWebPage(context, "商品评论", "order@order/productDetail.html", b.toString());
            break;
        }

        case R.id.pd_back:
            goBack();
            break;

        case R.id.pd_share:
            showSharePopup();
            break;

        case R.id.pdf_share:
            shareProduct();
            break;

        case R.id.pdf_cart:
            playCartAnimation();
            break;

        case R.id.pdf_buy:
            buyProduct();
            break;

        case R.id.pd_cart:
            openCart();
            break;

        // Same state as the DragLayout nextPage listener, so both routes to the second page look
        // identical.
        case R.id.pd_detail_link:
            setHeaderDark(true);
            titleLay.setAlpha(1);
            expandedMenu.toSecondPage();
            toTopBtn.setVisibility(View.VISIBLE);
            break;

        // Flips the collapsed or expanded state and redraws from the promotions field; with a null
        // or empty list showPromotions hides the section.
        case R.id.pd_active_lay:
            isPromotionExpanded = !isPromotionExpanded;
            showPromotions(promotions, isPromotionExpanded);
                break;

        case R.id.pd_group_desc:
            NavigationUtils.openUrl(context, "青禾鲜蔬", UrlConfig.GROUP_DESC_URL);
            break;

        case R.id.pd_postal_rule:
            showPostalDialog();
            break;

        case R.id.pd_call_lay:
            showCallDialog();
            break;

        default:
            break;
        }

    }

    // 跳转图片查看
    private void openGallery(int pos) {
        // Passes the full image URL list and the tapped index so the gallery can open at the same
        // picture.
        Intent i = new Intent(this, PictureGalleryActivity.class);
        i.putExtra("imageList", mediaUrls);
        i.putExtra("curPos", pos);
        // Shared-element transitions need API 21, so older devices get a plain start; the banner
        // is paired with the image_cycle string as the transition name.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityCompat.startActivity(this, i,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                            bannerView, getString(R.string.image_cycle))
                            .toBundle());
        } else {
            startActivity(i);
        }
    }

    /**
     * 更多弹窗(分享、首页)
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showSharePopup() {
        // Builds a fresh popup on each tap; the share item shares and then dismisses, and the home
        // item goes through HomeClickListener with the same popup.
        final PopupWindow popupWindow = new PopupWindow(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View shareView = inflater.inflate(R.layout.product_detail_popup_layout,
                null);
        shareView.findViewById(R.id.pp_share).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        shareProduct();
                        popupWindow.dismiss();
                    }
                });
        shareView.findViewById(R.id.pp_home).setOnClickListener(
                new HomeClickListener(this, popupWindow));
        popupWindow.setContentView(shareView);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(DensityUtils.dip2px(context, 145));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This showAsDropDown overload taking a gravity exists from API 19, which is why the
        // method is marked TargetApi KITKAT.
        popupWindow.showAsDropDown(findViewById(R.id.pd_share),
                DensityUtils.dip2px(context, 12), 0, Gravity.RIGHT | Gravity.BOTTOM);
    }

    /**
     * 拨打电话弹窗
     */
    private void showCallDialog() {
        CallDialog dialog = new CallDialog(context);
        dialog.show();
    }

    /**
     * 邮递规则弹窗
     */
    private void showPostalDialog() {
        PostalDialog dialog = new PostalDialog(context);
        dialog.show();
    }

    private void openCart() {
        startActivity(new Intent(context, WebCartActivity.class));
    }

    final void shareProduct() {

        ShareBean shareBean = new ShareBean();
        // When the product has not loaded, an empty ShareBean is still passed to the share sheet.
        if (product != null) {

            // The share image is the drawing cache of the whole drag layout, i.e. a snapshot of
            // what is on screen; the title reads e.g. name, 仅售12.5元.
            expandedMenu.setDrawingCacheEnabled(true);
            shareBean.setImgBp(expandedMenu.getDrawingCache());
            shareBean.setTitle(product.getProductName() + ", 仅售"
                    + product.getCurrentSalesPrice() + "元");
            shareBean.setContent("青禾鲜蔬,聚焦家庭美食电商,让你的菜篮子省钱又安心");
            shareBean.setUrl(product.getShareUrl());
        }
        ShareView shareView = new ShareView();
        Bundle fBundle = new Bundle();
        fBundle.putSerializable("shareBean", shareBean);
        shareView.setArguments(fBundle);
        shareView.show(getSupportFragmentManager(), "share");
    }

    private void buyProduct() {
        // Guests are sent to login; a logged-in user gets the property dialog with the product's
        // order limits.
        if (isLoggedIn()) {
            ProductPropertyDialog dialog = new ProductPropertyDialog();
            Bundle pBundle = new Bundle();
            if (product != null) {
                pBundle.putInt("limitUp", product.getLimitUp());
                pBundle.putInt("limitDown", product.getLimitDown());
                pBundle.putString("productId", productId);
                pBundle.putBoolean("isActive", isActive);
                // Rush limits are added only when a rush is active and its limit exists; unit is
                // true when the limit type is ORDER_ITEM. If product is still null the dialog gets
                // an empty bundle.
                if (isActive && activeLimit != null) {
                    pBundle.putBoolean("unit",
                            TextUtils.equals("ORDER_ITEM",
                                    activeLimit.getType()));
                    pBundle.putInt("limit", activeLimit.getLimit());
                }
            }
            dialog.setArguments(pBundle);
            dialog.show(getSupportFragmentManager(), "property");
        } else {
            NavigationUtils.toLogin(this);
        }

    }

    final void addToCart() {
        // Always adds quantity 1 of this product, serialized as a one-element JSON array for
        // CartHelper.
        List<ApiProductAddBean> datas = new ArrayList<ApiProductAddBean>();
        ApiProductAddBean addBean = new ApiProductAddBean();
        addBean.setItemId(String.valueOf(productId));
        addBean.setNum(String.valueOf(1));
        datas.add(addBean);
        CartHelper.addToCart(context, JSON.toJSONString(datas));
    }

    private void playCartAnimation() {
        // The icon is made visible before the animation starts, since an animation on a gone view
        // would not be seen.
        cartAnimIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.cart_anim);
        Animation.AnimationListener listen = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cartAnimIcon.setVisibility(View.GONE);
                // The cart request is sent only when the animation finishes, so each tap on the
                // cart button adds one item after a delay.
                addToCart();
            }
        };
        animation.setAnimationListener(listen);
        cartAnimIcon.startAnimation(animation);
    }

    private void loadProduct() {
        // 网络请求商品详情
        RequestParams params = new RequestParams();
        // product.get returns the detail that ProductDetailCallback hands to bindProduct.
        params.addQueryStringParameter("id", productId);
        new ApiRequest(context, params, "product.get", new ProductDetailCallback(
                this, context, new ProductDetailTypeReference(this).getType(), true)).execute();
    }

    /**
     * Null until bindProduct receives an item; shareProduct and buyProduct check it before reading
     * fields.
     */
    private ProductBean product = null;

    /**
     * Loads the web detail page first, even when detail is null, then binds item and comment data
     * when present, and finally starts the promotion, recommendation and stock requests.
     */
    void bindProduct(final ProductDetailBean detail) {
        StringBuilder b = new StringBuilder();
        b.append("?id=").append(productId).toString();
        webView.loadUrl(NavigationUtils.buildPageUrl("order@order/productDetail.html" + b.toString()));

        if (detail != null) {
            ProductBean pBean = detail.getItem();

            if (pBean != null) {
                product = pBean;
                // Kept for openGallery; the cast means getMediaInfos must return an ArrayList, or
                // this throws ClassCastException.
                mediaUrls = (ArrayList<String>) pBean.getMediaInfos();
                setupBanner(pBean.getMediaInfos());
                priceText.setText(NumberUtils.format(
                        pBean.getCurrentSalesPrice(), 2));
                oldPriceText.setText("￥"
                        + NumberUtils.format(
                                pBean.getListSalesPrice(), 2));
                limitOldPriceText
                        .setText("￥"
                                + NumberUtils.format(
                                        pBean.getCurrentSalesPrice(), 2));
                showTags(pBean.getDescTags());
                salesText
                        .setText("销量:" + pBean.getSalesQty());
                limitText
                        .setText("每单限购" + pBean.getLimitUp() + "件");
                titleText.setText(pBean.getProductName());
                
                Drawable drawable = null;
                // Only an exact SELF origin gets the first badge; any other value, including null,
                // gets the second.
                if (TextUtils.equals(pBean.getProductFrom(), "SELF")) {
                    drawable = getResources().getDrawable(R.drawable.xq_zy);
                } else{
                    drawable = getResources().getDrawable(R.drawable.xq_zc);
                }
                // setCompoundDrawables needs explicit bounds, so the badge is sized to its own
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleText.setCompoundDrawables(drawable, null, null, null);
                
                // Only null hides the subtitle; an empty string keeps the view visible with no
                // text.
                if(pBean.getSubtitle() != null){
                    descText.setVisibility(View.VISIBLE);
                    descText.setText(pBean.getSubtitle());
                } else {
                    descText.setVisibility(View.GONE);
                }
                // Hides the add-to-cart button for products that cannot go into the cart, leaving
                // only buy.
                if (pBean.isSupportShoppingCart()) {
                    cartText.setVisibility(View.VISIBLE);
                } else {
                    cartText.setVisibility(View.GONE);
                }
            }

            CommentBean cBean = detail.getComment();
            if (cBean != null) {
                commentCountText
                        .setText("评价(" + cBean.getTotal() + ")");
                // Praise percentage with a zero-total guard: 45 praises out of 60 gives 45 * 100 /
                // 60 = 75, shown as 75%; no comments shows 0%.
                double percent = 0;
                if (cBean.getTotal() > 0) {
                    percent = cBean.getPraiseTotal() * 100f / cBean.getTotal();
                }
                commentPercentText
                        .setText(NumberUtils.format(
                                percent, 0) + "%");
            }
        }

        // These three run after every bind, even if detail was null, so the page still fetches
        // promotions, recommendations and stock.
        loadPromotions();
        loadRecommend();

        loadStock();
    }

    private void showTags(List<String> tags) {
        // Clears old tags first so rebinding does not duplicate them; a null or empty list leaves
        // the row empty.
        tagLay.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (String tag : tags) {
                TextView textView = new TextView(context);
                textView.setText(tag);
                textView.setTextSize(12);
                textView.setPadding(DensityUtils.dip2px(context, 9),
                        DensityUtils.dip2px(context, 3), DensityUtils.dip2px(context, 9),
                        DensityUtils.dip2px(context, 3));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtils.dip2px(context, 12), 0, 0, 0);
                textView.setLayoutParams(params);
                textView.setTextColor(context.getResources().getColor(
                        R.color.color_ff9900));
                textView.setBackgroundResource(R.drawable.manjian_shape);
                tagLay.addView(textView);
            }
        }
    }

    /**
     * urls must be non-null, since size() is called below; the click listener opens the gallery at
     * the tapped position.
     */
    private void setupBanner(List<String> urls) {
        bannerView.setInterceptTouchView(infoScrollView);
        bannerView.setImageResources((ArrayList<String>) urls,new ImageCycleView.ImageCycleViewListener<String>() {
    				
    				@Override
    				public void displayImage(String url, ImageView imageView) {
    					ImageLoaderUtils.displayImage(context, url, imageView);
    				}

    				@Override
    				public void onPageChanged(int position, int count) {
    				}

    				@Override
    				public void onImageClick(int position, View imageView) {
    					openGallery(position);
    				}
    			});
        bannerView.setDelayMillis(5000);
        bannerView.setAutoPlay(false);// 不自动播放
        // A single image shows no page indicator; two or more show it.
        if (urls.size() > 1) {
            bannerView.setIndicatorVisiable(true);
        } else {
            bannerView.setIndicatorVisiable(false);
        }
        bannerView.startImageCycle();
    }

    /**
     * 加载此商品的活动信息(限时抢购)
     */

    final void loadPromotions() {
        // Requests promotion.product.single for this product; PromotionCallback is built with this
        // activity.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter(
                "id", productId);
        new ApiRequest(context, params, "promotion.product.single",
                new PromotionCallback(this, context, new PromotionTypeReference(this).getType(), false))
                .execute();

    }

    /**
     * 限时抢购爆款界面数据
     * 
     * @param rush
     */

    void bindRush(RushBean rush) {
        // Picks one of three states by comparing the server's current time with the rush window,
        // then starts the countdown; a null rush restores the normal price block.
        if (rush != null) {
            priceLay.setVisibility(View.GONE);
            limitLay.setVisibility(View.VISIBLE);
            limitPriceText.setText(
                    NumberUtils.format(
                            rush.getSpecialPrice(), 2));
            limitCountText.setText("限量" + rush.getStockLimit() + "份");
            // Both bounds are inclusive: with start 1000, end 2000, current 1000, 1500 or 2000 all
            // count as in progress.
            if ((rush.getCurrentTime() - rush.getStartTime()) >= 0
                    && (rush.getCurrentTime() - rush.getEndTime()) <= 0) {
                limitInfoLay.setBackgroundColor(Color.parseColor("#ff7012"));
                limitCountText
                        .setBackgroundResource(R.drawable.product_limit_shape_red);
                // In the window, stock decides between the in-progress label and the sold-out
                // label; sold out relabels the buy button for buying at the normal price.
                if (rush.getStock() > 0) {
                    limitStartTimeText.setText("正在进行");
                    limitTimeLay.setBackgroundResource(R.drawable.limit_hon);
                } else {
                    limitStartTimeText.setText("已抢完");
                    limitTimeLay.setBackgroundResource(R.drawable.limit_hui);
                    buyText.setText("原价购买");
                }

            } else if (rush.getCurrentTime() - rush.getStartTime() < 0) {
                // Before the start time the label names the start day and hour, the block turns
                // green and the buy button offers the normal price.
                showRushStartText(rush.getCurrentTime(), rush.getStartTime());
                limitInfoLay.setBackgroundColor(Color.parseColor("#80b421"));
                limitCountText
                        .setBackgroundResource(R.drawable.product_limit_shape);
                limitTimeLay.setBackgroundResource(R.drawable.limit_lv);
                buyText.setBackgroundColor(Color.parseColor("#80b421"));
                buyText.setText("原价购买");
            } else if (rush.getCurrentTime() - rush.getEndTime() > 0) {
                // After the end the block turns grey and the buy button offers the normal price.
                limitStartTimeText.setText("已结束");
                limitInfoLay.setBackgroundColor(Color.parseColor("#c0bcbc"));
                limitCountText
                        .setBackgroundResource(R.drawable.product_limit_shape_gray);
                limitTimeLay.setBackgroundResource(R.drawable.limit_hon);
                buyText.setText("原价购买");
            }

            // Sends one message to start the per-second chain; each tick reschedules itself while
            // seconds remain.
            countdownSeconds = rush.getSeconds();
            countdownHandler.sendEmptyMessage(17);
        } else {
            // Zeroing the seconds makes any already queued tick do nothing, ending the countdown.
            countdownSeconds = 0;
            priceLay.setVisibility(View.VISIBLE);
            limitLay.setVisibility(View.GONE);
        }

    }

    private void showRushStartText(long curTime, long startTime) {
        // Compares only the two-digit day of month in the default time zone; e.g. current day 05
        // and start day 06 become 5 and 6.
        SimpleDateFormat s = new SimpleDateFormat("dd", Locale.getDefault());
        String curDay = s.format(new Date(curTime));
        String startDay = s.format(new Date(startTime));
        // Drops a leading zero, e.g. 07 becomes 7; Integer.valueOf would also accept 07, so this
        // only normalizes the text.
        if (curDay.startsWith("0")) {
            curDay = curDay.substring(1, 2);
        }
        if (startDay.startsWith("0")) {
            startDay = startDay.substring(1, 2);
        }

        int curInt = Integer.valueOf(curDay);
        int startInt = Integer.valueOf(startDay);
        // A difference of 0 reads as today and 1 as tomorrow, each with the start hour, e.g.
        // 今日09点开抢; any other difference shows day and hour.
        if (startInt - curInt == 0) {
            SimpleDateFormat sf = new SimpleDateFormat("HH", Locale.getDefault());
            String startTimeStr = sf.format(new Date(startTime));
            limitStartTimeText.setText("今日" + startTimeStr + "点开抢");

        } else if (startInt - curInt == 1) {
            SimpleDateFormat sf = new SimpleDateFormat("HH", Locale.getDefault());
            String startTimeStr = sf.format(new Date(startTime));
            limitStartTimeText.setText("明日" + startTimeStr + "点开抢");
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("dd日HH",
                    Locale.getDefault());
            String startTimeStr = sf.format(new Date(startTime));
            limitStartTimeText.setText(startTimeStr + "点开抢");
        }
    }

    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }

    };

    private Boolean flag = false;
    int counter = 0;

    // 抢购倒计时，每秒刷新一次
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Each tick shows the remaining time, queues the next tick one second later, then
            // decrements; when the count reaches 0 nothing is queued and the chain stops.
            if (countdownSeconds > 0) {
                updateCountdown(countdownSeconds);
                countdownHandler.sendEmptyMessageDelayed(17, 1000);
                countdownSeconds--;
            }
        }
    };

    /**
     * Splits seconds into days, hours, minutes and seconds; e.g. 90061 gives 1 day, 1 hour, 1
     * minute, 1 second, shown as 1天01:01:01. The day part is omitted when zero.
     */
    private void updateCountdown(long seconds) {

        StringBuffer s = new StringBuffer();
        long day = seconds / (24 * 3600);
        long hour = seconds / 3600 % 24;
        long minute = seconds / 60 % 60;
        long second = seconds % 60;
        String hourTime = padZero(String.valueOf(hour));
        String minuteTime = padZero(String.valueOf(minute));
        String secondTime = padZero(String.valueOf(second));
        if(day > 0){
            s.append(day).append("天");
        }
        s.append(hourTime).append(":").append(minuteTime).append(":").append(secondTime);
        limitCountdownText.setText(s.toString());
    }

    /**
     * Pads a one-character value to two, e.g. 7 becomes 07; longer strings are returned unchanged.
     */
    private static String padZero(String time) {
        switch (time.length()) {
        case 1:
            time = "0" + time;
            break;
        }
        return time;
    }

    /**
     * Toggle state for the promotion list and the list it redraws; the click handler flips
     * isPromotionExpanded and calls showPromotions with both.
     */
    boolean isPromotionExpanded = false;
    List<PromotionBean> promotions = null;

    /**
     * Rebuilds both containers from scratch on every call, so repeated toggling never stacks
     * views; the arrow icon is set before the lists are filled.
     */
    void showPromotions(List<PromotionBean> items, boolean isExpanded) {
        activeArrow.setImageResource(isExpanded ? R.drawable.ic_up_arrows_gray
                : R.drawable.ic_down_arrows_gray);
        activeHorizontal.removeAllViews();
        activeContainer.removeAllViews();

        if (items != null && items.size() > 0) {
            promotionLay.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                PromotionBean item = items.get(i);

                // With one or two promotions every item gets a full row and the arrow is hidden,
                // as there is nothing to collapse.
                if (items.size() < 3) {
                    activeArrow.setVisibility(View.GONE);
                    View v = LayoutInflater.from(context).inflate(
                            R.layout.product_tag_layout, null);
                    TextView tagText = (TextView) v
                            .findViewById(R.id.alsan_tag);
                    TextView descText = (TextView) v
                            .findViewById(R.id.alsan_desc);

                    tagText.setText(item.getTag());
                    descText.setText(item.getTitle());
                    activeContainer.addView(v);
                    activeHorizontal.setVisibility(View.GONE);
                } else {
                    activeArrow.setVisibility(View.VISIBLE);
                    // With three or more promotions and expanded state, every item gets a full
                    // tag-and-title row.
                    if (isExpanded) {

                        View v = LayoutInflater.from(context).inflate(
                                R.layout.product_tag_layout, null);
                        TextView tagText = (TextView) v
                                .findViewById(R.id.alsan_tag);
                        TextView descText = (TextView) v
                                .findViewById(R.id.alsan_desc);

                        tagText.setText(item.getTag());
                        descText.setText(item.getTitle());
                        activeContainer.addView(v);
                        activeHorizontal.setVisibility(View.GONE);
                    } else {
                        // Collapsed with three or more: only item 0 gets a full row; the rest
                        // become tag-only chips in the horizontal strip, e.g. four items give one
                        // row and three chips.
                        if (i == 0) {
                            View v0 = LayoutInflater.from(context).inflate(
                                    R.layout.product_tag_layout, null);
                            TextView tagText = (TextView) v0
                                    .findViewById(R.id.alsan_tag);
                            TextView descText = (TextView) v0
                                    .findViewById(R.id.alsan_desc);

                            tagText.setText(item.getTag());
                            descText.setText(item.getTitle());
                            activeContainer.addView(v0);
                        } else {
                            activeHorizontal.setVisibility(View.VISIBLE);
                            View v1 = LayoutInflater.from(context).inflate(
                                    R.layout.product_tag_hor_layout, null);
                            TextView tagText = (TextView) v1
                                    .findViewById(R.id.alsan_tag);

                            tagText.setText(item.getTag());
                            activeHorizontal.addView(v1);
                        }

                    }
                }
            }
        } else {
            // No promotions hides the whole section.
            promotionLay.setVisibility(View.GONE);
        }
    }

    /**
     * 加载猜你爱买
     */

    private void loadRecommend() {

        // Asks product.list for one page of 24 items, with the qurey parameter holding a default
        // ApiParamsBean as JSON; RecommendCallback is built with this activity.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter(
                "rows", "24");
        params.addQueryStringParameter( "page", "1");
        params.addQueryStringParameter( "qurey",
                JSON.toJSONString(new ApiParamsBean()));
        new ApiRequest(context, params, "product.list",
                new RecommendCallback(this, context,
                        new RecommendTypeReference(this).getType(), false, true)).execute();

    }

    /**
     * Serves the prepared hot-sale fragments by index; the list is held by reference, so it must
     * not change while the pager uses it.
     */
    public class HotAdapter extends FragmentPagerAdapter {

        private List<HotSaleFragment> fragments;

        public HotAdapter(FragmentManager fm, List<HotSaleFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are just the page index as text, e.g. 0, 1, 2.
            return String.valueOf(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

    }

    /*
     * 填充热销页页面 list 热销商品集合
     */

    void setupHotSale(List<ProductBean> list) {

        // A null or empty list hides the recommendation block and sets up no pager, which also
        // leaves the EventBus subscription unregistered.
        if (list != null && list.size() > 0) {
            favLay.setVisibility(View.VISIBLE);
            ArrayList<HotSaleFragment> list2 = new ArrayList<HotSaleFragment>();
            HotSaleFragment fragment = null;
            ArrayList<ProductBean> data = new ArrayList<ProductBean>();
            // Groups products six to a page: indexes 0 to 5 form page one, 6 to 11 page two, and
            // so on. A page's arguments are attached when its sixth item, or the list's last item,
            // is added, so the 24 rows requested by loadRecommend give four pages.
            for (int i = 0; i < list.size(); i++) {
                // 每6个放在一页上
                if (i % 6 == 0) {
                    fragment = new HotSaleFragment();
                    data = new ArrayList<ProductBean>();
                }
                data.add(list.get(i));
                // For 14 products: indexes 5 and 11 close the first two pages, and index 13, the
                // last, closes a third page of two items.
                if ((i) % 6 == 5 || i == list.size() - 1) {
                    Bundle b = new Bundle();
                    b.putSerializable("list", data);
                    fragment.setArguments(b);
                    list2.add(fragment);
                }
            }
            // Hands the finished pages to the pager, which also attaches the indicator and
            // registers for EventBus.
            setupHotPager(list2);
        } else {
            favLay.setVisibility(View.GONE);
        }
    }
}
