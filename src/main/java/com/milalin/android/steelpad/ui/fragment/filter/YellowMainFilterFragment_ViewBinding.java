/*
 * Binds the filter fragment's views and click handlers by resource id, and undoes both on unbind.
 * The constructor looks up each view under the given root and stores it on the fragment. For
 * clickable views it also installs a debouncing listener that forwards to the fragment's onClick.
 * It keeps its own references to those views so unbind can detach the listeners after the
 * fragment's fields are nulled.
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

public class YellowMainFilterFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    private YellowMainFilterFragment target;
    private View viewRlBreed;
    private View viewRlCity;
    private View viewTvCancel;
    private View viewTvSure;
    private View viewBackview;

    @UiThread
    public YellowMainFilterFragment_ViewBinding(final YellowMainFilterFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent under source or the view has the wrong
        // type. The string names the field in that error message.
        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_yellowbreed, "field 'tvBreed'", TextView.class);
        View view;
        // The breed row is both a field and a click target, so it is found once, cast, and kept in
        // viewRlBreed for unbind.
        view = Utils.findRequiredView(source, R.id.rl_yellowbreed, "field 'rlBreed' and method 'onClick'");
        target.rlBreed = Utils.castView(view, R.id.rl_yellowbreed, "field 'rlBreed'", RelativeLayout.class);
        viewRlBreed = view;
        // The debouncing listener suppresses rapid repeat clicks. Every bound click target routes
        // to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_yellowcity, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_yellowcity, "field 'rlCity' and method 'onClick'");
        target.rlCity = Utils.castView(view, R.id.rl_yellowcity, "field 'rlCity'", RelativeLayout.class);
        viewRlCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yellowcancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_yellowcancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yellowsure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_yellowsure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mBackview is declared as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.yellowbackview, "field 'mBackview' and method 'onClick'");
        target.mBackview = view;
        viewBackview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YellowMainFilterFragment target = this.target;
        // Reading target and then nulling it makes unbind work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreed = null;
        target.rlBreed = null;
        target.tvCity = null;
        target.rlCity = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.mBackview = null;

        // Clearing the listeners stops these views from holding the anonymous classes that
        // reference the fragment.
        viewRlBreed.setOnClickListener(null);
        viewRlBreed = null;
        viewRlCity.setOnClickListener(null);
        viewRlCity = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewBackview.setOnClickListener(null);
        viewBackview = null;
    }
}
