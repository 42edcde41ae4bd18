/*
 * Drives the v14 login, register, forgotten-password and phone-binding screens through
 * Robolectric, typing into fields and clicking buttons by view id. Each test then checks two
 * things: the session the app keeps (user key, token, customer name) and the user records held by
 * shop(). Each flow starts at LoginV14Activity and picks up the screen it opens with next(). SMS
 * codes are read straight from shop() after the get-code click, so the verification step can be
 * completed. Passwords are compared in their EncryptUtils.encrypt form, which is what the records
 * hold, and /gateway queries are checked for which keys they carry.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvolin.core.IdRes;
import com.galvolin.core.utils.EncryptUtils;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;
import shopserver.Shop;
import shopserver.ShopServer;

/** The v14 account screens: register, password login, third-party login, binding a phone, reset. */
public class AccountV14Test extends AppTest {

    /**
     * Fills the username and password fields of a login screen and presses confirm. The name goes
     * in exactly as given, so callers can pass a phone number with spaces or an email address.
     */
    private void logIn(Activity login, String name, String password) {
        type(login, R.id.login_edit_username, name);
        type(login, R.id.login_edit_passwd, password);
        click(login, R.id.login_confirm_btn);
    }

    @Test
    public void registeringLogsInWithARedPacketAndThePasswordLogsInLater() {
        Activity login = start(LoginV14Activity.class);
        click(login, R.id.login_register_pd_tv);
        Activity register = next(login);
        assertFalse(register.isFinishing());
        type(register, R.id.register_edit_phnum, "13822220001");
        click(register, R.id.register_get_vercode);
        // The code is read only after the get-code click that asks for it to be sent to this
        // phone.
        type(register, R.id.register_edit_vercode, shop().smsCode("13822220001"));
        type(register, R.id.register_edit_passwd, "secret1");
        click(register, R.id.register_confirm_btn);

        // The register confirm leaves a user record for the phone with three properties: the
        // password in encrypted form, a key equal to the app's current user key, and a first
        // coupon with code NEW15.
        Shop.User user = shop().userByPhone("13822220001");
        assertEquals(EncryptUtils.encrypt("secret1"), user.password);
        assertEquals(user.userKey, app().getUserKey());
        assertEquals("NEW15", user.coupons.get(0).code);
        // Pressing the start-shopping button in the dialog is what ends the register screen with
        // RESULT_OK, so the finishing checks come after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.start_shopping_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());

        Activity again = start(LoginV14Activity.class);
        // The phone is typed with spaces, yet the login reaches the same user, and the app stores
        // that user's key as both user key and token.
        logIn(again, "138 2222 0001", "secret1");
        assertEquals(user.userKey, app().getUserKey());
        assertEquals(user.userKey, app().getToken());
        assertTrue(again.isFinishing());
    }

    @Test
    public void anEmailLoginIsAskedToBindAPhone() {
        // The user is registered by phone, then given an email and an encrypted password directly
        // on the record, so a login by email reaches an account with no phone bound to the email.
        Shop.User user = shop().register("13822220002");
        user.email = "wang@shop.example";
        user.password = EncryptUtils.encrypt("secret2");
        Activity login = start(LoginV14Activity.class);
        logIn(login, "wang@shop.example", "secret2");
        assertEquals("wang@shop.example", app().getCustomerName());
        // The email login shows a dialog, and confirming it opens the bind screen that next()
        // picks up.
        ShadowDialog.getLatestDialog().findViewById(IdRes.confirm_btn).performClick();

        Activity bind = next(login);
        type(bind, R.id.bound_edit_phone_num, "13822220003");
        click(bind, R.id.bound_get_vercode);
        type(bind, R.id.bound_edit_vercode, shop().smsCode("13822220003"));
        click(bind, R.id.bound_confirm_btn);
        // assertSame shows the new phone was attached to the existing record, not to a newly made
        // user.
        assertSame(user, shop().userByPhone("13822220003"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aPlatformLoginCreatesTheCustomerWhoThenVerifiesAPhone() {
        Activity login = start(LoginV14Activity.class);
        click(login, R.id.login_weixin_iv);
        // No result is queued for ShareSDK before the WeChat tap, so the sign-in ends without a
        // third-party login request being sent.
        assertNull("a cancelled sign-in sends nothing", ShopServer.get().lastParams("/api/user/third_party_login"));

        // Queues the platform's next answer: an empty extras map, the open id, the nickname and an
        // avatar URL on ShopServer. The QQ tap that follows uses it.
        ShareSDK.setNextResult(new HashMap<String, Object>(), "qq-1001", "小王", ShopServer.get().url() + "/img/qq.png");
        click(login, R.id.login_qq_iv);
        // The QQ button sends loginType 2, and the nickname from the platform becomes the app's
        // customer name.
        assertEquals("2", ShopServer.get().lastParams("/api/user/third_party_login").get("loginType"));
        assertEquals("小王", app().getCustomerName());
        assertTrue(login.isFinishing());

        // The login screen finishes and hands the open id to the next screen as OPEN_ID. That
        // screen uses the register layout's ids.
        Activity check = next(login);
        assertEquals("qq-1001", check.getIntent().getStringExtra("OPEN_ID"));
        type(check, R.id.register_edit_phnum, "13822220004");
        click(check, R.id.register_get_vercode);
        type(check, R.id.register_edit_vercode, shop().smsCode("13822220004"));
        type(check, R.id.register_edit_passwd, "secret4");
        click(check, R.id.register_confirm_btn);
        // The bind goes through /gateway with method member.bind and no password key in the query
        // string. The stored record still gets the encrypted password and keeps the platform
        // nickname.
        assertEquals("member.bind", ShopServer.get().lastParams("/gateway").get("method"));
        assertFalse(ShopServer.get().lastQuery("/gateway").contains("password"));
        assertEquals(EncryptUtils.encrypt("secret4"), shop().userByPhone("13822220004").password);
        assertEquals("小王", shop().userByPhone("13822220004").nickName);
        assertTrue(check.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetOnlyWithTheCodeSent() {
        Shop.User user = shop().register("13822220005");
        Activity login = start(LoginV14Activity.class);
        click(login, R.id.login_forget_pd_tv);
        Activity forget = next(login);
        assertFalse(forget.isFinishing());
        type(forget, R.id.forget_edit_phone_num, "13822220005");
        click(forget, R.id.forget_get_vercode);
        String code = shop().smsCode("13822220005");
        type(forget, R.id.forget_edit_passwd, "secret5");
        // Picks a code that differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000, so this first attempt is always wrong.
        type(forget, R.id.forget_edit_vercode, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.forget_confirm_btn);
        // The wrong code is refused with a toast, and the password stays the empty string that
        // shop().register left.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.password);

        type(forget, R.id.forget_edit_vercode, code);
        click(forget, R.id.forget_confirm_btn);
        assertEquals(EncryptUtils.encrypt("secret5"), user.password);
        // The accepted reset goes through /gateway without Password appearing in the query, and
        // the screen closes.
        assertFalse(ShopServer.get().lastQuery("/gateway").contains("Password"));
        assertTrue(forget.isFinishing());
    }
}
