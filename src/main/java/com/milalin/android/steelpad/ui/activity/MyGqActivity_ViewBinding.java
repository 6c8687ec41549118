/*
 * Binds MyGqActivity's nine annotated fields to views found under a root view and routes clicks on
 * four of them to onClick. Each lookup fails at bind time if the id is missing or the view has the
 * wrong type. The clickable views are also kept here so unbind can remove their listeners. unbind
 * clears the activity's fields and may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MyGqActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as already unbound.
     */
    private MyGqActivity target;
    /**
     * This and the next three fields hold the clickable views only so unbind can take their
     * listeners off.
     */
    private View rlBackView;
    private View tvTitleView;
    private View rlFView;
    private View rlSView;

    @UiThread
    public MyGqActivity_ViewBinding(MyGqActivity target) {
        // Searches the whole decor view of the window, so the ids must be in the activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGqActivity_ViewBinding(final MyGqActivity target,
                                    View source) {
        this.target = target;

        View view1;
        // Throws with this message if rl_back is missing, naming the field and the click method
        // that need it.
        view1 = Utils
                .findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        // castView fails if the view is not a RelativeLayout, catching widget-type mismatches at
        // bind time.
        target.mRlBack = Utils
                .castView(
                        view1,
                        R.id.rl_back,
                        "field 'mRlBack'",
                        RelativeLayout.class);
        rlBackView = view1;
        // The debouncing listener drops a click that arrives before its posted re-enable from the
        // previous click has run, so a quick double tap normally reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        view1 = Utils
                .findRequiredView(source,
                        R.id.tv_title,
                        "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = Utils
                .castView(
                        view1,
                        R.id.tv_title,
                        "field 'mTvTitle'",
                        AppCompatTextView.class);
        tvTitleView = view1;
        // tv_title is wired to onClick even though that method has no case for its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        // Views without a click method are found and type-checked in one call and not stored here,
        // since unbind has no listener to remove from them.
        target.mIvF = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.iv_f,
                        "field 'mIvF'",
                        ImageView.class);
        target.mIvRedball = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.iv_redball,
                        "field 'mIvRedball'",
                        ImageView.class);
        view1 = Utils
                .findRequiredView(source, R.id.rl_f, "field 'mRlF' and method 'onClick'");
        target.mRlF = Utils
                .castView(
                        view1,
                        R.id.rl_f,
                        "field 'mRlF'",
                        RelativeLayout.class);
        rlFView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        target.mIvS = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.iv_s,
                        "field 'mIvS'",
                        ImageView.class);
        view1 = Utils
                .findRequiredView(source, R.id.rl_s, "field 'mRlS' and method 'onClick'");
        target.mRlS = Utils
                .castView(
                        view1,
                        R.id.rl_s,
                        "field 'mRlS'",
                        RelativeLayout.class);
        rlSView = view1;
        // rl_s keeps its listener even though initViews hides the view, so taps would reach
        // onClick again if it were shown.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        target.mTablayout = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.tablayout,
                        "field 'mTablayout'",
                        TabLayout.class);
        // This pager is also the view that getContentView returns.
        target.mVp = Utils.findRequiredViewAsType(source,
                R.id.vp, "field 'mVp'",
                ViewPager.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MyGqActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Drops the activity's references to its bound views.
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mIvF = null;
        target.mIvRedball = null;
        target.mRlF = null;
        target.mIvS = null;
        target.mRlS = null;
        target.mTablayout = null;
        target.mVp = null;

        // Removing each listener also drops that anonymous listener's captured reference to the
        // activity.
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
