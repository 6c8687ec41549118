package com.milalin.android.steelpad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import static com.milalin.android.steelpad.ServerTestBase.adapter;

/** Looks at what screens show: texts and list rows. */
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

    /** The number of rows, 0 before the list has an adapter. */
    public static int count(ListView list) {
        return adapter(list) == null ? 0 : adapter(list).getCount();
    }

    /** The view of one row, laid out in the list as the adapter builds it. */
    public static View row(ListView list, int position) {
        return adapter(list).getView(position, null, list);
    }
}
