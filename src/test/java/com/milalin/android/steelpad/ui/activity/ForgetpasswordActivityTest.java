/*
 * Checks the forgotten-password screen against the test server for the number 13800138000. Each
 * test opens the screen, waits until the server has issued a captcha, types a code and taps the
 * send button. It then checks the dialog or toast the screen shows and the text message the server
 * recorded for that number. The captcha must be known before typing, because a right code can only
 * be copied from it and a wrong one is picked so that it differs from it.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.ServerTestBase;

import host.AccountRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForgetpasswordActivityTest extends ServerTestBase {

    /**
     * The phone number is passed as the "phonenumber" extra. setup() runs the activity through its
     * start-up lifecycle, but the captcha arrives later, so every caller waits for it before
     * typing.
     */
    private ForgetpasswordActivity openForPhone() {
        Intent intent = new Intent(app, ForgetpasswordActivity.class).putExtra("phonenumber", "13800138000");
        return Robolectric.buildActivity(ForgetpasswordActivity.class, intent).setup().get();
    }

    @Test
    public void theCaptchasTextGetsANewPasswordSent() throws Exception {
        ForgetpasswordActivity forget = openForPhone();
        runUntil(() -> AccountRoutes.lastCaptchaText() != null);

        forget.edCode.setText(AccountRoutes.lastCaptchaText());
        click(forget.tvLogin);
        // Tapping the positive button of the "sent" notice is what finishes the screen, which the
        // next line checks.
        tap("密码已发送请注意查收", DialogAction.POSITIVE);

        assertTrue(forget.isFinishing());
        // The new password is exactly six digits after the fixed prefix, so a five- or seven-digit
        // password fails here.
        assertTrue(AccountRoutes.lastMessageTo("13800138000").matches("您的新密码为\\d{6}"));
    }

    @Test
    public void aCodeOfTheWrongLengthOrTextIsRefused() throws Exception {
        ForgetpasswordActivity forget = openForPhone();
        runUntil(() -> AccountRoutes.lastCaptchaText() != null);

        // A two-character code is refused by a dialog without a server round trip. A code of the
        // right form but the wrong text comes back later as a toast, which is why the second half
        // waits for it.
        forget.edCode.setText("12");
        click(forget.tvLogin);
        tap("您输入的验证码有误", DialogAction.POSITIVE);

        // This picks whichever of "0000" and "1111" differs from the real captcha, so the code is
        // always wrong; for example, a captcha of "0000" gives "1111".
        forget.edCode.setText(AccountRoutes.lastCaptchaText().equals("0000") ? "1111" : "0000");
        click(forget.tvLogin);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        // No new password was sent to the number.
        assertEquals(null, AccountRoutes.lastMessageTo("13800138000"));
    }

    @Test
    public void theSentNoticeStillClosesTheScreenAfterItIsRecreated() throws Exception {
        ActivityController<ForgetpasswordActivity> controller = Robolectric.buildActivity(ForgetpasswordActivity.class,
                new Intent(app, ForgetpasswordActivity.class).putExtra("phonenumber", "13800138000")).setup();
        runUntil(() -> AccountRoutes.lastCaptchaText() != null);
        controller.get().edCode.setText(AccountRoutes.lastCaptchaText());
        click(controller.get().tvLogin);
        // The notice must be showing before the recreate, or the test would not check that it
        // survives one.
        runUntil(() -> "密码已发送请注意查收".equals(shownText()));

        // recreate() replaces the activity instance, so the lines below use controller.get() to
        // reach the new instance, which the restored notice must still finish.
        controller.recreate();
        tap("密码已发送请注意查收", DialogAction.POSITIVE);
        assertTrue(controller.get().isFinishing());
    }
}
