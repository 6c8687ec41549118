/*
 * Copies the name text and arrow image of one breed-list row into a BreedListAdapter.ViewHolder
 * and clears them again in unbind. A lookup throws when its id is absent under the row or the view
 * has another type, and a second unbind throws because the holder reference is cleared first.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class BreedListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BreedListAdapter.ViewHolder target;

    @UiThread
    public BreedListAdapter$ViewHolder_ViewBinding(BreedListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedListAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping the row's views.
        target.tvBreed = null;
        target.ivArrow = null;
    }
}
