/*
 * Binds the BreedHomeActivity layout into the activity's fields with ButterKnife and routes four
 * of those views to the activity's onClick. The constructor looks up each view from a root and
 * fails fast if one is absent or of the wrong type. It also keeps the four clickable views in its
 * own fields, so unbind can later null the activity's fields and detach those listeners.
 * Construction must happen after the activity's content view exists, and unbind may run only once
 * per instance.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.HorizontalScrollTextView;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.xbanner.item.BreedIndexBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner1;

public class BreedHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; unbind sets this to null, which is also how a second unbind call
     * is detected.
     */
    private BreedHomeActivity target;

    /**
     * Clickable views are held here as well as in the activity, so unbind can remove their
     * listeners after the activity's fields are nulled.
     */
    private View rlBackView;
    private View rlFView;
    private View llFutureView;
    private View ivGotopView;

    @UiThread
    public BreedHomeActivity_ViewBinding(BreedHomeActivity target) {
        // Uses the window's decor view as the search root, so each id below must be present
        // somewhere in the activity's inflated window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreedHomeActivity_ViewBinding(final BreedHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is missing. The AsType variants also throw when the view is not the requested class, so
        // a layout change fails here at bind time rather than as a later null dereference.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Clickable views are found untyped first, so the same View can be cast into the activity
        // field and also kept locally for listener cleanup. The description names the method too,
        // so a missing id reports both the field and the onClick binding.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores further clicks on debounced views until a re-enable
        // message posted to the main thread has run. Every bound view forwards to the same
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        target.ivLogobg = Utils.findRequiredViewAsType(source, R.id.iv_logobg, "field 'ivLogobg'", ImageView.class);
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", ImageBanner.class);
        target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", NonScrollGridView.class);
        target.tvScroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tvScroll'", HorizontalScrollTextView.class);
        target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
        target.bannerLeft = Utils.findRequiredViewAsType(source, R.id.banner_left, "field 'bannerLeft'", BreedIndexBanner.class);
        target.bannerMid = Utils.findRequiredViewAsType(source, R.id.banner_mid, "field 'bannerMid'", ImageBanner1.class);
        // These two are bound as plain View with no type check, so any widget class may carry
        // these ids.
        target.bannerRightLine = Utils.findRequiredView(source, R.id.banner_right_line, "field 'bannerRightLine'");
        target.bannerLeftLine = Utils.findRequiredView(source, R.id.banner_left_line, "field 'bannerLeftLine'");
        target.bannerRight = Utils.findRequiredViewAsType(source, R.id.banner_right, "field 'bannerRight'", BreedIndexBanner.class);
        view = Utils.findRequiredView(source, R.id.ll_future, "field 'llFuture' and method 'onClick'");
        target.llFuture = Utils.castView(view, R.id.ll_future, "field 'llFuture'", LinearLayout.class);
        llFutureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        // ivGotop is the fourth and last view routed to onClick; rlS above is bound only as a
        // field and gets no listener.
        view = Utils.findRequiredView(source, R.id.iv_gotop, "field 'ivGotop' and method 'onClick'");
        target.ivGotop = Utils.castView(view, R.id.iv_gotop, "field 'ivGotop'", ImageView.class);
        ivGotopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedHomeActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second call from
        // dereferencing the view fields that were already nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the field first makes any later call fail at the null check, while the
            // local copy is still used to null the activity's fields.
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
            target.ivLogobg = null;
            target.bannerTop = null;
            target.gvMenu = null;
            target.tvScroll = null;
            target.llMarquee = null;
            target.bannerLeft = null;
            target.bannerMid = null;
            target.bannerRightLine = null;
            target.bannerLeftLine = null;
            target.bannerRight = null;
            target.llFuture = null;
            target.llIndex = null;
            target.llHeader = null;
            target.tablayout = null;
            target.appbar = null;
            target.recyclerview = null;
            target.coordinatorlayout = null;
            target.swiperefreshlayout = null;
            target.ivGotop = null;
            target.rlRoot = null;
            // Detaching each listener drops the reference to the activity that the anonymous class
            // captured, so views that outlive this binding no longer keep it reachable.
            rlBackView.setOnClickListener(null);
            rlBackView = null;
            rlFView.setOnClickListener(null);
            rlFView = null;
            llFutureView.setOnClickListener(null);
            llFutureView = null;
            ivGotopView.setOnClickListener(null);
            ivGotopView = null;
        }
    }
}
