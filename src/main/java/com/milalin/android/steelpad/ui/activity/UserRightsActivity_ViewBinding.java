/*
 * Looks up the activity's views by id under a root view, assigns them to its fields, and routes
 * clicks on rl_back and rl_f to target.onClick. Each required lookup throws if the id is missing
 * or the view has the wrong type, so the layout must contain all six ids. unbind clears the fields
 * and removes both click listeners, and it can run only once per binding.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class UserRightsActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks that the bindings have already been cleared.
     */
    private UserRightsActivity target;
    /**
     * The two clickable views are held so unbind can detach their listeners.
     */
    private View backView;
    private View feedbackView;
    @UiThread
    public UserRightsActivity_ViewBinding(UserRightsActivity activity) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UserRightsActivity_ViewBinding(UserRightsActivity target, View view) {
        this.target = target;
        View rlBack = Utils.findRequiredView(view, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(rlBack, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        this.backView = rlBack;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        rlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        View rlF = Utils.findRequiredView(view, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(rlF, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        this.feedbackView = rlF;
        rlF.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rlS = Utils.findRequiredViewAsType(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.tablelayout = Utils.findRequiredViewAsType(view, R.id.tablelayout, "field 'tablelayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRightsActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of touching fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.tablelayout = null;
        target.viewpager = null;
        // Removing the listeners drops the views' references to the activity through
        // target.onClick.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.feedbackView.setOnClickListener(null);
        this.feedbackView = null;
    }
}
