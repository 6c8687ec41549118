/*
 * Binds the BreedManagerActivity layout's toolbar views and list into the activity's fields with
 * ButterKnife and routes the three toolbar containers to its onClick. Every lookup is required, so
 * construction must follow creation of the content view; unbind clears the fields and the three
 * listeners and can be called only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class BreedManagerActivity_ViewBinding implements Unbinder {
    private BreedManagerActivity target;

    private View rlBackView;
    private View rlFView;
    private View rlSView;

    @UiThread
    public BreedManagerActivity_ViewBinding(BreedManagerActivity target) {
        // Searches from the decor view, so the ids may sit anywhere in the window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreedManagerActivity_ViewBinding(final BreedManagerActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view class throws here, naming the quoted field, so layout changes
        // surface at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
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
        // rl_s gets a listener even though initViews hides it; a click would reach the default
        // branch of onClick.
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
        target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        rlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedManagerActivity target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing
        // anything else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.rlBack = null;
            target.tvTitle = null;
            target.rlF = null;
            target.rlS = null;
            target.lv = null;
            // Removing each listener releases the activity reference captured by its anonymous
            // class.
            rlBackView.setOnClickListener(null);
            rlBackView = null;
            rlFView.setOnClickListener(null);
            rlFView = null;
            rlSView.setOnClickListener(null);
            rlSView = null;
        }
    }
}
