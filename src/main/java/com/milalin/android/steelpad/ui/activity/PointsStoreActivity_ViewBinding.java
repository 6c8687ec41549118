/*
 * Binds PointsStoreActivity's layout views to its fields and sends clicks on the back, rl_f and
 * rl_s containers to its onClick(View). The constructor finds each view under the source, casts it
 * and stores it on the target. It also keeps the three clickable views here so that unbind() can
 * detach their listeners later. unbind() undoes all of this and may run only once per binding.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PointsStoreActivity_ViewBinding implements Unbinder {
    private PointsStoreActivity target;

    /**
     * Kept only so unbind() can remove the click listeners; tvTitle and webView get no listener
     * and so are not kept.
     */
    private View rlBackView;
    private View rlFView;
    private View rlSView;

    @UiThread
    public PointsStoreActivity_ViewBinding(PointsStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsStoreActivity_ViewBinding(final PointsStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when rl_back is missing from the tree, with a message naming the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls onClick once.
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
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
        target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        rlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.webView = null;

        // Removing the listeners drops the anonymous classes' hold on the activity captured in the
        // constructor.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlSView.setOnClickListener(null);
        rlSView = null;
    }
}
