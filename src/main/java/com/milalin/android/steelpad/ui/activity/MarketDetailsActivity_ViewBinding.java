/*
 * Binds MarketDetailsActivity's annotated fields to views found under a source view and wires its
 * three click targets. rl_back goes to the no-argument onClick, and rl_f and im_feedback go to
 * onClick(View). Each listener is a DebouncingOnClickListener, which filters out rapid repeat
 * clicks. The clickable views are also kept in this object's fields so unbind can detach their
 * listeners. unbind works only once: it clears target first and throws if called again.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MarketDetailsActivity_ViewBinding implements Unbinder {
    private MarketDetailsActivity target;

    private View rlBackView;
    private View rlFView;
    private View imFeedbackView;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's window.
     */
    @UiThread
    public MarketDetailsActivity_ViewBinding(MarketDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketDetailsActivity_ViewBinding(final MarketDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.listhead = Utils.findRequiredViewAsType(source, R.id.list_head, "field 'listhead'", RelativeLayout.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.im_feedback, "field 'imFeedback' and method 'onClick'");
        target.imFeedback = Utils.castView(view, R.id.im_feedback, "field 'imFeedback'", ImageView.class);
        imFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketDetailsActivity target = this.target;
        // target also serves as the bound flag, so a second unbind throws instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.list = null;
        target.listhead = null;
        target.refreshlayout = null;
        target.rlF = null;
        target.ivS = null;
        target.imFeedback = null;

        // Listeners are removed through the views held here, because target's fields have just
        // been set to null.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        imFeedbackView.setOnClickListener(null);
        imFeedbackView = null;
    }
}
