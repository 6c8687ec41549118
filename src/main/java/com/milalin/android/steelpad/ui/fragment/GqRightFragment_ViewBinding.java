/*
 * Fills GqRightFragment's list and logo fields from an inflated view and clears them again on
 * unbind; each binding object can be cleared only once.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class GqRightFragment_ViewBinding  implements Unbinder {
    private GqRightFragment target;

    @UiThread
    public GqRightFragment_ViewBinding(GqRightFragment target, View source) {
        this.target = target;
        // The required lookup throws if the layout lacks the id or the view has a different type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        GqRightFragment target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.ivLogo = null;
    }
}
