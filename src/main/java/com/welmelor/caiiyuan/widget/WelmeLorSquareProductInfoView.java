/*
 * Renders one product as a square grid item with price, list price, name, stock state, origin and
 * images; the product may carry an exchange id. Tapping the detail area opens
 * ProductDetailActivity only when that exchange id is empty. Tapping buy adds one unit through
 * CartApi.addToCartWithExchange, passing the exchange id along, with a SquareProductInfoCallback
 * holding this view. setProductInfo must run before either tap, since both read product.
 */
package com.welmelor.caiiyuan.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

public class WelmeLorSquareProductInfoView extends FrameLayout {
    private Context context;
    private ProductBean product;

    @ViewInject(R.id.product_main_image)
    private ImageView mainImage;

    @ViewInject(R.id.product_activity_image)
    private ImageView activityImage;

    @ViewInject(R.id.product_name)
    private TextView productNameText;

    @ViewInject(R.id.product_price)
    private TextView priceText;

    @ViewInject(R.id.product_list_price)
    private TextView listPriceText;

    @ViewInject(R.id.buy_button)
    private ImageView buyButton;

    @ViewInject(R.id.detail)
    private View detailArea;

    @ViewInject(R.id.orgin_text)
    private TextView originText;

    @ViewInject(R.id.product_detail_orgin_image)
    private ImageView originImage;

    @ViewInject(R.id.soldout)
    private ImageView soldOutMark;

    public WelmeLorSquareProductInfoView(Context context) {
        this(context, null);
    }

    public WelmeLorSquareProductInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelmeLorSquareProductInfoView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        context = getContext();

        // A null parent drops the root's layout attributes; addView gives it FrameLayout's default
        // params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.square_product_info_view_layout, null);
        ViewUtils.inject(this, view);

        this.addView(view);
    }

    // Exchange products have no detail page
    private void openDetail() {
        if (TextUtils.isEmpty(product.getExchangeId())) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            // The product id is passed as a String extra under the key "productId".
            intent.putExtra("productId",
                    String.valueOf(product.getProductId()));

            context.startActivity(intent);
        }
    }

    /**
     * xUtils binds both the detail area and the buy button to this method during inject, and the
     * switch tells them apart by id.
     */
    @OnClick({ R.id.detail, R.id.buy_button })
    public void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.detail:
            openDetail();
            break;
        case R.id.buy_button:
            onBuyClicked();
            break;
        default:
            break;
        }
    }

    private void onBuyClicked() {
        // The exchange id goes to the cart call as is, empty or not.
        addToCart(product.getProductId(), 1, product.getExchangeId());
    }

    public void addToCart(long productId, int quantity, String exchangeId) {
        // A new callback holding this view is made for each add.
        SquareProductInfoCallback callback = new SquareProductInfoCallback(this);

        CartApi.addToCartWithExchange(context, productId, quantity, exchangeId,
                callback);
    }

    /**
     * setImageAlpha below needs API 16.
     */
    @TargetApi(16)
    public void setProductInfo(ProductBean product) {
        this.product = product;
        // Only the current price carries the yuan sign; the list price is plain two-decimal text.
        priceText.setText("￥"
                + NumberUtils.formatDecimal(product.getCurrentSalesPrice(), 2));
        listPriceText.setText(NumberUtils.formatDecimal(
                product.getListSalesPrice(), 2));
        productNameText.setText(product.getProductName());

        ImageLoaderUtils.displayImage(context, product.getMainImageUrl(),
                mainImage, R.drawable.loading_empty_small);

        // A stock of 0 or below disables buying and dims the main image to alpha 136 of 255.
        if (product.getStock() > 0) {
            buyButton.setImageResource(R.drawable.btn_product_list_buy);
            buyButton.setEnabled(true);
            soldOutMark.setVisibility(View.GONE);
            mainImage.setImageAlpha(255);
        } else {
            buyButton.setImageResource(R.drawable.btn_sale_out);
            buyButton.setEnabled(false);
            soldOutMark.setVisibility(View.VISIBLE);
            mainImage.setImageAlpha(136);
        }

        String orginImgUrl = product.getOrginImgUrl();
        // An image URL takes priority; an empty URL falls back to the origin text. Only the view
        // in use is shown.
        if (TextUtils.isEmpty(orginImgUrl)) {
            // Unlike the rectangular item, nothing is hidden when both origin fields are empty:
            // originText is shown, with blank or null text.
            String orgin = product.getOrgin();
            originText.setText(orgin);
            originText.setVisibility(View.VISIBLE);
            originImage.setVisibility(View.GONE);
        } else {
            ImageLoaderUtils.displayImage(context, orginImgUrl,
                    originImage);
            originImage.setVisibility(View.VISIBLE);
            originText.setVisibility(View.GONE);
        }

        // The activity image loads on every bind, with no placeholder given.
        ImageLoaderUtils.displayImage(context, product.getActivityImgUrl(),
                activityImage);
    }
}
