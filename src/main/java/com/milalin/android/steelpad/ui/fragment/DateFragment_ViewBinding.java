/*
 * Connects the fragment's listview field to the XListView with id listview inside the given root
 * view, and clears that field in unbind. Because unbind also drops the target reference, a second
 * unbind throws IllegalStateException instead of doing nothing.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class DateFragment_ViewBinding implements Unbinder {

    private DateFragment target;

    @UiThread
    public DateFragment_ViewBinding(DateFragment target, View source) {
        this.target = target;

        // Fails when the root holds no view with this id or that view is not an XListView.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", XListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listview = null;
    }
}
