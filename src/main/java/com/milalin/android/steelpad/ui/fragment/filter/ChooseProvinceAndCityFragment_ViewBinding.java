/*
 * Binds the nine annotated view fields of ChooseProvinceAndCityFragment to views found under the
 * given root, and clears them again in unbind. Utils.findRequiredViewAsType throws if an id is
 * missing or has a different view type, so the layout must contain every listed id.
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

public class ChooseProvinceAndCityFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks this binding as already used.
     */
    private ChooseProvinceAndCityFragment target;

    @UiThread
    public ChooseProvinceAndCityFragment_ViewBinding(ChooseProvinceAndCityFragment target, View source) {
        this.target = target;

        // The quoted field description is used in the error message when the view cannot be found
        // or cast.
        target.mLnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'mLnSearch'", LinearLayout.class);
        target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mLlHistorydata = Utils.findRequiredViewAsType(source, R.id.ll_historydata, "field 'mLlHistorydata'", LinearLayout.class);
        target.mLv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'mLv1'", XListView.class);
        target.mLv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'mLv2'", XListView.class);
        target.mLv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'mLv3'", XListView.class);
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseProvinceAndCityFragment target = this.target;
        // A second unbind call fails at once instead of clearing a fragment that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the fragment is dropped before its fields are nulled, so this binding
        // no longer holds the fragment.
        this.target = null;

        target.mLnSearch = null;
        target.mGv = null;
        target.mTvEmpty = null;
        target.mLlHistorydata = null;
        target.mLv1 = null;
        target.mLv2 = null;
        target.mLv3 = null;
        target.mLnRoot = null;
        target.tvBreed = null;
    }
}
