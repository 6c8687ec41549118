/*
 * Binds the eight annotated view fields of ChooseThreeBreedFragment to views under the given root,
 * and nulls them again in unbind. Utils.findRequiredViewAsType throws when an id is absent or of
 * another view type. Those nulled fields are why the fragment's history callbacks check
 * llHistorydata for null.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class ChooseThreeBreedFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards means the bindings were already cleared.
     */
    private ChooseThreeBreedFragment target;

    @UiThread
    public ChooseThreeBreedFragment_ViewBinding(ChooseThreeBreedFragment target, View source) {
        this.target = target;

        // Each quoted description names the field in the error raised when its view is missing or
        // has the wrong type.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", XListView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", XListView.class);
        target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", XListView.class);
        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llHistorydata = Utils.findRequiredViewAsType(source, R.id.ll_historydata, "field 'llHistorydata'", LinearLayout.class);
        target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'lnSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseThreeBreedFragment target = this.target;
        // A repeated unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so this binding stops referencing the fragment before its fields are
        // cleared.
        this.target = null;

        target.gv = null;
        target.lv1 = null;
        target.lv2 = null;
        target.lv3 = null;
        target.lnRoot = null;
        target.tvEmpty = null;
        target.llHistorydata = null;
        target.lnSearch = null;
    }
}
