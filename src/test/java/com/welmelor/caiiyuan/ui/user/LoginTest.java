/*
 * Covers signing in by SMS code and by email and password, setting and resetting passwords, a web
 * page's login request, and the two ways a session ends, all against the ShopServer fake. Text is
 * entered through type, which edits the field's Editable in place. Taps go through click, which
 * waits for the requests a tap sends, so toasts, stored preferences and the server's user record
 * can be checked right after. Each SMS code is read back from the server with shop().smsCode after
 * the send button has been tapped, so that tap must come before the code is typed. type, click and
 * text are public static and are reused by other test classes.
 */
package com.welmelor.caiiyuan.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.ui.JSNativeMethod;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.setting.SettingActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import shopserver.Shop;
import shopserver.ShopServer;

/** Logging in, passwords, logging out and the end of a session (current screens). */
public class LoginTest extends AppTest {

    /** Types into the field as a keyboard would: the field's own text changes. */
    public static void type(Activity activity, int id, String text) {
        EditText edit = (EditText) activity.findViewById(id);
        // Replaces the whole current text, from 0 to its length, so an empty field and a filled
        // one both end up holding exactly the given text.
        edit.getText().replace(0, edit.length(), text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Await.requests();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void logInWithCode(LoginActivity login, String phone) {
        type(login, R.id.phoneEdit, phone);
        click(login, R.id.sendCodeText);
        // Strips non-digits before asking the server for the code, so "138 1111-0001" looks up the
        // code sent to 13811110001, the number the user is then found under.
        type(login, R.id.verificationCodeEdit, shop().smsCode(phone.replaceAll("\\D", "")));
        click(login, R.id.loginButton);
    }

    @Test
    public void phoneAndSmsCodeLogInANewCustomerWhoIsWelcomed() {
        LoginActivity login = start(LoginActivity.class);
        logInWithCode(login, "138 1111-0001");

        Shop.User user = shop().userByPhone("13811110001");
        // The first login registers the phone. The app then holds the user key and stores the
        // customer id under "custom_id_key", uses that id as the push alias, and the server has
        // recorded event "1" for the user.
        assertEquals(user.userKey, app().getUserKey());
        assertEquals(String.valueOf(user.customerId), PreferenceCache.getInstance(app()).getString("custom_id_key", null));
        assertEquals(String.valueOf(user.customerId), JPushInterface.getAlias());
        assertTrue(user.events.contains("1"));
        Dialog welcome = ShadowDialog.getLatestDialog();
        // Closing the welcome dialog opens the main screen and ends the login screen with
        // RESULT_OK.
        welcome.findViewById(R.id.closeButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWaitsForElevenDigitsAndRefusesAWrongOrReplacedCode() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.verificationCodeEdit, "123456");
        type(login, R.id.phoneEdit, "1381111000");
        // The login button is shown pressed only once the phone field holds eleven digits; ten
        // digits leave it unpressed even with a code typed.
        assertFalse(login.loginButton.isPressed());
        type(login, R.id.phoneEdit, "13811110003");
        assertTrue(login.loginButton.isPressed());

        // Sending a second code replaces the first, so the first code, captured between the two
        // sends, is no longer accepted; a five-digit code then gets the invalid-code toast.
        click(login, R.id.sendCodeText);
        String replaced = shop().smsCode("13811110003");
        click(login, R.id.sendCodeText);
        type(login, R.id.verificationCodeEdit, replaced);
        click(login, R.id.loginButton);
        type(login, R.id.verificationCodeEdit, "12345");
        click(login, R.id.loginButton);
        assertEquals("非法验证码", ShadowToast.getTextOfLatestToast());

        // No login took place and no user was created for the number.
        assertFalse(app().isLoggedIn());
        assertNull(shop().userByPhone("13811110003"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emailAndPasswordLogInFromTheOtherLoginScreen() {
        // Creates the user on the server first, with an email and password, so the login only has
        // to match them.
        Shop.User user = shop().register("13811110002");
        user.email = "li@shop.example";
        user.password = "secret1";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.otherLoginButton);
        Activity other = next(login);
        assertFalse(other.isFinishing());
        type(other, R.id.other_login_username_edit, "li@shop.example");
        type(other, R.id.other_login_password_edit, "secret1");
        click(other, R.id.other_login_login_button);

        assertFalse("the password is not in the address", ShopServer.get()
                .lastQuery("/api/user/login_password").contains("secret1"));
        assertEquals(user.userKey, app().getUserKey());
        // The customer name the app keeps is the email used to log in.
        assertEquals("li@shop.example", app().getCustomerName());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void passwordResetShowsTheServersAnswer() {
        Shop.User user = shop().register("13811110004");
        OtherLoginActivity other = start(OtherLoginActivity.class);
        click(other, R.id.other_login_reset_passwd);
        Activity reset = next(other);
        assertFalse(reset.isFinishing());
        type(reset, R.id.reset_passwd_phone_edit, "13811110004");
        click(reset, R.id.reset_passwd_get_code);
        type(reset, R.id.reset_passwd_code_edit, shop().smsCode("13811110004"));
        type(reset, R.id.reset_passwd_new_passwd_edit, "newpass1");
        type(reset, R.id.reset_passwd_confirm_passwd_edit, "newpass1");
        click(reset, R.id.reset_passwd_reset_button);

        // The request's parameter names are hidden, so the server refuses it.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The new password must not appear in the query string either.
        assertFalse(ShopServer.get().lastQuery("/api/user/reset_password").contains("newpass1"));
        // The stored password is still empty, so no reset was applied.
        assertEquals("", user.password);
        assertFalse(reset.isFinishing());
    }

    @Test
    public void passwordIsSetWithACodeSentToTheCustomersPhone() {
        Shop.User user = login("13811110005");
        ModifyInfoActivity info = start(ModifyInfoActivity.class);
        Await.requests();
        click(info, R.id.modify_info_bind_hint);
        Activity set = next(info);
        // The set-password screen opens with the logged-in phone already filled in.
        assertEquals("13811110005", text(set, R.id.et_phone));
        click(set, R.id.btn_send_code);
        type(set, R.id.et_code, shop().smsCode("13811110005"));
        type(set, R.id.et_password1, "pass123");
        type(set, R.id.et_password2, "pass123");
        click(set, R.id.btn_submit);

        assertFalse(ShopServer.get().lastQuery("/api/user/set_password").contains("pass123"));
        // The server now holds the new password, and the screen closes.
        assertEquals("pass123", user.password);
        assertTrue(set.isFinishing());
    }

    @Test
    public void passwordsThatDifferOrAWrongCodeAreRefused() {
        Shop.User user = login("13811110006");
        Activity set = start(SettingPasswdActivity.class);
        click(set, R.id.btn_send_code);
        String code = shop().smsCode("13811110006");
        type(set, R.id.et_code, code);
        type(set, R.id.et_password1, "pass123");
        type(set, R.id.et_password2, "pass124");
        click(set, R.id.btn_submit);
        // The two password fields must match, even with a correct code.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password2, "pass123");
        // Picks a six-digit code that differs from the real one, whichever it is, so the server
        // has to refuse it.
        type(set, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(set, R.id.btn_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The reset screen compares its two password fields as well, here with no phone or code
        // filled in.
        Activity reset = start(ResetPasswdActivity.class);
        type(reset, R.id.reset_passwd_new_passwd_edit, "newpass1");
        type(reset, R.id.reset_passwd_confirm_passwd_edit, "newpass2");
        click(reset, R.id.reset_passwd_reset_button);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither screen changed the password or closed.
        assertEquals("", user.password);
        assertFalse(set.isFinishing() || reset.isFinishing());
    }

    @Test
    public void webPageAsksForALoginAndOpensItsCallbackAfterwards() {
        shop().register("13811110007");
        Intent page = new Intent(app(), CommonWebViewActivity.class)
                .putExtra("PARAM_URL", ShopServer.get().url() + "/page/lottery.html");
        CommonWebViewActivity web = start(CommonWebViewActivity.class, page);
        // The web screen registers a JSNativeMethod object under the name "WelmelorApp"; the test
        // calls its appLogin as page script would, passing JSON that holds the callback address.
        JSNativeMethod bridge = (JSNativeMethod) shadowOf((WebView) web.findViewById(IdRes.web_view))
                .getJavascriptInterface("WelmelorApp");
        bridge.appLogin("{\"callbackUrl\":\"" + ShopServer.get().url() + "/page/lottery.html?again=1\"}");
        idle();
        // The web screen asks for LoginActivity with startActivityForResult, which Robolectric
        // only records; the test therefore starts the login screen from the same intent and later
        // feeds its result code back through receiveResult.
        Intent request = shadowOf(web).getNextStartedActivityForResult().intent;
        LoginActivity login = start(LoginActivity.class, request);
        logInWithCode(login, "13811110007");
        assertTrue(login.isFinishing());

        shadowOf(web).receiveResult(request, shadowOf(login).getResultCode(), null);
        // Given a successful result, the web screen opens the callback address in a new screen
        // under the "Sub_PARAM_URL" extra and finishes itself.
        Intent callback = shadowOf(web).getNextStartedActivity();
        assertEquals(ShopServer.get().url() + "/page/lottery.html?again=1", callback.getStringExtra("Sub_PARAM_URL"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void anExpiredSessionLogsTheCustomerOutOfTheUserCentre() {
        Shop.User user = login("13811110008");
        // The server starts a fresh session for the user after the login; once the user centre's
        // requests are answered, the app shows the login button and counts itself logged out.
        shop().startSession(user);

        MainActivity main = start(MainActivity.class);
        Await.requests();

        Activity centre = main.getLocalActivityManager().getActivity("UserInfoActivity");
        assertEquals(View.VISIBLE, centre.findViewById(R.id.bt_login).getVisibility());
        assertFalse(app().isLoggedIn());
        PreferenceCache prefs = PreferenceCache.getInstance(app());
        // The three values are joined, and a missing value would add the text "null", so an empty
        // result means each stored value is the empty string.
        assertEquals("", prefs.getString("user_key", null) + prefs.getString("custom_id_key", null)
                + prefs.getString("custom_name_key", null));
    }

    @Test
    public void logoutFromTheSettingsResetsTheUserCentre() {
        Shop.User user = login("13811110009");
        MainActivity main = start(MainActivity.class);
        Await.requests();
        Activity centre = main.getLocalActivityManager().getActivity("UserInfoActivity");
        assertEquals("13811110009", text(centre, R.id.tv_nickname));

        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_logout).performClick();
        // Logging out asks for confirmation in a dialog, and its confirm button carries out the
        // logout.
        ShadowDialog.getLatestDialog().findViewById(IdRes.confirm_btn).performClick();
        Await.requests();

        assertTrue(settings.isFinishing());
        assertFalse(app().isLoggedIn());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.bt_login).getVisibility());
        // After logout, the push tags hold only "anonymous" and the user centre shows its login
        // button again, while the server's user still has a key.
        assertEquals(Collections.singleton("anonymous"), JPushInterface.getTags());
        assertNotNull(user.userKey);
    }
}
