/*
 * Checks the v21 order list, order detail and logistics screens against orders placed in shop().
 * The rows and row helpers unwrap a HeaderViewListAdapter, so counts and positions skip the list's
 * header views. tab() finds the list of a status tab by its fragment class. The first test seeds
 * one delivered and one open order, opens the screen on tab 1, and walks the open order's pay,
 * detail, history and cancel actions. The second test ships an order and reads its tracking steps.
 */
package com.welmelor.caiiyuan.ui.v21.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.order.OrderTrackListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shop;
import shopserver.ShopServer;

/** The v21 orders (J62): status tabs over order.list, cancelling, detail page, logistics. */
public class OrderV21Test extends AppTest {

    /**
     * Header views make the list wrap its adapter, so the wrapped adapter is returned and index 0
     * is the first order rather than a header.
     */
    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int i) {
        // Builds a new row view from the adapter with no view to reuse, so it shows the data as it
        // is at call time. Clicks on it reach the listeners the adapter bound.
        return rows(list).getView(i, null, list);
    }

    /**
     * Returns the inner list of the first attached fragment that is an instance of the type,
     * including a subclass. It throws if there is none.
     */
    private static ListView tab(OrderV21Activity orders, Class<? extends Fragment> type) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((PullToRefreshListView) fragment.getView().findViewById(IdRes.list)).getRefreshableView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersByStatusTabWithTheirActions() {
        Shop.User user = login("13600000001");
        // One order is placed and delivered, and one is left open with two products. This gives 2
        // in All, 1 in Finished, 1 in Wait-pay and 0 in Wait-send.
        shop().deliver(shop().placeOrder(user, 1006).orderNo);
        Shop.Order open = shop().placeOrder(user, 1001, 1002);

        OrderV21Activity orders = start(OrderV21Activity.class,
                new Intent(app(), OrderV21Activity.class).putExtra("order_type", 1));
        Await.requests();

        // order_type 1 in the intent opens the pager on page 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.pager_order)).getCurrentItem());
        assertEquals(2, rows(tab(orders, AllOrderFragment.class)).getCount());
        assertEquals(0, rows(tab(orders, WaitSendOrderFragment.class)).getCount());
        View finished = row(tab(orders, FinishOrderFragment.class), 0);
        assertEquals("已完成", text(finished, R.id.oi_status));
        // A finished order shows neither action button.
        assertEquals(View.GONE, finished.findViewById(R.id.oi_action1).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.oi_action2).getVisibility());
        ListView waitPay = tab(orders, WaitPayOrderFragment.class);
        assertEquals(1, rows(waitPay).getCount());
        View row = row(waitPay, 0);
        assertEquals("待支付", text(row, R.id.oi_status));
        assertEquals("共2件商品", text(row, R.id.oi_count));
        assertEquals("去支付", text(row, R.id.oi_action1));
        assertEquals("取消订单", text(row, R.id.oi_action2));

        row.findViewById(R.id.oi_action1).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        // Pay passes the order number as payInfo and the total as payMoney, compared to within
        // 0.001.
        assertEquals(open.orderNo, pay.getStringExtra("payInfo"));
        assertEquals(open.totalAmount, pay.getDoubleExtra("payMoney", 0), 0.001);
        row.findViewById(R.id.oi_lay).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailV21Activity.class.getName(), detail.getComponent().getClassName());
        WebView page = start(OrderDetailV21Activity.class, detail).findViewById(com.galvolin.core.R.id.web_view);
        // The detail screen loads a web URL ending in orderDetail.html with the order number as
        // saleNo.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("order/orderDetail.html?saleNo=" + open.orderNo));
        orders.findViewById(IdRes.right_lay).performClick();
        assertTrue(shadowOf(orders).getNextStartedActivity().getStringExtra("PARAM_URL").contains("order/history.html"));

        // The row built earlier is clicked after other screens were started. Cancelling sets the
        // shop order's status and shows the success toast.
        row.findViewById(R.id.oi_action2).performClick();
        Await.requests();
        assertEquals("已取消", open.orderStatus);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logisticsOfAShippedOrder() {
        Shop.User user = login("13600000002");
        Shop.Order order = shop().placeOrder(user, 1001);
        // The order is marked paid and waiting to ship before ship() is called on it.
        order.payStatus = "已支付";
        order.orderStatus = "等待发货";
        shop().ship(order.orderNo);

        OrderTrackListActivity track = start(OrderTrackListActivity.class, new Intent(app(), OrderTrackListActivity.class)
                .putExtra(OrderTrackListActivity.SALE_NO_KEY, order.orderNo)
                .putExtra(OrderTrackListActivity.SHIP_ORDER_NO_KEY, "1"));
        Await.requests();

        // The track screen asks /gateway with the sale number passed as SALE_NO_KEY.
        assertEquals(order.orderNo, ShopServer.get().lastParams("/gateway").get("sale_no"));
        ListView steps = ((PullToRefreshListView) track.findViewById(IdRes.list)).getRefreshableView();
        // Three steps are listed, newest first: the shipping step at row 0 and the order-submitted
        // step at row 2.
        assertEquals(3, rows(steps).getCount());
        assertEquals("商品已出库，配送中", text(row(steps, 0), R.id.track_step));
        assertEquals("订单已提交", text(row(steps, 2), R.id.track_step));
    }
}
