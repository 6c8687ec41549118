package com.milalin.android.steelpad;

import android.app.Application;

import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.presenter.SaveQrcodePresenterImpl;
import com.milalin.android.steelpad.ui.activity.MainActivity;
import com.milalin.android.steelpad.ui.activity.NetInfoActivity;
import com.milalin.android.steelpad.ui.activity.SettingActivity;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import host.SteelPadServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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
        SaveQrcodePresenterImpl.SCAN_URL = server.baseUrl() + "scaner/scanCode.htm";
        NetInfoActivity.DNS_TOOL_URL = server.baseUrl() + "nstool/";
        SettingActivity.ABOUT_URL = server.baseUrl() + "about/index.html";
        app = RuntimeEnvironment.getApplication();
        // ButterKnife turns clicks back on through the main looper; a test that ends right after a click
        // would leave them off for the next one
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Screens of this test that were only finished must not answer the next test's events. */
    @After
    public void forgetScreens() throws Exception {
        ActivityCollector collector = ActivityCollector.getInstance();
        while (collector.getCurrentActivity() != null) {
            collector.removeActivity(collector.getCurrentActivity());
        }
        Field events = EventBus.class.getDeclaredField("defaultInstance");
        events.setAccessible(true);
        events.set(null, null);
    }

    /**
     * Runs the main looper, letting network answers in, until the condition holds: first through 10 s of the
     * app's own time, then, for answers that are slow to come on a busy machine, up to 20 s of real time.
     */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        for (int i = 0; !condition.call() && System.currentTimeMillis() < deadline; i++) {
            if (i < 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } else {
                ShadowLooper.idleMainLooper();
            }
            Thread.sleep(10);
        }
    }

    /** The main screen once the server's bottom icons are in: they replace the tabs after the second. */
    public static MainActivity mainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> PreferenceUtils.getString(main, "com.milalin.android.steelpad.mainiconjson", null) != null);
        return main;
    }

    /** The state the app keeps after a login of this user of the server's data. */
    protected void logIn(String userId) {
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.userid", userId);
    }
}
