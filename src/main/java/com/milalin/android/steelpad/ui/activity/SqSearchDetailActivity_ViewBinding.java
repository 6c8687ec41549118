/*
 * Binds SqSearchDetailActivity's four view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails when an id is missing or the view has another type, and its message
 * names the quoted field.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class SqSearchDetailActivity_ViewBinding implements Unbinder {
    private SqSearchDetailActivity target;

    @UiThread
    public SqSearchDetailActivity_ViewBinding(SqSearchDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SqSearchDetailActivity_ViewBinding(SqSearchDetailActivity target, View source) {
        this.target = target;

        target.llNodatas = Utils.findRequiredViewAsType(source, R.id.ll_nodatas, "field 'llNodatas'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SqSearchDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which finishRefresh checks for lv.
        target.llNodatas = null;
        target.lv = null;
        target.rlBack = null;
        target.tv = null;
    }
}
