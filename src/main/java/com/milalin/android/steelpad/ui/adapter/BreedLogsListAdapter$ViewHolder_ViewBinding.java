/*
 * Copies the single text view of a breed-log row into a BreedLogsListAdapter.ViewHolder and clears
 * it in unbind, which may run only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class BreedLogsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BreedLogsListAdapter.ViewHolder target;

    @UiThread
    public BreedLogsListAdapter$ViewHolder_ViewBinding(BreedLogsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field is looked up under the id tv_breed, so the item_logslist row must contain a
        // TextView with that id or the lookup throws.
        target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvLog'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedLogsListAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLog = null;
    }
}
