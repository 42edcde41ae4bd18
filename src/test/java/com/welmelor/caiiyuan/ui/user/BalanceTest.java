/*
 * Drives the balance, recharge, check-in, profit-back and footprint screens under Robolectric
 * against the in-process ShopServer. Each test seeds Shop.User state after login, then asserts
 * both what the screens show and what the server's user record holds afterwards. The private
 * helpers start a screen, fill in or tap views and then call Await.requests, so each assertion
 * runs after the app's network calls have been answered. Each test logs in with a different phone
 * number, so the users it changes are not the ones other tests change.
 */
package com.welmelor.caiiyuan.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvolin.core.IdRes;
import com.galvolin.core.cache.PreferenceCache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.dialog.SigninDialog;
import com.welmelor.caiiyuan.dialog.SigninSuccessDialog;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.order.OrderActivity;
import com.welmelor.caiiyuan.ui.order.OrderPayActivity;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.wxapi.WXPayEntryActivity;
import com.ypy.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.Shop;
import shopserver.ShopServer;

/** Balance and its records, recharging with a U鲜卡 card or with gifts, profit-back, footprints, check-in. */
public class BalanceTest extends AppTest {

    /**
     * Starts the main screen and waits for the home-sections request to reach the server, then for
     * every pending request, so the home page's views are filled before its child activity is
     * returned; that activity is registered under "HomePageActivity" in the main screen's
     * LocalActivityManager.
     */
    private Activity homePage() {
        MainActivity main = start(MainActivity.class);
        Await.until(() -> ShopServer.get().lastParams("/api/home/sections") != null);
        Await.requests();
        return main.getLocalActivityManager().getActivity("HomePageActivity");
    }

    /**
     * Searches under the decor view of an Activity or Dialog, or under the given View itself; any
     * other argument fails the cast to View, and an id that is not a TextView fails the cast to
     * TextView.
     */
    private static String text(Object view, int id) {
        View root = view instanceof Activity ? ((Activity) view).getWindow().getDecorView()
                : view instanceof Dialog ? ((Dialog) view).getWindow().getDecorView() : (View) view;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the requests the click set off, so callers can assert on toasts and server state
     * straight after.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Await.requests();
    }

    /**
     * Returns the screen even when the app refuses the input, so tests can check whether it is
     * finishing; the initial Await.requests lets the screen's first requests finish before the
     * fields are filled.
     */
    private RechargeGiftActivity uCard(Intent intent, String number, String password) {
        RechargeGiftActivity recharge = start(RechargeGiftActivity.class, intent);
        Await.requests();
        ((EditText) recharge.findViewById(R.id.card_number_input)).setText(number);
        ((EditText) recharge.findViewById(R.id.password_input)).setText(password);
        click(recharge, R.id.submit_button);
        return recharge;
    }

    private Intent recharge() {
        return new Intent(app(), RechargeGiftActivity.class);
    }

    /**
     * In the balance test, a type 2 record of 20 is listed as "-20.00" and a type 1 record of 100
     * as "+100.00".
     */
    private static JSONObject record(int type, double amount, String description) {
        JSONObject record = new JSONObject();
        record.put("type", type);
        record.put("amount", amount);
        record.put("description", description);
        record.put("txnDate", System.currentTimeMillis());
        return record;
    }

    @Test
    public void checkInFromTheHomeIconShowsThePrizeAndTheDays() {
        Shop.User user = login("13700000001");
        ((ViewGroup) homePage().findViewById(R.id.classification)).getChildAt(8).performClick();
        Await.requests();

        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign instanceof SigninDialog);
        assertTrue(text(sign, R.id.ruleText).startsWith("签到规则:每天签到一次"));
        sign.findViewById(R.id.signinButton).performClick();
        Await.requests();

        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof SigninSuccessDialog);
        // A first check-in shows one day and a prize of 5 points, and the server's signDays goes
        // from 0 to 1.
        assertEquals("1天", text(success, R.id.dayText));
        assertEquals("5积分", text(success, R.id.prizeText));
        assertFalse(sign.isShowing());
        assertEquals(1, user.signDays);
    }

    @Test
    public void checkInOncePerDayAndOnlyLoggedIn() {
        View icon = ((ViewGroup) homePage().findViewById(R.id.classification)).getChildAt(8);
        // Without a login, the icon sends the visitor to LoginActivity instead of opening the
        // check-in dialog.
        icon.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        Shop.User user = login("13700000002");
        icon.performClick();
        Await.requests();
        ShadowDialog.getLatestDialog().findViewById(R.id.signinButton).performClick();
        Await.requests();
        // A second tap on the same day shows the success dialog again without a new sign-in, so
        // the day count and prize match the first ones.
        icon.performClick();
        Await.requests();
        Dialog stored = ShadowDialog.getLatestDialog();
        assertTrue("the second check-in of the day shows the stored result", stored instanceof SigninSuccessDialog);
        assertEquals("1天", text(stored, R.id.dayText));
        assertEquals("5积分", text(stored, R.id.prizeText));

        // Emptying the stored "currentDay" makes the app offer the sign-in dialog again, so here
        // the server's once-a-day rule is what refuses: the toast appears, the dialog stays open
        // and signDays stays at 1.
        PreferenceCache.getInstance(app()).setString("currentDay", "");
        icon.performClick();
        Await.requests();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.signinButton).performClick();
        Await.requests();
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());
        assertEquals(1, user.signDays);
    }

    @Test
    public void balanceScreenShowsTheBalanceAndTheRecords() {
        Shop.User user = login("13700000003");
        user.balance = 80;
        user.records.add(record(1, 100, "U鲜卡充值"));
        // Inserting at index 0 puts the payment first; the screen lists records in the server's
        // order, so child 0 is the payment and child 1 is the card recharge.
        user.records.add(0, record(2, 20, "订单余额支付"));
        MainActivity main = start(MainActivity.class);
        main.getLocalActivityManager().getActivity("UserInfoActivity").findViewById(R.id.ll_balance).performClick();
        Activity balance = next(main);
        Await.requests();

        assertTrue(balance instanceof RechargeActivity);
        assertEquals("80.00", text(balance, R.id.profit_back_total_amount));
        ListView list = balance.findViewById(R.id.recharge_gain_list);
        assertEquals(2, list.getChildCount());
        assertEquals("-20.00", text(list.getChildAt(0), R.id.recharge_item_amount));
        assertEquals("订单余额支付", text(list.getChildAt(0), R.id.recharge_item_gift));
        assertEquals("+100.00", text(list.getChildAt(1), R.id.recharge_item_amount));

        // The title bar's right button opens the recharge screen and closes the balance screen.
        click(balance, IdRes.right_lay);
        assertEquals(RechargeGiftActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        assertTrue(balance.isFinishing());
    }

    @Test
    public void uCardRechargeRaisesTheBalance() {
        Shop.User user = login("13700000004");
        RechargeGiftActivity recharge = uCard(recharge(), "8800000001", "123456");

        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The card password must not appear in the recharge request's query string.
        assertFalse(ShopServer.get().lastQuery("/api/account/ucard").contains("password"));
        assertEquals(100, user.balance, 0.001);
        assertTrue(recharge.isFinishing());
        // After a successful recharge, the screen finishes and opens the balance screen, which
        // reloads and shows the new balance of 100 with the card record on top.
        Activity balance = next(recharge);
        Await.requests();
        assertEquals("100.00", text(balance, R.id.profit_back_total_amount));
        ListView list = balance.findViewById(R.id.recharge_gain_list);
        assertEquals("+100.00", text(list.getChildAt(0), R.id.recharge_item_amount));
        assertEquals("U鲜卡充值", text(list.getChildAt(0), R.id.recharge_item_gift));
    }

    /** The pay page's part: it hears the recharged amount. */
    public static class PayPage {
        /**
         * Holds the amounts in the order they were posted; the test reads the last one.
         */
        final List<Double> amounts = new ArrayList<>();

        /**
         * EventBus delivers each posted Double to this method on the main thread while the object
         * is registered.
         */
        public void onEventMainThread(Double amount) {
            amounts.add(amount);
        }
    }

    @Test
    public void uCardNeedsItsPasswordIsUsedOnceAndFromThePayPageHandsTheAmountBack() {
        Shop.User user = login("13700000005");
        user.balance = 50;
        // An empty card number is refused on the device: the toast appears and no request reaches
        // /api/account/ucard.
        uCard(recharge(), "", "123456");
        assertEquals("U鲜卡卡号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShopServer.get().lastParams("/api/account/ucard"));
        // The same card later succeeds with another password, so this attempt is the wrong one;
        // the server refuses it and the screen stays open for another try.
        RechargeGiftActivity wrong = uCard(recharge(), "8800000002", "123456");
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        PayPage payPage = new PayPage();
        EventBus.getDefault().register(payPage);
        // With fromPayPage set, a successful recharge posts the card's amount, here 200, on
        // EventBus and finishes without opening the balance screen; the receiver is registered
        // only around this call.
        RechargeGiftActivity fromPay = uCard(recharge().putExtra("fromPayPage", true),
                "8800000002", "654321");
        EventBus.getDefault().unregister(payPage);
        assertEquals(Double.valueOf(200), payPage.amounts.get(payPage.amounts.size() - 1));
        assertTrue(fromPay.isFinishing());
        assertEquals(null, shadowOf(fromPay).getNextStartedActivity());

        // Reusing the card is refused, so the balance is 50 + 200 = 250 and only the one
        // successful recharge appears among the records.
        uCard(recharge(), "8800000002", "654321");
        assertEquals("该卡已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(250, user.balance, 0.001);
        assertEquals(1, user.records.size());
    }

    /**
     * Passing 1 under the "currnetItem" extra opens the recharge screen on its gift tab; the wait
     * lets the tiers load.
     */
    private RechargeGiftActivity giftPage() {
        RechargeGiftActivity page = start(RechargeGiftActivity.class,
                recharge().putExtra("currnetItem", 1));
        Await.requests();
        return page;
    }

    /**
     * Converts an adapter index into a child index of the pull-to-refresh list: with two header
     * views and first visible position 0, gift 0 is child 2; a row that is not on screen gives
     * null.
     */
    private static CheckBox gift(Activity page, int index) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.tag_listview)).getRefreshableView();
        View row = list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        return row.findViewById(R.id.item_check_box);
    }

    @Test
    public void rechargeWithGiftsMakesARechargeOrderPaidOnline() {
        Shop.User user = login("13700000006");
        user.balance = 35.5;
        MainActivity main = start(MainActivity.class);
        Await.requests();
        main.getLocalActivityManager().getActivity("UserInfoActivity").findViewById(R.id.view_recharge_gift).performClick();
        Activity page = next(main);
        Await.requests();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.pager_sliding_tab)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals("35.50", text(page, R.id.remain_balance));
        // a tap on the row at list position p (after the pull and balance headers) chooses tier p - 1: the second, 500;
        // a row past the last tier chooses none
        ListView tiers = ((PullToRefreshListView) page.findViewById(R.id.tag_listview)).getRefreshableView();
        tiers.performItemClick(tiers.getChildAt(2), 2, 0);
        idle();
        tiers.performItemClick(tiers.getChildAt(4), 4, 0);
        // Gifts 0 and 2 make up the two required products, so the button switches to its pay
        // label.
        gift(page, 0).performClick();
        gift(page, 2).performClick();
        Button submit = page.findViewById(R.id.bt_submit);
        assertEquals("立即支付", submit.getText().toString());
        submit.performClick();
        Activity pay = next(page);
        Await.requests();
        assertTrue(pay instanceof OrderPayActivity);
        // The pay page shows the chosen 500 tier as the order amount.
        assertEquals("￥500.00", text(pay, R.id.order_pay_amount));

        // The payment row opens a dialog fragment tagged "payType"; its second entry is chosen and
        // confirmed before submitting, and the submitted order then carries paychannel 17.
        click(pay, R.id.order_pay_payment);
        Dialog payTypes = ((DialogFragment) ((OrderPayActivity) pay).getSupportFragmentManager()
                .findFragmentByTag("payType")).getDialog();
        ((ListView) payTypes.findViewById(R.id.pay_type_list)).getChildAt(1).performClick();
        payTypes.findViewById(R.id.pay_type_confirm).performClick();
        click(pay, R.id.order_pay_submit);
        assertEquals("17", ShopServer.get().lastParams("/api/order/submit").get("paychannel"));
        assertTrue("WeChat Pay is reached with the server's pay data", next(pay) instanceof WXPayEntryActivity);
        idle();

        // The order holds the 500 total and the two chosen gifts, products 1010 and 1018. Because
        // payment does not complete, the order stays unpaid, the balance stays at 35.5, a failure
        // toast appears and the orders screen is opened.
        Shop.Order order = user.orders.get(0);
        assertEquals(500, order.totalAmount, 0.001);
        assertEquals(1010, order.lines.get(0).productId);
        assertEquals(1018, order.lines.get(1).productId);
        assertEquals("未支付", order.payStatus);
        assertEquals(35.5, user.balance, 0.001);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftChoiceStopsAtTwoProducts() {
        login("13700000007");
        RechargeGiftActivity page = giftPage();
        Button submit = page.findViewById(R.id.bt_submit);
        // With one gift chosen out of two, the button label and the toast both say one more is
        // needed, and submitting opens nothing.
        gift(page, 1).performClick();
        assertEquals("请在再选择1件商品", submit.getText().toString());
        submit.performClick();
        assertEquals("您还需要再选择1件商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        gift(page, 0).performClick();
        // A third gift is refused with a toast and its box is left unchecked, while the first two
        // keep the button at its pay label.
        gift(page, 2).performClick();
        assertEquals("您已经选择3件商品了", ShadowToast.getTextOfLatestToast());
        assertFalse(gift(page, 2).isChecked());
        assertEquals("立即支付", submit.getText().toString());
    }

    @Test
    public void profitBackOpensTheRulePage() {
        login("13700000008");
        ProfitBackActivity profit = start(ProfitBackActivity.class);
        // The rule button opens ProfitBackRuleActivity, whose web view loads the profit rule page
        // from the shop server's base address.
        click(profit, R.id.profit_back_back_rule);
        Activity rule = next(profit);
        assertTrue(rule instanceof ProfitBackRuleActivity);
        WebView web = rule.findViewById(com.galvolin.core.R.id.web_view);
        assertEquals(ShopServer.get().url() + "/page/profit_rule.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void footprintsShowTheProductsViewedAndOpenThem() {
        login("13700000010");
        // Opening a product's detail screen records it as a footprint, so the footprint list then
        // holds exactly that one product.
        start(ProductDetailActivity.class, new Intent(app(), ProductDetailActivity.class).putExtra("productId", "1003"));
        TrackListActivity track = start(TrackListActivity.class);
        assertEquals("我的足迹", text(track, IdRes.center_txt));
        assertEquals(1, track.adapter.getCount());
        // Calls getView directly on the adapter with no parent, which builds the row outside any
        // list.
        View row = track.adapter.getView(0, null, null);
        assertEquals("紫皮洋葱", text(row, R.id.track_item_title));

        // Tapping the row opens the product's detail screen with the same productId extra.
        row.findViewById(R.id.track_item_line).performClick();
        Intent detail = shadowOf(track).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("productId"));
    }
}
