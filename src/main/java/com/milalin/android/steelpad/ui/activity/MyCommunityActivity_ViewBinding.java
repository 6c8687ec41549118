/*
 * Binds MyCommunityActivity's annotated fields to views in its layout and routes clicks on five of
 * them to its onClick. The constructor looks up each id under a root view, checks the view's type
 * and stores it on the activity. For clickable views it also keeps the view here, so unbind can
 * detach the listener. unbind may run only once; it clears the activity's fields, removes the
 * click listeners and drops the stored views.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.CircleImageview;

public class MyCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as a sign that bindings are already gone.
     */
    private MyCommunityActivity target;
    /**
     * Kept only so unbind can remove the listener set on this view; the next four fields serve the
     * same purpose.
     */
    private View rlBackView;
    private View tvTitleView;
    private View tvInteView;
    private View rlFView;
    private View rlPersondetailView;

    @UiThread
    public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommunityActivity_ViewBinding(final MyCommunityActivity target,
                                           View source) {
        this.target = target;

        View view;
        // Throws with this description if rl_back is absent, naming both the field and the click
        // method that depend on it.
        view = Utils
                .findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView throws if the view is not a RelativeLayout, so changing a widget type in the
        // layout fails at bind time rather than later.
        target.rlBack = Utils
                .castView(
                        view,
                        R.id.rl_back,
                        "field 'rlBack'",
                        RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a click that arrives before its posted re-enable from the
        // previous click has run, so a quick double tap normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                // Every clickable view calls the same onClick, which tells them apart by view id.
                target.onClick(arg0);
            }
        });
        // tv_title gets a listener too, although onClick has no case for its id.
        view = Utils
                .findRequiredView(source,
                        R.id.tv_title,
                        "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils
                .castView(
                        view,
                        R.id.tv_title,
                        "field 'tvTitle'",
                        AppCompatTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        view = Utils
                .findRequiredView(source,
                        R.id.tv_inte,
                        "field 'tvInte' and method 'onClick'");
        target.tvInte = Utils
                .castView(
                        view,
                        R.id.tv_inte,
                        "field 'tvInte'",
                        TextView.class);
        tvInteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils
                .castView(
                        view,
                        R.id.rl_f,
                        "field 'rlF'",
                        RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        // Views without a click method are found and type-checked in one call and are not kept
        // here, because unbind has no listener to remove from them.
        target.ivFace = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.iv_face,
                        "field 'ivFace'",
                        CircleImageview.class);
        target.ivLevel = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.iv_level,
                        "field 'ivLevel'",
                        ImageView.class);
        target.tvName = Utils
                .findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPublishnumber = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.tv_publishnumber,
                        "field 'tvPublishnumber'",
                        TextView.class);
        target.tvReplynumber = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.tv_replynumber,
                        "field 'tvReplynumber'",
                        TextView.class);
        target.tablayout = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.tablayout,
                        "field 'tablayout'",
                        TabLayout.class);
        target.vp = Utils
                .findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils
                .findRequiredView(source, R.id.rl_persondetail,
                        "field 'rlPersondetail' and method 'onClick'");
        target.rlPersondetail = Utils
                .castView(
                        view,
                        R.id.rl_persondetail,
                        "field 'rlPersondetail'",
                        RelativeLayout.class);
        rlPersondetailView = view;
        // For this id, onClick opens PersonDetailsActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCommunityActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears the activity's references to its views, so it no longer holds them after
        // unbinding.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvInte = null;
        target.rlF = null;
        target.ivFace = null;
        target.ivLevel = null;
        target.tvName = null;
        target.tvPublishnumber = null;
        target.tvReplynumber = null;
        target.tablayout = null;
        target.vp = null;
        target.rlPersondetail = null;

        // Removing each listener also drops that anonymous listener's captured reference to the
        // activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvInteView.setOnClickListener(null);
        tvInteView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlPersondetailView.setOnClickListener(null);
        rlPersondetailView = null;

    }
}
