/*
 * Wires the views of RegisterActivityTwo's layout to its fields and sends their clicks to its
 * onClick, then undoes both in unbind. The constructor looks up each id under a root view and
 * casts it where a field needs that. It stores every clickable view in its own field so unbind can
 * detach the listener later. Seven views get click listeners, all calling the one onClick, so the
 * activity tells them apart by view id. unbind may run only once; it clears the activity's fields
 * before removing the listeners.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class RegisterActivityTwo_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, which sets it to null; that null is how a second unbind
     * is detected.
     */
    private RegisterActivityTwo target;

    /**
     * Each of these keeps a clickable view so unbind can remove its listener, including the two
     * rows that have no field in the activity.
     */
    private View rlBackView;
    private View rlFView;
    private View btNextView;
    private View tvAudioView;
    private View btAuthcodeView;
    private View aboutDoftView;
    private View phoneView;

    @UiThread
    public RegisterActivityTwo_ViewBinding(RegisterActivityTwo target) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's window and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivityTwo_ViewBinding(final RegisterActivityTwo target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message, if
        // the id is missing; castView then throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title is only assigned; it gets no click listener on this screen.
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
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.edAuthcode = Utils.findRequiredViewAsType(source, R.id.ed_authcode, "field 'edAuthcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", TextView.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onClick'");
        target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
        tvAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_authcode, "field 'btAuthcode' and method 'onClick'");
        target.btAuthcode = Utils.castView(view, R.id.bt_authcode, "field 'btAuthcode'", TextView.class);
        btAuthcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        // These two rows only get a listener; the activity keeps no field for them, so onClick
        // sees them only through their view id.
        view = Utils.findRequiredView(source, R.id.ll_aboutdoft, "method 'onClick'");
        aboutDoftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivityTwo target = this.target;
        // A second call throws rather than doing nothing, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding view references after unbinding.
        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.tvPhone = null;
        target.edAuthcode = null;
        target.btNext = null;
        target.tvAudio = null;
        target.btAuthcode = null;
        target.rlLoading = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
        tvAudioView.setOnClickListener(null);
        tvAudioView = null;
        btAuthcodeView.setOnClickListener(null);
        btAuthcodeView = null;
        aboutDoftView.setOnClickListener(null);
        aboutDoftView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
