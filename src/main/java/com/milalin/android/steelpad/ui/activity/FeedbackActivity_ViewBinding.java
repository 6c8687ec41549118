/*
 * Connects FeedbackActivity's six bound fields to views in its layout. The five clickable views
 * are rl_back, tv_title, rl_f, rl_s and tv_feedback. Each gets a debouncing listener that forwards
 * to onClick, which picks the action by view id. lv is bound without a listener, because item taps
 * are wired in the activity's initViews. unbind nulls the activity's fields and detaches the
 * listeners once, and it throws if called again.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * One saved reference per clickable view, so unbind can reach each listener after the
     * activity's fields are cleared.
     */
    private View rlBackView;
    private View tvTitleView;
    private View rlFView;
    private View rlSView;
    private View tvFeedbackView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The lookups start from the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with its description string if the id is absent, so the
        // layout must supply all six ids.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_title gets a listener, but the activity's onClick has no case for it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
        target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        rlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lv has no click method bound here, so lookup and cast are done in one step.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackView = view;
        // A double tap on tv_feedback is debounced to one call, so it opens SuggestBackActivity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A repeated unbind throws here, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.lv = null;
        target.tvFeedback = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlSView.setOnClickListener(null);
        rlSView = null;
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
    }
}
