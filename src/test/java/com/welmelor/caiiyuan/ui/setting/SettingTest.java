/*
 * Exercises the settings screen and the pages it opens. Items are clicked and then checked through
 * the intent they start, the prompt of their SettingItemView, stored preferences, notifications or
 * files on disk. confirmLatestDialog completes the confirmation dialogs that logout and cache
 * clearing raise. exitTried lets a code path that ends the process run inside a test: it refuses
 * System.exit and reports the status that was asked for.
 */
package com.welmelor.caiiyuan.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.galvolin.core.IdRes;
import com.galvolin.core.utils.DirUtils;
import com.galvolin.core.widget.SettingItemView;
import com.umeng.update.UmengUpdateAgent;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;
import com.welmelor.caiiyuan.ui.user.ModifyInfoActivity;
import com.welmelor.caiiyuan.ui.v21.user.AboutUsActivityV21;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Permission;

import shopserver.ShopServer;

/** The settings screen of the user tab: version, about, cache, log out and the developer switch. */
public class SettingTest extends AppTest {

    /**
     * The screen is reached the way a user reaches it: the user tab's embedded UserInfoActivity,
     * found through the local activity manager, holds the settings icon.
     */
    private SettingActivity openFromUserTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_user).performClick();
        main.getLocalActivityManager().getActivity("UserInfoActivity").findViewById(R.id.iv_setting_icon).performClick();
        return (SettingActivity) next(main);
    }

    private static Intent started(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the click started, or null if the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String prompt(Activity activity, int id) {
        return ((SettingItemView) activity.findViewById(id)).getItemPrompt();
    }

    /** Its button texts are hidden strings, so the dialog draws one button; its confirm button is the action. */
    public static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The idle after the confirm click lets work posted to the main looper finish before the
        // caller checks its results.
        dialog.findViewById(IdRes.confirm_btn).performClick();
        idle();
    }

    /** Runs the action with System.exit refused; the status it tried, or null. */
    public static Integer exitTried(Runnable action) {
        // A one-element array holds the status because the anonymous SecurityManager can only
        // write through a captured effectively final variable; it stays null if no exit is tried.
        final Integer[] status = {null};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Leaving checkPermission empty grants every other permission, including the one the
            // finally block needs to put the old manager back, so only exits are refused.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            action.run();
        } catch (SecurityException refused) {
            // an exit outside a try: the rest of its path is cut off as the process end would
        } finally {
            // Restoring in finally matters because a refused exit leaves the action by exception,
            // and a manager left in place would keep refusing exits in later tests.
            System.setSecurityManager(old);
        }
        return status[0];
    }

    @Test
    public void settingsShowTheVersionAndLogTheUserOut() {
        login("13900000201");
        SettingActivity settings = openFromUserTab();
        // Version 1.3.2 is shown, and the next three items start ModifyInfoActivity,
        // ProductCommentActivity and a dial intent, each checked through started without leaving
        // the settings screen.
        assertEquals("1.3.2", prompt(settings, R.id.setting_version));
        assertEquals(ModifyInfoActivity.class.getName(),
                started(settings, R.id.setting_update_info).getComponent().getClassName());
        assertEquals(ProductCommentActivity.class.getName(),
                started(settings, R.id.setting_product_comment).getComponent().getClassName());
        assertEquals(Intent.ACTION_DIAL, started(settings, R.id.setting_increase_rate).getAction());

        // Confirming logout logs the user out, stores an empty user key, finishes the screen and
        // sets RESULT_OK for the screen that opened it.
        settings.findViewById(R.id.setting_logout).performClick();
        confirmLatestDialog();

        assertFalse(app().isLoggedIn());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString("user_key", null));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** The comment screen opened from the settings, without an order, stays open on submit. */
    @Test
    public void commentScreenFromTheSettingsStaysOpenOnSubmit() {
        login("13900000203");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_product_comment).performClick();
        Activity comment = next(settings);
        // idle runs whatever the submit posted before isFinishing is read, so a finish posted to
        // the main looper would also be seen.
        comment.findViewById(R.id.submit_button).performClick();
        idle();
        assertFalse(comment.isFinishing());
    }

    @Test
    public void versionCheckOffersOnlyAHigherPublishedVersion() {
        NotificationManager notices = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        SettingActivity settings = start(SettingActivity.class);
        // The first published version has code 132, equal to the app's own, and gives no
        // notification; code 133 is higher and gives a notification whose title names 1.3.3 and
        // whose text is the published note.
        UmengUpdateAgent.publish(132, "1.3.2", "当前版本", ShopServer.get().url() + "/download/app.apk");
        settings.findViewById(R.id.setting_version).performClick();
        idle();
        assertTrue("same version code as the app's", shadowOf(notices).getAllNotifications().isEmpty());

        UmengUpdateAgent.publish(133, "1.3.3", "修复已知问题", ShopServer.get().url() + "/download/app.apk");
        settings.findViewById(R.id.setting_version).performClick();
        idle();
        Bundle notice = shadowOf(notices).getAllNotifications().get(0).extras;
        assertTrue(notice.getString(Notification.EXTRA_TITLE).contains("1.3.3"));
        assertEquals("修复已知问题", notice.getString(Notification.EXTRA_TEXT));
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(com.galvolin.core.R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void aboutPagesShowTheBundledPageOrTheShopsPage() throws IOException {
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_about).performClick();
        Activity page = next(settings);
        assertTrue(page instanceof CommonWebViewActivity);
        String url = "file:///android_asset/mockup/html/setting/about.html";
        assertEquals(url, loaded(page));
        try (InputStream in = app().getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(in.read() > 0);
        }

        // After login, the V21 about screen's about-us item opens the same bundled page, while
        // AboutUsActivity itself loads the server's about page.
        login("13900000202");
        AboutUsActivityV21 about = start(AboutUsActivityV21.class);
        about.findViewById(R.id.setting_about_us).performClick();
        assertEquals(url, loaded(next(about)));
        assertEquals(ShopServer.get().url() + "/page/about.html", loaded(start(AboutUsActivity.class)));
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheSizeShownDrops() throws IOException {
        // One file goes in each of two cache places, 300 KB of images and 200 KB under webview;
        // mkdirs comes first because the webview subdirectory may not exist yet.
        File image = new File(DirUtils.getDir(app(), "cache"), "banner_0");
        File web = new File(app().getCacheDir(), "webview/index");
        web.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image); FileOutputStream out2 = new FileOutputStream(web)) {
            out.write(new byte[300 * 1024]);
            out2.write(new byte[200 * 1024]);
        }
        SettingActivity settings = start(SettingActivity.class);
        // 300 KB plus 200 KB is 512000 bytes, and 512000 / 1048576 is about 0.488, which shows as
        // 0.49M with two decimals; after the confirmed clear the prompt reads 0.00M and both files
        // are gone.
        assertEquals("0.49M", prompt(settings, R.id.setting_clear_cache));

        settings.findViewById(R.id.setting_clear_cache).performClick();
        confirmLatestDialog();

        assertEquals("0.00M", prompt(settings, R.id.setting_clear_cache));
        assertFalse(image.exists());
        assertFalse(web.exists());
    }

    @Test
    public void hiddenBoxesOpenATypedPageAndStoreTheServerAddressThenLeaveTheApp() {
        SettingActivity settings = start(SettingActivity.class);
        ((EditText) settings.findViewById(R.id.setting_web_url)).setText("http://example.org/a.html");
        // The web-url box opens the address typed into it, which arrives unchanged as PARAM_URL.
        assertEquals("http://example.org/a.html", started(settings, R.id.setting_web_open).getStringExtra("PARAM_URL"));
        ((EditText) settings.findViewById(R.id.setting_server_url)).setText(" http://10.0.0.2:8080 ");

        // Saving the server address tries System.exit(0), so the click runs inside exitTried; the
        // address is stored trimmed under test_url_key, and the screen is finishing.
        Integer status = exitTried(() -> settings.findViewById(R.id.setting_server_save).performClick());

        assertEquals("http://10.0.0.2:8080",
                PreferenceManager.getDefaultSharedPreferences(app()).getString("test_url_key", null));
        assertEquals(Integer.valueOf(0), status);
        assertTrue(settings.isFinishing());
    }
}
