/*
 * Bottom bar that inflates view_product_bottom, injects its views with xUtils and sends every
 * button click, plus and minus included, to one ProductBottomClickListener. setProductBean must
 * come first, because it sets stock, productId and product. Those values bound the quantity
 * stepper, decide whether the buy button is enabled or grey, and supply the exchange id for
 * addToCart. The cart badge count comes from the application's shopping car when the view
 * attaches, and ShoppingCarBean events from EventBus keep it current until the view detaches.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.utils.AndroidUtils;
import com.gc.materialdesign.views.Button;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.ui.shoppingcart.ShoppingCarActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.ypy.eventbus.EventBus;

public class WelmeLorProductBottomView extends FrameLayout {

    /**
     * Set before initViews runs, because field initializers execute after super returns and before
     * the rest of the constructor body, so this listener is non-null when the buttons are wired.
     */
    private View.OnClickListener clickListener = new ProductBottomClickListener(this);

    public WelmeLorProductBottomView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initViews runs once per
        // instance, with defStyle -1 when none is given.
        this(context, null);
    }

    public WelmeLorProductBottomView (Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelmeLorProductBottomView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_bottom, null);
        ViewUtils.inject(this, view);
        addView(view);

        cartImageButton.setOnClickListener(clickListener);
        buyButton.setOnClickListener(clickListener);

        addToCartButton.setOnClickListener(clickListener);
        buyNowButton.setOnClickListener(clickListener);
        // plus and minus are looked up directly instead of injected, and they share the same
        // listener.
        findViewById(R.id.plus).setOnClickListener(clickListener);
        findViewById(R.id.minus).setOnClickListener(clickListener);
    }

    private Context context;

    @ViewInject(R.id.cart_image_button)
    private ImageView cartImageButton;
    @ViewInject(R.id.cart_count_text)
    private TextView cartCountText;
    @ViewInject(R.id.cart_badge)
    private View cartBadge;

    @ViewInject(R.id.buy_button)
    private Button buyButton;

    @ViewInject(R.id.add_to_cart_button)
    private View addToCartButton;
    @ViewInject(R.id.buy_now_button)
    private View buyNowButton;

    @ViewInject(R.id.quantity_text)
    private TextView quantityText;
    /**
     * cartIcon and titleText are injected from the same ids as cartImageButton and cartCountText.
     */
    @ViewInject(R.id.cart_image_button)
    private ImageView cartIcon;
    @ViewInject(R.id.cart_count_text)
    private TextView titleText;

    private ProductBean product;
    long productId;
    private int stock;
    /**
     * Starts at 1; the methods below raise it only while it is below stock and lower it only while
     * it is above 1.
     */
    int quantity = 1;

    final void increaseQuantity() {
        // For example, with stock 3 the quantity goes 1, 2, 3 and further taps show the limit
        // toast. With stock 0, as before setProductBean, every tap shows the toast.
        if (quantity < stock) {
            quantity++;
            quantityText.setText("" + quantity);
        } else {
            AndroidUtils.showToast(context, "亲，已经达到该商品的最大购买数量了哦");
        }
    }

    final void decreaseQuantity() {
        // The floor is 1; at 1 a toast is shown instead of decrementing.
        if (quantity > 1) {
            quantity--;
            quantityText.setText("" + quantity);
        } else {
            AndroidUtils.showToast(context, "亲，您总得买一件吧！");
        }
    }


    final void openCart() {
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }

    private void setCartCount(int count) {
        // Zero hides the badge and leaves its text unchanged; any other count, negative included,
        // shows the badge with that number.
        if (count == 0) {
            cartBadge.setVisibility(View.GONE);
        } else {
            cartBadge.setVisibility(View.VISIBLE);
            cartCountText.setText(String.valueOf(count));
        }
    }

    /**
     * Uses the quantity passed in, not the field, and reads the exchange id from product, so
     * setProductBean must have run. The result goes to a ProductBottomCallback built with this
     * view.
     */
    public void addToCart(long productId, final int quantity) {
        CartApi.addToCartWithExchange(context, productId, quantity, product.getExchangeId(), new ProductBottomCallback(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first count comes from the application's stored shopping car. Registration here is
        // paired with unregister on detach, so only attached views receive events.
        setCartCount(NavigationUtils.getCartQuantity(WelmeLorApplication.getInstance2(context).getShoppingCar()));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers ShoppingCarBean posts to this method on the main thread, which keeps the
     * badge in step with cart changes.
     */
    public void onEventMainThread(ShoppingCarBean data) {
        setCartCount(NavigationUtils.getCartQuantity(data));
    }

    public void setProductBean(ProductBean product) {
        this.product = product;
        stock = product.getStock();
        productId = product.getProductId();
        // Positive stock makes buyButton clickable and colored #ff7012; zero or negative stock
        // makes it unclickable and grey.
        if (stock > 0) {
            buyButton.setClickable(true);
            buyButton.setBackgroundColor(Color.parseColor("#ff7012"));
        } else {
            buyButton.setClickable(false);
            buyButton.setBackgroundColor(Color.parseColor("#c3c3c3"));
        }
    }
}
