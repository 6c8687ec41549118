/*
 * Connects GqDetailActivity's annotated fields and its onClick method to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the activity. For the seven clickable views it also keeps its own reference and attaches a
 * listener that calls the activity's onClick. unbind reverses all of this and may be called only
 * once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.NonScrollListView;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

public class GqDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind sets it to null, and a second unbind call then fails.
     */
    private GqDetailActivity target;

    /**
     * References kept only so unbind can detach the click listeners it set.
     */
    private View rlBackView;
    private View rlFView;
    private View tvMatchView;
    private View llPhoneView;
    private View llMessageView;
    private View llFavorisView;
    private View llFeedbackView;

    @UiThread
    public GqDetailActivity_ViewBinding(GqDetailActivity target) {
        // With no source view given, lookups run from the activity window's decor view, which
        // covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GqDetailActivity_ViewBinding(final GqDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method in its
        // message, if the id is absent from source, so a layout missing any of these ids fails
        // here.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView checks the found view against the declared type and reports the field name if
        // they differ.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, and doClick passes the view to
        // onClick, whose switch picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are only found, cast and stored in one step.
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
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageBanner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NonScrollGridView.class);
        target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", TextView.class);
        target.tvLinman = Utils.findRequiredViewAsType(source, R.id.tv_linman, "field 'tvLinman'", TextView.class);
        target.tvLinkphone = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'tvLinkphone'", TextView.class);
        target.noslist = Utils.findRequiredViewAsType(source, R.id.noslist, "field 'noslist'", NonScrollListView.class);
        target.rlMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'rlMatch'", LinearLayout.class);
        // tv_match is both a field and a click source, so it is stored in the activity and also
        // kept here for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onClick'");
        target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
        tvMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLinkmanname = Utils.findRequiredViewAsType(source, R.id.tv_linkmanname, "field 'tvLinkmanname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        // The phone, message and favourite rows follow the same pattern: field assigned, view
        // kept, listener attached.
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
        target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        llMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_favoris, "field 'llFavoris' and method 'onClick'");
        target.llFavoris = Utils.castView(view, R.id.ll_favoris, "field 'llFavoris'", LinearLayout.class);
        llFavorisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imFavoris = Utils.findRequiredViewAsType(source, R.id.im_favoris, "field 'imFavoris'", ImageView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", FrameLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // ll_feedback has no field in the activity; only the view reference and the click listener
        // are kept.
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the work, so a repeated
        // call sees null and throws.
        GqDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the view tree.
        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.banner = null;
        target.tvName = null;
        target.tvAdress = null;
        target.tvTime = null;
        target.tvTimes = null;
        target.gv = null;
        target.miaoshu = null;
        target.tvLinman = null;
        target.tvLinkphone = null;
        target.noslist = null;
        target.rlMatch = null;
        target.tvMatch = null;
        target.tvLinkmanname = null;
        target.tvPhone = null;
        target.ivF = null;
        target.llPhone = null;
        target.llMessage = null;
        target.llFavoris = null;
        target.imFavoris = null;
        target.rlLoading = null;
        target.rlBanner = null;
        target.llBottom = null;
        target.ivLogo = null;

        // Each kept view has its listener removed, so its click no longer calls into the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        tvMatchView.setOnClickListener(null);
        tvMatchView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llMessageView.setOnClickListener(null);
        llMessageView = null;
        llFavorisView.setOnClickListener(null);
        llFavorisView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
    }
}
