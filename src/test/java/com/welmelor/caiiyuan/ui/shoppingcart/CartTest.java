/*
 * Tests the ways the cart is shown and changed, with the test shop's per-user cart as the record
 * to check against. openCart logs in a fixed test user, fills the server cart from pairs of id and
 * quantity, and opens ShoppingCarActivity; quantity and line then read the server's cart lines
 * back after each click. Views are found through the window's decor view so that controls in the
 * title and bottom bars can be reached, and list rows through item, which maps an adapter position
 * to a visible child. The mini-cart tests open a ShoppingCarDialog over a product page, and the
 * web-cart test drives the hybrid page through its loaded URLs and its JavaScript interface.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.ui.JSNativeMethod;
import com.galvolin.core.widget.slidelist.PullToRefreshSlideListView;
import com.galvolin.core.widget.slidelist.SlideView;
import com.umeng.analytics.MobclickAgent;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.dialog.SalesEndDialog;
import com.welmelor.caiiyuan.dialog.ShoppingCarDialog;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;
import com.welmelor.caiiyuan.ui.v21.product.WebCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import shopserver.Shop;
import shopserver.ShopServer;

/**
 * The cart: the cart screen (viewing, quantities, selection, deleting, collecting, checking out),
 * adding from product cells and the product page, the mini-cart with its exchange offers, the web cart.
 */
public class CartTest extends AppTest {

    /**
     * The current test's user, set by openCart or by tests that log in directly, and read by
     * quantity and line.
     */
    private Shop.User user;

    /**
     * The arguments come in pairs of product id and quantity, so 1001, 2, 1006, 1 puts two of 1001
     * and one of 1006 in the cart; no arguments leave it empty, and an odd count reads past the
     * end of the array.
     */
    private ShoppingCarActivity openCart(long... productIdAndQuantity) {
        user = login("13900000301");
        for (int i = 0; i < productIdAndQuantity.length; i += 2) {
            shop().putInCart(user, productIdAndQuantity[i], (int) productIdAndQuantity[i + 1]);
        }
        ShoppingCarActivity cart = start(ShoppingCarActivity.class);
        Await.requests();
        return cart;
    }

    /** The row of the cart list at this position, as the list shows it. */
    private static View row(ShoppingCarActivity cart, int position) {
        return item((ListView) cart.findViewById(R.id.chproduct_listview1), position);
    }

    /** The view of the list's item at this position, after the list's headers. */
    private static View item(ListView list, int position) {
        idle();
        // ListView keeps children only for visible rows, headers included, so the child index is
        // the header count plus the position minus the first visible position; with one header and
        // no scrolling, position 0 is child 1. The idle before it lets the list lay out its latest
        // data.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        Await.requests();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(ShoppingCarActivity cart, int id) {
        return text(cart.getWindow().getDecorView(), id);
    }

    private int quantity(long productId) {
        Shop.CartLine line = line(productId);
        // A product with no cart line counts as quantity 0.
        return line == null ? 0 : line.quantity;
    }

    private Shop.CartLine line(long productId) {
        // Returns the first line with the id, or null once the product has left the server cart.
        for (Shop.CartLine line : user.cart) {
            if (line.productId == productId) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void cartShowsTheItemsTotalsAndOffersTheServerComputes() {
        // The cart holds two of 1001 and one of 1006. 1006 costs 19.80, so the total of 33.40 puts
        // 1001 at 6.80 each; the free-shipping offer at 99 reports 99 - 33.40 = 65.60 still to go,
        // and the app's cart count is 2 + 1 = 3.
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1);

        ListView rows = cart.findViewById(R.id.chproduct_listview1);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("有机菠菜", text(row(cart, 0), R.id.cart_item_price));
        assertEquals("2", text(row(cart, 0), R.id.item_title_text));
        assertEquals("￥33.40", text(cart, R.id.tv_totalPrice_pay));
        ListView promotions = cart.findViewById(R.id.ginto_mess);
        assertEquals("全场满99元包邮，还剩65.60元", text(item(promotions, 0), R.id.cart_newest_title));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.viewCar).getVisibility());
        assertEquals("3", app().getCartCount());
    }

    @Test
    public void plusAndMinusChangeTheQuantityWithinOneAndTheStock() {
        ShoppingCarActivity cart = openCart(1001, 2, 1017, 12);

        // Plus takes 1001 from 2 to 3 and two minuses bring it down to 1; 1017 already sits at its
        // stock of 12, so plus leaves it there and shows a toast.
        click(row(cart, 0), R.id.cart_item_add);
        assertEquals(3, quantity(1001));
        assertEquals("3", text(row(cart, 0), R.id.item_title_text));
        click(row(cart, 0), R.id.cart_item_minus);
        click(row(cart, 0), R.id.cart_item_minus);
        assertEquals(1, quantity(1001));

        click(row(cart, 1), R.id.cart_item_add);
        assertEquals("stock 12 bounds the quantity", 12, quantity(1017));
        assertEquals("亲，已经达到该商品的最大购买数量了哦", ShadowToast.getTextOfLatestToast());

        // Minus at quantity 1 does not go to 0; it opens a CommonDialog, and only confirming that
        // dialog removes the line, leaving one row.
        click(row(cart, 0), R.id.cart_item_minus);
        assertEquals("minus at 1 asks first", 1, quantity(1001));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除此商品吗?", text(confirm.getWindow().getDecorView(), com.galvolin.core.IdRes.content));
        click(confirm.getWindow().getDecorView(), com.galvolin.core.IdRes.confirm_btn);
        assertNull(line(1001));
        assertEquals(1, ((ListView) cart.findViewById(R.id.chproduct_listview1)).getAdapter().getCount());
    }

    @Test
    public void rowBoxSelectsAndSelectAllTogglesEveryItem() {
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1);

        // Clearing 1001's box deselects it on the server, and the total drops to 1006's 19.80;
        // select-all then toggles, so from this partial selection the first click selects every
        // line and the next clears them all, giving 0.00.
        click(row(cart, 0), R.id.item_check_box);
        assertFalse(line(1001).selected);
        assertEquals("the total counts the selected items", "￥19.80", text(cart, R.id.tv_totalPrice_pay));

        click(cart.getWindow().getDecorView(), R.id.iv_selectedAll_pay);
        assertTrue(line(1001).selected && line(1006).selected);
        click(cart.getWindow().getDecorView(), R.id.tv_selectedAll);
        assertFalse(line(1001).selected || line(1006).selected);
        assertEquals("￥0.00", text(cart, R.id.tv_totalPrice_pay));
    }

    @Test
    public void slidingRowsDeleteButtonRemovesTheItem() {
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1);
        SlideView slide = (SlideView) row(cart, 1);
        // The touch goes down at x 300 and moves and lifts at x 10, a 290-pixel swipe to the left
        // that opens the row and exposes its delete holder.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 300 : 10, 5, 0));
        }
        assertTrue(slide.isOpened());

        // The delete removes 1006, and the cart count falls from 3 to 2.
        click(slide, R.id.holder);

        assertNull(line(1006));
        assertEquals("2", app().getCartCount());
    }

    @Test
    public void editModeCollectsOrDeletesTheSelectedItems() {
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1, 1009, 1);
        // 1009's box is cleared first, so the edit-mode actions act only on 1001 and 1006.
        click(row(cart, 2), R.id.item_check_box);
        View title = cart.getWindow().getDecorView();

        click(title, com.galvolin.core.IdRes.right_lay);
        assertEquals("完成", text(title, com.galvolin.core.IdRes.right_img));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.commpay_edit).getVisibility());
        // Collecting puts the two selected products in favourites but leaves all three lines in
        // the cart; deleting then removes those two and keeps 1009, and the title's right item
        // switches back to the normal bar.
        click(title, R.id.tv_collect);
        assertEquals(java.util.Arrays.asList(1001L, 1006L), user.favourites);
        assertEquals(3, user.cart.size());

        click(title, R.id.tv_consult);
        assertEquals(1, user.cart.size());
        assertEquals(1009, user.cart.get(0).productId);
        click(title, com.galvolin.core.IdRes.right_lay);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.commpay_normal).getVisibility());
    }

    @Test
    public void checkoutOfTheSelectedItemsOpensTheOrderConfirmation() {
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1);

        click(cart.getWindow().getDecorView(), R.id.tv_complete);

        assertEquals(OrderMakeActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discontinuedGoodsBlockCheckoutUntilRemoved() {
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1);
        // The sale of 1006 ends after the cart has loaded, so it only shows up at checkout: no
        // activity starts, and a SalesEndDialog lists that one product.
        shop().endSale(1006);

        click(cart.getWindow().getDecorView(), R.id.tv_complete);
        assertNull(shadowOf(cart).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SalesEndDialog);
        ListView goods = dialog.findViewById(R.id.list);
        assertEquals(1, goods.getAdapter().getCount());

        // The dialog's delete removes the ended product and closes the dialog, and checkout then
        // reaches the order confirmation.
        click(dialog.getWindow().getDecorView(), R.id.deleteButton);
        assertFalse(dialog.isShowing());
        assertNull(line(1006));
        click(cart.getWindow().getDecorView(), R.id.tv_complete);
        assertEquals(OrderMakeActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkoutNeedsASelectionAndALogin() {
        ShoppingCarActivity cart = openCart(1001, 2);
        click(row(cart, 0), R.id.item_check_box);

        // With nothing selected, checkout stops at a toast, and the sales-end endpoint never gets
        // a request, so this check comes first.
        click(cart.getWindow().getDecorView(), R.id.tv_complete);
        assertEquals("您没有选中任何一件商品!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertNull(ShopServer.get().lastParams("/api/cart/sales_end"));

        // Clearing the user key logs out, so a newly started cart screen sends the user to
        // LoginActivity and finishes itself.
        app().setUserKey("");
        ShoppingCarActivity loggedOut = start(ShoppingCarActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());
    }

    @Test
    public void buyButtonOfAProductCellAddsOneToTheCart() {
        ShoppingCarActivity cart = openCart();
        assertEquals(View.GONE, cart.findViewById(R.id.viewCar).getVisibility());
        // The empty cart hides its cart view and offers a product grid; buying from the first cell
        // adds one of that product, and the open cart then shows one row and its cart view.
        click(cart.getWindow().getDecorView(), R.id.browseHit);
        GridView grid = cart.findViewById(R.id.gridCart);
        idle();

        click(grid.getChildAt(0), R.id.buy_button);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        long productId = ((ProductBean) grid.getAdapter().getItem(0)).getProductId();
        assertEquals(1, quantity(productId));
        assertEquals("the open cart shows it", 1, ((ListView) cart.findViewById(R.id.chproduct_listview1)).getCount());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.viewCar).getVisibility());
    }

    @Test
    public void productBottomBarAddsTheChosenQuantityAndOpensTheCart() {
        user = login("13900000302");
        Intent intent = new Intent(app(), ProductDetailActivity.class).putExtra("productId", "1017");
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
        Await.requests();
        View bar = detail.findViewById(R.id.bottom_bar);

        // Minus at the starting quantity of 1 is refused with a toast; two pluses make 3, so
        // adding puts three of 1017 in the cart and the bar's count reads 3.
        click(bar, R.id.minus);
        assertEquals("亲，您总得买一件吧！", ShadowToast.getTextOfLatestToast());
        click(bar, R.id.plus);
        click(bar, R.id.plus);
        click(bar, R.id.add_to_cart_button);

        assertEquals(3, quantity(1017));
        assertEquals("3", text(bar, R.id.cart_count_text));
        click(bar, R.id.cart_image_button);
        assertEquals(ShoppingCarActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChangeInTheCartReachesEveryScreenShowingIt() {
        ShoppingCarActivity cart = openCart(1001, 2);
        Intent intent = new Intent(app(), ProductDetailActivity.class).putExtra("productId", "1001");
        View bar = start(ProductDetailActivity.class, intent).findViewById(R.id.bottom_bar);
        Await.requests();
        assertEquals("2", text(bar, R.id.cart_count_text));

        // The detail screen is never reloaded, yet its bar goes from 2 to 3 after the plus on the
        // cart screen, and the app's count agrees.
        click(row(cart, 0), R.id.cart_item_add);

        assertEquals("3", text(bar, R.id.cart_count_text));
        assertEquals("3", app().getCartCount());
    }

    /** The product page of this product with the mini-cart open over it, after adding one. */
    private ShoppingCarDialog miniCart(String productId) {
        Intent intent = new Intent(app(), ProductDetailActivity.class).putExtra("productId", productId);
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
        Await.requests();
        // Adding one through the bottom bar happens before the dialog opens, so the mini-cart
        // shows that line; idle lets the dialog fragment show before its views are read.
        click(detail.findViewById(R.id.bottom_bar), R.id.add_to_cart_button);
        ShoppingCarDialog dialog = new ShoppingCarDialog();
        dialog.show(detail.getSupportFragmentManager(), "cart");
        idle();
        return dialog;
    }

    @Test
    public void miniCartChangesQuantitiesDeletesAndChecksOut() {
        user = login("13900000303");
        shop().putInCart(user, 1001, 2);
        ShoppingCarDialog dialog = miniCart("1017");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        ListView rows = ((PullToRefreshSlideListView) sheet.findViewById(R.id.goodsListView)).getRefreshableView();
        // The cart holds two of 1001 and one of 1017, so the count is 3, and the total of 161.60
        // puts 1017 at 161.60 - 2 × 6.80 = 148.00.
        assertEquals("3", text(sheet, R.id.carGoodsCountText));
        assertEquals("￥161.60", text(sheet, R.id.priceTotalText));

        // Row 1 is 1017, and its increase makes 2; the divider of row 0 deletes 1001, leaving a
        // count of 2. The started intent is read from the application's shadow, not from an
        // activity's.
        click(item(rows, 1), R.id.item_increase);
        assertEquals(2, quantity(1017));
        click(item(rows, 0), R.id.goods_divider);
        assertNull(line(1001));
        assertEquals("2", text(sheet, R.id.carGoodsCountText));

        click(sheet, R.id.nextButton);
        assertEquals(OrderMakeActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void miniCartOffersAnExchangeOnceTheAmountReachesIt() {
        user = login("13900000304");
        ShoppingCarDialog dialog = miniCart("1010");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        ListView offers = sheet.findViewById(R.id.profitListView);
        // One 1010 makes 45.00, under the offer's 59, so no offer shows; increasing it to two
        // brings the amount up to 90.00, and one offer appears.
        assertEquals("45.00 is below the offer's 59", 0, offers.getCount());

        click(item(((PullToRefreshSlideListView) sheet.findViewById(R.id.goodsListView)).getRefreshableView(), 0),
                R.id.item_increase);
        assertEquals(1, offers.getCount());
        assertEquals("满59元加9.9元换购土鸡蛋", text(item(offers, 0), R.id.profit_item_title));
        // Taking the offer adds 1013 as an exchange line with id EX1013, which raises the count to
        // 3 and the shown total to 79.90.
        click(item(offers, 0), R.id.profit_item_icon);

        Shop.CartLine exchanged = line(1013);
        assertEquals("EX1013", exchanged.exchangeId);
        assertEquals("3", text(sheet, R.id.carGoodsCountText));
        assertEquals("￥79.90", text(sheet, R.id.priceTotalText));
    }

    @Test
    public void webCartLoadsTheHybridPageAndSwitchesItsEditMode() {
        login("13900000305");
        // isMainActivity true hides the left back image; the right title item loads javascript:
        // URLs into the page, but its own text changes only after the page reports back through
        // appSendMessage.
        WebCartActivity web = start(WebCartActivity.class,
                new Intent(app(), WebCartActivity.class).putExtra("isMainActivity", true));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        View title = web.getWindow().getDecorView();

        assertTrue(page.getLastLoadedUrl().endsWith("/welmelorHybrid/order/cart.html"));
        assertEquals(View.GONE, title.findViewById(com.galvolin.core.IdRes.left_img).getVisibility());
        assertEquals("编辑", text(title, com.galvolin.core.IdRes.right_img));
        title.findViewById(com.galvolin.core.IdRes.right_lay).performClick();
        assertEquals("javascript:editCallback()", page.getLastLoadedUrl());
        ((JSNativeMethod) page.getJavascriptInterface(JSNativeMethod.JS_INTERFACE_NAME)).appSendMessage("editBtn");
        // The message is handed to the JavaScript interface directly, as the page would send it,
        // and idling the main looper lets the title update before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", text(title, com.galvolin.core.IdRes.right_img));
        title.findViewById(com.galvolin.core.IdRes.right_lay).performClick();
        assertEquals("javascript:doneCallback()", page.getLastLoadedUrl());
        // Opening the web cart records shoppingCartAppear as the latest analytics event.
        assertEquals("shoppingCartAppear", MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1).id);
    }
}
