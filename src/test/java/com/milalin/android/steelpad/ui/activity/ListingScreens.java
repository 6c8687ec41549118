/*
 * Gives listing tests shared helpers for opening screens, reading what they show and touching
 * them. Screens opened with open() are recorded in a static list, and closeAll() takes them down
 * after a test, so that list is shared by every test in the run. The other helpers read visible
 * texts, find fragments once they have views, build list row views and send touch events through
 * the view's root. After each touch they run the main looper.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.ServerTestBase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.milalin.android.steelpad.ServerTestBase.runUntil;
import static org.robolectric.Shadows.shadowOf;

/** What the listing and yellow-page tests read off the screen; click, tap, started and rows stand in ServerTestBase. */
public final class ListingScreens extends ServerTestBase {

    private ListingScreens() {
    }

    /**
     * The list is static, so screens carry over from one test to the next until closeAll() clears
     * it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with this intent (null: none), as the app would, and keeps it to close after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the screens the test opened, so none of them still answers the events of the next test. */
    public static void closeAll() {
        // Screens are torn down in reverse order of opening, so the most recent one is destroyed
        // first.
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

    /** The texts of the shown text views under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A root that is not visible ends the walk, so nothing inside a hidden or gone group is
        // collected.
        if (root == null || root.getVisibility() != View.VISIBLE) return texts;
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            // Children are visited depth-first in child order, so the list follows the layout
            // order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    public static String text(View root, int id) {
        // The id must name a TextView under root. Otherwise the cast or the getText() call throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first fragment of this class in the manager or in the fragments under it, once it has its view. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A fragment of the right class that has no view yet does not match, but its children
            // are still searched.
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

    /** The row view the list's adapter gives at a position (headers count), whether or not it is laid out. */
    public static View rowView(ListView list, int position) {
        // Passing null as the convert view makes the adapter return a row view without recycling
        // one. The position includes any header rows.
        return list.getAdapter().getView(position, null, list);
    }

    /** A finger's touch on the middle of the view, as its window hands it on: down, then up, and the looper runs. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is the centre of the view in window coordinates; for example, a view at (100,
        // 200) that is 50×40 gives (125, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is timed 50 ms after the down event, and both go to the root view, so they
        // are routed the same way the window would route them.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
