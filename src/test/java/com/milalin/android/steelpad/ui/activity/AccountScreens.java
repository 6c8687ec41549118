package com.milalin.android.steelpad.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.milalin.android.steelpad.ServerTestBase.runUntil;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests read off the screen: the dialog on top, list rows, and the screens the app starts. */
final class AccountScreens {

    private AccountScreens() {
    }

    /**
     * Taps a view. ButterKnife's click listeners take one tap until a task they post has run; a tap
     * that an earlier test left pending never lets them again, so they are let first, and the main
     * looper runs after the tap.
     */
    static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the MaterialDialog showing on top, "" when none shows. */
    static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof MaterialDialog) || !dialog.isShowing()) {
            return "";
        }
        MaterialDialog material = (MaterialDialog) dialog;
        return material.getContentView() == null ? "" : material.getContentView().getText().toString();
    }

    /** Waits for a dialog with this message and taps one of its buttons. */
    static void tap(String message, DialogAction button) throws Exception {
        runUntil(() -> shownText().equals(message));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows, without its header and footer views. */
    static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) rows.add(adapter.getItem(i));
        }
        return rows;
    }

    /** Waits until the app starts a screen of this class, and takes its intent. */
    static Intent started(Class<?> screen) throws Exception {
        runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
