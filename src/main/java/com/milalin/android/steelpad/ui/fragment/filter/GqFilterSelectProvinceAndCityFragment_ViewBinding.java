/*
 * Wires the fragment's layout to its fields. The constructor looks up each view by id, checks its
 * type, stores it on the target, and attaches click listeners to the cancel button, the title bar
 * and the breed row. Cancel clicks call the fragment's onClick(), and the other two call
 * onClick(View). unbind reverses all of this and may be called only once.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.XListView;

/**
 * 选择城市
 */

public class GqFilterSelectProvinceAndCityFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
     */
    private GqFilterSelectProvinceAndCityFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View tvCancelView;
    private View rlTitleView;
    private View rlChosebreedView;
    /**
     * Must run on the UI thread. Each required lookup fails with an exception naming the field
     * when the id is absent or the view has another type, so a layout mismatch shows up here
     * rather than as a later null field.
     */
    @UiThread
    public GqFilterSelectProvinceAndCityFragment_ViewBinding(final GqFilterSelectProvinceAndCityFragment target, View source) {
        this.target = target;

        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NonScrollGridView.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", XListView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", XListView.class);
        target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", XListView.class);
        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llHistorydata = Utils.findRequiredViewAsType(source, R.id.ll_historydata, "field 'llHistorydata'", LinearLayout.class);

        // The view is found once, then cast for the field and reused as the listener host; the
        // debouncing listener ignores a click that arrives before the previous one has been
        // handled.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick();
            }
        });

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
        target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'lnSearch'", LinearLayout.class);

        View view1 = Utils.findRequiredView(source,R.id.rl_title,"field 'rlTitle' and method 'onClick'");
        target.rlTitle = Utils.castView(view1, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        rlTitleView = view1;
        // The title and breed row both route to onClick(View), which switches on the view id.
        rlTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
        target.tvCityandbreed = Utils.findRequiredViewAsType(source, R.id.tv_cityandbreed, "field 'tvCityandbreed'", TextView.class);
        target.lnFilter = Utils.findRequiredViewAsType(source, R.id.ln_filter, "field 'lnFilter'", LinearLayout.class);

        View view2 = Utils.findRequiredView(source,R.id.rl_chosebreed,"field 'rlChosebreed' and method 'onClick'");
        target.rlChosebreed = Utils.castView(view2, R.id.rl_chosebreed, "field 'rlChosebreed'", LinearLayout.class);
        rlChosebreedView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field is cleared first, so a repeat call sees
        // null and throws instead of clearing twice.
        GqFilterSelectProvinceAndCityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets the fragment outlive its view without holding on to it.
        target.gv = null;
        target.lv1 = null;
        target.lv2 = null;
        target.lv3 = null;
        target.lnRoot = null;
        target.tvEmpty = null;
        target.llHistorydata = null;
        target.tvCancel = null;
        target.etSearch = null;
        target.lnSearch = null;
        target.rlTitle = null;
        target.tvBreed = null;
        target.tvCityandbreed = null;
        target.lnFilter = null;
        target.rlChosebreed = null;

        // Removing the listeners breaks the link from the views back to the fragment through the
        // listener objects.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        rlTitleView.setOnClickListener(null);
        rlTitleView = null;
        rlChosebreedView.setOnClickListener(null);
        rlChosebreedView = null;
    }

}
