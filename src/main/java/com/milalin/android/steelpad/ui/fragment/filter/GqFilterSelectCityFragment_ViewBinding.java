/*
 * Binds the fragment's annotated views and click handlers to a view hierarchy. The constructor
 * looks up each required view by id and casts it to the field's type. It gives tv_cancel, tv_sure
 * and rl_choseflag a debouncing listener that forwards to the fragment's onClick. The three
 * clicked views are kept in fields so that unbind can remove their listeners; unbind also nulls
 * every bound field on the fragment and may run only once.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.LetterList;
import com.milalin.android.steelpad.ui.view.XListView;

public class GqFilterSelectCityFragment_ViewBinding implements Unbinder {
    private GqFilterSelectCityFragment target;

    /**
     * Kept only so unbind can detach the click listeners; rl_choseflag has no field on the
     * fragment, so the third of these is its only reference.
     */
    private View view2131755683;
    private View view2131755685;
    private View view2131755737;

    @UiThread
    public GqFilterSelectCityFragment_ViewBinding(final GqFilterSelectCityFragment target, View source) {
        this.target = target;

        View view;
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", LetterList.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // A missing view or a wrong type throws from the lookup, and the message names the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131755683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view2131755685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_choseflag, "method 'onClick'");
        view2131755737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GqFilterSelectCityFragment target = this.target;
        // A second call throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.index = null;
        target.tvIndex = null;
        target.rlRoot = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.tvCity = null;

        view2131755683.setOnClickListener(null);
        view2131755683 = null;
        view2131755685.setOnClickListener(null);
        view2131755685 = null;

        view2131755737.setOnClickListener(null);
        view2131755737 = null;
    }
}
