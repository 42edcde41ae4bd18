/*
 * Checks both user-centre screens, favourites and the message centre against a shop-server
 * customer that customer() fills in. Each test logs in, starts a screen, waits for its requests
 * and compares the shown texts and started screens with that data. The list helpers build rows
 * through the list's adapter, offset past header rows, so they do not depend on what the list has
 * laid out. Posting UserCenterBean on the EventBus is expected to make a centre show the current
 * login state.
 */
package com.welmelor.caiiyuan.ui.home;

import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.cache.PreferenceCache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.ui.user.CollectActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;
import com.welmelor.caiiyuan.ui.user.MessageActivity;
import com.welmelor.caiiyuan.ui.user.MessageListActivity;
import com.welmelor.caiiyuan.ui.user.UserTicketActivity;
import com.welmelor.caiiyuan.ui.v21.ticket.TicketV21Activity;
import com.welmelor.caiiyuan.ui.v21.user.PersonalInfoActivity;
import com.welmelor.caiiyuan.ui.v21.user.SettingActivity;
import com.ypy.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Shop;
import shopserver.ShopServer;

/** The user centres (current and v21), favourites and messages. */
public class UserCentreTest extends AppTest {

    /** A customer with two favourites, a balance, a coupon, an unpaid and a paid order. */
    private Shop.User customer(String phone) {
        // login returns the server-side user, so changes made to it here are what the app reads on
        // its next request.
        Shop.User user = login(phone);
        user.favourites.add(1001L);
        user.favourites.add(1002L);
        user.balance = 12.5;
        Shop.Coupon coupon = new Shop.Coupon();
        coupon.code = "X1";
        // The coupon ends a day from now, so it counts as current when a centre loads.
        coupon.end = System.currentTimeMillis() + 86400000L;
        user.coupons.add(coupon);
        // The v21 centre counts the default order as waiting for payment and the paid one as
        // waiting to ship, one each.
        user.orders.add(new Shop.Order());
        Shop.Order paid = new Shop.Order();
        paid.payStatus = "已支付";
        paid.orderStatus = "等待发货";
        user.orders.add(paid);
        return user;
    }

    /**
     * Class name of the next activity the screen started; it throws if none was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The list of a list screen (its own layout's or the common one). */
    public static ListView list(Activity activity) {
        // Uses the screen's own pull_refresh_list when its layout has one, otherwise the list id
        // of the common layout.
        View list = activity.findViewById(R.id.pull_refresh_list);
        return ((PullToRefreshListView) (list != null ? list : activity.findViewById(IdRes.list))).getRefreshableView();
    }

    /** The row of the item at this index of a list screen's list, as the list's adapter makes it. */
    public static View row(Activity activity, int index) {
        ListView list = list(activity);
        // Index 0 is the first item after the header rows. The row is freshly built with no view
        // to reuse, so it has the adapter's listeners but is not the view on screen.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    public static int rows(Activity activity) {
        ListView list = list(activity);
        // Counts items only. For example, an adapter count of 4 with one header and one footer
        // gives 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void userCentreShowsTheCustomersCountsAndOpensItsLinks() {
        customer("13855550001");
        MainActivity main = start(MainActivity.class);
        Await.requests();
        Activity centre = main.getLocalActivityManager().getActivity("UserInfoActivity");

        // Each figure comes from customer(): the phone as nickname, two favourites, the balance of
        // 12.5 formatted to two decimals, and one coupon.
        assertEquals("13855550001", text(centre, R.id.tv_nickname));
        assertEquals("2", text(centre, R.id.tv_collection_count));
        assertEquals("12.50", text(centre, R.id.tv_ue_balance));
        assertEquals("1", text(centre, R.id.tv_promotion_count));
        GridView grid = (GridView) centre.findViewById(R.id.gv_readme);
        // Grid item 1 shows a count of "1".
        assertEquals("1", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.product_grid_count)).getText());

        centre.findViewById(R.id.ll_collection).performClick();
        assertEquals(CollectActivity.class.getName(), started(centre));
        centre.findViewById(R.id.ll_ticket).performClick();
        assertEquals(UserTicketActivity.class.getName(), started(centre));
        centre.findViewById(R.id.iv_messages_icon).performClick();
        assertEquals(MessageListActivity.class.getName(), started(centre));
    }

    @Test
    public void theCentreAsksAVisitorToLogInAndThenShowsHim() {
        // For a visitor the login button is visible. A grid item, the messages icon and the login
        // button each start LoginActivity for a result, three starts in all.
        MainActivity main = start(MainActivity.class);
        Activity centre = main.getLocalActivityManager().getActivity("UserInfoActivity");
        assertEquals(View.VISIBLE, centre.findViewById(R.id.bt_login).getVisibility());
        GridView grid = (GridView) centre.findViewById(R.id.gv_readme);
        grid.performItemClick(null, 2, 2);
        centre.findViewById(R.id.iv_messages_icon).performClick();
        centre.findViewById(R.id.bt_login).performClick();

        for (int i = 0; i < 3; i++) {
            Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
        // After a customer logs in and UserCenterBean is posted, the login button hides and the
        // nickname shows.
        customer("13855550002");
        EventBus.getDefault().post(new UserCenterBean());
        Await.requests();
        assertEquals(View.GONE, centre.findViewById(R.id.bt_login).getVisibility());
        assertEquals("13855550002", text(centre, R.id.tv_nickname));
    }

    @Test
    public void v21CentreShowsTheCountsOfTheGatewayAndOpensV21Screens() {
        // The v21 centre shows the nickname set on the server user, with counts taken from the
        // same customer data.
        Shop.User user = customer("13855550003");
        user.nickName = "小王";
        UserInfoActivity2 centre = start(UserInfoActivity2.class);
        EventBus.getDefault().post(new UserCenterBean());
        Await.requests();

        assertEquals("小王", text(centre, R.id.user_nick_name_tv));
        assertEquals("12.50", text(centre, R.id.user_ucard_balance_tv));
        assertEquals("1", text(centre, R.id.user_ticket_amount_tv));
        assertEquals("1", text(centre, R.id.user_wait_pay_count_tv));
        assertEquals("1", text(centre, R.id.user_send_count_tv));
        centre.findViewById(R.id.ticket_rl).performClick();
        assertEquals(TicketV21Activity.class.getName(), started(centre));
        centre.findViewById(R.id.user_head_iv).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), started(centre));

        // Logging out from the settings screen sends member.logout. The centre, still open, clears
        // the nickname, and the stored token becomes an empty string.
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.confirm_btn).performClick();
        Await.requests();
        assertEquals("member.logout", ShopServer.get().lastParams("/gateway").get("method"));
        assertEquals("", text(centre, R.id.user_nick_name_tv));
        assertEquals("", PreferenceCache.getInstance(app()).getString("token_key", null));
    }

    @Test
    public void favouritesAreListedOpenedAndRemoved() {
        Shop.User user = customer("13855550004");
        CollectActivity collect = start(CollectActivity.class);
        Await.requests();
        assertEquals(2, rows(collect));

        ListView list = list(collect);
        // Clicks are offset past the header rows; item 1 is product 1002.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("productId"));

        // Removing the first favourite, 1001, leaves 1002 at index 0 both in the list and on the
        // server.
        row(collect, 0).findViewById(R.id.sku_item).performClick();
        Await.requests();
        assertEquals(1, rows(collect));
        assertEquals(1002L, (long) user.favourites.get(0));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals("1002", shadowOf(collect).getNextStartedActivity().getStringExtra("productId"));
    }

    /** Two favourites removed one after the other, the first answer still unhandled, both leave the list. */
    @Test
    public void twoFavouritesRemovedBeforeTheAnswersBothLeaveTheList() throws InterruptedException {
        Shop.User user = customer("13855550006");
        CollectActivity collect = start(CollectActivity.class);
        Await.requests();
        // Both rows' buttons are taken before any removal, so the second click acts on the row
        // that was second when the list loaded.
        View first = row(collect, 0).findViewById(R.id.sku_item);
        View second = row(collect, 1).findViewById(R.id.sku_item);
        idle();
        first.performClick();
        // The looper reports idle while nothing is queued. The loop ends once the first answer is
        // posted but not yet run, so the second click happens with that answer still waiting.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10); // until the first answer is back, waiting on the main thread
        }
        second.performClick();
        Await.requests();
        // Both removals must take effect, leaving no rows and no favourites on the server.
        assertEquals(0, rows(collect));
        assertTrue(user.favourites.isEmpty());
    }

    @Test
    public void messageCentreListsTheTypesAndTheMessages() {
        login("13855550005");
        MessageActivity types = start(MessageActivity.class);
        Await.requests();
        // Two message types are listed, and the first opens the message list.
        assertEquals(2, rows(types));
        row(types, 0).findViewById(R.id.container).performClick();
        assertEquals(MessageListActivity.class.getName(), started(types));

        MessageListActivity messages = start(MessageListActivity.class);
        Await.requests();
        // The message list shows two messages, the first titled "欢迎".
        assertEquals(2, rows(messages));
        assertEquals("欢迎", ((TextView) row(messages, 0).findViewById(R.id.title)).getText());
    }
}
