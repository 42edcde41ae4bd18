/*
 * Tests group buying against the shop server's seeded groups. It covers a member's three-tab group
 * list, quitting a forming group, the leader's detail page with QR code and sharing, a timed
 * group-buy activity's countdown, and the member list. Helpers log in, start a screen and wait for
 * its requests. Rows come from the Views helpers, which read the children a laid-out list shows,
 * so each tab is selected and given a frame before any row is read. Server-side effects are
 * checked by reading the seeded data back, such as the members array of group 1.
 */
package com.welmelor.caiiyuan.ui.group;

import static com.welmelor.caiiyuan.Views.frame;
import static com.welmelor.caiiyuan.Views.list;
import static com.welmelor.caiiyuan.Views.row;
import static com.welmelor.caiiyuan.Views.rows;
import static com.welmelor.caiiyuan.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.galvolin.core.IdRes;
import com.galvolin.core.utils.TimeUtils;
import com.gc.materialdesign.views.ButtonRectangle;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.v21.order.OrderV21Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

/** Group buying: my groups, quitting one, a group or group-buy activity, its members. */
public class GroupTest extends AppTest {

    /**
     * Digit drawables indexed by the digit's value, matched against the images the countdown
     * shows.
     */
    private static final int[] DIGITS = {R.drawable.number_0, R.drawable.number_1, R.drawable.number_2,
            R.drawable.number_3, R.drawable.number_4, R.drawable.number_5, R.drawable.number_6,
            R.drawable.number_7, R.drawable.number_8, R.drawable.number_9};

    /**
     * Logs in with the phone, opens the group list and waits for its requests before returning.
     */
    private MyGroupActivity myGroups(String phone) {
        login(phone);
        MyGroupActivity my = start(MyGroupActivity.class);
        Await.requests();
        return my;
    }

    /** The list of the tab (0 all, 1 started by me, 2 joined), shown as the user swipes to it. */
    private static ListView tab(MyGroupActivity my, int index) {
        ((ViewPager) my.findViewById(R.id.pager_c)).setCurrentItem(index, false);
        // The page's list has no laid-out children until a frame runs, and row() reads children.
        // Fragments are then taken by index, which relies on the manager listing the three tab
        // pages in tab order.
        frame();
        Fragment page = my.getSupportFragmentManager().getFragments().get(index);
        return list(page.getView());
    }

    /**
     * Clicks the row's second action, confirms the dialog and waits for the quit request to be
     * answered.
     */
    private static void quit(View row) {
        row.findViewById(R.id.group_acion2).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.confirm_btn).performClick();
        Await.requests();
    }

    /**
     * Reads a group's members back from the server's seed, to see what a quit changed there.
     */
    private JSONArray members(int group) {
        return shop().seeded("groups", group).getJSONArray("members");
    }

    /**
     * Starts the detail screen with one id extra, activityId for a group-buy activity or groupId
     * for a group, and waits for its requests.
     */
    private GroupDetailActivity detail(String extra, int id) {
        GroupDetailActivity detail = start(GroupDetailActivity.class,
                new Intent(app(), GroupDetailActivity.class).putExtra(extra, id));
        Await.requests();
        return detail;
    }

    /** The digit images show the seconds as hours, minutes, seconds and days. */
    private static void assertCountdown(Activity detail, long seconds) {
        // Splits the seconds into hours within the day, minutes, seconds and days, in the order
        // the eight images show them. For example, 86399 becomes {23, 59, 59, 0}.
        long[] parts = {seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60, seconds / 86400};
        int[] ids = {R.id.group_time_1, R.id.group_time_2, R.id.group_time_3, R.id.group_time_4,
                R.id.group_time_5, R.id.group_time_6, R.id.group_time_7, R.id.group_time_8};
        for (int i = 0; i < ids.length; i++) {
            // Even images show the tens of their part and odd ones the units. So 86399 gives 2, 3,
            // 5, 9, 5, 9, 0, 0.
            long digit = i % 2 == 0 ? parts[i / 2] / 10 : parts[i / 2] % 10;
            ImageView image = detail.findViewById(ids[i]);
            assertEquals(DIGITS[(int) digit], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void myGroupsAreListedByKindAndAMemberQuitsAFormingGroup() {
        // User 13900000302 has two groups in all: one he started, already successful with an
        // order-details action, and one he joined that is still forming.
        MyGroupActivity my = myGroups("13900000302");

        assertEquals(2, rows(tab(my, 0)));
        View started = row(tab(my, 1), 0);
        assertEquals("组团成功", text(started, R.id.group_status));
        assertEquals("查看订单详情", text(started, R.id.group_acion2));
        View joined = row(tab(my, 2), 0);
        assertEquals("阳澄湖大闸蟹拼团", text(joined, R.id.group_name));
        assertEquals("3人团", text(joined, R.id.group_person));
        assertEquals("￥98.00", text(joined, R.id.group_price));
        assertEquals("组团中", text(joined, R.id.group_status));

        // Quitting the forming group leaves group 1 with only 13900000301, its leader.
        quit(joined);

        assertEquals("退团成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, members(1).size());
        assertEquals("13900000301", members(1).getJSONObject(0).getString("mobileNo"));
    }

    @Test
    public void quittingAgainIsRefusedAndTheJoinedListDropsTheGroup() {
        MyGroupActivity my = myGroups("13900000302");
        View joined = row(tab(my, 2), 0);
        quit(joined);

        // The same row is clicked again after the first quit, so the second request names a group
        // the user has already left, and the server refuses it.
        quit(joined);
        assertEquals("您不在该团中", ShadowToast.getTextOfLatestToast());

        // A fresh screen reloads the lists. The all tab drops to one group, and the joined tab is
        // empty and shows its no-data text.
        my = start(MyGroupActivity.class);
        Await.requests();
        assertEquals(1, rows(tab(my, 0)));
        assertEquals(0, rows(tab(my, 2)));
        View page = my.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("我的团为空", text(page, IdRes.txt_nodata));
        // On a successful group, the second action opens the order.
        row(tab(my, 1), 0).findViewById(R.id.group_acion2).performClick();
        assertEquals(OrderV21Activity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLeaderSeesTheGroupItsQrCodeAndMembersAndInvitesFriends() {
        MyGroupActivity my = myGroups("13900000301");
        // The leader's first action on his started group opens its detail page.
        row(tab(my, 1), 0).findViewById(R.id.group_acion1).performClick();
        GroupDetailActivity detail = (GroupDetailActivity) next(my);
        Await.requests();

        assertEquals("阳澄湖大闸蟹拼团", text(detail, R.id.group_detail_product_name_tv));
        // Prices are shown as plain double strings, "128.0" and "98.0", not in the ¥98.00 form of
        // the list.
        assertEquals("128.0", text(detail, R.id.group_detail_old_price));
        assertEquals("98.0", text(detail, R.id.group_detail_new_price));
        // A group shows its QR code as a generated bitmap, with one view per member (two) and a
        // current count of "1".
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_detail_erweima).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.two_code_iv)).getDrawable()).getBitmap());
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.member_list_ll)).getChildCount());
        assertEquals("1", text(detail, R.id.group_detail_curr_count_tv));

        // The bottom button opens the share fragment tagged "share", whose ShareBean points at
        // group 1's share page.
        detail.findViewById(R.id.group_detail_bottom_btn).performClick();
        idle();
        ShareBean share = (ShareBean) detail.getSupportFragmentManager().findFragmentByTag("share")
                .getArguments().getSerializable("shareBean");
        assertEquals(ShopServer.get().url() + "/page/share_group_1.html", share.getUrl());
    }

    @Test
    public void aGroupBuyCountsDownTheServersSecondsAndIsJoinedOnItsWebPage() {
        login("13900000305");
        GroupDetailActivity detail = detail("activityId", 1);

        // The loaded bean holds the server's seconds, expected within a minute below one day.
        // Right after loading, the digits already show one second less, and each second of looper
        // time takes off one more.
        long seconds = detail.activityBean.getSeconds();
        assertTrue(seconds > 86400 - 60 && seconds <= 86400);
        assertCountdown(detail, seconds - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertCountdown(detail, seconds - 2);
        // A group-buy activity shows no QR code.
        assertEquals(View.GONE, detail.findViewById(R.id.group_detail_erweima).getVisibility());

        // For an activity, the bottom button opens the web view on the group page with
        // ?activityId=1.
        detail.findViewById(R.id.group_detail_bottom_btn).performClick();
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("the group's page (its name is hidden) with the activity's id", "?activityId=1",
                web.getStringExtra("PARAM_URL"));
    }

    @Test
    public void anEndedGroupBuyShowsItsTimesInsteadOfACountdown() {
        // With zero seconds left the activity has ended. The countdown is hidden, the start time
        // is shown and the button points to other groups.
        shop().seeded("groupActivities", 1).put("seconds", 0);
        login("13900000305");
        GroupDetailActivity detail = detail("activityId", 1);

        assertEquals(View.GONE, detail.findViewById(R.id.group_detail_count_down_layout).getVisibility());
        assertTrue(text(detail, R.id.group_detail_start_tv).length() > 0);
        assertEquals("去看看其他团", ((ButtonRectangle) detail.findViewById(R.id.group_detail_bottom_btn)).getText());
    }

    @Test
    public void theMembersOfAGroupShowMaskedPhonesAndJoinTimes() {
        login("13900000301");
        GroupDetailActivity detail = detail("groupId", 1);
        // The member header opens the member list, which asks the gateway for group 1.
        detail.findViewById(R.id.join_group_member_header_rl).performClick();
        GroupMemberActivity members = (GroupMemberActivity) next(detail);
        Await.requests();

        assertEquals("1", ShopServer.get().lastParams("/gateway").get("groupId"));
        ListView list = list(members.getWindow().getDecorView());
        assertEquals(2, rows(list));
        // Row 1 is the second member. The phone keeps its first three and last four digits, and
        // the join time is formatted by TimeUtils.
        assertEquals("139****0302", text(row(list, 1), R.id.member_phone_tv));
        assertEquals("参团时间:" + TimeUtils.formatTime(1735703600000L), text(row(list, 1), R.id.join_group_time));
    }
}
