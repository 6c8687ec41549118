/*
 * Ties ChooseTimeActivity's view fields to the views found under a root, and sends clicks on four
 * of them to the activity's onClick. unbind clears the fields and the listeners. The one-argument
 * constructor searches the window's decor view, and the other searches the root it is given. Each
 * required id must be present with the declared type, or construction throws. Call unbind at most
 * once, since a second call throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and nulled by unbind. Its null state is the only guard against unbinding
     * twice.
     */
    private ChooseTimeActivity target;

    /**
     * These handles let unbind detach the click listeners after the activity's own fields have
     * been nulled.
     */
    private View rlBackView;
    private View rlSView;
    private View tvTitleView;
    private View rlFView;

    @UiThread
    public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target,
                                          View source) {
        this.target = target;

        View view;
        // findRequiredView throws if rl_back is absent, and the text describes the field and
        // method in the message. castView then requires the view to be a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores a click that repeats before it resets, so rapid taps on
        // back reach finish once. It forwards the tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image views have no click binding, so a single typed lookup covers each one.
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
        target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        rlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'fmContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTimeActivity target = this.target;
        // Nulling this.target right after the check makes any repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.ivF = null;
        target.ivRedball = null;
        target.rlF = null;
        target.rlS = null;
        target.fmContent = null;

        // Listener removal goes through the saved view references, because the activity's fields
        // are already null at this point.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlSView.setOnClickListener(null);
        rlSView = null;
    }
}
