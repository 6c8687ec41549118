/*
 * Binds FuturesActivity's views by id under a source view, and routes taps on rl_back to onClick()
 * and on rl_f to onClick1() through debouncing listeners. unbind sets every bound field to null,
 * removes both listeners, and throws if it has already run.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FuturesActivity_ViewBinding implements Unbinder{
    private FuturesActivity target;
    private View rlBackView;
    private View rlFView;

    @UiThread
    public FuturesActivity_ViewBinding(FuturesActivity target) {
        // Searches under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FuturesActivity_ViewBinding( final FuturesActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another type.
        target.tablelayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tablelayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        this.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // Calls a no-argument handler, unlike the binding for ForgetpasswordActivity,
                // which passes the clicked view.
                target.onClick();
            }
        });
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick1'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        this.rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FuturesActivity target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a second unbind fails the null check above.
            this.target = null;
            target.tablelayout = null;
            target.viewpager = null;
            target.tvTitle = null;
            target.llNote = null;
            target.rlBack = null;
            target.rlS = null;
            target.rlF = null;
            // Removing the listeners drops their references to the activity.
            this.rlBackView.setOnClickListener(null);
            this.rlBackView = null;
            this.rlFView.setOnClickListener(null);
            this.rlFView = null;
        }
    }
}
