package com.milalin.android.steelpad.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import host.SteelPadServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private SteelPadServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = SteelPadServer.start();
        BasePresenter.BASE_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting network answers in, until the condition holds or 10 s of app time pass. */
    static void runUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void firstStartGoesFromTheSplashToTheGuide() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());

        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void splashShowsTheServersAdAndATapOpensItsPage() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        runUntil(() -> intro.mTvInto.getVisibility() == View.VISIBLE);
        assertTrue(intro.mTvInto.getText().toString().startsWith("点击跳过"));

        intro.mIvIntro.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/adv/101.htm", ((WebInfoEntity) page.getSerializableExtra("webinfo")).getUrl());
    }

    @Test
    public void savedLoginSignsIn() throws Exception {
        saveLogin("13800138000", "123456");
        Robolectric.buildActivity(IntroActivity.class).setup();
        runUntil(() -> !PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", "").isEmpty());

        assertEquals("10001", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录成功"));
    }

    @Test
    public void wrongSavedPasswordShowsTheServersError() throws Exception {
        saveLogin("13800138000", "654321");
        Robolectric.buildActivity(IntroActivity.class).setup();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
    }

    private void saveLogin(String phone, String password) {
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", phone);
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.usernopassword", password);
    }
}
