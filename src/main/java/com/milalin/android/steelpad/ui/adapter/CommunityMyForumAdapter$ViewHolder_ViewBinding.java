/*
 * Attaches the six view fields of CommunityMyForumAdapter.ViewHolder (five TextViews and an
 * AppCompatCheckBox) to the children of a row view, and detaches them in unbind. Each lookup
 * throws if its id is missing or has the wrong type, and the message names the field.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CommunityMyForumAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommunityMyForumAdapter.ViewHolder target;

    @UiThread
    public CommunityMyForumAdapter$ViewHolder_ViewBinding(CommunityMyForumAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The row layout must contain R.id.checkbox even when the adapter keeps it hidden, because
        // this lookup is required.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityMyForumAdapter.ViewHolder target = this.target;
        // Guards against unbinding twice. The first call clears target before it nulls the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvName = null;
        target.tvReply = null;
        target.tvTime = null;
        target.checkbox = null;
    }
}
