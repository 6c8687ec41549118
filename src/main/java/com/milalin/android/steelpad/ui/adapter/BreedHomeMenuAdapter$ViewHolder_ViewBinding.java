/*
 * Copies the icon and label views of one menu row into a BreedHomeMenuAdapter.ViewHolder and later
 * clears them. The constructor looks each id up under the row root and casts it to the field's
 * type, and unbind releases the views and may be called only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class BreedHomeMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BreedHomeMenuAdapter.ViewHolder target;

    @UiThread
    public BreedHomeMenuAdapter$ViewHolder_ViewBinding(BreedHomeMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedHomeMenuAdapter.ViewHolder target = this.target;
        // The holder reference is dropped before the fields are nulled, so a second unbind fails
        // here instead of quietly running again.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMenu = null;
        target.tvMenu = null;
    }
}
