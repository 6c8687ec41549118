package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.milalin.android.steelpad.ServerTestBase.runUntil;
import static org.robolectric.Shadows.shadowOf;

/** What the listing and yellow-page tests read off the screen. */
public final class ListingScreens {

    private ListingScreens() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with this intent (null: none), as the app would, and keeps it to close after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the screens the test opened, so none of them still answers the events of the next test. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen the test already took further than the controller knows
            }
        }
        opened.clear();
    }

    /** Lets the main looper run what is due. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view. ButterKnife's click listeners take one tap until the main looper has run once more (a static
     * flag): it is set back first, so a tap left pending by an earlier screen or test does not swallow this one.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        settle();
    }

    /** The texts of the shown text views under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root == null || root.getVisibility() != View.VISIBLE) return texts;
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first fragment of this class in the manager or in the fragments under it, once it has its view. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            if (fragment.getHost() != null) {
                T inner = fragment(fragment.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Waits for a fragment of this class with its view. */
    public static <T extends Fragment> T waitFor(FragmentManager manager, Class<T> type) throws Exception {
        runUntil(() -> fragment(manager, type) != null);
        return fragment(manager, type);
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

    /** How many rows the list's own adapter holds (some adapters give no row objects). */
    public static int count(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The row view the list's adapter gives at a position (headers count), whether or not it is laid out. */
    public static View rowView(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The message of the MaterialDialog showing on top, "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof MaterialDialog) || !dialog.isShowing()) return "";
        MaterialDialog material = (MaterialDialog) dialog;
        return material.getContentView() == null ? "" : material.getContentView().getText().toString();
    }

    /** Waits for a dialog with this message and taps one of its buttons. */
    public static void tap(String message, DialogAction button) throws Exception {
        runUntil(() -> dialogText().equals(message));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        settle();
    }

    /** Waits until the app starts a screen of this class, and takes its intent. */
    public static Intent started(Class<?> screen) throws Exception {
        runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("the app did not open " + screen.getSimpleName());
        }
        return next;
    }
}
