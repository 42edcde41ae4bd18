/*
 * Exercises three ways into the app from outside it: an opened-notification broadcast, the
 * HybridService that installs the hybrid page bundles, and the intents WXEntryActivity receives.
 * The push test broadcasts each notification and reads the activity that was started. The hybrid
 * tests start the service once or twice, then check the unpacked files, the versions stored in
 * PreferenceCache and the requests the shop server received.
 */
package com.welmelor.caiiyuan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvolin.core.cache.PreferenceCache;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.ui.setting.WelcomeActivity;
import com.welmelor.caiiyuan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;
import shopserver.ShopServer;

/** Pushes that open their target, the hybrid page bundles and WeChat's calls into the app. */
public class PushHybridTest extends AppTest {

    /**
     * Sends an opened-notification broadcast limited to the app's package, with the given JSON as
     * its extra. It lets the broadcast be handled and returns the next activity started, or null
     * when none was.
     */
    private Intent openPush(String extra) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra).setPackage(app().getPackageName());
        app().sendBroadcast(push);
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void openedPushOpensItsPageOrScreen() {
        // Type 1 opens the web view. The loose object in paramsAnd, {id:7,from:push}, becomes the
        // query ?id=7&from=push appended to urlAnd, and title is passed on as the page title.
        Intent web = openPush("{\"type\":1,\"title\":\"周末特惠\",\"urlAnd\":\"http://example.org/sale.html\","
                + "\"paramsAnd\":\"{id:7,from:push}\"}");
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.org/sale.html?id=7&from=push", web.getStringExtra("PARAM_URL"));
        assertEquals("周末特惠", web.getStringExtra("PARAM_TITLE"));

        // Type 3 treats urlAnd as an intent action and each param as a string extra, so productId
        // 5 arrives as "5". The new-task flag is required because the start comes from a broadcast
        // context, not an activity.
        Intent screen = openPush("{\"type\":3,\"urlAnd\":\"com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION\","
                + "\"paramsAnd\":\"{productId:5}\"}");
        assertEquals(ProductDetailActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("5", screen.getStringExtra("productId"));
        assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An action that no activity handles falls back to MainActivity.
        Intent unknown = openPush("{\"type\":3,\"urlAnd\":\"com.welmelor.caiiyuan.NO_SUCH_ACTION\"}");
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());
    }

    /**
     * Creates the service, delivers one start command and waits for its server requests. A second
     * call acts as a later run that finds the first run's files and settings.
     */
    private void startHybridService() {
        Robolectric.buildService(HybridService.class).create().startCommand(0, 1);
        Await.requests();
    }

    private File hybridDir() {
        return new File(app().getApplicationInfo().dataDir, "welmelorHybrid");
    }

    @Test
    public void bundledPagesUnpackFirstThenNewerBundlesDownload() {
        PreferenceCache prefs = PreferenceCache.getInstance(app());
        // First run: the bundle shipped with the app is unpacked to welmelor/index.html. Its
        // version "1" is stored under the bundle's name and the unzip flag is set.
        startHybridService();
        assertTrue(new File(hybridDir(), "welmelor/index.html").isFile());
        assertEquals("1", prefs.getString("welmelor", null));
        assertTrue(prefs.getBoolean(HybridService.HYBRID_UNZIP_KEY, false));

        // Second run: the service asks the gateway for hybrid.get and stores the server's version
        // 2 of welmelor. The order bundle, meant for a newer app version, is neither recorded nor
        // downloaded.
        startHybridService();
        assertEquals("hybrid.get", ShopServer.get().lastParams("/gateway").get("method"));
        assertEquals("the server's newer bundle replaces it", "2", prefs.getString("welmelor", null));
        assertNull("a bundle for a newer app version is left", prefs.getString("order", null));
        assertNull(ShopServer.get().lastParams("/download/order.zip"));
    }

    @Test
    public void bundleThatCannotUnpackFallsBackToTheServersList() throws Exception {
        // A plain file where the bundle directory belongs makes unpacking fail. The unzip flag
        // stays false, yet the service still asks the server for its list.
        assertTrue(hybridDir().createNewFile());

        startHybridService();

        assertFalse(PreferenceCache.getInstance(app()).getBoolean(HybridService.HYBRID_UNZIP_KEY, false));
        assertEquals("hybrid.get", ShopServer.get().lastParams("/gateway").get("method"));
    }

    @Test
    public void weChatOpensTheAppOrShowsItsMessage() {
        // COMMAND_GET opens the app at its splash screen, while COMMAND_SHOW shows the message's
        // ext info as a toast.
        Intent get = new Intent(app(), WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, WechatHandlerActivity.COMMAND_GET);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, get).create().get();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        Intent show = new Intent(app(), WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, WechatHandlerActivity.COMMAND_SHOW)
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自微信的消息");
        Robolectric.buildActivity(WXEntryActivity.class, show).create();
        assertEquals("来自微信的消息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
