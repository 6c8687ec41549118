/*
 * Fills the view fields of a PriceListAdapter.ViewHolder from one row's view hierarchy and later
 * clears them. The constructor looks up each id in the given view and casts it to the field's
 * type. unbind nulls the same fields. Each instance can be unbound once, because a second call
 * finds target already null and throws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XScrollView.InterceptScrollContainer;
import com.milalin.android.steelpad.ui.view.XScrollView.VHScrollView;

public class PriceListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields are filled. unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private PriceListAdapter.ViewHolder target;

    @UiThread
    public PriceListAdapter$ViewHolder_ViewBinding(PriceListAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, so each id here must exist in the row layout with a matching
        // class.
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivSeller = Utils.findRequiredViewAsType(view, R.id.iv_seller, "field 'ivSeller'", ImageView.class);
        target.lnFilterRoot = Utils.findRequiredViewAsType(view, R.id.ln_filter_root, "field 'lnFilterRoot'", LinearLayout.class);
        target.lnRootdown = Utils.findRequiredViewAsType(view, R.id.ln_rootdown, "field 'lnRootdown'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", VHScrollView.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", InterceptScrollContainer.class);
        target.tvNote = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceT = Utils.findRequiredViewAsType(view, R.id.tv_pricet, "field 'tvPriceT'", TextView.class);
        target.tvRaise = Utils.findRequiredViewAsType(view, R.id.tv_raise, "field 'tvRaise'", TextView.class);
        target.tvRaiseT = Utils.findRequiredViewAsType(view, R.id.tv_raiset, "field 'tvRaiseT'", TextView.class);
        // The two divider lines are bound as plain View, so only their presence is checked, not
        // their type.
        target.vLine1 = Utils.findRequiredView(view, R.id.v_line1, "field 'vLine1'");
        target.vLine2 = Utils.findRequiredView(view, R.id.v_line2, "field 'vLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceListAdapter.ViewHolder target = this.target;
        // A second unbind call stops here with an exception instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped first, so any later unbind hits the check above.
        this.target = null;

        // Every field set in the constructor is nulled, so the holder keeps no views after unbind.
        target.tvName = null;
        target.ivSeller = null;
        target.lnFilterRoot = null;
        target.lnRootdown = null;
        target.scrollView = null;
        target.container = null;
        target.tvNote = null;
        target.rl = null;
        target.tvPrice = null;
        target.tvPriceT = null;
        target.tvRaise = null;
        target.tvRaiseT = null;
        target.vLine1 = null;
        target.vLine2 = null;
    }
}
