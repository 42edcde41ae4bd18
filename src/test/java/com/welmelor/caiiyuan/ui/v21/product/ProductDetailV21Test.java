/*
 * Opens the v21 product detail screen for products 1008 and 1004 and checks what it shows and
 * does. That covers the title, tags, flash-sale block, promotion line, comment summary and image
 * pager. It also covers the postage dialog, the comments link, add to cart, the gallery, and the
 * quantity limits of the purchase sheet. detail() logs in a fixed user, starts the screen with
 * EXTRA_PRODUCT_ID and awaits requests, so views are read after the data has arrived. Two text()
 * overloads read a TextView's text, starting from an activity's decor view or from any view.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.dialog.PostalDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.Shop;

/** The v21 product detail: product, flash sale, promotions, stock, recommendations, gallery. */
public class ProductDetailV21Test extends AppTest {

    /**
     * Logs in on every call, so two products opened in one test share the same user.
     */
    private ProductDetailV21Activity detail(String productId) {
        login("13900000041");
        Intent intent = new Intent(app(), ProductDetailV21Activity.class);
        intent.putExtra(ProductDetailV21Activity.EXTRA_PRODUCT_ID, productId);
        ProductDetailV21Activity detail = start(ProductDetailV21Activity.class, intent);
        Await.requests();
        return detail;
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so ids anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductItsFlashSalePromotionsAndRecommendations() {
        ProductDetailV21Activity detail = detail("1008");

        assertEquals("赣南脐橙", text(detail, R.id.pd_title));
        assertEquals("酸甜适中", text(detail, R.id.pd_desc));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.pd_tag_lay)).getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tlp_lay).getVisibility());
        assertEquals("19.90", text(detail, R.id.tlp_price));
        assertEquals("限量50份", text(detail, R.id.tlp_limit));
        // The flash sale shows as running now, with price 19.90 and a limit of 50.
        assertEquals("正在进行", text(detail, R.id.tlp_start_time));
        assertEquals("满99减20", text(((ViewGroup) detail.findViewById(R.id.pd_active_containner)).getChildAt(0), R.id.alsan_desc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pdf_buy_lay).getVisibility());
        // Four comments are counted, with 50% shown as the rate.
        assertEquals("评价(4)", text(detail, R.id.pd_comment_count));
        assertEquals("50%", text(detail, R.id.pd_comment_pec));
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.pd_view_page)).getAdapter().getCount());

        detail.findViewById(R.id.pd_postal_rule).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PostalDialog);
        detail.findViewById(R.id.pd_comment_lay).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("PARAM_URL")
                .endsWith("productDetail.html?id=1008&type=comments"));
        detail.findViewById(R.id.pdf_cart).performClick();
        // Three seconds of main-looper time pass after the cart tap before requests are awaited.
        // The cart then holds product 1008 with quantity 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.requests();
        Shop.CartLine line = shop().userByPhone("13900000041").cart.get(0);
        assertEquals(1008, line.productId);
        assertEquals(1, line.quantity);
    }

    @Test
    public void bannerImageOpensTheGalleryAtThatImage() {
        ProductDetailV21Activity detail = detail("1008");
        ViewPager banner = detail.findViewById(R.id.pd_circle_img).findViewById(R.id.adv_pager);

        // Tapping the first banner page opens the gallery at index 0 with both images.
        banner.getChildAt(0).performClick();
        Activity gallery = next(detail);

        assertTrue(gallery instanceof PictureGalleryActivity);
        ViewPager pages = gallery.findViewById(R.id.pager_c);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void buyingIsBoundedByTheLimitsAndSoldOutHidesTheBuyButtons() {
        ProductDetailV21Activity orange = detail("1008");
        orange.findViewById(R.id.pdf_buy).performClick();
        idle();
        // The purchase sheet is a DialogFragment tagged property, and idle() lets it show before
        // the lookup.
        DialogFragment dialog = (DialogFragment) orange.getSupportFragmentManager().findFragmentByTag("property");
        // getRootView on a known child gives the sheet's whole view tree for the other lookups.
        View sheet = dialog.getDialog().findViewById(R.id.pp_limit).getRootView();
        assertEquals("2份, 超过数量所有商品将以原价购买", text(sheet, R.id.pp_limit));
        assertEquals("1", text(sheet, R.id.pp_edit));
        // The quantity starts at 1 with minus disabled, and plus raises it to 2, the count named
        // in pp_limit.
        assertFalse(sheet.findViewById(R.id.pp_jian).isEnabled());
        sheet.findViewById(R.id.pp_jia).performClick();
        assertEquals("2", text(sheet, R.id.pp_edit));

        ProductDetailV21Activity potato = detail("1004");
        // Product 1004 is sold out: the sold-out view shows and the buy layout is gone.
        assertEquals(View.VISIBLE, potato.findViewById(R.id.pdf_sale_out).getVisibility());
        assertEquals(View.GONE, potato.findViewById(R.id.pdf_buy_lay).getVisibility());
    }
}
