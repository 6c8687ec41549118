/*
 * Test helpers that read what a screen shows and buy as a user would. shows walks a view tree
 * looking for a visible text, and count and row reach a ListView's own adapter through
 * ServerTestBase.adapter. purchase opens the payment screen, waits for its data and picks the
 * first period; buy then confirms the order with a pay status set just for that click and takes
 * the result screen's intent through started.
 */
package com.milalin.android.steelpad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.milalin.android.steelpad.ui.activity.OnlinePayActivity;
import com.milalin.android.steelpad.ui.activity.PayResultActivity;

import org.robolectric.Robolectric;

import static com.milalin.android.steelpad.ServerTestBase.adapter;
import static com.milalin.android.steelpad.ServerTestBase.click;
import static com.milalin.android.steelpad.ServerTestBase.runUntil;
import static com.milalin.android.steelpad.ServerTestBase.started;

/** Looks at what screens show (texts and list rows), and buys a right as the user does. */
public final class PointsViews {

    private PointsViews() {
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        // The walk stops at the first view that is INVISIBLE or GONE, because such a parent hides
        // its whole subtree.
        if (root == null || root.getVisibility() != View.VISIBLE) return false;
        // The whole text must be equal, so "100" does not match a view showing "1000".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The number of rows, 0 before the list has an adapter. */
    public static int count(ListView list) {
        // Unwrapping the header adapter keeps header and footer views out of the count.
        return adapter(list) == null ? 0 : adapter(list).getCount();
    }

    /** The view of one row, laid out in the list as the adapter builds it. */
    public static View row(ListView list, int position) {
        // Passing no convertView builds a fresh row on each call. Position 0 is the first data
        // row, not a header.
        return adapter(list).getView(position, null, list);
    }

    /** The purchase screen this intent opens, once its periods and what it sells are in, with its first period picked. */
    public static OnlinePayActivity purchase(Intent intent) throws Exception {
        OnlinePayActivity pay = Robolectric.buildActivity(OnlinePayActivity.class, intent).setup().get();
        ListView periods = (ListView) pay.findViewById(R.id.lv);
        TextView title = (TextView) pay.findViewById(R.id.tv_title);
        // Waits until the period list has rows and the title has changed from "在线开通", the text it
        // shows before loading.
        runUntil(() -> count(periods) > 0 && !"在线开通".equals(title.getText().toString()));
        // Position 0 is sent through the list's item click listener as a tap would be, with a null
        // view.
        periods.performItemClick(null, 0, 0);
        return pay;
    }

    /**
     * Buys a right as the user does, on the purchase screen this intent opens: its first period, 立即开通, and
     * Alipay's stand-in paid by this call alone. The intent of the result screen that the paid order starts.
     */
    public static Intent buy(Intent intent) throws Exception {
        OnlinePayActivity pay = purchase(intent);
        // The pay task reports this status for the click below.
        PayTask.setResultStatusForTest("9000");
        try {
            click(pay.findViewById(R.id.tv_confirm));
            // started runs the main looper until PayResultActivity is started, and fails if
            // another screen starts instead.
            return started(PayResultActivity.class);
        } finally {
            // The finally block clears the status even when the click or the wait fails, so no
            // later payment gets it.
            PayTask.setResultStatusForTest(null);
        }
    }
}
