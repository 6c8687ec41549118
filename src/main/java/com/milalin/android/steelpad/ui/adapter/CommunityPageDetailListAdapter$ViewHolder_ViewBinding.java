/*
 * Connects the nine view fields of CommunityPageDetailListAdapter.ViewHolder to children of a row
 * view and releases them in unbind. Every field except line is found by id and checked against its
 * declared type. A missing id or wrong type throws with the field name in the message.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.CircleImageview;

public class CommunityPageDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommunityPageDetailListAdapter.ViewHolder target;

    @UiThread
    public CommunityPageDetailListAdapter$ViewHolder_ViewBinding(CommunityPageDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", CircleImageview.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        // line is declared as a plain View, so the untyped findRequiredView is enough and no type
        // check is made.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.lnPage = Utils.findRequiredViewAsType(source, R.id.ln_page, "field 'lnPage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPageDetailListAdapter.ViewHolder target = this.target;
        // unbind works once per binding. After it, the holder's fields are all null and the second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnRoot = null;
        target.ivFace = null;
        target.ivLevel = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvReply = null;
        target.line = null;
        target.lnPage = null;
    }
}
