/*
 * Helpers for the price tests. openPrices builds PriceActivity with the extra the app sends; next
 * turns the next started intent into a running screen; text, visible, shows and dialogShows read
 * what is on screen; row forces a RecyclerView to lay out so a row exists; and fragment searches
 * nested fragments. Extending ServerTestBase lets callers reach its static helpers through this
 * class too.
 */
package com.milalin.android.steelpad;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.activity.PriceActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Opens the price screens as the app does and looks at what they show; click and rows stand in ServerTestBase. */
public final class PriceViews extends ServerTestBase {

    private PriceViews() {
    }

    /** The price screen as the home menu opens it: title "价格" and the breed and city saved last. */
    public static PriceActivity openPrices(String breedId, String cityId) {
        // The breed and city are stored as given, so null stays null for a screen with nothing
        // saved.
        PriceEntity price = new PriceEntity();
        price.setTitleName("价格");
        price.setBreedId(breedId);
        price.setCityId(cityId);
        // setup runs create, start, resume and makes the screen visible, so the views exist on
        // return; answers from the network still need the main looper to run.
        return Robolectric.buildActivity(PriceActivity.class, new Intent(RuntimeEnvironment.application, PriceActivity.class)
                .putExtra("priceEntity", price)).setup().get();
    }

    /** The next screen the app started, built from its intent. */
    public static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each call uses up one start,
        // and a second call sees the start after it.
        Intent intent = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        // This does not wait: a start posted later needs started or runUntil first. Otherwise a
        // missing intent or a different screen fails at once.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        // The id must name a TextView on the screen. Any other view throws ClassCastException, and
        // a missing one throws NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view counts as not visible, as do INVISIBLE and GONE.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Whether a shown TextView under the activity's window has exactly this text. */
    public static boolean shows(Activity activity, String text) {
        // The decor view covers the whole window, including the title bar.
        return PointsViews.shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether the latest dialog shows this text. */
    public static boolean dialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked, so an older dialog still showing under it is not
        // found.
        return dialog != null && dialog.isShowing() && PointsViews.shows(dialog.getWindow().getDecorView(), text);
    }

    /** A row of a RecyclerView, laid out. */
    public static View row(RecyclerView list, int position) {
        // Runs 100 ms of posted work first, such as adapter updates, so the holders match the
        // current data.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A list that has not been laid out has no view holders, so it is measured and laid
            // out at exactly 720 by 4000 pixels. With rows 200 px tall, positions 0 to 19 fit; a
            // later position still has no holder, and reading itemView throws.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** The first fragment of this type the activity holds, searched in child fragments too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // getFragments lists only the top-level fragments; find searches each one's children depth
        // first, so the first match in that order is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        if (f == null) return null;
        // A fragment of the type is returned before its children are searched.
        if (type.isInstance(f)) return (T) f;
        // A fragment that is not added is skipped, because its child fragment manager cannot be
        // used yet.
        if (!f.isAdded()) return null;
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }
}
