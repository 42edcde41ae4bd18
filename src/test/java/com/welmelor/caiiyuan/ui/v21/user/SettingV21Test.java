/*
 * Robolectric tests for the about and settings screens, run against a test shop server. Each test
 * logs in, may publish a release with shop().release(code, name, notes, forced flag), starts a
 * screen and clicks its items. Because the screens make server requests, a test waits with
 * Await.requests() before it checks dialogs, toasts, files, notifications or preferences. The
 * three helpers read dialog text, run an update check and try to wave a dialog away.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.IdRes;
import com.galvolin.core.utils.DirUtils;
import com.galvolin.core.utils.StorageUtils;
import com.galvolin.core.widget.SettingItemView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.setting.SettingTest;
import com.welmelor.caiiyuan.ui.user.SettingPasswdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shopserver.ShopServer;

/** The v21 settings and about screens: update check and download, cache, log out, server switch. */
public class SettingV21Test extends AppTest {

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the server's answer before reading the newest dialog, so a check that offers no
     * update returns null unless an earlier dialog was shown.
     */
    private static Dialog checkUpdate(Activity about) {
        about.findViewById(R.id.setting_version).performClick();
        Await.requests();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The touch lands at (-10, -10), outside the window, so a dialog that can be waved away
     * closes; true means the dialog stayed open.
     */
    private static boolean touchOutside(Dialog dialog) {
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        return dialog.isShowing();
    }

    @Test
    public void newVersionIsDownloadedAndAPackageNotSignedAsTheAppIsDeletedNotInstalled() {
        // The release has code 133 against the app's 132, so it is offered with its notes as the
        // dialog text.
        login("13900000301");
        shop().release(133, "1.3.3", "修复已知问题", 0);
        AboutUsActivityV21 about = start(AboutUsActivityV21.class);
        assertEquals("当前版本v1.3.2", ((SettingItemView) about.findViewById(R.id.setting_version)).getItemPrompt());

        Dialog dialog = checkUpdate(about);
        assertEquals("修复已知问题", text(dialog, IdRes.content));
        assertEquals("现在升级", text(dialog, IdRes.confirm_btn));
        dialog.findViewById(IdRes.confirm_btn).performClick();
        Await.requests();

        // The download is written here; the test expects it removed once it fails the package
        // check.
        File apk = new File(StorageUtils.getDirectory(app(), "patch"), "ucaiyuan.apk");
        assertNotNull(ShopServer.get().lastParams("/download/app.apk"));
        // One notification is posted for the download, even though the package is then rejected.
        assertEquals(1, shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
        assertFalse(apk.exists());
        assertEquals("安装失败,安装包校验未通过", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void onlyAHigherVersionIsOfferedAndAForcedOneCannotBeWaved() {
        login("13900000302");
        AboutUsActivityV21 about = start(AboutUsActivityV21.class);
        // With no release newer than the app's code, no dialog opens and only a toast answers.
        assertNull("same version code as the app's", checkUpdate(about));
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());

        shop().release(133, "1.3.3", "", 0);
        // A last argument of 0 makes the update optional, so an outside touch closes its dialog.
        assertFalse("an optional update is waved away", touchOutside(checkUpdate(about)));

        // A last argument of 1 makes it forced: the cancel button becomes an exit, and an outside
        // touch leaves the dialog open.
        shop().release(134, "1.3.4", "", 1);
        Dialog forced = checkUpdate(about);
        assertEquals("退出", text(forced, IdRes.cancel_btn));
        assertEquals("强制升级", text(forced, IdRes.confirm_btn));
        assertTrue(touchOutside(forced));
        // Clicking exit is expected to attempt an exit with status 0, as SettingTest.exitTried
        // reports, and to finish the about screen.
        assertEquals(Integer.valueOf(0), SettingTest.exitTried(() -> forced.findViewById(IdRes.cancel_btn).performClick()));
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsClearThePictureCacheOpenTheirPagesAndLogOut() throws IOException {
        login("13900000303");
        // 100 * 1024 = 102400 bytes, and 102400 / 1048576 ≈ 0.098, which the item shows rounded to
        // two places as "0.10M".
        File image = new File(DirUtils.getDir(app(), "cache"), "product_1");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[100 * 1024]);
        }
        SettingActivity settings = start(SettingActivity.class);
        Await.requests();
        SettingItemView pictures = settings.findViewById(R.id.setting_clear_pic);
        assertEquals("0.10M", pictures.getItemPrompt());
        pictures.performClick();
        // The click empties the cache synchronously: the size drops to "0.00M" and the file is
        // gone with no wait.
        assertEquals("0.00M", pictures.getItemPrompt());
        assertFalse(image.exists());

        settings.findViewById(R.id.setting_password_item).performClick();
        assertEquals(SettingPasswdActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.setting_about_us).performClick();
        assertEquals("file:///android_asset/mockup/html/setting/about.html",
                shadowOf(settings).getNextStartedActivity().getStringExtra("PARAM_URL"));

        // Logging out asks for confirmation first; only after it is confirmed is the user logged
        // out and the screen finished.
        settings.findViewById(R.id.setting_exit).performClick();
        SettingTest.confirmLatestDialog();
        assertFalse(app().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void serverSwitchStoresTheAddressAndReloadsIt() {
        login("13900000304");
        SettingActivity settings = start(SettingActivity.class);
        ((EditText) settings.findViewById(R.id.help_setting_server_addr_edit)).setText("http://10.0.0.3:8080");
        settings.findViewById(R.id.help_setting_server_addr_btn).performClick();

        assertEquals("http://10.0.0.3:8080",
                PreferenceManager.getDefaultSharedPreferences(app()).getString("test_url_key", null));
        assertEquals("http://10.0.0.3:8080", CoreApplication.testUrl);
    }
}
