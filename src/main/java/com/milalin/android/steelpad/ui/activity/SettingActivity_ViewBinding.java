/*
 * Connects SettingActivity's annotated fields to views found by id under a given root, and sends
 * clicks from ten of those views to the activity's onClick through debouncing listeners. Those ten
 * views are also kept in fields of this class, so unbind can later detach their listeners. unbind
 * then nulls every bound field on the activity. The binding can be cleared only once; the shared
 * target field records whether it still is live.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. unbind treats null as already cleared.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        // Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // For ids that have a click handler, the view is found first, then cast for the field,
        // then kept in rlBackView and its siblings so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title also forwards taps to onClick, though the switch there has no case for it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'mIvF'", ImageView.class);
        target.mIvRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'mIvRedball'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'mRlF' and method 'onClick'");
        target.mRlF = Utils.castView(view, R.id.rl_f, "field 'mRlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'mIvS'", ImageView.class);
        target.mRlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'mRlS'", RelativeLayout.class);
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cleanCache, "field 'mRlCleanCache' and method 'onClick'");
        target.mRlCleanCache = Utils.castView(view, R.id.rl_cleanCache, "field 'mRlCleanCache'", RelativeLayout.class);
        rlCleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'mRlEvaluate' and method 'onClick'");
        target.mRlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'mRlEvaluate'", RelativeLayout.class);
        rlEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_update, "field 'mRlUpdate' and method 'onClick'");
        target.mRlUpdate = Utils.castView(view, R.id.rl_update, "field 'mRlUpdate'", RelativeLayout.class);
        rlUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onClick'");
        target.mRlAbout = Utils.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
        rlAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
        target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scRotate = Utils.findRequiredViewAsType(source, R.id.sc_rotate, "field 'scRotate'", SwitchCompat.class);
        target.tvTextsize = Utils.findRequiredViewAsType(source, R.id.tv_textsize, "field 'tvTextsize'", TextView.class);
        // changemima and rl_typesize have no fields on the activity. Only a listener is attached,
        // and the view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.changemima, "method 'onClick'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_typesize, "method 'onClick'");
        rlTypeSizeView = view;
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
        SettingActivity target = this.target;
        // A second call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer holds references to these views.
        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mIvF = null;
        target.mIvRedball = null;
        target.mRlF = null;
        target.mIvS = null;
        target.mRlS = null;
        target.mTvCache = null;
        target.mRlCleanCache = null;
        target.mRlEvaluate = null;
        target.mTvVersion = null;
        target.mRlUpdate = null;
        target.mRlAbout = null;
        target.mBtnLogout = null;
        target.scRotate = null;
        target.tvTextsize = null;

        // Listeners come off the same ten kept views the constructor registered. Each reference is
        // cleared right after its listener is removed.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlCleanCacheView.setOnClickListener(null);
        rlCleanCacheView = null;
        rlEvaluateView.setOnClickListener(null);
        rlEvaluateView = null;
        rlUpdateView.setOnClickListener(null);
        rlUpdateView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        rlTypeSizeView.setOnClickListener(null);
        rlTypeSizeView = null;
    }

    /**
     * References to the clickable views, held only so that unbind can detach their listeners.
     */
    private View rlBackView;
    private View tvTitleView;
    private View rlFView;
    private View rlCleanCacheView;
    private View rlEvaluateView;
    private View rlUpdateView;
    private View rlAboutView;
    private View btnLogoutView;
    private View changePasswordView;
    private View rlTypeSizeView;
}
