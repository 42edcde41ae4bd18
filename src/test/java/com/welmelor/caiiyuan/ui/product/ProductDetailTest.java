/*
 * Drives the product detail screen end to end against the test shop server. hotProduct walks from
 * the main screen's classify tab to one of the hot products and hands back the detail activity
 * that the click started. Each test then reads that screen's views, the intents it starts, or the
 * requests and favourites the server recorded. The text and image helpers read back a TextView's
 * string and the resource an ImageView's drawable came from. Position 2 of the hot list is the
 * product with id 1006, which most tests use; the sold-out test instead reaches its product
 * through a category grid.
 */
package com.welmelor.caiiyuan.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import shopserver.Shop;
import shopserver.ShopServer;

/** Product detail: what it shows, its web pages, specifications, recommendations, collecting. */
public class ProductDetailTest extends AppTest {

    /** Today's hot products on the classify tab: 有机菠菜, 香菇, 红富士苹果, ... */
    private ProductDetailActivity hotProduct(int position) {
        // The classify tab runs as an embedded activity inside MainActivity, so its views are
        // found through the local activity manager under "ClassifyActivity" and not on main
        // itself.
        MainActivity main = start(MainActivity.class);
        Await.requests();
        Activity classify = main.getLocalActivityManager().getActivity("ClassifyActivity");
        ListView hot = classify.findViewById(R.id.sub_classify_list);
        CatalogueTest.cell(hot, position).findViewById(R.id.item_content_view).performClick();
        // The click only records an intent on the application; starting ProductDetailActivity with
        // that recorded intent is what creates the detail screen, and the Await.requests after it
        // comes before any of its views are read.
        ProductDetailActivity detail = (ProductDetailActivity) start(ProductDetailActivity.class,
                shadowOf(app()).getNextStartedActivity());
        Await.requests();
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        // The Robolectric drawable shadow keeps the resource id the drawable was created from, so
        // callers can compare the result with an R.drawable constant.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheProductItsRatingAndPromotions() {
        ProductDetailActivity detail = hotProduct(2);

        // Position 2 sends productId "1006", and the views below show that product's answer: name,
        // current and list price, sales, origin, review count and two parameter rows.
        assertEquals("1006", ShopServer.get().lastParams("/api/product/detail").get("productId"));
        assertEquals("红富士苹果", text(detail, R.id.product_name_text));
        assertEquals("￥19.80", text(detail, R.id.current_price_text));
        assertEquals("￥25.00", text(detail, R.id.list_price_text));
        assertEquals("销量：640", text(detail, R.id.sales_qty_text));
        assertEquals("山东烟台", text(detail, R.id.origin_text));
        assertEquals("3人评价", text(detail, R.id.comment_count_text));
        assertEquals(2, ((ListView) detail.findViewById(R.id.param_list)).getAdapter().getCount());
    }

    @Test
    public void descriptionAndCommentsOpenTheProductsWebPages() {
        ProductDetailActivity detail = hotProduct(2);

        // The comment entry is checked only through the intent it starts, whose PARAM_URL ends
        // with the product's comment page; the detail entry's activity is then opened with next so
        // that its PARAM_TITLE and the URL its WebView loaded can be checked.
        detail.findViewById(R.id.comment_entry).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("PARAM_URL")
                .endsWith("/page/product_1006_comments.html"));
        detail.findViewById(R.id.detail_entry).performClick();
        Activity page = next(detail);

        assertEquals("商品详情", page.getIntent().getStringExtra("PARAM_TITLE"));
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/product_1006.html"));
    }

    @Test
    public void specificationsShowBrandOriginCategoryShelfLifeAndWeight() {
        ProductDetailActivity detail = hotProduct(2);

        detail.findViewById(R.id.param_entry).performClick();
        Activity params = next(detail);

        assertEquals("红富士苹果", text(params, R.id.param_product_name_text));
        // Each specification row is a composite view whose value sits in its cItemPrompt child, so
        // the row is found by its own id first and the value inside it.
        assertEquals("果园直供", ((TextView) params.findViewById(R.id.brand_item).findViewById(R.id.cItemPrompt)).getText().toString());
        assertEquals("苹果梨", ((TextView) params.findViewById(R.id.category_item).findViewById(R.id.cItemPrompt)).getText().toString());
        assertEquals("30天", ((TextView) params.findViewById(R.id.shelf_life_item).findViewById(R.id.cItemPrompt)).getText().toString());
        assertEquals("2500g", ((TextView) params.findViewById(R.id.net_weight_item).findViewById(R.id.cItemPrompt)).getText().toString());
    }

    @Test
    public void recommendedProductOpensItsOwnDetail() {
        ProductDetailActivity detail = hotProduct(2);
        AdapterView<?> recommended = detail.findViewById(R.id.hot_sale_list);
        assertEquals(3, recommended.getAdapter().getCount());

        // The recommendation strip holds three products and is tapped at (10, 10), on its first
        // item, which opens a new detail screen for a different product.
        SearchTest.tap(recommended, 10, 10);
        Activity other = next(detail);
        Await.requests();

        assertEquals("砀山酥梨", text(other, R.id.product_name_text));
    }

    @Test
    public void collectAndUncollectFollowTheServersFavourites() {
        Shop.User user = login("13900000031");
        ProductDetailActivity detail = hotProduct(2);

        // Collecting puts 1006 in the user's favourites on the server; opening the same product
        // again shows the selected icon, so the icon follows the server's list, and a second click
        // empties that list.
        detail.findViewById(R.id.collect_button).performClick();
        Await.requests();
        assertEquals(Arrays.asList(1006L), user.favourites);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        ProductDetailActivity again = hotProduct(2);
        assertEquals(R.drawable.btn_collect_selected, image(again, R.id.collect_button));
        again.findViewById(R.id.collect_button).performClick();
        Await.requests();
        assertEquals(Collections.emptyList(), user.favourites);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingWhenLoggedOutGoesToLogin() {
        // With no login, the collect click starts LoginActivity for a result, and the collect
        // endpoint's lastParams stays null because no collect request went out.
        ProductDetailActivity detail = hotProduct(0);

        detail.findViewById(R.id.collect_button).performClick();

        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(ShopServer.get().lastParams("/api/collect/add"));
    }

    @Test
    public void soldOutProductCannotBeAddedToTheCart() {
        login("13900000032");
        MainActivity main = start(MainActivity.class);
        Await.requests();
        Activity classify = main.getLocalActivityManager().getActivity("ClassifyActivity");
        ListView categories = classify.findViewById(R.id.classify_list);
        // Clicking category 1 and then cell 2 of the activity grid opens a ClassifyDetailActivity
        // whose first row is the sold-out potato.
        categories.performItemClick(CatalogueTest.cell(categories, 1), 1, 0);
        CatalogueTest.cell(classify.findViewById(R.id.activity), 2).performClick();
        ClassifyDetailActivity roots = (ClassifyDetailActivity) next(classify);
        Await.requests();
        AdapterView<?> rows = CatalogueTest.grid(roots, R.id.list);
        View potato = rows.getAdapter().getView(0, null, rows);
        assertEquals("黄心土豆", ((TextView) potato.findViewById(R.id.product_detail_product_name)).getText().toString());

        // A sold-out row has a disabled buy button and a visible sold-out mark, and its detail
        // screen's buy button is not clickable; row 1 still has an enabled buy button, so the
        // block applies per product.
        assertFalse(potato.findViewById(R.id.product_detail_buy_button).isEnabled());
        assertEquals(View.VISIBLE, potato.findViewById(R.id.product_detail_soldout).getVisibility());
        rows.performItemClick(potato, 0, 0);
        ProductDetailActivity detail = (ProductDetailActivity) next(roots);
        Await.requests();
        assertFalse(detail.findViewById(R.id.buy_button).isClickable());
        assertTrue(rows.getAdapter().getView(1, null, rows).findViewById(R.id.product_detail_buy_button).isEnabled());
    }
}
