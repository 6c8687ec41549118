/*
 * Binds PayResultActivity's views into its m-prefixed fields using ButterKnife helpers. Only
 * rl_back and rl_f get a debouncing click listener, matching the ids in the activity's @OnClick,
 * and both forward to onClick(View). Every other view, including the root layout and the success
 * and failure sections, is looked up and cast in one step with no listener. unbind() may run once:
 * it nulls the target reference, clears every field it set, then detaches the two listeners
 * through the cached views.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.NonScrollListView;

public class PayResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null here marks the binding as released and makes a second
     * unbind() throw.
     */
    private PayResultActivity target;

    /**
     * Cached so the listeners can still be removed after the activity fields are cleared.
     */
    private View rlBackView;
    private View rlFView;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Searches the whole window from its decor view, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with a description naming the field and method, rather than
        // leaving a null field for later code.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // Debounced so that a rapid double tap on back calls onClick, and so finish(), only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title gets no listener, unlike in OnlinePayActivity's binding, because tv_title is
        // not listed in this activity's @OnClick.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_f, "field 'mRlF' and method 'onClick'");
        target.mRlF = Utils.castView(view, R.id.rl_f, "field 'mRlF'", RelativeLayout.class);
        rlFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'mRlS'", RelativeLayout.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'mTvPaytype'", TextView.class);
        target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
        target.mTvDyqtitle = Utils.findRequiredViewAsType(source, R.id.tv_dyqtitle, "field 'mTvDyqtitle'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        // Cast to NonScrollListView, the field's declared type, so the view behind R.id.lv must be
        // of that class or the cast step fails.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", NonScrollListView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // mLnRoot is the view the activity returns from getContentView().
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mLnSuccess = Utils.findRequiredViewAsType(source, R.id.ln_success, "field 'mLnSuccess'", LinearLayout.class);
        target.mLnFail = Utils.findRequiredViewAsType(source, R.id.ln_fail, "field 'mLnFail'", LinearLayout.class);
        target.mTvOutTradeNO = Utils.findRequiredViewAsType(source, R.id.tv_outTradeNO, "field 'mTvOutTradeNO'", TextView.class);
        target.mTvTradeNO = Utils.findRequiredViewAsType(source, R.id.tv_tradeNO, "field 'mTvTradeNO'", TextView.class);
        target.mLnTradeNO = Utils.findRequiredViewAsType(source, R.id.ln_tradeNO, "field 'mLnTradeNO'", LinearLayout.class);
        target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
        target.mLnNumber = Utils.findRequiredViewAsType(source, R.id.ln_number, "field 'mLnNumber'", LinearLayout.class);
        target.mLnTime = Utils.findRequiredViewAsType(source, R.id.ln_time, "field 'mLnTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // A second call throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mRlF = null;
        target.mRlS = null;
        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mTvPaytype = null;
        target.mTvCash = null;
        target.mTvDyqtitle = null;
        target.mTvScore = null;
        target.mLv = null;
        target.mTvTime = null;
        target.mLnRoot = null;
        target.mLnSuccess = null;
        target.mLnFail = null;
        target.mTvOutTradeNO = null;
        target.mTvTradeNO = null;
        target.mLnTradeNO = null;
        target.mTvDanwei = null;
        target.mLnNumber = null;
        target.mLnTime = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, held
        // through the final target parameter.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlFView.setOnClickListener(null);
        rlFView = null;
    }
}
