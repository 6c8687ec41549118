/*
 * Drives ChangePasswordActivity's three fields and its 确定 button through submit, which returns the
 * toast each attempt ends in, whether the check fails locally or on the server. A successful
 * change replaces the password remembered in PreferenceUtils and finishes the screen.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Looper;

import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePasswordActivityTest extends ServerTestBase {

    /** Types the three passwords, taps 确定 and gives the toast that follows. */
    private String submit(ChangePasswordActivity screen, String old, String first, String second) throws Exception {
        // Idles the main looper first so earlier pending work has run. Clearing the toasts then
        // means the wait stops only on this attempt's toast.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        screen.oldpassword.setText(old);
        screen.newpassword1.setText(first);
        screen.newpassword2.setText(second);
        click(screen.queding);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theNewPasswordReplacesTheRememberedOne() throws Exception {
        logIn("10001");
        // Seeds the remembered password so the test can see it replaced.
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.usernopassword", "123456");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        assertEquals("修改成功", submit(screen, "123456", "abc123", "abc123"));
        assertEquals("abc123", PreferenceUtils.getString(app, "com.milalin.android.steelpad.usernopassword", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void badNewPasswordsAndAWrongOldOneAreRefused() throws Exception {
        logIn("10001");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        // One screen is reused for three attempts. "abc" is shorter than 6, the two new passwords
        // differ, and then the server refuses the wrong old password, so the screen never
        // finishes.
        assertEquals("请输入6～20位数字或字母组成的密码", submit(screen, "123456", "abc", "abc"));
        assertEquals("两次密码输入不一致!", submit(screen, "123456", "abc123", "abc124"));
        assertEquals("原密码不正确", submit(screen, "000000", "abc123", "abc123"));
        assertFalse(screen.isFinishing());
    }
}
