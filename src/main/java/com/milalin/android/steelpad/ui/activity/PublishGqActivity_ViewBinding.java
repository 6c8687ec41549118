/*
 * Binds the activity's annotated view fields by resource id and routes clicks on rl_back,
 * tv_title, rl_f and rl_s to the activity's onClick. The constructor finds each view in the source
 * view, casts it to the field's type and sets a debouncing click listener. It keeps the clickable
 * views so unbind can detach their listeners and clear every field; unbind works once, and a
 * second call throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PublishGqActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as released.
   */
  private PublishGqActivity target;

  /**
   * This and the other click-view fields are kept only so unbind can remove their listeners.
   */
  private View rlBackClickView;

  private View tvTitleClickView;

  private View rlFClickView;

  private View rlSClickView;

  @UiThread
  public PublishGqActivity_ViewBinding(PublishGqActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGqActivity_ViewBinding(final PublishGqActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not found; the description names the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in a single call.
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGqActivity target = this.target;
    // A second unbind fails here, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.ivS = null;
    target.rlS = null;
    target.lv = null;

    // Removing the listeners stops the views from holding references back to the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    rlFClickView.setOnClickListener(null);
    rlFClickView = null;
    rlSClickView.setOnClickListener(null);
    rlSClickView = null;
  }
}
