/*
 * Checks the register screen, the user agreement page and the personal info screen, where the
 * server's default address is shown and gender and birthday are edited through wheel dialogs and
 * submitted. dialog and pickDate are public helpers that work on dialog fragments found by tag,
 * and pickDate goes through dialog. dialog calls idle first, so the fragment shown by the
 * preceding tap has been added.
 */
package com.welmelor.caiiyuan.ui.user;

import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.galvolin.core.IdRes;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.widget.SettingItemView;
import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.dialog.RegisterSuccessDialog;

import org.junit.Test;

import shopserver.Shop;
import shopserver.ShopServer;

/** Registering (the current screen), the user agreement, and personal info. */
public class ProfileTest extends AppTest {

    /** The content of the dialog fragment shown under this tag. */
    public static View dialog(FragmentActivity activity, String tag) {
        // Without this step, the fragment shown by the preceding tap may not yet be found under
        // its tag, and the cast chain would fail on null.
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView();
    }

    /** Turns the wheels of the date picker shown under this tag and confirms. */
    public static void pickDate(FragmentActivity activity, String tag, int year, int month, int day) {
        View picker = dialog(activity, tag);
        ((WheelView) picker.findViewById(IdRes.yearWheel)).setCurrentItem(year - 1900);
        ((WheelView) picker.findViewById(IdRes.monthWheel)).setCurrentItem(month - 1);
        ((WheelView) picker.findViewById(IdRes.ddayWheel)).setCurrentItem(day - 1);
        picker.findViewById(IdRes.commit_btn).performClick();
    }

    @Test
    public void registerScreenOpensForAVisitorAndItsSuccessDialogCloses() {
        RegisterActivity register = start(RegisterActivity.class);
        assertFalse(register.isFinishing());
        click(register, R.id.register_register_button);
        // Tapping register sends no login request.
        assertNull("the screen sends nothing yet", ShopServer.get().lastParams("/api/user/login"));

        // Shows the success dialog directly, and its close button dismisses it.
        RegisterSuccessDialog success = new RegisterSuccessDialog(register);
        success.show();
        success.findViewById(R.id.closeButton).performClick();
        assertFalse(success.isShowing());
    }

    @Test
    public void userAgreementShowsTheShopsPage() {
        ProtocalActivity protocol = start(ProtocalActivity.class);
        assertEquals("用户协议", ((android.widget.TextView) protocol.findViewById(IdRes.center_txt)).getText().toString());
        // The agreement screen's web view loads ApiUrls.USER_PROTOCOL.
        assertEquals(ApiUrls.USER_PROTOCOL,
                shadowOf((WebView) protocol.findViewById(IdRes.web_view)).getLastLoadedUrl());
    }

    @Test
    public void personalInfoShowsTheDefaultAddressAndSavesGenderAndBirthday() {
        Shop.User user = login("13833330001");
        Shop.Address home = new Shop.Address();
        home.consignee = "张三";
        home.mobileNo = "13833330001";
        home.province = "上海";
        home.city = "上海市";
        home.cityZone = "浦东新区";
        home.addressDetail = "世纪大道1号";
        home.addressType = "家";
        home.isDefault = 1;
        // The address is marked as the default, so the info screen shows it.
        user.addresses.add(home);

        ModifyInfoActivity info = start(ModifyInfoActivity.class);
        com.welmelor.caiiyuan.Await.requests();
        assertEquals(View.VISIBLE, info.findViewById(R.id.modify_info_address_yes).getVisibility());
        assertEquals("张三", text(info, R.id.address_consignee));
        // The address line joins province, city, district and detail with no separators.
        assertEquals("上海上海市浦东新区世纪大道1号", text(info, R.id.address_info));
        assertEquals("女", ((SettingItemView) info.findViewById(R.id.modify_info_sex_layout)).getItemPrompt());

        info.findViewById(R.id.modify_info_sex_layout).performClick();
        View sex = dialog(info, "sex");
        ((WheelView) sex.findViewById(R.id.year_wv)).setCurrentItem(0);
        sex.findViewById(R.id.pick_dialog_confirm).performClick();
        info.findViewById(R.id.modify_info_date_layout).performClick();
        pickDate(info, "datepicker", 1990, 3, 7);
        click(info, R.id.modify_info_submit);

        assertEquals(1, user.gender);
        assertEquals("1990-03-07", user.birthday);
        // The update request carries the user key.
        assertTrue(ShopServer.get().lastParams("/api/user/update").containsKey("userKey"));
    }
}
