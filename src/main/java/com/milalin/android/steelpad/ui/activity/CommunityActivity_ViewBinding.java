/*
 * Binds CommunityActivity's view fields from the source view and routes clicks on five of them to
 * target.onClick through ButterKnife's DebouncingOnClickListener, which drops a click arriving too
 * soon after another. The other views are bound without listeners. unbind reverses all of it: it
 * nulls every bound field on the activity, detaches the five click listeners, and clears target,
 * so calling unbind twice throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CommunityActivity_ViewBinding<T extends CommunityActivity> implements Unbinder {
    /**
     * Doubles as the bound marker: non-null between construction and unbind, null afterwards.
     */
    protected T target;

    /**
     * These five fields keep the clickable views so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewRlBack;
    private View viewTvTitle;
    private View viewRlF;
    private View viewRlS;
    private View viewIvCreate;

    @UiThread
    public CommunityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method in this
        // description if rl_back is not in the source view.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView throws if the found view is not a RelativeLayout; the same find-then-cast pair
        // is used for every view that also gets a click listener.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // Clicks reach the activity only through target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and throws the same way if the view is missing or of the wrong type.
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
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
        target.fmTop = Utils.findRequiredViewAsType(source, R.id.fm_top, "field 'fmTop'", FrameLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_lv, "field 'rlLv'", RelativeLayout.class);
        target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_create, "field 'ivCreate' and method 'onClick'");
        target.ivCreate = Utils.castView(view, R.id.iv_create, "field 'ivCreate'", ImageView.class);
        viewIvCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twelve view fields on the activity are cleared before target is dropped.
        target.rlBack = null;
        target.tvTitle = null;
        target.ivF = null;
        target.ivRedball = null;
        target.rlF = null;
        target.rlS = null;
        target.fmTop = null;
        target.tablayout = null;
        target.vp = null;
        target.rlLv = null;
        target.ivS = null;
        target.ivCreate = null;

        // Each listener is removed before its view reference is released, so the views no longer
        // call back into the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewRlF.setOnClickListener(null);
        viewRlF = null;
        viewRlS.setOnClickListener(null);
        viewRlS = null;
        viewIvCreate.setOnClickListener(null);
        viewIvCreate = null;

        this.target = null;
    }
}
