/*
 * Exercises the video guide end to end: the list on the discover tab and its tag filter, then the
 * detail screen. The detail screen plays a stream, shows danmaku, sells the featured product and
 * holds a comment page with replies, likes and session expiry. Screens are built with Robolectric
 * and stepped with frame() and Await.requests(); playback is moved on by idling the main looper in
 * small steps. detail() keeps its ActivityController in a field, so a later configuration change
 * goes through the same activity. Server-side effects are read back from the seeded video record
 * in shop(), which a test may also change before a reload.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import static com.welmelor.caiiyuan.Views.frame;
import static com.welmelor.caiiyuan.Views.list;
import static com.welmelor.caiiyuan.Views.row;
import static com.welmelor.caiiyuan.Views.rows;
import static com.welmelor.caiiyuan.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvolin.core.IdRes;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.dialog.ReplyDialog;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.Shop;
import shopserver.ShopServer;

/** The video guide: the list and its filter, watching a video, its comments (on a tall screen). */
@Config(qualifiers = "w360dp-h1400dp")
public class VideoTest extends AppTest {

    /**
     * Set by detail() and used later for configurationChange, so a test that rotates the screen
     * must have called detail() first.
     */
    private ActivityController<VideoGuideDetailActivity> controller;

    /**
     * The cards live in the ListView inside the pull-to-refresh wrapper, not in the wrapper
     * itself.
     */
    private static ListView cards(VideoGuideActivity guide) {
        return ((PullToRefreshListView) guide.findViewById(R.id.video_list)).getRefreshableView();
    }

    /**
     * Reads a seeded video from shop(). Tests inspect it after UI actions to see what the screen
     * sent, such as browse counts, barrages and comments.
     */
    private JSONObject video(int id) {
        return shop().seeded("videos", id);
    }

    /** The video's screen as its card opens it; the device plays the stream, two minutes long. */
    private VideoGuideDetailActivity detail(String id) {
        // Every media source reports a length of 120000 ms (two minutes) and a start at 0, which
        // the seek check relies on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        Intent intent = new Intent(app(), VideoGuideDetailActivity.class).putExtra("videoId", id)
                .putExtra("videoUrl", ShopServer.get().url() + "/video/" + id + ".mp4");
        // As on a device, the first frame (which builds the pages) comes before the server's answer.
        synchronized (ShopServer.get()) {
            controller = Robolectric.buildActivity(VideoGuideDetailActivity.class, intent).setup();
            frame();
        }
        // Requests made during setup are awaited only once the synchronized block has been left.
        Await.requests();
        return controller.get();
    }

    /** Lets the video play on, with a frame every 100 ms: a barrage is seen on its way across. */
    private static void play(int seconds) {
        // Advances seconds times ten steps of 100 ms. For example, play(5) moves 5000 ms in 50
        // frames rather than in one jump, so moving views are laid out along the way.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Switches the pager to page 1 without animation and runs a frame. It then returns the list of
     * whichever attached fragment is a VideoCommentFragment, and fails the test if none is.
     */
    private static ListView comments(VideoGuideDetailActivity detail) {
        ((ViewPager) detail.findViewById(R.id.pager_c)).setCurrentItem(1, false);
        frame();
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof VideoCommentFragment) {
                return list(page.getView());
            }
        }
        throw new AssertionError("no comment page");
    }

    /** Writes in the reply dialog that the tap opened, and sends it. */
    private static void send(VideoGuideDetailActivity detail, String content) {
        // The reply dialog is a fragment tagged reply, so a tap must have shown it, and idle()
        // must have run, before send is called.
        ReplyDialog reply = (ReplyDialog) detail.getSupportFragmentManager().findFragmentByTag("reply");
        ((EditText) reply.getDialog().findViewById(R.id.reply_content)).setText(content);
        reply.getDialog().findViewById(R.id.reply_send).performClick();
        Await.requests();
        frame();
    }

    /** The main screen's discover tab, shown as a user shows it. */
    private static VideoGuideActivity discover(MainActivity main) {
        main.findViewById(R.id.tab_found).performClick();
        Await.requests();
        frame();
        // The guide is taken from the local activity manager under the id VideoGuideActivity, the
        // same id the first test uses before the tab is shown.
        return (VideoGuideActivity) main.getLocalActivityManager().getActivity("VideoGuideActivity");
    }

    @Test
    public void theDiscoverTabLoadsTheGuidesWhenShownAndACardOpensItsVideo() {
        login("13900000401");
        MainActivity main = start(MainActivity.class);
        // The guide activity exists before the discover tab is pressed but has no rows, which
        // shows that loading is tied to showing the tab.
        assertEquals(0, rows(cards((VideoGuideActivity) main.getLocalActivityManager().getActivity("VideoGuideActivity"))));

        VideoGuideActivity guide = discover(main);
        ListView cards = cards(guide);
        assertEquals(3, rows(cards));
        assertEquals("1200", text(row(cards, 0), R.id.video_guide_brower_tv));
        // The seeded count is changed and retry is tapped: 1200 becoming 1201 shows that the list
        // was fetched again.
        shop().seeded("videos", 1).put("browseCount", 1201);
        guide.findViewById(IdRes.btnReLoad).performClick();
        Await.requests();
        frame();
        assertEquals("the retry reloads the list", "1201", text(row(cards, 0), R.id.video_guide_brower_tv));
        assertEquals("1", text(row(cards, 0), R.id.video_guide_comment_tv));
        ViewGroup tags = row(cards, 0).findViewById(R.id.video_guide_tag_lay);
        // The first tag's text is at child index 1 of the tag row.
        assertEquals("快手菜", ((TextView) tags.getChildAt(1)).getText().toString());

        row(cards, 0).findViewById(R.id.video_guide_bg_iv).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoGuideDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The card passes the id as a string and the stream URL as the server URL plus
        // /video/<id>.mp4, the same form detail() builds.
        assertEquals("1", intent.getStringExtra("videoId"));
        assertEquals(ShopServer.get().url() + "/video/1.mp4", intent.getStringExtra("videoUrl"));
    }

    @Test
    public void theTagFilterNarrowsTheListAndAVideoNotOutYetIsComingSoon() {
        login("13900000401");
        VideoGuideActivity guide = discover(start(MainActivity.class));
        guide.findViewById(R.id.video_guide_shaixuan_iv).performClick();
        frame();
        View filter = guide.findViewById(R.id.right_slide_view);
        assertEquals(View.VISIBLE, filter.getVisibility());
        GridView labels = filter.findViewById(R.id.hot_lab_grid_view);
        // Grid child 2 is the tag that is checked and confirmed below.
        assertEquals("快手菜", text(labels.getChildAt(2), R.id.hot_lab_tv));

        labels.getChildAt(2).findViewById(R.id.hot_lab_check_box).performClick();
        filter.findViewById(R.id.right_slide_confirm_btn).performClick();
        Await.requests();
        frame();

        assertEquals(View.GONE, filter.getVisibility());
        // The confirmed filter sends tagIds 3 and leaves 2 of the 3 cards. Tapping the second card
        // starts no activity and shows a coming-soon dialog instead.
        assertEquals("3", ShopServer.get().lastParams("/gateway").get("tagIds"));
        assertEquals(2, rows(cards(guide)));
        row(cards(guide), 1).findViewById(R.id.video_guide_bg_iv).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("视屏即将发布，敬请期待!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), IdRes.content));
    }

    @Test
    public void aVideoPlaysWithDanmakuAndItsProductGoesIntoTheCart() {
        Shop.User user = login("13900000401");
        VideoGuideDetailActivity detail = detail("1");
        // Opening video 1 raised its seeded browse count from the 1200 the list showed to 1201.
        assertEquals(1201, video(1).getIntValue("browseCount"));
        // The title of page 1 carries the comment count, 1 for this video.
        assertEquals("大家说(1)", ((ViewPager) detail.findViewById(R.id.pager_c)).getAdapter().getPageTitle(1));

        ListView products = detail.findViewById(R.id.video_list);
        assertEquals("鲜活鲈鱼", text(products.getChildAt(0), R.id.product_detail_product_name));
        products.getChildAt(0).findViewById(R.id.product_detail_buy_button).performClick();
        Await.requests();
        // The buy button adds product 1014 as the user's first cart line.
        assertEquals(1014, user.cart.get(0).productId);

        // From here frames come only as time passes (play), not all at once.
        ShadowChoreographer.setPaused(true);
        // Turning danmaku on and then playing five seconds puts the barrage text at child 0 of the
        // pd_danmu layer.
        detail.findViewById(R.id.ctrl_danmu_view).performClick();
        play(5);
        ViewGroup danmaku = detail.findViewById(R.id.pd_danmu);
        assertEquals("看起来好鲜", ((TextView) danmaku.getChildAt(0)).getText().toString());

        detail.findViewById(R.id.ctrl_pp_btn).performClick();
        assertFalse(detail.player.getPlayerControl().isPlaying());
        // The position is read right after pausing, and two more seconds of frames must leave it
        // unchanged.
        int paused = detail.player.getPlayerControl().getCurrentPosition();
        play(2);
        assertEquals(paused, detail.player.getPlayerControl().getCurrentPosition());
        SeekBar seek = detail.findViewById(R.id.ctrl_progress_bar);
        // A user-made progress of 500 seeks while the player is paused. The position read one
        // second later is 60060 within 1 ms, about half of the two-minute stream.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
        play(1);
        assertEquals(60060, detail.player.getPlayerControl().getCurrentPosition(), 1);
        detail.findViewById(R.id.ctrl_pp_btn).performClick();
        assertTrue(detail.player.getPlayerControl().isPlaying());

        detail.findViewById(R.id.ctrl_qiehuan_view).performClick();
        // The toggle only requests landscape. The configuration change is applied by hand through
        // controller, and the same activity must survive it with the tabs hidden.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        Configuration landscape = new Configuration(detail.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertSame("the screen and its player stay", detail, controller.get());
        assertEquals(View.GONE, detail.findViewById(R.id.tabs_c).getVisibility());
    }

    @Test
    public void commentsAreReadWrittenAsDanmakuRepliedToAndLiked() {
        login("13900000402");
        VideoGuideDetailActivity detail = detail("1");
        ListView comments = comments(detail);
        // Before anything is sent, the seeded video has exactly one comment.
        assertEquals(1, rows(comments));
        assertEquals("火候讲得很清楚", text(row(comments, 0), R.id.comment_content));

        detail.findViewById(R.id.video_comment_lay).performClick();
        idle();
        // The new comment goes to the top of the list and shows the sender's phone masked as
        // 139****0402. It is also stored as barrage index 2 of the video.
        send(detail, "清蒸的火候学会了");
        assertEquals(2, rows(comments));
        assertEquals("清蒸的火候学会了", text(row(comments, 0), R.id.comment_content));
        assertEquals("139****0402", text(row(comments, 0), R.id.comment_name));
        JSONObject barrage = video(1).getJSONArray("barrages").getJSONObject(2);
        assertEquals("清蒸的火候学会了", barrage.getString("content"));

        // Row 1 is now the older comment. Replying to it prefixes the text with its masked author
        // and stores replyId 1 on the new comment, at index 2 of comments.
        row(comments, 1).findViewById(R.id.comment_pin_lay).performClick();
        idle();
        send(detail, "谢谢分享");
        assertEquals(3, rows(comments));
        assertEquals("回复小**:谢谢分享", text(row(comments, 0), R.id.comment_content));
        assertEquals("1", video(1).getJSONArray("comments").getJSONObject(2).getString("replyId"));

        // Row 2 is liked twice with a frame between taps, and the count shown stays at 1.
        row(comments, 2).findViewById(R.id.comment_zan_lay).performClick();
        frame();
        row(comments, 2).findViewById(R.id.comment_zan_lay).performClick();
        frame();
        assertEquals("1", text(row(comments, 2), R.id.comment_zan_txt));
    }

    @Test
    public void aCommentOver200CharactersIsRefusedAndAnExpiredSessionMustLogInAgain() {
        Shop.User user = login("13900000403");
        VideoGuideDetailActivity detail = detail("1");
        comments(detail);
        detail.findViewById(R.id.video_comment_lay).performClick();
        idle();

        // new char[201] is all NUL characters, each replaced by the same character, giving 201
        // characters. That is one over the limit, so the toast refuses it and the comment list
        // keeps its single entry.
        send(detail, new String(new char[201]).replace('\0', '好'));
        assertEquals("回复内容不得超过200字", ShadowToast.getTextOfLatestToast());
        assertEquals(1, video(1).getJSONArray("comments").size());

        // A new shop session is started for the user. The next send then gets the expired-session
        // toast, stores nothing and logs the app out, so tapping the comment bar opens
        // LoginActivity.
        shop().startSession(user);
        send(detail, "好");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, video(1).getJSONArray("comments").size());
        assertFalse(app().isLoggedIn());
        detail.findViewById(R.id.video_comment_lay).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
