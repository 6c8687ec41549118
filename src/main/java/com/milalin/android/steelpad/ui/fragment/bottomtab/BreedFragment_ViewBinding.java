/*
 * Binds BreedFragment's nineteen view fields to views found by id in the given root, and routes
 * clicks on three of them to the fragment's onClick. Those three clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears every bound field on the fragment,
 * removes the three click listeners and drops the kept views. It may run only once, because it
 * clears target and throws on a second call.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

public class BreedFragment_ViewBinding implements Unbinder {
    private BreedFragment target;

    /**
     * Clickable views kept so unbind can remove the listeners set on them, even after the
     * fragment's own fields are null.
     */
    private View rlFView;
    private View rlDelView;
    private View lnSearchfilterView;

    /**
     * Each required lookup throws an exception naming the field when the id is absent from the
     * layout or the view has another type. The target parameter is final so the click listeners
     * below can call it.
     */
    @UiThread
    public BreedFragment_ViewBinding(final BreedFragment target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        View view;
        // Clickable views are found and cast in two steps so the plain view can be kept for
        // unbind; the error text names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        // The debouncing listener drops a click that follows another before the next frame, then
        // forwards to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onClick'");
        target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
        rlDelView = view;
        // Same routing for the clear button; the fragment tells it apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.lnFilter = Utils.findRequiredViewAsType(source, R.id.ln_filter, "field 'lnFilter'", LinearLayout.class);
        target.tvSearchfilter = Utils.findRequiredViewAsType(source, R.id.tv_searchfilter, "field 'tvSearchfilter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ln_searchfilter, "field 'lnSearchfilter' and method 'onClick'");
        target.lnSearchfilter = Utils.castView(view, R.id.ln_searchfilter, "field 'lnSearchfilter'", LinearLayout.class);
        lnSearchfilterView = view;
        // Same routing for the search button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'lnSearch'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageBanner.class);
        target.fmBanner = Utils.findRequiredViewAsType(source, R.id.fm_banner, "field 'fmBanner'", FrameLayout.class);
        target.llNodatas = Utils.findRequiredViewAsType(source, R.id.ll_nodatas, "field 'llNodatas'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
        // Bound last; the fragment uses it as the loading target and refresh spinner.
        target.swipefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipefreshlayout, "field 'swipefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreedFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields sees null.
        target.rlBack = null;
        target.tvTitle = null;
        target.rlS = null;
        target.rlF = null;
        target.etSearch = null;
        target.ivDel = null;
        target.rlDel = null;
        target.ivFilter = null;
        target.tvFilter = null;
        target.lnFilter = null;
        target.tvSearchfilter = null;
        target.lnSearchfilter = null;
        target.lnSearch = null;
        target.banner = null;
        target.fmBanner = null;
        target.llNodatas = null;
        target.listview = null;
        target.lv = null;
        target.swipefreshlayout = null;

        // The kept views still point at the bound views, so the listeners can be removed even
        // though the fragment's fields are already null.
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlDelView.setOnClickListener(null);
        rlDelView = null;
        lnSearchfilterView.setOnClickListener(null);
        lnSearchfilterView = null;
    }

}
