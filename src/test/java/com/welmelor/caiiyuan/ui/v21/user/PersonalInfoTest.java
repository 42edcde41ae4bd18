/*
 * Drives the v21 personal info, nickname, sex, settings and bind-mobile screens for users made in
 * shop(), and checks the user records after each save. logInWithToken opens a shop session and
 * puts its key into the app as both user key and token, along with the nickname, so screens are
 * logged in without the login UI. Picking and capturing an image are answered with receiveResult,
 * which chains into CropImageActivity, and the cropper's result is fed back to the info screen.
 * Dialog and date-picker steps use helpers from ProfileTest.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.type;
import static com.welmelor.caiiyuan.ui.user.ProfileTest.dialog;
import static com.welmelor.caiiyuan.ui.user.ProfileTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.galvolin.core.IdRes;
import com.galvolin.core.widget.SettingItemView;
import com.galvolin.core.widget.imagecrop.CropImageActivity;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import shopserver.Shop;

/** The v21 personal info: nick name, birthday, avatar, sex, binding a mobile. */
public class PersonalInfoTest extends AppTest {

    /**
     * The same session key serves as both user key and token, as after a password login.
     */
    private Shop.User logInWithToken(Shop.User user) {
        String key = shop().startSession(user);
        app().setUserKey(key);
        app().setToken(key);
        app().setCustomerName(user.nickName);
        return user;
    }

    /**
     * Reads the prompt text of a SettingItemView row.
     */
    private static String prompt(Activity activity, int id) {
        return ((SettingItemView) activity.findViewById(id)).getItemPrompt();
    }

    /**
     * These screens save from the image on the right of the title bar.
     */
    private static void confirm(Activity activity) {
        click(activity, IdRes.right_img);
    }

    @Test
    public void nickNameOfFourToTwentyCharactersIsSaved() {
        Shop.User user = logInWithToken(shop().register("13844440001"));
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        Await.requests();
        // A user registered by phone shows the phone number as nickname.
        assertEquals("13844440001", prompt(info, R.id.info_nick_item));
        info.findViewById(R.id.info_nick_item).performClick();
        Activity nick = next(info);

        // Two characters are refused as under 4, and 21 as over 20. The stored nickname stays the
        // phone number after both, while six characters are saved and close the screen.
        type(nick, R.id.modify_nick_edit_username, "小王");
        confirm(nick);
        assertEquals("昵称长度不能少于4个字符", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.modify_nick_edit_username, "一二三四五六七八九十一二三四五六七八九十一");
        confirm(nick);
        assertEquals("昵称长度不能超过20个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("13844440001", user.nickName);

        type(nick, R.id.modify_nick_edit_username, "小王的菜篮子");
        confirm(nick);
        assertEquals("小王的菜篮子", user.nickName);
        assertTrue(nick.isFinishing());
    }

    @Test
    public void birthdayAndACroppedAvatarAreSaved() throws Exception {
        Shop.User user = logInWithToken(shop().register("13844440002"));
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        Await.requests();
        info.findViewById(R.id.info_birthday_item).performClick();
        pickDate(info, "datepicker", 1992, 5, 20);
        Await.requests();
        // The picked date is saved in yyyy-MM-dd form and shown as the item's prompt.
        assertEquals("1992-05-20", user.birthday);
        assertEquals("1992-05-20", prompt(info, R.id.info_birthday_item));

        info.findViewById(R.id.info_header_icon).performClick();
        dialog(info, "fragment_getimagetype").findViewById(R.id.header_photo_fl).performClick();
        // The photo option starts ACTION_PICK for a result. A real 200x150 PNG is written to the
        // cache so the returned file URI points at a readable image.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked file's path goes to the crop screen as path. Its confirm result is handed
        // back to the info screen, after which the user has an avatar.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        CropImageActivity cropper = start(CropImageActivity.class, crop);
        cropper.findViewById(com.galvolin.core.R.id.crop_confirm).performClick();
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Await.requests();
        assertNotNull(user.avatar);
    }

    /** A photo taken for the avatar is written under external storage, and that file is cropped. */
    @Test
    public void aPhotoTakenForTheAvatarIsCroppedFromExternalStorage() {
        logInWithToken(shop().register("13844440006"));
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        // External storage is marked mounted before the camera option is tapped, and the capture
        // target is placed under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(R.id.info_header_icon).performClick();
        dialog(info, "fragment_getimagetype").findViewById(R.id.header_camera_fl).performClick();
        Intent capture = shadowOf(info).getNextStartedActivityForResult().intent;
        String photo = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertTrue(photo, photo.startsWith(Environment.getExternalStorageDirectory().getPath() + "/"));

        // RESULT_OK with no data is enough: the cropper is started with the same path given as
        // EXTRA_OUTPUT.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(info).getNextStartedActivityForResult().intent.getStringExtra("path"));
    }

    /** A day past the end of the picked month is saved as the month's last day. */
    @Test
    public void birthdayPastTheEndOfTheMonthIsSavedAsItsLastDay() {
        Shop.User user = logInWithToken(shop().register("13844440005"));
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        info.findViewById(R.id.info_birthday_item).performClick();
        // February 30 of 1991, not a leap year, is stored as 1991-02-28.
        pickDate(info, "datepicker", 1991, 2, 30);
        Await.requests();
        assertEquals("1991-02-28", user.birthday);
    }

    @Test
    public void sexIsChosenOnItsOwnScreen() {
        Shop.User user = logInWithToken(shop().register("13844440003"));
        Activity sex = start(SettingSexActivity.class);
        // Choosing woman and confirming stores gender 2 and closes the screen.
        sex.findViewById(R.id.modify_sex_woman_iv).performClick();
        confirm(sex);
        assertEquals(2, user.gender);
        assertTrue(sex.isFinishing());
    }

    @Test
    public void aCustomerWithoutAPhoneBindsOneFromTheSettings() {
        // registerByOpenId makes a user with no phone. Binding from settings attaches the new
        // phone to that same record.
        Shop.User user = shop().registerByOpenId("1:wx-2001");
        user.nickName = "小李";
        logInWithToken(user);
        SettingActivity settings = start(SettingActivity.class);
        Await.requests();
        settings.findViewById(R.id.setting_moblie_item).performClick();
        Activity bind = next(settings);
        type(bind, R.id.bind_mobile_num, "13844440004");
        click(bind, R.id.setting_bind_getver_tv);
        type(bind, R.id.bind_mobile_get_ver, shop().smsCode("13844440004"));
        click(bind, R.id.bound_confirm_btn);
        assertSame(user, shop().userByPhone("13844440004"));
        assertTrue(bind.isFinishing());
    }
}
