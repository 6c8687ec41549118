/*
 * Wires SubMarketActivity's view fields and click handlers to the views with matching ids. Taps on
 * the back, title and confirm views all go to the activity's onClick through debouncing listeners.
 * List row taps go to onItemClick with the row position, wrapped in tracing calls. The clickable
 * views are kept in fields so that unbind can detach their listeners; unbind also nulls the
 * activity's fields and may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 行情定制
 */

public class SubMarketActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SubMarketActivity target;

    /**
     * Held only so that unbind can remove the listener set on each view.
     */
    private View viewRlBack;
    private View viewTvTitle;
    private View viewRlF;
    private View viewLv;

    @UiThread
    public SubMarketActivity_ViewBinding(SubMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubMarketActivity_ViewBinding(final SubMarketActivity target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        View view;
        // findRequiredView fails if the id is absent, and castView then checks the view type; the
        // message names both the field and the handler that the view backs.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // The debouncing listener ignores clicks that arrive in quick succession after one it has
        // just handled, so one rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The title view forwards to the same onClick as the back view.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvInte = Utils.findRequiredViewAsType(source, R.id.tv_inte, "field 'tvInte'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        viewRlF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The row listener passes on only the position, not the parent, row view or id.
        view = Utils.findRequiredView(source, R.id.lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.lv, "field 'lv'", ListView.class);
        viewLv = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The tracing calls bracket the activity's handler.
                NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
                target.onItemClick(position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubMarketActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvInte = null;
        target.rlF = null;
        target.lv = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the released activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewRlF.setOnClickListener(null);
        viewRlF = null;
        ((AdapterView<?>) viewLv).setOnItemClickListener(null);
        viewLv = null;
    }
}
