/*
 * Adds coupons by code on the ticket screen and checks both the list and the server's coupon list,
 * using UserCentreTest's row helpers to count and read the list rows.
 */
package com.welmelor.caiiyuan.ui.user;

import static com.welmelor.caiiyuan.ui.home.UserCentreTest.row;
import static com.welmelor.caiiyuan.ui.home.UserCentreTest.rows;
import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.type;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shop;

/** My coupons (current screen): the list and adding one by its code. */
public class TicketTest extends AppTest {

    @Test
    public void aCouponIsAddedByItsCodeOnceAndAnUnknownCodeIsRefused() {
        Shop.User user = login("13877770001");
        UserTicketActivity tickets = start(UserTicketActivity.class);
        Await.requests();
        assertEquals(0, rows(tickets));

        // The code is typed with spaces and in lower case, yet is stored as "NEW15", and the list
        // then shows the one new coupon.
        type(tickets, R.id.et_promo_code, " new15 ");
        click(tickets, R.id.btn_add_ticket);
        assertEquals("NEW15", user.coupons.get(0).code);
        assertEquals(1, rows(tickets));
        assertEquals("新人15元券", ((TextView) row(tickets, 0).findViewById(R.id.ticket_holder_name)).getText());

        // The same code again is refused, and so is an unknown code, so the user keeps a single
        // coupon.
        type(tickets, R.id.et_promo_code, "NEW15");
        click(tickets, R.id.btn_add_ticket);
        assertEquals("该优惠券已领取", ShadowToast.getTextOfLatestToast());
        type(tickets, R.id.et_promo_code, "FREE100");
        click(tickets, R.id.btn_add_ticket);
        assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.coupons.size());
    }
}
