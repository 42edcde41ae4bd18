/*
 * Opens every activity the app's manifest declares, as a logged-in customer and with the extras
 * its callers pass, and collects the exception of each screen that fails so one final assertion
 * lists them all. The intent helper places a real order for the order detail screen and points the
 * ad, video and gallery screens at files served by the shop server.
 */
package com.welmelor.caiiyuan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.welmelor.caiiyuan.bean.ActiveBean;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.OrderInfoBean;
import com.welmelor.caiiyuan.ui.order.OrderDetailActivity;
import com.welmelor.caiiyuan.ui.v14.user.AdActivity;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideDetailActivity;
import com.welmelor.caiiyuan.ui.v21.product.PictureGalleryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import shopserver.Shop;
import shopserver.ShopServer;

/** Every screen the manifest declares opens, with the extras its callers pass. */
public class ScreensTest extends AppTest {

    /** The extras the callers of the screens that need some pass. */
    private Intent intent(Class<?> screen, Shop.User user) {
        Intent intent = new Intent(app(), screen);
        if (screen == OrderDetailActivity.class) {
            // Places a real order on the shop server, so the detail screen's requests find it;
            // only its id and order number are copied into the extra.
            Shop.Order placed = shop().placeOrder(user, 1001);
            OrderInfoBean header = new OrderInfoBean();
            header.setId(placed.id);
            header.setOrderNo(placed.orderNo);
            OrderBean order = new OrderBean();
            order.setSoHeader(header);
            intent.putExtra("order", order);
        } else if (screen == AdActivity.class) {
            ActiveBean ad = new ActiveBean();
            ad.setImgUrl(ShopServer.get().url() + "/img/ad.png");
            intent.putExtra("adBean", ad);
        } else if (screen == VideoGuideDetailActivity.class) {
            intent.putExtra("videoId", "1").putExtra("videoUrl", ShopServer.get().url() + "/img/video_1.mp4");
        } else if (screen == PictureGalleryActivity.class) {
            intent.putExtra("imageList", new ArrayList<>(Arrays.asList(ShopServer.get().url() + "/img/p.png")));
        }
        return intent;
    }

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        // Logged in before the loop, so screens that need a session open as they would for a
        // customer.
        Shop.User user = login("13900000777");
        ActivityInfo[] screens = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo screen : screens) {
            // A manifest entry with no class throws here, outside the per-screen catch, and fails
            // the whole test.
            Class<? extends Activity> type = Class.forName(screen.name).asSubclass(Activity.class);
            Intent intent = intent(type, user);
            try {
                // As on a device, the screen's first frame comes before the server's answers.
                synchronized (ShopServer.get()) {
                    Robolectric.buildActivity(type, intent).setup();
                    idle();
                }
                // Waiting happens outside the lock, so the server's answers can arrive.
                Await.requests();
            } catch (RuntimeException | AssertionError e) {
                failed.append(screen.name).append(": ").append(e).append('\n');
            }
        }
        // Empty means no screen failed; otherwise the message names each one with its exception.
        assertEquals("", failed.toString());
    }
}
