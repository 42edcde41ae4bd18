/*
 * Checks the v21 coupon screens against coupons added straight to a user in shop(). It covers tab
 * titles with counts, exchanging a typed code, and the history screen with its clear action.
 * rows() counts list items minus header and footer views, reading through the list's own adapter.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galvolin.core.IdRes;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shop;

/** The v21 coupons: tabs with counts, exchanging a code, the history and clearing it. */
public class TicketV21Test extends AppTest {

    private static int rows(Fragment fragment) {
        ListView list = ((PullToRefreshListView) fragment.getView().findViewById(IdRes.list)).getRefreshableView();
        // Subtracting headers and footers leaves only coupon rows, and an empty list gives 0.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void tabsCountTheCouponsACodeIsExchangedAndTheHistoryCleared() {
        Shop.User user = login("13877770002");
        Shop.Coupon used = new Shop.Coupon();
        used.code = "OLD";
        used.used = true;
        // Both coupons end one day (86400000 ms) from now, so only the used flag tells them apart.
        // The tabs read usable 1 and unusable 0, and the used coupon appears only in history.
        used.end = System.currentTimeMillis() + 86400000L;
        user.coupons.add(used);
        Shop.Coupon usable = new Shop.Coupon();
        usable.code = "NEW";
        usable.end = used.end;
        user.coupons.add(usable);

        TicketV21Activity tickets = start(TicketV21Activity.class);
        Await.requests();
        ViewPager pager = (ViewPager) tickets.findViewById(R.id.pager_c);
        assertEquals("当前可用(1)", pager.getAdapter().getPageTitle(0));
        assertEquals("当前不可用(0)", pager.getAdapter().getPageTitle(1));

        Fragment usableTab = tickets.getSupportFragmentManager().getFragments().get(0);
        type(tickets, R.id.ticket_edit, "FREE100");
        click(tickets, R.id.ticket_user);
        assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast());
        // FULL 99, typed with a space, is accepted and stored as FULL99, the third coupon, and the
        // usable tab now lists 2.
        type(tickets, R.id.ticket_edit, "FULL 99");
        click(tickets, R.id.ticket_user);
        assertEquals("FULL99", user.coupons.get(2).code);
        assertEquals(2, rows(usableTab));

        click(tickets, IdRes.right_lay);
        HistoryTicketActivity history = (HistoryTicketActivity) next(tickets);
        Await.requests();
        Fragment old = history.getSupportFragmentManager().findFragmentByTag("history");
        assertEquals(1, rows(old));
        assertEquals(View.VISIBLE, history.findViewById(IdRes.right_img).getVisibility());
        click(history, IdRes.right_lay);
        // The dialog's cancel button confirms the clear. Afterwards the used coupon is removed
        // from the user, leaving 2, the history list is empty and the clear icon is gone.
        ShadowDialog.getLatestDialog().findViewById(IdRes.cancel_btn).performClick();
        Await.requests();
        assertEquals(2, user.coupons.size());
        assertEquals(0, rows(old));
        assertEquals(View.GONE, history.findViewById(IdRes.right_img).getVisibility());
    }
}
