/*
 * Takes an order from the cart to the pay page and through each payment service, with Robolectric
 * and a fake shop server. payPage gives a user a balance, an address and a cart, then moves
 * through home, cart, confirmation and submit to reach PayTypeSelectActivity. pay chooses a pay
 * type row and commits, returning the PayingActivity, whose next started activity is the result
 * screen. Service answers are set beforehand through static hooks on AlipayPayer and
 * WxPayLauncher, and the UnionPay plugin's result is handed back by hand. Tests check the screens,
 * the toasts and what the server recorded for the user.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import static com.welmelor.caiiyuan.ui.shoppingcart.OrderMakeTest.click;
import static com.welmelor.caiiyuan.ui.shoppingcart.OrderMakeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.unionpay.uppay.PayActivity;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.order.OrderActivity;
import com.welmelor.caiiyuan.ui.pay.alipay.AlipayPayer;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayLauncher;
import com.welmelor.caiiyuan.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shop;
import shopserver.ShopServer;

/** Paying an order: the pay page, the paying screen, the pay services' answers and the result screens. */
public class PaymentTest extends AppTest {

    /**
     * Set by payPage; the tests read this user's orders, balance and events after paying.
     */
    private Shop.User user;

    /** The pay page of an order of spinach x2 (21.60 with the ship fee), checked out from the cart. */
    private PayTypeSelectActivity payPage(String district, double balance) {
        user = login("13900000501");
        // Written directly on the server record, so the pay page sees it when it loads; whether it
        // covers 21.60 decides which pay type is preselected.
        user.balance = balance;
        shop().addAddress(user, "顾客", district);
        shop().putInCart(user, 1001, 2);
        start(MainActivity.class);
        Await.requests();
        ShoppingCarActivity cart = start(ShoppingCarActivity.class);
        Await.requests();
        // Completing the cart opens the confirmation, and submitting there opens the pay page;
        // each step takes the previous activity's next started activity.
        click(cart, R.id.tv_complete);
        OrderMakeActivity make = (OrderMakeActivity) next(cart);
        Await.requests();
        click(make, R.id.ad_order_make_submit);
        return (PayTypeSelectActivity) next(make);
    }

    /** Pays with the pay type row given (0: as the page chose); the paying screen. */
    private static PayingActivity pay(PayTypeSelectActivity page, int payTypeRow) {
        // 0 keeps the page's preselected type; any other value is a view id to tap first, such as
        // R.id.layout_pay_type_17.
        if (payTypeRow != 0) {
            click(page, payTypeRow);
        }
        click(page, R.id.btn_pay_commit);
        PayingActivity paying = (PayingActivity) next(page);
        // Lets the paying screen's requests and the service answer arrive before the caller reads
        // the result screen.
        Await.requests();
        return paying;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void payPageOffersTheUsersPayTypesAndTheBalance() {
        PayTypeSelectActivity page = payPage("浦东新区", 5);

        assertEquals("￥21.60", text(page, R.id.tv_amount));
        // All four rows, 16, 17, 18 and 0, are offered for this user's order.
        assertTrue(shown(page, R.id.layout_pay_type_16) && shown(page, R.id.layout_pay_type_17)
                && shown(page, R.id.layout_pay_type_18) && shown(page, R.id.layout_pay_type_0));
        assertTrue("the balance does not cover it: Alipay is chosen", shown(page, R.id.iv_pay_type_16_check));
        click(page, R.id.layout_pay_type_17);
        assertTrue(shown(page, R.id.iv_pay_type_17_check) && !shown(page, R.id.iv_pay_type_16_check));

        // Leaving without paying keeps the order, shows a toast saying it is saved in the user's
        // orders, and closes the page.
        page.onBackPressed();
        assertEquals("商品已保存在个人订单", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidAlipayPaymentShowsTheSuccessScreen() {
        PayTypeSelectActivity page = payPage("浦东新区", 0);
        // The hook is set before paying because the payer reads it when the paying screen calls
        // the service.
        AlipayPayer.setNextResultStatus(AlipayPayer.RESULT_SUCCESS);

        PayingActivity paying = pay(page, 0);

        // The preselected row 16 is sent as paychannel 16.
        assertEquals("16", ShopServer.get().lastParams("/api/pay/info").get("paychannel"));
        Activity result = next(paying);
        assertTrue(result instanceof PaySuccessActivity);
        assertEquals(user.orders.get(0).orderNo, text(result, R.id.ad_pay_result_no));
        assertEquals("支付宝", text(result, R.id.ad_pay_result_type));
        // The payment report goes out as a further request, so the wait comes before the user's
        // events are checked.
        Await.requests();
        assertTrue("the payment is reported", user.events.contains("4"));
    }

    @Test
    public void weChatAndUnionPayAnswersReachThePayingScreen() {
        PayTypeSelectActivity page = payPage("浦东新区", 0);
        WxPayLauncher.setNextErrCode(WxPayLauncher.ERR_OK);
        PayingActivity paying = pay(page, R.id.layout_pay_type_17);
        // The WeChat answer first opens WXPayEntryActivity, and then the paying screen opens the
        // success screen.
        assertTrue(next(paying) instanceof WXPayEntryActivity);
        assertTrue(next(paying) instanceof PaySuccessActivity);

        // A fresh pay page is opened with the same extras the confirmation passes, the order
        // number and the amount, to pay the same order with UnionPay.
        page = start(PayTypeSelectActivity.class, new Intent(app(), PayTypeSelectActivity.class)
                .putExtra("payInfo", user.orders.get(0).orderNo).putExtra("payMoney", 21.6));
        paying = pay(page, R.id.layout_pay_type_18);
        Intent plugin = shadowOf(paying).getNextStartedActivity();
        // The fake server's transaction number is TN followed by the order number.
        assertEquals("TN" + user.orders.get(0).orderNo, plugin.getStringExtra("tn"));
        PayActivity unionPay = start(PayActivity.class, plugin);
        // Robolectric does not deliver activity results on its own, so the plugin's result intent
        // is handed back to the paying screen; idling then runs its handler.
        shadowOf(paying).receiveResult(plugin, Activity.RESULT_OK, shadowOf(unionPay).getResultIntent());
        idle();
        assertTrue("cancelled: unpaid", next(paying) instanceof PayFailureActivity);
    }

    @Test
    public void resultScreensLeadToTheOrdersHomeOrAnotherTry() {
        PayTypeSelectActivity page = payPage("浦东新区", 0);
        // No Alipay status is set here, and the assertion below shows the answer counts as
        // cancelled, so the failure screen opens.
        PayingActivity paying = pay(page, 0);
        Activity failure = next(paying);
        assertTrue("Alipay answers cancelled", failure instanceof PayFailureActivity);
        assertEquals("支付宝", text(failure, R.id.ad_pay_result_type));

        // Trying again opens the pay page once more for the same 21.60.
        click(failure, R.id.ad_pay_result_next);
        PayTypeSelectActivity retry = (PayTypeSelectActivity) next(failure);
        assertEquals("￥21.60", text(retry, R.id.tv_amount));
        assertTrue("an online order is not paid on delivery", !shown(retry, R.id.layout_pay_type_0));

        AlipayPayer.setNextResultStatus(AlipayPayer.RESULT_SUCCESS);
        // With success set before the retry, the second attempt ends on the success screen.
        Activity success = next(pay(retry, 0));
        click(success, R.id.ad_pay_result_order);
        assertEquals(OrderActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        click(success, R.id.ad_pay_result_next);
        assertTrue(success.isFinishing());
    }

    @Test
    public void balancePaymentLowersTheBalanceAndShowsTheSuccessScreen() {
        PayTypeSelectActivity page = payPage("浦东新区", 100);
        // The balance row's subtitle shows the available balance with two decimals.
        assertEquals("(可用余额￥100.00)", ((TextView) page.findViewById(R.id.item_balance).findViewById(com.galvolin.core.R.id.cItemSubTitle)).getText().toString());

        // A balance of 100 covers 21.60, so the page preselects the balance and pay needs no row
        // tap.
        Activity result = next(pay(page, 0));

        assertTrue(result instanceof PaySuccessActivity);
        assertEquals("余额支付", text(result, R.id.ad_pay_result_type));
        // 100 minus 21.60 leaves 78.40.
        assertEquals(78.4, user.balance, 0.001);
        assertEquals("已支付", user.orders.get(0).payStatus);
    }

    @Test
    public void balanceTooLowNeedsAPayTypeAndCashOnDeliveryIsNotFor崇明() {
        PayTypeSelectActivity page = payPage("崇明县", 10);
        // Choosing cash on delivery and then the balance clears the cash on delivery check,
        // because the two are not combined.
        click(page, R.id.item_pay_type_0);
        click(page, R.id.item_balance);
        assertTrue("balance and cash on delivery are not combined", !shown(page, R.id.iv_pay_type_0_check));
        // A balance of 10 does not cover 21.60 and no pay type is chosen, so the commit is refused
        // with a toast.
        click(page, R.id.btn_pay_commit);
        assertEquals("余额不足,请选择支付类型", ShadowToast.getTextOfLatestToast());

        click(page, R.id.item_pay_type_0);
        click(page, R.id.btn_pay_commit);
        // Cash on delivery to a 崇明县 address is refused before any new screen opens or any pay info
        // request is sent.
        assertEquals("崇明地区不支持货到付款", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(ShopServer.get().lastParams("/api/pay/info"));
    }

    /** A balance that exactly covers the amount pays on its own and shows the success screen. */
    @Test
    public void balanceThatExactlyCoversTheAmountShowsTheSuccessScreen() {
        PayTypeSelectActivity page = payPage("浦东新区", 21.6);
        // Tapping cash on delivery and then the balance leaves only the balance, so pay with row 0
        // keeps it.
        click(page, R.id.item_pay_type_0);
        click(page, R.id.item_balance);

        Activity result = next(pay(page, 0));

        assertTrue(result instanceof PaySuccessActivity);
        assertEquals("余额支付", text(result, R.id.ad_pay_result_type));
        // 21.60 minus 21.60 leaves nothing; the tolerance absorbs double rounding.
        assertEquals(0, user.balance, 0.001);
    }
}
