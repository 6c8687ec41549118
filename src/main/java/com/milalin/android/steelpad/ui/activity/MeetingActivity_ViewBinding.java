/*
 * Binds MeetingActivity's seven annotated fields under a source view. Clicks on rl_back, tv_title,
 * rl_f and rl_s all go to the activity's single onClick(View), each through a
 * DebouncingOnClickListener. ivF, ivRedball and fmContent are bound only as fields. The four
 * clickable views are held here so unbind can remove their listeners after it has nulled the
 * activity's fields.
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

public class MeetingActivity_ViewBinding implements Unbinder {
    private MeetingActivity target;

    private View rlBackView;
    private View tvTitleView;
    private View rlFView;
    private View rlSView;

    /**
     * The decor view is the search root, so the ids are looked up across the whole window.
     */
    @UiThread
    public MeetingActivity_ViewBinding(MeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the quoted field and method names, if the id is missing,
        // and castView throws if the view is not the declared type.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_title gets a click listener here as well, so the title is clickable even though
        // onClick has no case for it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
        target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        rlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // fm_content is only a field; MeetingActivity adds its fragment to this id.
        target.fmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'fmContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingActivity target = this.target;
        // target being null means unbind has already run, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.ivF = null;
        target.ivRedball = null;
        target.rlF = null;
        target.rlS = null;
        target.fmContent = null;

        // Each listener is detached from the view reference held here before that reference is
        // dropped.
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
