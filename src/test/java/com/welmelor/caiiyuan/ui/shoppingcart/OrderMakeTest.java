/*
 * Drives the order confirmation screen with Robolectric against a fake shop server. Each test
 * starts with confirm, which logs a user in, adds the given addresses and fills a cart with one
 * selected line and one unselected line. It then opens OrderMakeActivity and waits for the page's
 * requests. Tests tap views with click, which waits for the requests each tap starts, and read
 * labels with text. submit spots a new order by comparing the user's order count before and after
 * the tap. Assertions check what the screen shows and what the server recorded, such as the user's
 * orders, the cart and the last parameters sent to an API path.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.utils.DateUtils;
import com.galvolin.core.widget.timepicker.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.user.AddressSelectActivity;
import com.welmelor.caiiyuan.ui.user.UserTicketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import shopserver.Shop;
import shopserver.ShopServer;

/** The order confirmation: address, delivery date, coupon, remark and submitting the order. */
public class OrderMakeTest extends AppTest {

    /**
     * Set by confirm and read by submit and the assertions, so submit sees new orders only in this
     * logged-in user's list.
     */
    private Shop.User user;

    /** The confirmation of a cart of spinach x2 (selected) and apples (not selected). */
    private OrderMakeActivity confirm(String... addressDistricts) {
        user = login("13900000401");
        for (String district : addressDistricts) {
            // Consignee names are numbered by how many addresses exist before each add, so the
            // first is 顾客0 and the second 顾客1; with no districts the user has no address at all.
            shop().addAddress(user, "顾客" + user.addresses.size(), district);
        }
        shop().putInCart(user, 1001, 2);
        // The second line is deselected directly on the server's cart record, so only product 1001
        // reaches the confirmation.
        shop().putInCart(user, 1006, 1).selected = false;
        OrderMakeActivity page = start(OrderMakeActivity.class);
        // The page loads its data through requests; without this wait the assertions would read
        // views that are still empty.
        Await.requests();
        return page;
    }

    /**
     * Shared with PaymentTest through static import; searching from the decor view reaches any
     * view in the window, and the wait lets requests the tap started finish before the caller
     * checks results.
     */
    static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        Await.requests();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /**
     * Current local time moved by whole days, in milliseconds; for example 1 gives the same time
     * tomorrow, used to build the expected date strings.
     */
    private static long day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day.getTimeInMillis();
    }

    private Shop.Order submit(OrderMakeActivity page) {
        int before = user.orders.size();
        click(page, R.id.ad_order_make_submit);
        // The new order is read from index 0, so it is expected at the head of the list; null
        // means the tap created no order.
        return user.orders.size() > before ? user.orders.get(0) : null;
    }

    @Test
    public void confirmationShowsTheAddressSelectedGoodsDateAndAmounts() {
        OrderMakeActivity page = confirm("浦东新区");

        assertEquals("顾客0", text(page, R.id.ad_order_make_consignee));
        assertEquals("上海上海市浦东新区人民路1号", text(page, R.id.ad_order_make_address_detail));
        ViewGroup goods = page.findViewById(R.id.ad_order_make_goods_container);
        assertEquals(1, goods.getChildCount());
        assertEquals("only the selected item", 1,
                ((ListView) goods.findViewById(R.id.ad_order_make_goods_list)).getAdapter().getCount());
        assertTrue("the first day goods are delivered: tomorrow",
                text(page, R.id.ad_order_make_goods_time).startsWith(DateUtils.formatDisplayDate(day(1))));
        // 13.60 for the selected goods plus 8 shipping gives 21.60; the unselected line adds
        // nothing.
        assertEquals("￥13.60", text(page, R.id.ad_order_make_total));
        assertEquals("￥8", text(page, R.id.ad_order_make_shipping));
        assertEquals("￥21.60", text(page, R.id.ad_order_make_amount));
        assertEquals(4, app().initUtils().size());
    }

    @Test
    public void chosenAddressReplacesTheDefaultOne() {
        OrderMakeActivity page = confirm("浦东新区", "崇明县");

        click(page, R.id.ad_order_make_address);
        AddressSelectActivity select = (AddressSelectActivity) next(page);
        Await.requests();
        ListView rows = ((PullToRefreshListView) select.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Position 2 picks the second address (顾客1), one past its list index, as the assertions
        // below show.
        rows.performItemClick(null, 2, 0);
        Await.requests();

        assertTrue(select.isFinishing());
        assertEquals("顾客1", text(page, R.id.ad_order_make_consignee));
        // Choosing an address reloads the delivery dates for it, so the last delivery_dates
        // request carries the new address id.
        assertEquals(String.valueOf(user.addresses.get(1).id),
                ShopServer.get().lastParams("/api/order/delivery_dates").get("id"));
        assertEquals(user.addresses.get(1).id, submit(page).address.id);
    }

    @Test
    public void chosenDeliveryDateGoesWithTheOrder() {
        OrderMakeActivity page = confirm("浦东新区");

        click(page, R.id.ad_order_make_goods_time_select);
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("sendTime");
        View sheet = picker.getDialog().getWindow().getDecorView();
        ((WheelView) sheet.findViewById(R.id.year_wv)).setCurrentItem(3);
        sheet.findViewById(R.id.pick_dialog_confirm).performClick();
        // The picker's confirm handler runs on the main looper; idling it applies the chosen date
        // before the label is read.
        idle();

        assertTrue(text(page, R.id.ad_order_make_goods_time).startsWith(DateUtils.formatShowDate(day(3))));
        // The screen shows the day through formatShowDate, while the order carries the same day
        // through toApiDate.
        assertEquals(DateUtils.toApiDate(day(3)), submit(page).deliveryTime);
    }

    @Test
    public void couponLowersTheAmountAndTappingItAgainTakesItOff() {
        OrderMakeActivity page = confirm("浦东新区");

        click(page, R.id.ad_order_make_ticket);
        UserTicketActivity tickets = (UserTicketActivity) next(page);
        Await.requests();
        ((EditText) tickets.findViewById(R.id.et_promo_code)).setText("NEW15");
        click(tickets, R.id.btn_add_ticket);
        assertTrue(tickets.isFinishing());
        assertEquals("-￥15.00", text(page, R.id.ad_order_make_discount));
        assertEquals("￥6.60", text(page, R.id.ad_order_make_amount));

        click(page, R.id.ad_order_make_ticket);
        // Robolectric only records the started intent, so it is started by hand below; it carries
        // the chosen coupon's id as promoCodeId.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(user.coupons.get(0).id, intent.getLongExtra("promoCodeId", -1));
        tickets = start(UserTicketActivity.class, intent);
        Await.requests();
        ((PullToRefreshListView) tickets.findViewById(R.id.list)).getRefreshableView()
                .performItemClick(null, 1, 0);
        // Tapping the coupon already chosen at position 1 takes it off: the discount becomes 0.00
        // and the amount returns to 21.60.
        assertEquals("-￥0.00", text(page, R.id.ad_order_make_discount));
        assertEquals("￥21.60", text(page, R.id.ad_order_make_amount));
    }

    @Test
    public void remarkGoesWithTheOrder() {
        OrderMakeActivity page = confirm("浦东新区");

        ((EditText) page.findViewById(R.id.ad_order_make_remark)).setText("请放门口");

        assertEquals("请放门口", submit(page).remark);
    }

    @Test
    public void submittedOrderTakesTheSelectedItemsAndOpensThePayment() {
        OrderMakeActivity page = confirm("崇明县");

        Shop.Order order = submit(page);

        assertEquals(1, order.lines.size());
        assertEquals(1001, order.lines.get(0).productId);
        // 21.6 is the 13.60 goods plus 8 shipping; it is compared with a tolerance because it is a
        // double.
        assertEquals(21.6, order.totalAmount, 0.001);
        // Only the submitted line leaves the cart; the unselected product 1006 stays.
        assertEquals("the cart keeps the rest", 1, user.cart.size());
        assertEquals(1006, user.cart.get(0).productId);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayTypeSelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.orderNo, pay.getStringExtra("payInfo"));
        assertEquals("崇明县", pay.getStringExtra("payArea"));
        assertEquals(21.6, pay.getDoubleExtra("payMoney", 0), 0.001);
        assertTrue(page.isFinishing());
    }

    @Test
    public void submitNeedsAnAddressAndADeliveryDay() {
        OrderMakeActivity page = confirm();
        // With no address the submit is refused before any request, so the server never records a
        // submit call.
        assertNull(submit(page));
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());
        assertNull(ShopServer.get().lastParams("/api/order/submit"));

        shop().addAddress(user, "顾客", "浦东新区");
        // A new page is started so that it loads the address just added.
        page = start(OrderMakeActivity.class);
        Await.requests();
        click(page, R.id.ad_order_make_goods_time_select);
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("sendTime");
        // Confirming without turning the wheel keeps its first item, which the page refuses with
        // the toast about the current date.
        picker.getDialog().findViewById(R.id.pick_dialog_confirm).performClick();
        assertNull("today is over", submit(page));
        assertEquals("当前日期不能发货", ShadowToast.getTextOfLatestToast());
    }
}
