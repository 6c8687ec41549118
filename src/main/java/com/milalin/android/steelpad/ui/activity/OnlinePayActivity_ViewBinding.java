/*
 * Wires OnlinePayActivity's views to its fields and click handler using ButterKnife helpers. The
 * constructor looks up each id under the source view and casts it into the matching activity
 * field. For rl_back, tv_title, rl_f, rl_s and tv_confirm it also installs a debouncing listener
 * that forwards to the activity's single onClick(View), which must tell the views apart by id. The
 * remaining four views are only bound. unbind() reverses this once: it clears the activity fields,
 * detaches the listeners and drops the cached views, and a second call throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class OnlinePayActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind() sets it to null, and a null value makes any later
     * unbind() throw.
     */
    private OnlinePayActivity target;

    /**
     * These five hold the clickable views apart from the activity's fields, so unbind() can still
     * remove their listeners after it has nulled those fields.
     */
    private View rlBackView;
    private View tvTitleView;
    private View rlFView;
    private View rlSView;
    private View tvConfirmView;

    @UiThread
    public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs, otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlinePayActivity_ViewBinding(final OnlinePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // not in the layout, so a renamed id shows up here rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound with findRequiredViewAsType get no listener; the lookup and the cast happen
        // in one step.
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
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
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePayActivity target = this.target;
        // The first call leaves target null, so this check rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.ivF = null;
        target.ivRedball = null;
        target.rlF = null;
        target.rlS = null;
        target.mLv = null;
        target.tvConfirm = null;
        target.tvTotalprice = null;

        // Listeners are removed through the cached views because the activity fields were nulled
        // above; this also drops the anonymous listeners' hold on the final target parameter.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlSView.setOnClickListener(null);
        rlSView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
