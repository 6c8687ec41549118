/*
 * Binds ReportTalkActivity's title bar and content frame to its fields and sends clicks from the
 * four bar views to its onClick; unbind clears the fields and removes those listeners. A lookup
 * throws if an id is missing or has the wrong type, and unbind may be called only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ReportTalkActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is caught.
     */
    private ReportTalkActivity target;

    private View rlBackView;
    private View tvTitleView;
    private View rlFView;
    private View rlSView;

    @UiThread
    public ReportTalkActivity_ViewBinding(ReportTalkActivity target) {
        // The decor view root means the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportTalkActivity_ViewBinding(final ReportTalkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Each debounced listener forwards to the single onClick, which switches on the view id.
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
        // fm_content gets no listener; it only holds the fragment added by the activity.
        target.fmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'fmContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportTalkActivity target = this.target;
        // A repeat call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.fmContent = null;

        // Each kept view lets its listener be removed after the activity's fields are cleared.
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
