/*
 * Binds the ten view fields of CommunityMessageListAdapter.ViewHolder to children of a row view,
 * and clears them again in unbind. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType and keeps the holder so that unbind can null every field. A lookup
 * throws if its id is missing or its view has the wrong type. unbind may run only once per
 * binding.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.CircleImageview;

public class CommunityMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. unbind sets this to null, which is how a second unbind call
     * is detected.
     */
    private CommunityMessageListAdapter.ViewHolder target;

    @UiThread
    public CommunityMessageListAdapter$ViewHolder_ViewBinding(CommunityMessageListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The string names the field in the error raised when R.id.iv_face is absent or is not a
        // CircleImageview. Each lookup below works the same way for its own field.
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", CircleImageview.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.rlFace = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rlFace'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLatest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'tvLatest'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvPagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tvPagetitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityMessageListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFace = null;
        target.ivLevel = null;
        target.rlFace = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvLatest = null;
        target.tvContent = null;
        target.tvReply = null;
        target.tvPlace = null;
        target.tvPagetitle = null;
    }
}
