/*
 * Connects MeetingFragment's annotated fields to views in the inflated layout and sends clicks on
 * the back, top-right and refresh views to its onClick. unbind clears the fields, removes the
 * click listeners and refuses a second call.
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
import com.milalin.android.steelpad.ui.view.XListView;

public class MeetingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null means the bindings are already cleared.
     */
    private MeetingFragment target;
    /**
     * The clickable views are kept here so unbind can still remove their listeners after it has
     * nulled the target's fields.
     */
    private View rlBackView;
    private View rlFView;
    private View ivRefreshView;

    @UiThread
    public MeetingFragment_ViewBinding(final MeetingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener wraps the fragment's onClick, so the fragment receives the
        // click through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that have no click handler are looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view;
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
        MeetingFragment target = this.target;
        // A second unbind fails with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The target reference is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlS = null;
        target.rlF = null;
        target.ivF = null;
        target.lv = null;
        target.llWeb = null;
        target.ivRefresh = null;

        // The listeners capture the fragment, so they are removed here to stop these views from
        // holding onto it.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
    }
}
