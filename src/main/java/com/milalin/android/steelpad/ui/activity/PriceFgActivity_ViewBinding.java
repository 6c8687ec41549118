/*
 * Looks up each view that PriceFgActivity declares and stores it into the activity's fields. It
 * also wires rl_back and rl_f to the activity's onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view. unbind clears every field and
 * listener and may run only once, because a second call throws IllegalStateException.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * Binds PriceFgActivity's views, making rl_back, rl_f clickable through onClick(View).
 */
public class PriceFgActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private PriceFgActivity target;

    /**
     * Kept separately so unbind can still detach the click listeners after the activity's fields
     * have been nulled.
     */
    private View rlBackView;
    private View rlFView;

    @UiThread
    public PriceFgActivity_ViewBinding(PriceFgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceFgActivity_ViewBinding(final PriceFgActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field in its message, if the id is missing from the
        // layout. A layout change that drops one of these ids therefore fails at bind time rather
        // than on first use.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores taps that arrive before a runnable posted to the view
        // re-enables it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceFgActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.viewpager = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
    }
}
