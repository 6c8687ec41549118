package com.milalin.android.steelpad;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.ui.activity.MainActivity;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import host.AppStart;
import host.SteelPadServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Tests run the app against the server stand-in, reset to its data files before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected SteelPadServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = SteelPadServer.start();
        AppStart.pointAppAt(server);
        app = RuntimeEnvironment.getApplication();
        // ButterKnife turns clicks back on through the main looper; a test that ends right after a click
        // would leave them off for the next one
        openClicks();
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

    /**
     * Taps a view as a user does. ButterKnife's click listeners take one tap until a task they post has run; a tap
     * that an earlier screen or test left pending would swallow this one, so they are let first, and the main
     * looper runs after the tap.
     */
    public static void click(View view) {
        openClicks();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets ButterKnife's click listeners take a tap again. */
    private static void openClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the MaterialDialog showing on top, "" when none shows. */
    public static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof MaterialDialog) || !dialog.isShowing()) {
            return "";
        }
        MaterialDialog material = (MaterialDialog) dialog;
        return material.getContentView() == null ? "" : material.getContentView().getText().toString();
    }

    /** Waits for the dialog with this message and taps one of its buttons; fails when the dialog shows another. */
    public static void tap(String message, DialogAction button) throws Exception {
        runUntil(() -> shownText().equals(message));
        if (!shownText().equals(message)) {
            throw new AssertionError("expected the dialog \"" + message + "\", shown: \"" + shownText() + "\"");
        }
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the app starts a screen of this class, and takes its intent; fails when it starts another or none. */
    public static Intent started(Class<?> screen) throws Exception {
        ShadowLooper.idleMainLooper();
        runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, started: " + next);
        }
        return next;
    }

    /** The rows a list shows, without its header and footer views. */
    public static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) rows.add(adapter.getItem(i));
        }
        return rows;
    }

    /** The rows of a RecyclerView, 0 before it has an adapter. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A list's own adapter, without the header and footer views; null before the list has one. */
    public static ListAdapter adapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** A page's request to open url, as a tap on a link in it makes it. */
    public static WebResourceRequest linkTo(final Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return url;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
