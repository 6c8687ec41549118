/*
 * Drives LoginActivity against the test server by typing a phone and password into its fields and
 * clicking the login view. Each test then checks the dialogs, toasts, saved preferences and
 * started activities that follow. A successful login saves the user id, password and phone. A
 * rejected entry or a wrong password must leave the user id empty. The helper returns the activity
 * it was given, so one screen can take several attempts in a row, and the wrong-password test
 * relies on that to count failures.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTestBase {

    /**
     * Both fields are set before the click because the login handler reads them when it runs. The
     * same activity is returned so a caller can retry on the same screen.
     */
    private LoginActivity typeAndLogIn(LoginActivity login, String phone, String password) throws Exception {
        login.edName.setText(phone);
        login.edPassword.setText(password);
        click(login.tvLogin);
        return login;
    }

    @Test
    public void logInKeepsTheUserAndShowsTheDailyPoints() throws Exception {
        LoginActivity login = typeAndLogIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800138000", "123456");
        // The points dialog appears only after the server answers, so the test waits for its
        // prefix before it asserts the full text and the saved preferences.
        runUntil(() -> shownText().startsWith("积分+"));

        assertEquals("积分+5 快去积分商城逛逛吧", shownText());
        assertEquals("10001", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
        assertEquals("123456", PreferenceUtils.getString(app, "com.milalin.android.steelpad.usernopassword", ""));
        assertEquals("13800138000", PreferenceUtils.getString(app, "com.milalin.android.steelpad.loginphone", ""));
        tap("积分+5 快去积分商城逛逛吧", DialogAction.POSITIVE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aBadPhoneOrAnEmptyPasswordIsNotSent() throws Exception {
        // A seven-digit phone and an empty password are each answered with a dialog. Tapping the
        // positive button dismisses it, so the next attempt starts from a clear screen.
        LoginActivity login = typeAndLogIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "1380013", "123456");
        tap("请输入正确的手机号码", DialogAction.POSITIVE);

        typeAndLogIn(login, "13800138000", "");
        tap("密码不能为空", DialogAction.POSITIVE);
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
    }

    @Test
    public void theFourthWrongPasswordOffersToRecoverIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // In the first three rounds only a toast is expected. ShadowToast.reset clears the
        // previous round's toast, so the wait sees this round's toast. Idling the main looper lets
        // the attempt finish before the next click.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            typeAndLogIn(login, "138 0013 8000", "654321");
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("密码不匹配！", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The fourth wrong password on the same activity gives a dialog instead of a toast. Its
        // negative button starts ForgetpasswordActivity with the spaced phone sent as
        // "13800138000".
        typeAndLogIn(login, "138 0013 8000", "654321");
        tap("密码不匹配，是否找回密码？", DialogAction.NEGATIVE);

        Intent forget = started(ForgetpasswordActivity.class);
        assertEquals("13800138000", forget.getStringExtra("phonenumber"));
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
    }
}
