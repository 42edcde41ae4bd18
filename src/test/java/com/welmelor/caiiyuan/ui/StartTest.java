/*
 * Walks the app's start-up path: the WelcomeActivity splash, the first-run guide, the launch ad,
 * location and push set-up, the activation event, the saved session, and MainActivity's tabs with
 * the home page built from the shop server's sections. Each test starts a screen, advances the
 * main looper or waits for the server, then reads what was started, shown or recorded. The guide
 * appears only on the first start of a version, since the saved version code sends later starts
 * straight to the main screen. Analytics events in MobclickAgent serve as the trail of pages
 * shown.
 */
package com.welmelor.caiiyuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.cache.PreferenceCache;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.cart.EventReporter;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.home.WebHomePageActiviity;
import com.galvolin.core.IdRes;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.ui.product.SearchActivity;
import com.welmelor.caiiyuan.ui.setting.GuideActivity;
import com.welmelor.caiiyuan.ui.setting.WelcomeActivity;
import com.welmelor.caiiyuan.ui.shoppingcart.ShoppingCarActivity;
import com.welmelor.caiiyuan.ui.user.MessageActivity;
import com.welmelor.caiiyuan.ui.v14.user.AdActivity;
import com.welmelor.caiiyuan.bean.ActiveBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.ypy.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

/** The start: splash, guide, location, push, activation, session, main tabs and home page. */
public class StartTest extends AppTest {

    /**
     * Starts the splash and advances the main looper three seconds so its delay runs out. It then
     * checks the splash is finishing and returns the screen it started next.
     */
    private Activity splashToNext() {
        Activity splash = start(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void firstStartOfAVersionShowsTheGuideThenTheMainScreen() {
        Activity guide = splashToNext();
        assertTrue(guide instanceof GuideActivity);
        // Showing the guide stores the app's version code, 132. The pager is then moved to page
        // index 3 before the start button is clicked, as a user swiping through would.
        assertEquals(132, PreferenceCache.getInstance(app()).getInt("version_code_key", 0));
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(3);
        guide.findViewById(R.id.guide_start).performClick();
        assertTrue(next(guide) instanceof MainActivity);

        // The second call reuses the stored version code, so the same version skips the guide.
        assertTrue("a later start goes straight to the main screen", splashToNext() instanceof MainActivity);
    }

    @Test
    public void startLocatesReportsActivationOnceAndRegistersForPush() {
        // A network fix at 31.23, 121.47 is set as the last known location before the splash
        // starts.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        start(WelcomeActivity.class);
        // Activation is event "2". Once the server has it, the app holds the fix, the longitude is
        // saved under the key lontitude_key, and an anonymous user carries the single push tag
        // "anonymous".
        Await.until(() -> shop().anonymousEvents.contains("2"));
        assertEquals(31.23, app().getLatitude(), 0.001);
        assertEquals(121.47, app().getLongitude(), 0.001);
        assertEquals(121.47f, PreferenceCache.getInstance(app()).getFloat("lontitude_key", 0), 0.001f);
        assertEquals(Collections.singleton("anonymous"), JPushInterface.getTags());

        // After login, a second start sets the push alias to the customer id. It sends no second
        // activation event, so the server still holds exactly one.
        login("13900000001");
        start(WelcomeActivity.class);
        assertEquals(app().getCustomerId(), JPushInterface.getAlias());
        Await.requests();
        assertEquals("activation is reported once", 1, shop().anonymousEvents.size());

        // Later events carry the saved coordinates as the strings "31.23" and "121.47".
        EventReporter.reportEvent(app(), "3");
        Await.requests();
        assertEquals("31.23", ShopServer.get().lastParams("/api/user/event").get("latitude"));
        assertEquals("121.47", ShopServer.get().lastParams("/api/user/event").get("longitude"));
    }

    @Test
    public void launchAdCountsDownToTheGuideAndOpensItsPageOrAction() {
        // An ad of url type 1 opens a web page: its params {from:ad} become ?from=ad appended to
        // the page URL.
        ActiveBean ad = new ActiveBean();
        ad.setImgUrl(ShopServer.get().url() + "/img/ad.png");
        ad.setUrlType(1);
        ad.setActivityAndUrl(ShopServer.get().url() + "/page/new_customer.html");
        ad.setParamsAnd("{from:ad}");
        AdActivity screen = start(AdActivity.class, new Intent(app(), AdActivity.class).putExtra("adBean", ad));
        // The skip label starts at three seconds.
        assertEquals("跳过 3s", ((TextView) screen.findViewById(R.id.ad_txt)).getText().toString());

        screen.findViewById(R.id.ad_img).performClick();
        assertEquals(ShopServer.get().url() + "/page/new_customer.html?from=ad",
                shadowOf(screen).getNextStartedActivity().getStringExtra("PARAM_URL"));
        // Each tick is sent a second after the last one ran, and a frame (the ad image fading in)
        // can hold a tick back by a few milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // 3100 ms covers three one-second ticks plus the lag the comment above describes. After
        // the last tick the ad finishes itself and, on a first start, moves on to the guide.
        assertTrue(screen.isFinishing());
        assertTrue("a first start goes on to the guide", next(screen) instanceof GuideActivity);

        // With url type 3, the URL is an intent action and the params become extras, so productId
        // 1013 arrives as "1013".
        ad.setUrlType(3);
        ad.setActivityAndUrl("com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION");
        ad.setParamsAnd("{productId:1013}");
        screen = start(AdActivity.class, new Intent(app(), AdActivity.class).putExtra("adBean", ad));
        screen.findViewById(R.id.ad_img).performClick();
        Intent action = shadowOf(screen).getNextStartedActivity();
        assertEquals("1013", action.getStringExtra("productId"));
        // The intent carries only an action, so the package manager's resolution shows which
        // activity the manifest maps it to.
        assertEquals(ProductDetailActivity.class.getName(),
                app().getPackageManager().resolveActivity(action, 0).activityInfo.name);
    }

    @Test
    public void sessionIsKeptInTheSettingsAcrossRuns() {
        // Logs in, ends the app and clears the in-memory user key, then recreates the app. The
        // session must therefore come back from the saved settings, not from memory.
        login("13900000002");
        app().onTerminate();
        app().setUserKey(null);

        app().onCreate();

        assertTrue(app().isLoggedIn());
        assertEquals("13900000002", app().getCustomerName());
    }

    @Test
    public void homePageShowsWhatTheServerComputes() {
        MainActivity main = start(MainActivity.class);
        // Waits for the sections request to arrive, then for the remaining requests, before
        // reading the built views.
        Await.until(() -> ShopServer.get().lastParams("/api/home/sections") != null);
        Await.requests();

        // The home page is a child activity that MainActivity's LocalActivityManager holds under
        // the id HomePageActivity.
        Activity home = main.getLocalActivityManager().getActivity("HomePageActivity");
        View banner = home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Each count mirrors the server's sections: three banner pages, nine classification icons,
        // two activity ads and three children in the bottom view.
        assertEquals(3, ((ViewPager) banner.findViewById(R.id.adv_pager)).getAdapter().getCount());
        assertEquals(9, ((ViewGroup) home.findViewById(R.id.classification)).getChildCount());
        assertEquals(2, ((ListView) home.findViewById(R.id.active_list)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.view)).getChildCount());
    }

    @Test
    public void homeTabOffersOnlyAHigherPublishedVersion() {
        // A published version code equal to the app's 132 brings no dialog; 133 does, with 1.3.3
        // in its title. So only a higher code is offered.
        UmengUpdateAgent.publish(132, "1.3.2", "当前版本", ShopServer.get().url() + "/download/app.apk");
        start(MainActivity.class);
        idle();
        assertNull("same version code as the app's", ShadowAlertDialog.getLatestAlertDialog());

        UmengUpdateAgent.publish(133, "1.3.3", "修复已知问题", ShopServer.get().url() + "/download/app.apk");
        start(MainActivity.class);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.3.3"));
    }

    @Test
    public void bannerOfUrlType3StartsTheActionTheServerNames() {
        MainActivity main = start(MainActivity.class);
        Await.until(() -> ShopServer.get().lastParams("/api/home/sections") != null);
        Await.requests();
        Activity home = main.getLocalActivityManager().getActivity("HomePageActivity");
        ViewPager pager = home.findViewById(R.id.banner).findViewById(R.id.adv_pager);

        // The banner's first page is of url type 3, so a click starts the category action it
        // names, with categoryId passed as the string "2".
        pager.getChildAt(0).performClick();

        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.welmelor.caiiyuan.CLASSIFY_DETAIL_ACTION", intent.getAction());
        assertEquals("2", intent.getStringExtra("categoryId"));
    }

    @Test
    public void homeIconsAndActivityAdsOpenWhatTheServerNames() {
        MainActivity main = start(MainActivity.class);
        Activity home = main.getLocalActivityManager().getActivity("HomePageActivity");

        ((ViewGroup) home.findViewById(R.id.classification)).getChildAt(1).performClick();
        // Icon index 1 opens the same category action with categoryId "2".
        Intent icon = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.welmelor.caiiyuan.CLASSIFY_DETAIL_ACTION", icon.getAction());
        assertEquals("2", icon.getStringExtra("categoryId"));

        ListView ads = home.findViewById(R.id.active_list);
        // Ad rows are built through the adapter's getView with no view to reuse, and their icon is
        // clicked directly. Row 0 opens a web page; row 1 opens product 1013.
        ads.getAdapter().getView(0, null, ads).findViewById(R.id.adapter_home_ad_icon).performClick();
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(ShopServer.get().url() + "/page/activity_full_reduce.html", page.getStringExtra("PARAM_URL"));
        ads.getAdapter().getView(1, null, ads).findViewById(R.id.adapter_home_ad_icon).performClick();
        assertEquals("1013", shadowOf(app()).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void hybridHomeHostsItsPageAndOffersANewerRelease() {
        login("13900000003");
        // A server release newer than the app's version makes the hybrid home show an update
        // dialog. The dialog carries the release notes and an upgrade button.
        shop().release(133, "1.3.3", "修复已知问题", 0);
        WebHomePageActiviity home = start(WebHomePageActiviity.class);

        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("homePage").getView()
                .findViewById(com.galvolin.core.R.id.web_view));
        // homeAppear is expected as the second-last analytics event, so exactly one event follows
        // it.
        assertEquals("homeAppear", MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 2).id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(IdRes.content)).getText().toString());
        assertEquals("现在升级", ((TextView) dialog.findViewById(IdRes.confirm_btn)).getText().toString());
    }

    @Test
    public void tabsSwitchPagesAndTheCartTabOpensTheCart() {
        MainActivity main = start(MainActivity.class);

        // Tab indexes: home 0, classify 1, found 2, user 3. After each switch the last analytics
        // event names the page that became visible.
        assertEquals("the page shown is the one resumed", "HomePageActivity", lastPageShown());
        main.findViewById(R.id.tab_classify).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("ClassifyActivity", lastPageShown());
        main.findViewById(R.id.tab_user).performClick();
        assertEquals(3, main.viewPager.getCurrentItem());
        // Posting the string "toHomePage" on the EventBus returns the pager to page 0 from any
        // tab.
        EventBus.getDefault().post("toHomePage");
        assertEquals(0, main.viewPager.getCurrentItem());
        main.findViewById(R.id.tab_found).performClick();
        View found = main.viewPager.getChildAt(2);
        assertNotNull(found);
        assertEquals(VideoGuideActivity.class, main.getLocalActivityManager().getActivity("VideoGuideActivity").getClass());

        // The cart tab starts ShoppingCarActivity instead of switching pages.
        main.findViewById(R.id.tab_cart).performClick();
        assertEquals(ShoppingCarActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String lastPageShown() {
        // Returns the id of the newest analytics event; with no events recorded, get(-1) throws.
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        return events.get(events.size() - 1).id;
    }

    @Test
    public void homeTitleButtonsOpenSearchAndMessages() {
        MainActivity main = start(MainActivity.class);
        Activity home = main.getLocalActivityManager().getActivity("HomePageActivity");

        // Title button 1 opens search and button 2 opens messages, while the home page stays open.
        home.findViewById(R.id.title_btn_1).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.title_btn_2).performClick();
        assertEquals(MessageActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }
}
