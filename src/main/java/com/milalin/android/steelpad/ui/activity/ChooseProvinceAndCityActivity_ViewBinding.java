/*
 * Binds ChooseProvinceAndCityActivity's m-prefixed fields to views in a layout root. Clicks on
 * back, title, rl_f and rl_s are sent to the activity's single onClick. unbind nulls those fields
 * and detaches the listeners. The one-argument constructor uses the window's decor view as the
 * root, so it only works after the content view has been set. A missing id or a wrong view type
 * throws during construction.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ChooseProvinceAndCityActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. unbind clears this, and a null here marks the binding as spent.
     */
    private ChooseProvinceAndCityActivity target;

    /**
     * The binding keeps its own handles on the four clickable views, because unbind nulls the
     * activity's copies before it removes their listeners.
     */
    private View rlBackView;
    private View rlSView;
    private View tvTitleView;
    private View rlFView;

    @UiThread
    public ChooseProvinceAndCityActivity_ViewBinding(ChooseProvinceAndCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseProvinceAndCityActivity_ViewBinding(final ChooseProvinceAndCityActivity target,
                                                     View source) {
        this.target = target;

        View view;
        // If rl_back is missing from source, findRequiredView fails, and the quoted text names
        // mRlBack and onClick in the error. castView also rejects any view that is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing wrapper ignores a click that repeats before it resets, so a double tap on
        // back calls finish once. Each wrapper forwards the clicked view so onClick can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // iv_s is bound here, although ChooseTimeActivity's binding has no matching field. It gets
        // no listener, so unbind only nulls it.
        target.mIvS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'mIvS'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_s, "field 'mRlS' and method 'onClick'");
        target.mRlS = Utils.castView(view, R.id.rl_s, "field 'mRlS'", RelativeLayout.class);
        rlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'mFmContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseProvinceAndCityActivity target = this.target;
        // A second unbind finds target already null and throws, before it touches any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mIvF = null;
        target.mIvRedball = null;
        target.mRlF = null;
        target.mIvS = null;
        target.mRlS = null;
        target.mFmContent = null;

        // Detaching listeners uses the binding's saved references, because the activity fields
        // were nulled a few lines above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        rlSView.setOnClickListener(null);
        rlSView = null;
    }
}
