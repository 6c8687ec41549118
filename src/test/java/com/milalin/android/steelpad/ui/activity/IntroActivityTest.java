/*
 * Tests the splash screen against a test server. The tests cover the delayed move to the guide,
 * the server's ad and its skip label, and the automatic sign-in with stored credentials, in both
 * its success and failure cases. The login tests put the phone and password into preferences
 * before the activity is built. They then judge the outcome by the stored user id and the latest
 * toast.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;

import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroActivityTest extends ServerTestBase {

    @Test
    public void firstStartGoesFromTheSplashToTheGuide() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // This advances the main looper by one second of scheduled time. Because nothing has
        // started by then, the splash is shown to wait longer than that before it moves on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());

        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Leaving the splash also finishes it, so Back does not return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void splashShowsTheServersAdAndATapOpensItsPage() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The skip label turns visible only after the ad has loaded, so waiting for it also waits
        // for the ad.
        runUntil(() -> intro.mTvInto.getVisibility() == View.VISIBLE);
        assertTrue(intro.mTvInto.getText().toString().startsWith("点击跳过"));

        intro.mIvIntro.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The ad's link is resolved against server.baseUrl(), so the page it opens belongs to the
        // test server.
        assertEquals(server.baseUrl() + "page/adv/101.htm", ((WebInfoEntity) page.getSerializableExtra("webinfo")).getUrl());
    }

    @Test
    public void savedLoginSignsIn() throws Exception {
        saveLogin("13800138000", "123456");
        Robolectric.buildActivity(IntroActivity.class).setup();
        // The user id is stored only after the sign-in succeeds, so a non-empty id marks the end
        // of the sign-in.
        runUntil(() -> !PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", "").isEmpty());

        assertEquals("10001", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录成功"));
    }

    @Test
    public void wrongSavedPasswordShowsTheServersError() throws Exception {
        saveLogin("13800138000", "654321");
        Robolectric.buildActivity(IntroActivity.class).setup();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码不匹配！", ShadowToast.getTextOfLatestToast());
        // A rejected password writes no user id, so the id keeps the default that is passed in
        // here.
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
    }

    /**
     * These are the two preference keys that the tests expect the splash to read at start. They
     * must be written before buildActivity(), or the splash finds nothing to sign in with.
     */
    private void saveLogin(String phone, String password) {
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", phone);
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.usernopassword", password);
    }
}
