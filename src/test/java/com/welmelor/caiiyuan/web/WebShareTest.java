/*
 * Robolectric tests for the app's web screens and sharing. A page's script reaches the app through
 * the object registered on its WebView under "WelmelorApp", and the tests call its methods
 * directly with the same JSON strings a page would pass, then check titles, started intents and
 * login results. For sharing, a test clicks a platform in the ShareView dialog, which it finds by
 * fragment tag, and reads that platform's last share parameters. ShareSDK.setNextResult makes the
 * next share complete; without it a share answers with a cancel.
 */
package com.welmelor.caiiyuan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.R;
import com.galvolin.core.ui.JSNativeMethod;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewFragment;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.ui.v21.product.ProductDetailV21Activity;
import com.welmelor.caiiyuan.ui.setting.SettingActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;
import com.welmelor.caiiyuan.ui.user.SharePageActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.home.WebHomePageActiviity;
import com.welmelor.caiiyuan.widget.ShareView;

import org.junit.Test;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;
import shopserver.ShopServer;

/** Web pages in the app and the native bridge their JavaScript calls; sharing. */
public class WebShareTest extends AppTest {

    private CommonWebViewActivity page(String path) {
        // The page address is the test server's base address plus the path, so it follows whatever
        // port the server is running on.
        Intent intent = new Intent(app(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.URL_EXTRA, ShopServer.get().url() + path)
                .putExtra(CommonWebViewActivity.TITLE_EXTRA, "活动");
        return start(CommonWebViewActivity.class, intent);
    }

    private static JSNativeMethod bridge(Activity page) {
        WebView web = page.findViewById(R.id.web_view);
        // Returns null if the page registered no interface under that name.
        return (JSNativeMethod) shadowOf(web).getJavascriptInterface("WelmelorApp");
    }

    /** The plain web fragment loads the address it is given beside its title. */
    @Test
    public void plainWebFragmentLoadsItsUrlArgument() {
        CommonWebViewActivity host = page("/page/activity.html");
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CommonWebViewActivity.URL_EXTRA, ShopServer.get().url() + "/page/b.html");
        arguments.putString(CommonWebViewFragment.TITLE_PARAM, "活动");
        fragment.setArguments(arguments);
        // commitNow() builds the fragment's view before returning, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.getView().findViewById(R.id.web_view);
        assertEquals(ShopServer.get().url() + "/page/b.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageLoadsItsUrlAndItsScriptReachesTheApp() {
        CommonWebViewActivity page = page("/page/activity.html");
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(ShopServer.get().url() + "/page/activity.html", shadowOf(web).getLastLoadedUrl());
        // The share screen is given no address and loads its own fixed share page from the server.
        WebView sharePage = start(SharePageActivity.class).findViewById(R.id.web_view);
        assertEquals(ShopServer.get().url() + "/page/share.html", shadowOf(sharePage).getLastLoadedUrl());

        bridge(page).appSetHeaderTitle("新人专享");
        idle();
        assertEquals("新人专享", ((TextView) page.findViewById(IdRes.center_txt)).getText().toString());
        login("13900000011");
        // Calling the bridge after login shows it reports the current customer id, not one read
        // when the page opened.
        assertEquals(app().getCustomerId(), bridge(page).appUserCustomerId());

        // With targetMode 3, openUrl is an intent action and each entry of "params" becomes a
        // string extra; the manifest resolves this action to ProductDetailActivity.
        bridge(page).appOpenUrl("{\"targetMode\":\"3\",\"openUrl\":\"com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION\","
                + "\"params\":{\"productId\":\"5\"}}");
        Intent action = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION", action.getAction());
        assertEquals("5", action.getStringExtra("productId"));
        assertEquals(ProductDetailActivity.class.getName(),
                app().getPackageManager().resolveActivity(action, 0).activityInfo.name);

        // With targetMode 1, openUrl is a web address and is opened in the web screen under
        // URL_EXTRA.
        bridge(page).appOpenUrl("{\"targetMode\":\"1\",\"openUrl\":\"http://example.org/a.html\"}");
        Intent web2 = shadowOf(app()).getNextStartedActivity();
        assertEquals("http://example.org/a.html", web2.getStringExtra(CommonWebViewActivity.URL_EXTRA));
    }

    @Test
    public void sharedPageCountsTheShareAndReopensItsPage() {
        login("13900000012");
        CommonWebViewActivity page = page("/page/share.html");
        bridge(page).appSharePage("{\"type\":1,\"shareTitle\":\"送你优惠券\",\"shareUrl\":\"http://example.org/s\","
                + "\"reloadUrl\":\"http://example.org/reload.html\"}");
        idle();
        // The result is taken when share() is called, so it must be set before the click;
        // otherwise the share is cancelled and nothing is counted.
        ShareSDK.setNextResult(new HashMap<String, Object>(), null, null, null);
        shareDialog(page).findViewById(com.welmelor.caiiyuan.R.id.item_wechat).performClick();
        Await.requests();

        // A completed type-1 share is reported to the server, which gives the user one lottery
        // chance; Await.requests() waits for that report.
        assertEquals(1, shop().userByPhone("13900000012").lotteryChances);
        assertEquals("http://example.org/reload.html",
                shadowOf(page).getNextStartedActivity().getStringExtra("Sub_PARAM_URL"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void productIsSharedWithItsNamePriceSnapshotAndPage() {
        Intent intent = new Intent(app(), ProductDetailActivity.class).putExtra("productId", "1003");
        ProductDetailActivity product = start(ProductDetailActivity.class, intent);
        Await.requests();
        product.findViewById(com.welmelor.caiiyuan.R.id.share_button).performClick();
        idle();
        shareDialog(product).findViewById(com.welmelor.caiiyuan.R.id.item_qq).performClick();
        // getPlatform returns the same object for a name on every call, so the parameters the app
        // sent can be read back here.
        Map<String, Object> sent = ShareSDK.getPlatform(QQ.NAME).getLastShareParams().toMap();
        // The title is expected to take the form "<name>, 仅售<price>元" with a decimal price.
        assertTrue(((String) sent.get("title")).matches(".+, 仅售[0-9.]+元"));
        assertEquals(ShopServer.get().url() + "/page/share_product_1003.html", sent.get("url"));
        // imageData holds a Bitmap of the product, so a snapshot is shared rather than an image
        // address.
        assertNotNull(sent.get("imageData"));

    }

    @Test
    public void appIsSharedFromTheSettings() {
        login("13900000013");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(com.welmelor.caiiyuan.R.id.setting_share).performClick();
        idle();
        shareDialog(settings).findViewById(com.welmelor.caiiyuan.R.id.item_moments).performClick();
        Map<String, Object> sent = ShareSDK.getPlatform(WechatMoments.NAME).getLastShareParams().toMap();
        assertTrue("no image given: the launcher icon is shared", new File((String) sent.get("imagePath")).isFile());
    }

    @Test
    public void userCentreSharesASnapshotOfItself() {
        login("13900000015");
        MainActivity main = start(MainActivity.class);
        // MainActivity hosts its tabs as child activities, and the user centre is found under the
        // id "UserInfoActivity".
        FragmentActivity centre = (FragmentActivity) main.getLocalActivityManager().getActivity("UserInfoActivity");
        centre.findViewById(com.welmelor.caiiyuan.R.id.share_layout).performClick();
        idle();
        ((ShareView) centre.getSupportFragmentManager().findFragmentByTag("shopping")).getDialog()
                .findViewById(com.welmelor.caiiyuan.R.id.item_qq).performClick();
        assertNotNull(ShareSDK.getPlatform(QQ.NAME).getLastShareParams().toMap().get("imageData"));
    }

    private static android.app.Dialog shareDialog(FragmentActivity activity) {
        // Throws NullPointerException if no fragment carries the "share" tag.
        return ((ShareView) activity.getSupportFragmentManager().findFragmentByTag("share")).getDialog();
    }

    @Test
    public void innerPageOfANativeScreenReachesTheAppToo() {
        login("13900000014");
        Intent intent = new Intent(app(), ProductDetailV21Activity.class)
                .putExtra(ProductDetailV21Activity.EXTRA_PRODUCT_ID, "1003");
        ProductDetailV21Activity detail = start(ProductDetailV21Activity.class, intent);
        Await.requests();
        WebView inner = detail.findViewById(com.welmelor.caiiyuan.R.id.pd_inner_webview);
        JSNativeMethod bridge = (JSNativeMethod) shadowOf(inner).getJavascriptInterface("WelmelorApp");
        // Starts made while the product screen loaded are cleared, so the next started activity is
        // the one the bridge opens.
        shadowOf(app()).clearNextStartedActivities();

        bridge.appOpenUrl("{\"targetMode\":\"3\",\"openUrl\":\"com.welmelor.caiiyuan.PAY_TYPE_ACTION\"}");
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.welmelor.caiiyuan.PAY_TYPE_ACTION", pay.getAction());
        // An action opened from the product page carries payFrom = true even though the JSON gives
        // no params.
        assertTrue(pay.getBooleanExtra("payFrom", false));

        bridge.appLogin("{\"callbackUrl\":\"http://example.org/after.html\"}");
        // The login screen is started for a result, so the product screen can act once the login
        // is done.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Unlike the type-1 page share, a type-0 share opens its reloadUrl in the web screen under
        // URL_EXTRA after it completes.
        bridge.appSharePage("{\"type\":0,\"shareTitle\":\"好菜\",\"reloadUrl\":\"http://example.org/shared.html\"}");
        idle();
        ShareSDK.setNextResult(new HashMap<String, Object>(), null, null, null);
        shareDialog(detail).findViewById(com.welmelor.caiiyuan.R.id.item_weibo).performClick();
        idle();
        assertEquals("http://example.org/shared.html",
                shadowOf(app()).getNextStartedActivity().getStringExtra(CommonWebViewActivity.URL_EXTRA));
    }

    /** A page in a screen's web fragment opens a web address in the web screen and an in-app action with its params. */
    @Test
    public void fragmentPageOpensAWebAddressAndAnActionWithItsParams() {
        WebHomePageActiviity home = start(WebHomePageActiviity.class);
        shadowOf(app()).clearNextStartedActivities();

        // The home screen's web fragment registers the bridge on the same web_view id, so bridge()
        // finds it there too.
        bridge(home).appOpenUrl("{\"targetMode\":\"1\",\"openUrl\":\"http://example.org/a.html\"}");
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals("http://example.org/a.html", web.getStringExtra(CommonWebViewActivity.URL_EXTRA));
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());

        bridge(home).appOpenUrl("{\"targetMode\":\"3\",\"openUrl\":\"com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION\","
                + "\"params\":{\"productId\":\"5\"}}");
        assertEquals("5", shadowOf(app()).getNextStartedActivity().getStringExtra("productId"));
    }

    /** A login that a page in a web fragment asks for comes back to the fragment, which opens the page's callback. */
    @Test
    public void fragmentPageAsksForALoginAndOpensItsCallbackAfterwards() {
        WebHomePageActiviity home = start(WebHomePageActiviity.class);
        bridge(home).appLogin("{\"callbackUrl\":\"http://example.org/after.html\"}");
        idle();
        Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Cleared so that the only activity left to read is the one started by the login result.
        shadowOf(app()).clearNextStartedActivities();

        // Delivers a successful login back to the screen; the fragment then opens the callbackUrl
        // the page gave.
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertEquals("http://example.org/after.html",
                shadowOf(app()).getNextStartedActivity().getStringExtra(CommonWebViewActivity.URL_EXTRA));
    }
}
