/*
 * Connects the fragment's layout to its fields and click handler. The constructor looks up each
 * view by id, requires it to exist with the declared type, and stores it in the matching fragment
 * field. Seven of those views get a debouncing click listener that forwards to the fragment's
 * onClick. Those seven are also kept in fields here so unbind can detach the listeners. unbind
 * works once: it nulls every bound field and listener, and a second call throws.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class GqPublicFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null marks the binding as cleared.
     */
    private GqPublicFragment target;

    /**
     * The seven clickable views, kept only so unbind can remove their listeners after the
     * fragment's own fields have been nulled.
     */
    private View view2131755674;
    private View view2131755241;
    private View view2131755240;
    private View view2131755242;
    private View view2131755238;
    private View view2131755243;
    private View view2131755731;

    @UiThread
    public GqPublicFragment_ViewBinding(final GqPublicFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in the error message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // findRequiredView and castView split one lookup into two steps, so the raw view can be
        // kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ln_supply, "field 'lnSupply' and method 'onClick'");
        target.lnSupply = Utils.castView(view, R.id.ln_supply, "field 'lnSupply'", LinearLayout.class);
        view2131755240 = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap reaches onClick once. onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_tobuy, "field 'lnTobuy' and method 'onClick'");
        target.lnTobuy = Utils.castView(view, R.id.ln_tobuy, "field 'lnTobuy'", LinearLayout.class);
        view2131755241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_mygq, "field 'lnMygq' and method 'onClick'");
        target.lnMygq = Utils.castView(view, R.id.ln_mygq, "field 'lnMygq'", LinearLayout.class);
        view2131755242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_backview, "field 'lnBackview' and method 'onClick'");
        target.lnBackview = Utils.castView(view, R.id.ln_backview, "field 'lnBackview'", LinearLayout.class);
        view2131755674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivOperate' and method 'onClick'");
        target.ivOperate = Utils.castView(view, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
        view2131755238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are only looked up and type-checked.
        target.lnMenu = Utils.findRequiredViewAsType(source, R.id.ln_menu, "field 'lnMenu'", LinearLayout.class);
        target.fmFilter = Utils.findRequiredViewAsType(source, R.id.fm_filter, "field 'fmFilter'", FrameLayout.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.ln_filter, "field 'lnFilter' and method 'onClick'");
        target.lnFilter = Utils.castView(view, R.id.ln_filter, "field 'lnFilter'", LinearLayout.class);
        view2131755731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onClick'");
        target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
        view2131755243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        target.tvSearchfilter = Utils.findRequiredViewAsType(source, R.id.tv_searchfilter, "field 'tvSearchfilter'", TextView.class);
        target.lnSearchfilter = Utils.findRequiredViewAsType(source, R.id.ln_searchfilter, "field 'lnSearchfilter'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GqPublicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the fragment holds no view references after its layout is
        // discarded.
        target.etSearch = null;
        target.ivDel = null;
        target.tablayout = null;
        target.vp = null;
        target.lnSupply = null;
        target.lnTobuy = null;
        target.lnMygq = null;
        target.lnBackview = null;
        target.ivOperate = null;
        target.lnMenu = null;
        target.fmFilter = null;
        target.drawerlayout = null;
        target.lnFilter = null;
        target.rlDel = null;
        target.mIvFilter = null;
        target.mTvFilter = null;
        target.tvSearchfilter = null;
        target.lnSearchfilter = null;
        target.llSearch = null;

        // Removes each listener before dropping the view, because the anonymous listeners hold the
        // fragment through target.
        view2131755240.setOnClickListener(null);
        view2131755240 = null;
        view2131755241.setOnClickListener(null);
        view2131755241 = null;
        view2131755242.setOnClickListener(null);
        view2131755242 = null;
        view2131755674.setOnClickListener(null);
        view2131755674 = null;
        view2131755238.setOnClickListener(null);
        view2131755238 = null;
        view2131755731.setOnClickListener(null);
        view2131755731 = null;
        view2131755243.setOnClickListener(null);
        view2131755243 = null;
    }
}
