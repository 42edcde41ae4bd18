/*
 * Checks work under every screen: the day's log file created at start and kept across a restart,
 * home page answers kept and shown again when the shop server is offline, and screen reports plus
 * the channel parameter sent with requests.
 */
package com.welmelor.caiiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.core.utils.DirUtils;
import com.umeng.analytics.MobclickAgent;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.v21.user.SettingActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import shopserver.ShopServer;

/** What runs under every screen: the app's own log, cached answers, analytics. */
public class InfrastructureTest extends AppTest {

    /**
     * MainActivity hosts its pages through a LocalActivityManager; the home page is the one under
     * this id.
     */
    private static Activity home(MainActivity main) {
        return main.getLocalActivityManager().getActivity("HomePageActivity");
    }

    @Test
    public void startOpensTheDaysLogAndALaterStartAppendsToIt() throws Exception {
        // The log file's name carries today's date in yyyyMMdd form; the app's start has already
        // created it.
        File log = new File(DirUtils.getDir(app(), "log"),
                "logcat-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        assertTrue(log.isFile());
        Files.write(log.toPath(), "earlier line\n".getBytes(StandardCharsets.UTF_8));

        // A restart must leave the written content in place.
        app().onTerminate();
        app().onCreate();
        assertEquals("earlier line\n", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void homePageShowsTheLastAnswersWhenTheShopIsOutOfReach() {
        ShopServer.get().offline(true);
        MainActivity first = start(MainActivity.class);
        Await.requests();
        // With the server offline and nothing kept yet, the banner stays hidden.
        assertEquals("nothing kept yet", View.GONE, home(first).findViewById(R.id.banner).getVisibility());

        ShopServer.get().offline(false);
        start(MainActivity.class);
        // Waits until the home sections were requested and then for every answer, so the online
        // answers are kept before going offline again.
        Await.until(() -> ShopServer.get().lastParams("/api/home/sections") != null);
        Await.requests();
        ShopServer.get().offline(true);
        Activity home = home(start(MainActivity.class));
        Await.requests();

        View banner = home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The kept answers fill the banner with 3 pages and the classification grid with 9
        // children.
        assertEquals(3, ((ViewPager) banner.findViewById(R.id.adv_pager)).getAdapter().getCount());
        assertEquals(9, ((ViewGroup) home.findViewById(R.id.classification)).getChildCount());
    }

    @Test
    public void shownScreensAreReportedAndRequestsNameTheChannel() {
        login("13900000401");
        // Clears the events of earlier screens, so index 0 is the settings screen's report.
        MobclickAgent.getEvents().clear();
        start(SettingActivity.class);
        Await.requests();

        assertEquals("SettingActivity", MobclickAgent.getEvents().get(0).id);
        // Requests to /gateway must carry the app channel parameter.
        assertEquals("wandoujia", ShopServer.get().lastParams("/gateway").get("appchannel"));
    }
}
