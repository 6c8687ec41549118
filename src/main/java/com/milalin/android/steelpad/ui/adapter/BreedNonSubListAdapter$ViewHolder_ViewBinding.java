/*
 * Copies the group name text and the child grid of an unsubscribed-breed row into a
 * BreedNonSubListAdapter.ViewHolder, then clears them in unbind. The grid field is typed as
 * HasDividerGridView, so the row's gridview id must resolve to that class or the lookup throws.
 * unbind may run only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.HasDividerGridView;

public class BreedNonSubListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BreedNonSubListAdapter.ViewHolder target;

    @UiThread
    public BreedNonSubListAdapter$ViewHolder_ViewBinding(BreedNonSubListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", HasDividerGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedNonSubListAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.gridview = null;
    }
}
