package com.milalin.android.steelpad;

import android.app.Application;

import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import host.SteelPadServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Tests run the app against the server stand-in, reset to its data files before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected SteelPadServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = SteelPadServer.start();
        BasePresenter.BASE_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting network answers in, until the condition holds or 10 s of app time pass. */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The state the app keeps after a login of this user of the server's data. */
    protected void logIn(String userId) {
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.userid", userId);
    }
}
