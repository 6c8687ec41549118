/*
 * Looks up PriceDetailActivity's views by id and assigns them to its fields. Four of the views
 * also send their clicks to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so it can succeed only once the content view is set. unbind clears every
 * field and listener and may run only once per binding.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.milalin.android.steelpad.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds PriceDetailActivity's views, making rl_back, rl_f, tv_description and tv_recommend clickable
 * through onClick(View).
 */
public class PriceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private PriceDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View rlBackView;
    private View rlFView;
    private View tvDescriptionView;
    private View tvRecommendView;

    @UiThread
    public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
        // Every lookup below searches the decor view, which holds the whole window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, if
        // the id is missing or the view has another type.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ScrollView.class);
        // The view is looked up once and then cast, so the same view object can be stored typed
        // and also keep the click listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops clicks that come before its posted reset runs, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRaise = Utils.findRequiredViewAsType(source, R.id.tv_raise, "field 'tvRaise'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.lnTitle = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'lnTitle'", LinearLayout.class);
        target.lnMarkets = Utils.findRequiredViewAsType(source, R.id.ln_markets, "field 'lnMarkets'", LinearLayout.class);
        // The chart field must be MPAndroidChart's LineChart for the cast to pass.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription' and method 'onClick'");
        target.tvDescription = Utils.castView(view, R.id.tv_description, "field 'tvDescription'", TextView.class);
        tvDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onClick'");
        target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        tvRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are bound as plain Views with no type check.
        target.viewDescription = Utils.findRequiredView(source, R.id.view_description, "field 'viewDescription'");
        target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // This is the Tencent X5 WebView, not android.webkit.WebView; the field type in the
        // activity must match.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", LinearLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if clearing fails part way, a later call still sees
        // the binding as released.
        this.target = null;

        target.mRoot = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlS = null;
        target.ivF = null;
        target.rlF = null;
        target.tvBreed = null;
        target.ivRedball = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvRaise = null;
        target.tvNote = null;
        target.lnTitle = null;
        target.lnMarkets = null;
        target.chart = null;
        target.tvPrompt = null;
        target.tvDescription = null;
        target.tvRecommend = null;
        target.viewDescription = null;
        target.viewRecommend = null;
        target.tvContent = null;
        target.webView = null;
        target.llScroll = null;
        target.llLayout = null;
        target.llLoading = null;

        // Each anonymous listener holds target, so removing it before dropping the view reference
        // lets the activity be freed.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        tvDescriptionView.setOnClickListener(null);
        tvDescriptionView = null;
        tvRecommendView.setOnClickListener(null);
        tvRecommendView = null;
    }
}
