/*
 * Copies the nine views of a payment, points or coupon record row into a CashAdapter.ViewHolder
 * and clears them in unbind. Each lookup finds an id under the row root and casts it to the
 * field's type; it throws when the id is missing or the view has another type, and the quoted
 * field name goes into that error message. unbind drops the holder reference before nulling the
 * fields, so a second call throws instead of running again.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CashAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CashAdapter.ViewHolder target;

    @UiThread
    public CashAdapter$ViewHolder_ViewBinding(CashAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvGongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tvGongsi'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        // CashAdapter shows or hides this layout as a whole, making it visible only for payment
        // records.
        target.ll_visity = Utils.findRequiredViewAsType(source, R.id.ll_visity, "field 'll_visity'", LinearLayout.class);
        target.paytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGongsi = null;
        target.tvTime = null;
        target.money = null;
        target.tvPay = null;
        target.tvOrder = null;
        target.tvNo = null;
        target.ll_visity = null;
        target.paytype = null;
        target.tvYuan = null;
    }
}
