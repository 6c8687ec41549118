/*
 * Binds SqSearchActivity's views by id, from the window's decor view or from a given root, into
 * its package-visible fields, and clears them again on unbind. It attaches no listeners, since the
 * activity registers its own in initViews, so unbind only has fields to reset. A second unbind
 * throws IllegalStateException, because the first one clears the target reference.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SqSearchActivity_ViewBinding implements Unbinder {
    private SqSearchActivity target;

    @UiThread
    public SqSearchActivity_ViewBinding(SqSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SqSearchActivity_ViewBinding(SqSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the named
        // class, so a mismatch fails as soon as the activity is bound.
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
        target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RelativeLayout.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.qingkong = Utils.findRequiredViewAsType(source, R.id.qingkong, "field 'qingkong'", TextView.class);
        target.lishi = Utils.findRequiredViewAsType(source, R.id.lishi, "field 'lishi'", RelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
        target.remen = Utils.findRequiredViewAsType(source, R.id.remen, "field 'remen'", RelativeLayout.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SqSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first is what makes a repeated unbind reach the exception above.
        this.target = null;

        target.et = null;
        target.ivDel = null;
        target.quxiao = null;
        target.hot = null;
        target.gridview = null;
        target.qingkong = null;
        target.lishi = null;
        target.list = null;
        target.rlEnd = null;
        target.remen = null;
        target.rlBack = null;
    }
}
