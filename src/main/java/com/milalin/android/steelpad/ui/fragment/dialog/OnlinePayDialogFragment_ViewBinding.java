/*
 * ButterKnife's binding for OnlinePayDialogFragment. The constructor finds each bound view in the
 * inflated layout and casts it to its field's type. The four clickable views (integral row,
 * voucher row, cancel and pay) get listeners that pass the clicked view to the fragment's
 * onClick(View), which switches on its id. unbind clears the fragment's fields and detaches those
 * listeners, and it can run only once.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class OnlinePayDialogFragment_ViewBinding implements Unbinder {
    private OnlinePayDialogFragment target;

    /**
     * These views are kept only so that unbind can remove their listeners after the fragment's
     * fields have been nulled.
     */
    private View lnIntegrateView;
    private View lnVoucherView;
    private View tvCancelView;
    private View tvPayView;

    @UiThread
    public OnlinePayDialogFragment_ViewBinding(final OnlinePayDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type. The string names the field in that error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mCbIntegrate = Utils.findRequiredViewAsType(source, R.id.cb_integrate, "field 'mCbIntegrate'", AppCompatCheckBox.class);
        target.mTvIreduce = Utils.findRequiredViewAsType(source, R.id.tv_ireduce, "field 'mTvIreduce'", TextView.class);
        // Clickable views take two steps, findRequiredView and then castView, so the same View is
        // stored in the field and given the listener. The description names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.ln_integrate, "field 'mLnIntegrate' and method 'onClick'");
        target.mLnIntegrate = Utils.castView(view, R.id.ln_integrate, "field 'mLnIntegrate'", LinearLayout.class);
        lnIntegrateView = view;
        // Each listener passes the clicked view, so one onClick serves all four ids. The
        // debouncing base ignores a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCbVoucher = Utils.findRequiredViewAsType(source, R.id.cb_voucher, "field 'mCbVoucher'", AppCompatCheckBox.class);
        target.mTvVreduce = Utils.findRequiredViewAsType(source, R.id.tv_vreduce, "field 'mTvVreduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ln_voucher, "field 'mLnVoucher' and method 'onClick'");
        target.mLnVoucher = Utils.castView(view, R.id.ln_voucher, "field 'mLnVoucher'", LinearLayout.class);
        lnVoucherView = view;
        // Same forwarding as for the integral row. onClick tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        // The cancel view forwards to onClick, where its id leads to dismiss().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        tvPayView = view;
        // The pay view forwards to onClick, which sends an order request only when none is
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePayDialogFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mCbIntegrate = null;
        target.mTvIreduce = null;
        target.mLnIntegrate = null;
        target.mCbVoucher = null;
        target.mTvVreduce = null;
        target.mLnVoucher = null;
        target.mTvTotal = null;
        target.mTvCancel = null;
        target.mTvPay = null;

        // Listeners are removed through the kept views, because the fragment's fields are already
        // null at this point.
        lnIntegrateView.setOnClickListener(null);
        lnIntegrateView = null;
        lnVoucherView.setOnClickListener(null);
        lnVoucherView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
