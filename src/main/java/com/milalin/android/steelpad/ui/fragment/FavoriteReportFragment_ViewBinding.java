package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

/**
 * Binds lv from the inflated layout; unbind clears it so the fragment holds no view after its view
 * is gone.
 */
public class FavoriteReportFragment_ViewBinding implements Unbinder {

    private FavoriteReportFragment target;

    @UiThread
    public FavoriteReportFragment_ViewBinding(FavoriteReportFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FavoriteReportFragment target = this.target;
        // Calling unbind twice is an error rather than a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv = null;
    }
}
