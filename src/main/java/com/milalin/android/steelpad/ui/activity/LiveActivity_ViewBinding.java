/*
 * Binds LiveActivity's seven view fields from the source view and routes clicks on rl_back, rl_f
 * and rl_s to target.onClick through ButterKnife's debouncing listener; tvTitle, tablayout, vp and
 * lnRoot are bound without listeners. unbind nulls the fields, detaches the three listeners and
 * clears target, after which another unbind throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach the three clickable views after the activity's fields have
     * been nulled.
     */
    private View viewRlBack;
    private View viewRlF;
    private View viewRlS;

    @UiThread
    public LiveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if rl_back is
        // missing; castView then throws if it is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title is bound here without a click listener, unlike the community screen's binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        viewRlF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
        target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        viewRlS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Repeated unbind is rejected because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.tablayout = null;
        target.vp = null;
        target.lnRoot = null;

        // Listeners are detached before the references are dropped, so the views stop calling into
        // the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlF.setOnClickListener(null);
        viewRlF = null;
        viewRlS.setOnClickListener(null);
        viewRlS = null;

        this.target = null;
    }
}
