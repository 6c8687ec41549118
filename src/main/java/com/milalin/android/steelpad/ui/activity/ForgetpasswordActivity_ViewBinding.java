/*
 * Wires up the views of ForgetpasswordActivity. The constructor finds each required view by id
 * under a source view, stores typed references in the activity's fields, and attaches debouncing
 * click listeners that forward to the activity's onClick(View). It keeps its own references to the
 * clickable views so that unbind can remove their listeners. unbind clears target first, so a
 * second call throws. A missing id or a wrong view type makes the Utils lookups throw during
 * construction.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ForgetpasswordActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the flag that the bindings are gone.
     */
    private ForgetpasswordActivity target;
    private android.view.View rlBackView;
    private android.view.View rlFView;
    private android.view.View imCodeView;
    private android.view.View tvLoginView;
    /**
     * ll_aboutdoft and ll_phone have no field in the activity; these are the only references to
     * them, kept so unbind can detach their listeners.
     */
    private View aboutView;
    private View phoneView;

    @UiThread
    public ForgetpasswordActivity_ViewBinding(ForgetpasswordActivity target) {
        // Searches under the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetpasswordActivity_ViewBinding( final ForgetpasswordActivity target, View source) {
        this.target = target;

        // One local is reused for every view that is both a bound field and a click target.
        android.view.View view;
        // The description string appears in the exception message if the id is not found.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        this.rlBackView = view;
        // The debouncing listener ignores further clicks until the main thread has run its pending
        // re-enable, so a quick double tap leads to only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        this.rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_code, "field 'imCode' and method 'onClick'");
        target.imCode = Utils.castView(view, R.id.im_code, "field 'imCode'", ImageView.class);
        this.imCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", LinearLayout.class);
        // Bound only for its click handler; the activity has no field for it.
        aboutView = Utils.findRequiredView(source, R.id.ll_aboutdoft, "method 'onClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        phoneView = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetpasswordActivity target = this.target;
        // A null target means unbind has already run.
        if ( target == null )
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so a repeated call fails the check above.
            this.target = null;
            target.rlBack = null;
            target.tvTitle = null;
            target.rlF = null;
            target.rlS = null;
            target.edCode = null;
            target.imCode = null;
            target.tvLogin = null;
            target.rlLoading = null;
            // Removing each listener drops the listener's reference to the activity.
            this.rlBackView.setOnClickListener(null);
            this.rlBackView = null;
            this.rlFView.setOnClickListener(null);
            this.rlFView = null;
            this.imCodeView.setOnClickListener(null);
            this.imCodeView = null;
            this.tvLoginView.setOnClickListener(null);
            this.tvLoginView = null;
            aboutView.setOnClickListener(null);
            aboutView = null;
            phoneView.setOnClickListener(null);
            phoneView = null;
        }
    }
}
