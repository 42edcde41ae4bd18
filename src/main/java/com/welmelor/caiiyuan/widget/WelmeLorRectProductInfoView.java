/*
 * Renders one product as a rectangular list item. It shows name, prices, sales count, an optional
 * subtitle tag, stock state, origin as image or text, and main and activity images. The owner
 * binds a product with setProductInfo. It also feeds the list's scroll state and visible range
 * through setScrolling, setPosition and the setm…Position setters. refreshImages uses these to
 * decide whether to load images. The buy button adds one unit to the cart through CartApi with a
 * RectProductInfoCallback holding this view. setProductInfo must run before any click or
 * refreshImages, since both read product.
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
import com.galvolin.core.widget.SlashedTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

public class WelmeLorRectProductInfoView extends FrameLayout {
    private Context context;
    private ProductBean product;

    private boolean scrolling = false;
    /**
     * firstPosition through lastPosition is the inclusive range of visible list positions, and
     * position is this item's index in that list.
     */
    private int firstPosition = 0;
    private int lastPosition = 0;
    private int prevFirstPosition = 0;
    private int prevLastPosition = 0;
    private int position = 0;
    // infoText shows the product's subtitle as a tag only when the owner asks for it
    private boolean needShowTag = false;

    @ViewInject(2131165863)
    private TextView infoText;

    @ViewInject(R.id.product_detail_main_image)
    private ImageView mainImage;

    @ViewInject(R.id.product_detail_buy_button)
    private ImageView buyButton;

    @ViewInject(R.id.detail_area)
    private View originContainer;

    @ViewInject(R.id.product_detail_orgin_image)
    private ImageView originImage;

    @ViewInject(R.id.product_detail_product_name)
    private TextView productNameText;

    @ViewInject(R.id.product_detail_price)
    private TextView priceText;

    @ViewInject(R.id.product_detail_orig_price)
    private SlashedTextView listPriceText;

    @ViewInject(R.id.product_detail_orign_text)
    private TextView originText;

    @ViewInject(R.id.product_detail_activity_image)
    private ImageView activityImage;

    @ViewInject(R.id.product_detail_sales)
    private TextView salesText;

    @ViewInject(R.id.product_detail_soldout)
    private ImageView soldOutMark;

    public WelmeLorRectProductInfoView(Context context) {
        this(context, null);
    }

    public WelmeLorRectProductInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelmeLorRectProductInfoView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        context = getContext();

        // Inflated with a null parent, so the root's layout attributes are dropped and addView
        // gives it FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.rect_product_info_view_layout, null);
        // Fills the @ViewInject fields and binds the @OnClick method below, so it must precede
        // setProductInfo.
        ViewUtils.inject(this, view);

        this.addView(view);
    }

    private void openDetail() {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId",
                String.valueOf(product.getProductId()));
        context.startActivity(intent);
    }

    /**
     * xUtils binds this method to clicks on the buy button during inject; only that id reaches the
     * switch.
     */
    @OnClick({ R.id.product_detail_buy_button })
    public void onBuyClick(View view) {
        switch (view.getId()) {
        case R.id.product_detail_buy_button:
            onBuyClicked();
            break;

        default:
            break;
        }
    }

    private void onBuyClicked() {
        // Each tap adds exactly one unit.
        addToCart(product.getProductId(), 1);
    }

    // Loads images only while the list is idle and this item is visible
    public void refreshImages() {
        // The range check is inclusive: with first 3 and last 8, position 8 loads while position 9
        // gets the placeholder.
        if (!scrolling && position >= firstPosition && position <= lastPosition) {
            ImageLoaderUtils.displayImage(context,
                    product.getMainImageUrl(), mainImage,
                    R.drawable.loading_empty_small);
            ImageLoaderUtils.displayImage(context,
                    product.getActivityImgUrl(), activityImage);
        } else {
            // Only the main image is reset; activityImage keeps whatever it last showed.
            mainImage.setImageResource(R.drawable.loading_empty_small);
        }
    }

    public void addToCart(long productId, int quantity) {
        RectProductInfoCallback callback = new RectProductInfoCallback(this);
        CartApi.addToCart(context, productId, quantity, callback);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * setImageAlpha needs API 16.
     */
    @TargetApi(16)
    public void setProductInfo(ProductBean product) {
        this.product = product;
        productNameText.setText(product.getProductName());
        priceText.setText(NumberUtils.formatDecimal(
                product.getCurrentSalesPrice(), 2));
        listPriceText.setText(NumberUtils.formatDecimal(
                product.getListSalesPrice(), 2));
        salesText.setText("销量:" + this.product.getSalesQty());
        // needShowTag is read only here, so setNeedShowTag must come before setProductInfo to
        // affect the bound product.
        if (needShowTag) {
            infoText.setText(product.getProductSubtitle());
            infoText.setVisibility(View.VISIBLE);
        } else {
            infoText.setVisibility(View.GONE);
        }

        // A stock of 0 or below counts as sold out, and alpha 136 of 255 dims the main image to
        // about 53%.
        if (product.getStock() > 0) {
            buyButton.setImageResource(R.drawable.btn_product_list_buy);
            soldOutMark.setVisibility(View.GONE);
            buyButton.setEnabled(true);
            mainImage.setImageAlpha(255);
        } else {
            soldOutMark.setVisibility(View.VISIBLE);
            buyButton.setImageResource(R.drawable.btn_sale_out);
            buyButton.setEnabled(false);
            mainImage.setImageAlpha(136);
        }

        // Origin choice: both empty hides the container; a non-empty image URL shows the image
        // only, even when text exists; otherwise the text alone is shown.
        String orginImgUrl = this.product.getOrginImgUrl();
        if (TextUtils.isEmpty(orginImgUrl)
                && TextUtils.isEmpty(this.product.getOrgin())) {
            originContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orginImgUrl)) {
            originContainer.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(context, orginImgUrl,
                    originImage);
            originImage.setVisibility(View.VISIBLE);
            originText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(this.product.getOrgin())) {
            originContainer.setVisibility(View.VISIBLE);
            String orgin = this.product.getOrgin();
            originText.setText(orgin);
            originImage.setVisibility(View.GONE);
            originText.setVisibility(View.VISIBLE);
        }

        // Unlike refreshImages, this loads both images with no scroll or visibility check.
        ImageLoaderUtils.displayImage(context, product.getMainImageUrl(),
                mainImage, R.drawable.loading_empty_small);
        ImageLoaderUtils.displayImage(context, product.getActivityImgUrl(),
                activityImage);
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setmFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public void setmLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setmPrevFirstPosition(int prevFirstPosition) {
        this.prevFirstPosition = prevFirstPosition;
    }

    public void setmPrevLastPosition(int prevLastPosition) {
        this.prevLastPosition = prevLastPosition;
    }
}
