/*
 * Connects a PriceFragment to the views of its inflated layout. The constructor looks up each view
 * by id inside source, casts it to the type of the matching field on the fragment and stores it
 * there. For thirteen of those views it also installs a debounced click listener that forwards to
 * the fragment's single onClick(View). The clickable views are also kept in private fields so that
 * unbind can later detach their listeners. The constructor must run on the UI thread after the
 * layout exists, and unbind may run only once, leaving every bound fragment field null.
 */
package com.milalin.android.steelpad.ui.fragment.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XScrollView.InterceptScrollContainer;
import com.milalin.android.steelpad.ui.view.XScrollView.VHScrollView;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.XpicBanner;

public class PriceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null once unbind has run, which is how a second unbind
     * call is detected.
     */
    private PriceFragment target;

    /**
     * Each of these fields holds a view that was given a click listener, so unbind can remove the
     * listener without reading the fragment's fields, which it clears first.
     */
    private View breedClickView;
    private View areaClickView;
    private View timeClickView;
    private View viewClickView;
    private View delClickView;
    private View chartClickView;
    private View commentClickView;
    private View cmlistClickView;
    private View feedbackClickView;
    private View breedLayoutClickView;
    private View areaLayoutClickView;
    private View timeLayoutClickView;
    private View noPermissionClickView;

    /**
     * A missing id or a view of the wrong type fails here with an exception that names the field,
     * so the layout and the fragment's field types must be changed together.
     */
    @UiThread
    public PriceFragment_ViewBinding(final PriceFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message when tv_breed is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.tv_breed, "field 'tvBreed' and method 'onClick'");
        // The lookup and the type check are separate steps so that one view can serve both as the
        // field and as the click target kept below.
        target.tvBreed = Utils.castView(view, R.id.tv_breed, "field 'tvBreed'", TextView.class);
        breedClickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares target.onClick, which must tell them apart by
                // v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        areaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
        target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
        viewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        delClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onClick'");
        target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
        chartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound with findRequiredViewAsType, like rv here, become fields only; they get no
        // listener and so need no tracking field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        commentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cmlist, "field 'tvCmlist' and method 'onClick'");
        target.tvCmlist = Utils.castView(view, R.id.tv_cmlist, "field 'tvCmlist'", TextView.class);
        cmlistClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The listener sits on the whole ln_feedback layout, not on a child view inside it.
        view = Utils.findRequiredView(source, R.id.ln_feedback, "field 'lnFeedback' and method 'onClick'");
        target.lnFeedback = Utils.castView(view, R.id.ln_feedback, "field 'lnFeedback'", LinearLayout.class);
        feedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lnFilterRoot = Utils.findRequiredViewAsType(source, R.id.ln_filter_root, "field 'lnFilterRoot'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", InterceptScrollContainer.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VHScrollView.class);
        target.tvFormhead = Utils.findRequiredViewAsType(source, R.id.tv_formhead, "field 'tvFormhead'", TextView.class);
        target.ivFormhead = Utils.findRequiredViewAsType(source, R.id.iv_formhead, "field 'ivFormhead'", ImageView.class);
        target.bannerXpic = Utils.findRequiredViewAsType(source, R.id.banner_xpic, "field 'bannerXpic'", XpicBanner.class);
        target.fmBannerXpic = Utils.findRequiredViewAsType(source, R.id.fm_banner_xpic, "field 'fmBannerXpic'", FrameLayout.class);
        // Both ln_breed and tv_breed forward to onClick, so the fragment must handle either id.
        view = Utils.findRequiredView(source, R.id.ln_breed, "field 'lnBreed' and method 'onClick'");
        target.lnBreed = Utils.castView(view, R.id.ln_breed, "field 'lnBreed'", LinearLayout.class);
        breedLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lnForumHead = Utils.findRequiredViewAsType(source, R.id.ln_forumhead, "field 'lnForumHead'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ln_area, "field 'mLnArea' and method 'onClick'");
        target.mLnArea = Utils.castView(view, R.id.ln_area, "field 'mLnArea'", LinearLayout.class);
        areaLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_time, "field 'mLnTime' and method 'onClick'");
        target.mLnTime = Utils.castView(view, R.id.ln_time, "field 'mLnTime'", LinearLayout.class);
        timeLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_nopermission is only bound, while btn_nopermission below is also clickable.
        target.tvNopermission = Utils.findRequiredViewAsType(source, R.id.tv_nopermission, "field 'tvNopermission'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_nopermission, "field 'btnNopermission' and method 'onClick'");
        target.btnNopermission = Utils.castView(view, R.id.btn_nopermission, "field 'btnNopermission'", Button.class);
        noPermissionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlNopermission = Utils.findRequiredViewAsType(source, R.id.rl_nopermission, "field 'rlNopermission'", RelativeLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.bannerAdv = Utils.findRequiredViewAsType(source, R.id.banner_adv, "field 'bannerAdv'", ImageBanner.class);
        target.fmBanner = Utils.findRequiredViewAsType(source, R.id.fm_banner, "field 'fmBanner'", FrameLayout.class);
        // viewPw and viewPw1 are plain View fields, so findRequiredView is enough and no cast is
        // needed.
        target.viewPw = Utils.findRequiredView(source, R.id.view_pw, "field 'viewPw'");
        target.viewPw1 = Utils.findRequiredView(source, R.id.view_pw1, "field 'viewPw1'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'cDl'", AppBarLayout.class);
    }

    /**
     * Throws IllegalStateException if called a second time. Otherwise it releases every reference
     * this binding created, in both directions.
     */
    @Override
    @CallSuper
    public void unbind() {
        PriceFragment oTarget = target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the resets means any repeated call fails the check above instead
        // of touching half-cleared state.
        target = null;

        // Dropping the fragment's view references lets the old view hierarchy be collected while
        // the fragment instance itself lives on.
        oTarget.tvBreed = null;
        oTarget.tvArea = null;
        oTarget.tvTime = null;
        oTarget.tvView = null;
        oTarget.tvDel = null;
        oTarget.ivChart = null;
        oTarget.recyclerView = null;
        oTarget.tvComment = null;
        oTarget.tvCmlist = null;
        oTarget.lnFeedback = null;
        oTarget.lnFilterRoot = null;
        oTarget.container = null;
        oTarget.rlRoot = null;
        oTarget.scrollView = null;
        oTarget.tvFormhead = null;
        oTarget.ivFormhead = null;
        oTarget.bannerXpic = null;
        oTarget.fmBannerXpic = null;
        oTarget.lnBreed = null;
        oTarget.lnForumHead = null;
        oTarget.mLnArea = null;
        oTarget.mLnTime = null;
        oTarget.tvNopermission = null;
        oTarget.btnNopermission = null;
        oTarget.rlNopermission = null;
        oTarget.ivLogo = null;
        oTarget.bannerAdv = null;
        oTarget.fmBanner = null;
        oTarget.viewPw = null;
        oTarget.viewPw1 = null;
        oTarget.appBarLayout = null;

        // Removing each listener breaks the chain from view to listener to fragment. Nulling the
        // tracking field then leaves this binding holding no views.
        breedClickView.setOnClickListener(null);
        breedClickView = null;
        areaClickView.setOnClickListener(null);
        areaClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        viewClickView.setOnClickListener(null);
        viewClickView = null;
        delClickView.setOnClickListener(null);
        delClickView = null;
        chartClickView.setOnClickListener(null);
        chartClickView = null;
        commentClickView.setOnClickListener(null);
        commentClickView = null;
        cmlistClickView.setOnClickListener(null);
        cmlistClickView = null;
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
        breedLayoutClickView.setOnClickListener(null);
        breedLayoutClickView = null;
        areaLayoutClickView.setOnClickListener(null);
        areaLayoutClickView = null;
        timeLayoutClickView.setOnClickListener(null);
        timeLayoutClickView = null;
        noPermissionClickView.setOnClickListener(null);
        noPermissionClickView = null;
    }
}
