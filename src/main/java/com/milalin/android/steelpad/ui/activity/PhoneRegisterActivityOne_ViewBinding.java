/*
 * Connects PhoneRegisterActivityOne to its layout. Each required view is looked up by id in the
 * source view, cast to its field type and stored on the activity. Five clickable views get
 * debounced listeners that all forward to the activity's single onClick. Their view references are
 * kept so that unbind can detach those listeners after clearing every field, and a second unbind
 * throws.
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

public class PhoneRegisterActivityOne_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a repeated unbind is detected.
     */
    private PhoneRegisterActivityOne target;

    /**
     * Held only so that unbind can remove the click listeners.
     */
    private View rlBackView;
    private View rlFView;
    private View tvNextView;
    private View llAboutdoftView;
    private View llPhoneView;

    @UiThread
    public PhoneRegisterActivityOne_ViewBinding(PhoneRegisterActivityOne target) {
        // Without an explicit source, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneRegisterActivityOne_ViewBinding(final PhoneRegisterActivityOne target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks the id, so every
        // id bound here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops further clicks until the next frame, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
        target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.edPhonenumber = Utils.findRequiredViewAsType(source, R.id.ed_phonenumber, "field 'edPhonenumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        // ll_aboutdoft and ll_phone have no field on the activity; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.ll_aboutdoft, "method 'onClick'");
        llAboutdoftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneRegisterActivityOne target = this.target;
        // A second unbind finds target null and throws instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlF = null;
        target.rlS = null;
        target.edPhonenumber = null;
        target.tvNext = null;
        target.rlLoading = null;

        // Listeners are removed as well, so the views stop holding the anonymous listeners that
        // reference the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        llAboutdoftView.setOnClickListener(null);
        llAboutdoftView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
    }
}
