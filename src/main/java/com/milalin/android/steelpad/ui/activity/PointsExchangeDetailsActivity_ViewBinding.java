/*
 * Connects PointsExchangeDetailsActivity to its layout. Every field is looked up by id in the
 * source view, cast to its declared type and stored on the activity. Only rl_back gets a debounced
 * click listener, which forwards to the activity's onClick. unbind clears all those fields and
 * that listener, and throws if called a second time.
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

public class PointsExchangeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private PointsExchangeDetailsActivity target;

    /**
     * Kept only so that unbind can remove rl_back's listener.
     */
    private View rlBackView;

    @UiThread
    public PointsExchangeDetailsActivity_ViewBinding(PointsExchangeDetailsActivity target) {
        // The one-argument form searches under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsExchangeDetailsActivity_ViewBinding(final PointsExchangeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view has another type, so each id must be present in the layout.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // rl_back is both a field and a click target, so it is found first and then cast, letting
        // the same view receive the listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Debouncing drops further clicks until the next frame, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
        target.rlF = Utils.findRequiredViewAsType(source, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
        target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llPostInfo = Utils.findRequiredViewAsType(source, R.id.ll_post_info, "field 'llPostInfo'", LinearLayout.class);
        target.llPostPrompt = Utils.findRequiredViewAsType(source, R.id.ll_post_prompt, "field 'llPostPrompt'", LinearLayout.class);
        target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsExchangeDetailsActivity target = this.target;
        // A repeated unbind fails here rather than nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.ivF = null;
        target.rlF = null;
        target.ivS = null;
        target.rlS = null;
        target.llRoot = null;
        target.llPostInfo = null;
        target.llPostPrompt = null;
        target.llPost = null;
        target.tvPerson = null;
        target.tvPhonenumber = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvPoints = null;
        target.orderId = null;
        target.createTime = null;

        // Only rl_back had a listener, so it is the only view reference to detach.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
