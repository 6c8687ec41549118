/*
 * Connects CalendarFragment's layout to its fields. The constructor looks up every bound view in
 * the inflated source view and writes it into the fragment. It also gives rl_back, rl_f and
 * iv_refresh a debouncing click listener that forwards to onClick, which switches on the view id.
 * unbind reverses this exactly once: it nulls the fragment's fields and detaches the three
 * listeners, and calling it a second time throws.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CalendarFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private CalendarFragment target;

    /**
     * The three clickable views are kept here so that unbind can still remove their listeners
     * after the fragment's own fields are nulled.
     */
    private View rlBackView;
    private View rlFView;
    private View ivRefreshView;

    @UiThread
    public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or has a different
        // type. The quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view1,  R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
        target.ivRefresh = Utils.castView(view2, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        // Guards against a second unbind call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that any later unbind call hits the guard above.
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.ivF = null;
        target.ivRedball = null;
        target.rlF = null;
        target.ivS = null;
        target.rlS = null;
        target.content = null;
        target.ivRefresh = null;
        target.llWeb = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners that hold target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
    }
}
