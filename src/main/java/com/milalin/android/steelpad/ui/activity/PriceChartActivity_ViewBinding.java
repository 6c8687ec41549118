/*
 * Binds PriceChartActivity's chart, date and price labels, label row, logo and back container to
 * its fields, and sends back clicks to the no-argument onClick(). Only rl_back gets a listener, so
 * it is the one view kept here for unbind() to detach. unbind() nulls every bound field and throws
 * if called a second time.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.milalin.android.steelpad.R;

public class PriceChartActivity_ViewBinding implements Unbinder {
    private PriceChartActivity target;

    private View rlBackView;

    @UiThread
    public PriceChartActivity_ViewBinding(PriceChartActivity target) {
        // The decor view is the search root, so the ids need only be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceChartActivity_ViewBinding(final PriceChartActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view is of another type, so the layout
        // must hold all seven views.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.lnLabel = Utils.findRequiredViewAsType(source, R.id.ln_label, "field 'lnLabel'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because onClick() takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind() fail at the check above.
        this.target = null;

        target.chart = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.lnLabel = null;
        target.ivLogo = null;
        target.rlBack = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
