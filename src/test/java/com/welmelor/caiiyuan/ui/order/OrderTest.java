/*
 * Exercises the my-orders screens under Robolectric against the test shop server from AppTest.
 * Each test logs a user in and shapes that user's orders directly on the Shop model: placing,
 * paying, shipping, delivering, cancelling. It then opens the list and follows a card into detail,
 * payment, cancel, review or tracking. Helpers reduce rows and buttons to plain strings so
 * assertions compare labels. After each click that reaches the server the test waits on
 * Await.requests(), and several tests rebuild a card afterwards to show that the list reloaded.
 */
package com.welmelor.caiiyuan.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.ui.TestActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;
import com.welmelor.caiiyuan.ui.shoppingcart.PaySuccessActivity;
import com.welmelor.caiiyuan.ui.shoppingcart.PayTypeSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import shopserver.Shop;
import shopserver.ShopServer;

/** My orders (J56-J61): the list, its cards' buttons, detail, paying, cancelling, review, tracking. */
public class OrderTest extends AppTest {

    private Shop.User user;

    /**
     * Opens the order list and waits for its first list request, so cards can then be built from
     * the loaded orders.
     */
    private OrderActivity myOrders() {
        OrderActivity orders = start(OrderActivity.class);
        Await.requests();
        return orders;
    }

    /** Row i of a list as its adapter shows it (header rows of pull-to-refresh left out). */
    private static View row(ListView list, int i) {
        // A pull-to-refresh list wraps its adapter in a HeaderViewListAdapter. Unwrapping it keeps
        // index i on data rows rather than header rows. getView is given no view to recycle, so
        // each call builds a fresh row from the adapter's current data.
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(i, null, list);
    }

    private static View card(Activity orders, int i) {
        // Order card i, built from the ListView inside the screen's pull-to-refresh list.
        return row(((PullToRefreshListView) orders.findViewById(IdRes.list)).getRefreshableView(), i);
    }

    /** A view of a screen or of a row. */
    private static <V extends View> V find(Object in, int id) {
        // An Activity is searched through its window and anything else is cast to View, so passing
        // any other type throws ClassCastException.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static String text(Object in, int id) {
        // Reads the text of the view with this id; the view must be a TextView or the cast fails.
        return ((TextView) find(in, id)).getText().toString();
    }

    /** The labels of the shown buttons among these, e.g. "去支付 取消订单". */
    private static String buttons(Object in, int... ids) {
        // Buttons that are not VISIBLE are skipped, and labels are joined by single spaces. When
        // no listed button is shown, the result is the empty string.
        StringBuilder labels = new StringBuilder();
        for (int id : ids) {
            TextView button = find(in, id);
            if (button.getVisibility() == View.VISIBLE) {
                labels.append(labels.length() == 0 ? "" : " ").append(button.getText());
            }
        }
        return labels.toString();
    }

    private static String cardButtons(View card) {
        // A card's two buttons in fixed order: the pay button first, then the action button.
        return buttons(card, R.id.btn_pay_order, R.id.btn_order_action);
    }

    private static String money(double amount) {
        // Locale.US fixes the decimal point, so 21.6 becomes 21.60 whatever the device locale;
        // used where the screen shows two decimals.
        return String.format(Locale.US, "%.2f", amount);
    }

    /** As a payment elsewhere (another device, the balance) would leave the order. */
    private static void paid(Shop.Order order) {
        order.payStatus = "已支付";
        order.orderStatus = "等待发货";
        // paidAmount is set to totalAmount so the order reads as fully paid, not as partly paid.
        order.paidAmount = order.totalAmount;
    }

    @Test
    public void myOrdersListTheUsersOrdersNewestFirst() {
        user = login("13700000001");
        // Two orders for this user and one for another user: only the user's two may be listed,
        // with the later one on top.
        Shop.Order first = shop().placeOrder(user, 1001, 1002);
        Shop.Order second = shop().placeOrder(user, 1006);
        shop().placeOrder(shop().register("13700000009"), 1003);

        OrderActivity orders = myOrders();

        // The list request must carry the logged-in user's key.
        assertEquals(user.userKey, ShopServer.get().lastParams("/api/order/list").get("userKey"));
        ListView list = ((PullToRefreshListView) orders.findViewById(IdRes.list)).getRefreshableView();
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        View top = card(orders, 0);
        assertEquals("已创建", text(top, R.id.tv_order_status));
        assertEquals("共1件商品", text(top, R.id.tv_item_count));
        // The top card is the second order. Its amount is ￥ followed by the double as Java prints
        // it, whereas the detail screen shows two decimals.
        assertEquals("￥" + second.totalAmount, text(top, R.id.tv_amount));
        assertEquals("红富士苹果", text(top, R.id.tv_product_name));
        View older = card(orders, 1);
        assertEquals("共2件商品", text(older, R.id.tv_item_count));
        assertEquals("￥" + first.totalAmount, text(older, R.id.tv_amount));
        // A two-line order shows the multi-image strip; a newly created, unpaid order offers pay
        // and cancel.
        assertEquals(View.VISIBLE, older.findViewById(R.id.layout_multi_image).getVisibility());
        assertEquals("去支付 取消订单", cardButtons(older));
    }

    @Test
    public void detailShowsTheOrderTheServerHolds() {
        user = login("13700000002");
        Shop.Order order = shop().placeOrder(user, 1001, 1002);
        order.remark = "放门口";
        OrderActivity orders = myOrders();

        // Clicking a card's detail area starts the detail screen, which loads the order by its id.
        card(orders, 0).findViewById(R.id.layout_order_detail).performClick();
        Activity detail = next(orders);
        Await.requests();

        assertEquals(String.valueOf(order.id), ShopServer.get().lastParams("/api/order/detail").get("id"));
        assertEquals("13700000002", text(detail, R.id.order_detail_consignee_text));
        assertEquals("上海上海市浦东新区世纪大道100号", text(detail, R.id.order_detail_address_text));
        assertEquals("买家留言:放门口", text(detail, R.id.order_detail_remark_text));
        assertEquals(order.orderNo, text(detail, R.id.order_detail_order_no_text));
        assertEquals("￥" + money(order.subTotal), text(detail, R.id.order_detail_subtotal_text));
        assertEquals("￥" + money(order.totalAmount), text(detail, R.id.order_detail_total_text));
        // The detail offers the same pay and cancel pair as the unpaid order's card.
        assertEquals("去支付 取消订单", buttons(detail, R.id.order_detail_pay_button, R.id.order_detail_action_button));
        ListView items = detail.findViewById(R.id.order_detail_item_list);
        assertEquals(2, items.getAdapter().getCount());
        // Row 1 is the second product placed, 1002, with count x1; clicking it starts the product
        // screen with that productId.
        View item = row(items, 1);
        assertEquals("上海青", text(item, R.id.order_product_name));
        assertEquals("x1", text(item, R.id.order_product_count));

        item.findViewById(R.id.order_product_container).performClick();
        assertEquals("1002", shadowOf(detail).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void payingAnUnpaidOrderWithTheBalanceFromItsCard() {
        user = login("13700000003");
        // A balance of 100 is set both on the server user and through the app, which covers the
        // order's total.
        user.balance = 100;
        app().setBookBalance(100.0);
        Shop.Order order = shop().placeOrder(user, 1006);
        OrderActivity orders = myOrders();

        card(orders, 0).findViewById(R.id.btn_pay_order).performClick();
        Activity select = next(orders);
        assertTrue(select instanceof PayTypeSelectActivity);
        assertEquals("￥" + money(order.totalAmount), text(select, R.id.tv_amount));
        // The test expects layout_pay_type_0 to be gone, and commit alone to pay the order from
        // the balance.
        assertEquals(View.GONE, select.findViewById(R.id.layout_pay_type_0).getVisibility());
        select.findViewById(R.id.btn_pay_commit).performClick();
        // Commit starts a further screen that sends the payment. Once it answers, the server order
        // is paid, the balance falls by the total and PaySuccessActivity is started.
        Activity paying = next(select);
        Await.requests();

        assertEquals("已支付", order.payStatus);
        assertEquals(100 - order.totalAmount, user.balance, 0.001);
        assertEquals(PaySuccessActivity.class.getName(),
                shadowOf(paying).getNextStartedActivity().getComponent().getClassName());
        // The rebuilt card shows tracking only, because the list reloaded with the paid order.
        assertEquals("the list reloads on the payment", "物流追踪", cardButtons(card(orders, 0)));
    }

    @Test
    public void cancellingAnUnpaidOrderFromItsCard() {
        user = login("13700000004");
        Shop.Order order = shop().placeOrder(user, 1001, 1002);
        OrderActivity orders = myOrders();

        // For an unpaid order the action button cancels at once; the test clicks nothing in
        // between and only awaits the request.
        card(orders, 0).findViewById(R.id.btn_order_action).performClick();
        Await.requests();

        assertEquals("已取消", order.orderStatus);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        View card = card(orders, 0);
        assertEquals("已取消", text(card, R.id.tv_order_status));
        // A cancelled order's card shows no button at all.
        assertEquals("", cardButtons(card));
    }

    @Test
    public void reviewingACompletedOrder() {
        user = login("13700000005");
        Shop.Order order = shop().placeOrder(user, 1001, 1002);
        // deliver() completes the order on the server side, so its card offers a review.
        shop().deliver(order.orderNo);
        OrderActivity orders = myOrders();
        assertEquals("去评价", cardButtons(card(orders, 0)));

        card(orders, 0).findViewById(R.id.btn_order_action).performClick();
        ProductCommentActivity comment = (ProductCommentActivity) next(orders);
        assertEquals("共2件商品", text(comment, R.id.item_count_text));
        // The score text follows the rating bar. Its default shows 非常好, and a rating of 4 shows 好.
        assertEquals("非常好", text(comment, R.id.product_score_text));
        ((RatingBar) comment.findViewById(R.id.product_rating)).setRating(4);
        assertEquals("好", text(comment, R.id.product_score_text));
        ((EditText) comment.findViewById(R.id.comment_input)).getText().append("很新鲜");
        // After three characters are typed, the hint reads 3.
        assertEquals("3", text(comment, R.id.submit_hint_text));
        comment.findViewById(R.id.submit_button).performClick();
        Await.requests();

        assertTrue(order.evaluated);
        // The product star follows the bar at 4, while the service star keeps its default of 5.
        assertEquals("4", ShopServer.get().lastParams("/api/product/comment").get("productStar"));
        assertEquals("5", ShopServer.get().lastParams("/api/product/comment").get("serveStar"));
        // Clicking the success dialog's view finishes the review screen and reloads the list; the
        // reviewed card then shows no button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view).performClick();
        Await.requests();
        assertTrue(comment.isFinishing());
        assertEquals("the list reloads after the review", "", cardButtons(card(orders, 0)));
    }

    @Test
    public void trackingAShippedOrder() {
        user = login("13700000006");
        Shop.Order order = shop().placeOrder(user, 1001);
        // The order is marked paid before ship(), giving the state a shipped order has after
        // payment.
        paid(order);
        shop().ship(order.orderNo);
        OrderActivity orders = myOrders();

        card(orders, 0).findViewById(R.id.btn_order_action).performClick();
        Activity track = next(orders);
        Await.requests();

        // The tracking screen shows the order number and status and keeps tipView gone. Each
        // shipment row holds its own event list: three events here, the latest first.
        assertEquals(order.orderNo, text(track, R.id.orderNoView));
        assertEquals("已发货", text(track, R.id.orderStatusView));
        assertEquals(View.GONE, track.findViewById(R.id.tipView).getVisibility());
        View shipment = row(track.findViewById(R.id.listView), 0);
        assertEquals("发货单1", text(shipment, R.id.order_track_title));
        ListView events = shipment.findViewById(R.id.order_track_list);
        assertEquals(3, events.getAdapter().getCount());
        assertEquals("newest first", "商品已出库，配送中", text(row(events, 0), R.id.order_track_content));
        assertEquals("订单已提交", text(row(events, 2), R.id.order_track_content));
    }

    @Test
    public void eachOrderStateShowsItsButtons() {
        user = login("13700000007");
        Shop.Order cashOnDelivery = shop().placeOrder(user, 1001);
        cashOnDelivery.payType = "货到付款";
        shop().placeOrder(user, 1001).orderStatus = "已取消";
        Shop.Order reviewed = shop().placeOrder(user, 1001);
        shop().deliver(reviewed.orderNo);
        reviewed.evaluated = true;
        shop().deliver(shop().placeOrder(user, 1001).orderNo);
        Shop.Order shipped = shop().placeOrder(user, 1001);
        paid(shipped);
        shop().ship(shipped.orderNo);
        paid(shop().placeOrder(user, 1001));
        Shop.Order partlyPaid = shop().placeOrder(user, 1001);
        partlyPaid.payStatus = "部分支付";
        partlyPaid.paidAmount = 5;
        shop().placeOrder(user, 1001);
        OrderActivity orders = myOrders();

        // The eight orders were placed oldest to newest and the list shows them newest first. So
        // index 0 is created and unpaid, 1 part paid, 2 paid and waiting, 3 shipped, 4 delivered,
        // 5 delivered and reviewed, 6 cancelled, 7 cash on delivery. Each failure message names
        // the state found in user.orders at the same index.
        String[] expected = {"去支付 取消订单", "继续支付", "物流追踪", "物流追踪", "去评价", "", "", "取消订单"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(user.orders.get(i).orderStatus + "/" + user.orders.get(i).payStatus,
                    expected[i], cardButtons(card(orders, i)));
        }

        // Card 1, part paid, opens a detail showing only continue-paying; card 5, reviewed, opens
        // one whose whole button area is gone.
        card(orders, 1).findViewById(R.id.layout_order_detail).performClick();
        Activity detail = next(orders);
        Await.requests();
        assertEquals("继续支付", buttons(detail, R.id.order_detail_pay_button, R.id.order_detail_action_button));
        card(orders, 5).findViewById(R.id.layout_order_detail).performClick();
        detail = next(orders);
        Await.requests();
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_button_container).getVisibility());
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() {
        user = login("13700000008");
        Shop.Order order = shop().placeOrder(user, 1001);
        OrderActivity orders = myOrders();
        card(orders, 0).findViewById(R.id.layout_order_detail).performClick();
        Activity detail = next(orders);
        Await.requests();
        // The order is paid on the server only after the detail has loaded, so the screen still
        // offers cancel. The server refuses with a toast, and the status stays at waiting for
        // shipment.
        paid(order);

        detail.findViewById(R.id.order_detail_action_button).performClick();
        Await.requests();

        assertEquals("订单当前状态不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals("等待发货", order.orderStatus);
    }

    @Test
    public void aSecondReviewOfTheSameOrderIsRefused() {
        user = login("13700000010");
        Shop.Order order = shop().placeOrder(user, 1001);
        shop().deliver(order.orderNo);
        OrderActivity orders = myOrders();
        card(orders, 0).findViewById(R.id.btn_order_action).performClick();
        // The review intent is captured once and started twice from copies, giving two submissions
        // for one order. The second is refused with the already-reviewed toast, and the comment
        // request carries the order header's id as soId.
        Intent review = shadowOf(orders).getNextStartedActivity();
        OrderBean bean = (OrderBean) review.getSerializableExtra("orderBean");

        for (int i = 0; i < 2; i++) {
            ProductCommentActivity comment = start(ProductCommentActivity.class, new Intent(review));
            ((EditText) comment.findViewById(R.id.comment_input)).setText("好吃");
            comment.findViewById(R.id.submit_button).performClick();
            Await.requests();
        }

        assertEquals("订单已评价", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(bean.getSoHeader().getId()),
                ShopServer.get().lastParams("/api/product/comment").get("soId"));
    }

    @Test
    public void oldStatusTabListsShowTheUsersOrdersOfTheirStatus() {
        user = login("13700000011");
        Shop.Order unpaid = shop().placeOrder(user, 1001);
        Shop.Order waiting = shop().placeOrder(user, 1002);
        paid(waiting);
        TestActivity host = start(TestActivity.class);
        // The two fragments are hosted together in a TestActivity. Each one loads the user's
        // orders, and the unpaid list holds only the unpaid order.
        OrderFragment notPaid = new NotPaidOrderFragment();
        OrderFragment notSent = new NotSendOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, notPaid)
                .add(android.R.id.content, notSent).commitNow();
        Await.requests();

        assertEquals(user.userKey, ShopServer.get().lastParams("/api/order/list").get("userKey"));
        ListView unpaidList = ((PullToRefreshListView) notPaid.getView().findViewById(IdRes.list)).getRefreshableView();
        assertEquals(1, ((HeaderViewListAdapter) unpaidList.getAdapter()).getWrappedAdapter().getCount());
        View row = row(unpaidList, 0);
        // In these rows the order_date view shows the order's status text, not a date.
        assertEquals(unpaid.orderStatus, text(row, R.id.order_date));
        assertEquals("去支付 取消订单", buttons(row, R.id.order_detail_cancel, R.id.order_detail_action));
        View sentRow = row(((PullToRefreshListView) notSent.getView().findViewById(IdRes.list)).getRefreshableView(), 0);
        assertEquals("等待发货", text(sentRow, R.id.order_date));

        // On a waiting row the action starts a screen with the order's id as the long extra
        // orderId; on the unpaid row the same view id cancels the order.
        sentRow.findViewById(R.id.order_detail_action).performClick();
        assertEquals(waiting.id,
                shadowOf(host).getNextStartedActivity().getLongExtra("orderId", 0));
        row.findViewById(R.id.order_detail_action).performClick();
        Await.requests();
        assertEquals("已取消", unpaid.orderStatus);
    }
}
