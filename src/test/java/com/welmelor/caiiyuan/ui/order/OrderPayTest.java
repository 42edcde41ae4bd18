/*
 * Drives the order-pay screen under Robolectric against the test shop server that the AppTest base
 * provides. A helper logs a user in, gives them an address and a cart, picks a delivery day and a
 * pay type in the bottom sheet, and submits. Each test then checks what the server recorded on the
 * user's orders and balance, and what the screen started or showed next. Each helper click waits
 * on Await.requests(), so server answers are handled before the next step reads the screen.
 */
package com.welmelor.caiiyuan.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.utils.DateUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.dialog.PaySuccessDialog;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import shopserver.Shop;

/** The order-pay screen: an order made and paid on one page, and the lottery after paying. */
public class OrderPayTest extends AppTest {

    /**
     * Set by the login in each test and read back after submitting, because the server records the
     * user's orders and balance on this object.
     */
    private Shop.User user;

    /**
     * Clicks the view with this id under parent, then waits for any request the click started, so
     * the following step sees the answer.
     */
    private void click(View parent, int id) {
        parent.findViewById(id).performClick();
        Await.requests();
    }

    /**
     * Date two calendar days from now, formatted by DateUtils as the screen formats the chosen
     * day; compared with both the tip text and the order's stored delivery time.
     */
    private static String inTwoDays() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        return DateUtils.formatDate(day.getTimeInMillis());
    }

    /** Makes an order of spinach x2 on the order-pay screen, for delivery the day after tomorrow, paid with the pay type of the row given (0 Alipay, 2 UnionPay). */
    private OrderPayActivity submitPaidWith(int payTypeRow) {
        user = login("13900000601");
        shop().addAddress(user, "顾客", "浦东新区");
        shop().putInCart(user, 1001, 2);
        OrderPayActivity page = start(OrderPayActivity.class);
        Await.requests();
        View screen = page.getWindow().getDecorView();
        // In the day picker, child 0 is the current day and child 2 is two days on; in each, child
        // 2 is the tappable entry. So the first tap must be refused with a toast, and the second
        // must put that date in the tip.
        ViewGroup days = page.findViewById(R.id.order_pay_time_container);

        ((ViewGroup) days.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("当前日期不能发货", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) days.getChildAt(2)).getChildAt(2).performClick();
        assertEquals(inTwoDays(), ((TextView) page.findViewById(R.id.order_pay_time_tip)).getText().toString());

        // Opening payment shows the pay-type sheet as a DialogFragment tagged payType; its dialog
        // window's decor view is where the list and the confirm button are looked up.
        click(screen, R.id.order_pay_payment);
        View sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("payType"))
                .getDialog().getWindow().getDecorView();
        ListView types = sheet.findViewById(R.id.pay_type_list);
        // Lets pending UI work run so the list has laid out its rows before one is picked by
        // position with getChildAt.
        idle();
        types.getChildAt(payTypeRow).findViewById(R.id.order_pay_type_container).performClick();
        click(sheet, R.id.pay_type_confirm);
        click(screen, R.id.order_pay_submit);
        return page;
    }

    @Test
    public void orderIsMadeAndPaidOnOnePageAndAnUnpaidOneWaitsInTheOrders() {
        // No pay result is arranged, so this payment fails. The order already exists on the server
        // with one line and the chosen day; the screen must toast the failure, start OrderActivity
        // and finish.
        OrderPayActivity page = submitPaidWith(0);

        Shop.Order order = user.orders.get(0);
        assertEquals(1, order.lines.size());
        assertEquals(inTwoDays(), order.deliveryTime);
        // Lets the payment outcome reach the screen before the latest toast is read.
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void orderPaidWithUnionPayOffersTheLottery() {
        // Arranges the plugin's next answer before submitting, so the plugin screen started below
        // returns success.
        UPPayAssistEx.setNextPayResult("success");
        OrderPayActivity page = submitPaidWith(2);
        // Submitting starts the UnionPay plugin with a transaction number that the test server
        // forms as TN followed by the order number.
        Intent plugin = shadowOf(page).getNextStartedActivity();
        assertEquals("TN" + user.orders.get(0).orderNo, plugin.getStringExtra(UPPayAssistEx.EXTRA_TN));
        // The plugin activity is run and its result intent is handed back to the order screen, as
        // the system does when the plugin returns.
        PayActivity unionPay = start(PayActivity.class, plugin);
        shadowOf(page).receiveResult(plugin, Activity.RESULT_OK, shadowOf(unionPay).getResultIntent());
        Await.requests();

        // A successful payment shows PaySuccessDialog. Clicking its drawable view opens the
        // lottery web page for this customer and finishes the order screen.
        Dialog lottery = ShadowDialog.getLatestDialog();
        assertTrue(lottery instanceof PaySuccessDialog);
        click(lottery.getWindow().getDecorView(), R.id.drawable);

        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("PARAM_URL").endsWith("/page/lottery.html?customer=" + user.customerId));
        assertTrue(page.isFinishing());
    }

    /** A balance that exactly covers the amount due pays the order on its own. */
    @Test
    public void balanceThatExactlyCoversTheAmountPaysTheOrder() {
        user = login("13900000602");
        // The balance is set both on the server user and through the app, to the same 21.6 that
        // two units of product 1001 come to in this order.
        user.balance = 21.6;
        app().setBookBalance(21.6);
        shop().addAddress(user, "顾客", "浦东新区");
        shop().putInCart(user, 1001, 2);
        OrderPayActivity page = start(OrderPayActivity.class);
        View screen = page.getWindow().getDecorView();
        ViewGroup days = page.findViewById(R.id.order_pay_time_container);
        ((ViewGroup) days.getChildAt(2)).getChildAt(2).performClick();

        click(screen, R.id.order_pay_payment);
        View sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("payType"))
                .getDialog().getWindow().getDecorView();
        // The sheet's charge_account choice is clicked instead of a pay-type row, so confirm and
        // submit pay from the balance with no plugin started.
        click(sheet, R.id.charge_account);
        click(sheet, R.id.pay_type_confirm);
        click(screen, R.id.order_pay_submit);
        idle();

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The whole balance is spent; the 0.001 tolerance absorbs rounding in the double amounts.
        assertEquals(0, user.balance, 0.001);
    }
}
