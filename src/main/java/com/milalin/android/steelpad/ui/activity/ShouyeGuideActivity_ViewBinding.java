/*
 * Connects ShouyeGuideActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's package-visible fields, and gives the seven buttons debounced click
 * listeners that all forward to the activity's single onClick. The buttons are also kept in
 * private fields, so unbind can remove their listeners after the activity's fields have been
 * cleared. unbind may run only once per instance, and the target reference serves as the "still
 * bound" marker.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ShouyeGuideActivity_ViewBinding implements Unbinder {
    private ShouyeGuideActivity target;
    private View passView;
    private View btnStepView;
    private View btnStep1View;
    private View btnStep2View;
    private View btnStep3View;
    private View btnStep4View;
    private View btnStep5View;

    @UiThread
    public ShouyeGuideActivity_ViewBinding(ShouyeGuideActivity target) {
        // Using the window's decor view as the search root lets the lookups reach any view in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouyeGuideActivity_ViewBinding(final ShouyeGuideActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView helpers throw if the id is missing or the view has the wrong type,
        // so a layout lacking any of these ids fails at bind time rather than on first use.
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pass, "field 'mPass' and method 'onClick'");
        target.mPass = view;
        passView = view;
        // DebouncingOnClickListener ignores further clicks until the main looper re-enables them,
        // so a fast double tap cannot run onClick twice, for example opening MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The same pattern repeats for each step button; the quoted description only feeds the
        // exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_step, "field 'mBtnStep' and method 'onClick'");
        target.mBtnStep = view;
        btnStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_step1, "field 'mBtnStep1' and method 'onClick'");
        target.mBtnStep1 = view;
        btnStep1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_step2, "field 'mBtnStep2' and method 'onClick'");
        target.mBtnStep2 = view;
        btnStep2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_step3, "field 'mBtnStep3' and method 'onClick'");
        target.mBtnStep3 = view;
        btnStep3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_step4, "field 'mBtnStep4' and method 'onClick'");
        target.mBtnStep4 = view;
        btnStep4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_step5, "field 'mBtnStep5' and method 'onClick'");
        target.mBtnStep5 = view;
        btnStep5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ShouyeGuideActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of working
        // on the cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so the instance already counts as unbound even if a later
        // line throws.
        this.target = null;

        target.mIvGuide = null;
        target.mPass = null;
        target.mBtnStep = null;
        target.mBtnStep1 = null;
        target.mBtnStep2 = null;
        target.mBtnStep3 = null;
        target.mBtnStep4 = null;
        target.mBtnStep5 = null;

        // Removing each listener matters because the anonymous listeners capture target, so a view
        // that outlives the activity would otherwise keep it reachable.
        passView.setOnClickListener(null);
        passView = null;

        btnStepView.setOnClickListener(null);
        btnStepView = null;

        btnStep1View.setOnClickListener(null);
        btnStep1View = null;

        btnStep2View.setOnClickListener(null);
        btnStep2View = null;

        btnStep3View.setOnClickListener(null);
        btnStep3View = null;

        btnStep4View.setOnClickListener(null);
        btnStep4View = null;

        btnStep5View.setOnClickListener(null);
        btnStep5View = null;
    }
}
