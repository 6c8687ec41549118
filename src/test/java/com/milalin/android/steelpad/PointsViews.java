package com.milalin.android.steelpad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** Looks at what the points, payment and meeting screens show. */
public final class PointsViews {

    private PointsViews() {
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The rows of the list's own adapter, without the list's header and footer views. */
    public static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The number of rows, 0 before the list has an adapter. */
    public static int count(ListView list) {
        return rows(list) == null ? 0 : rows(list).getCount();
    }

    /** The view of one row, laid out in the list as the adapter builds it. */
    public static View row(ListView list, int position) {
        return rows(list).getView(position, null, list);
    }
}
