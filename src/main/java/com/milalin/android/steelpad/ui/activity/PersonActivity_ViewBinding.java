/*
 * Butter Knife binding for PersonActivity: it looks up the activity's thirteen annotated views
 * under a root view and assigns them to its fields. For the six views listed in @OnClick it also
 * sets a debouncing click listener that forwards to PersonActivity.onClick. Those six views are
 * kept in their own fields so unbind can detach the listeners later. unbind then clears the
 * activity's view fields and its own references, and it may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which makes a second unbind call throw.
   */
  private PersonActivity target;

  /**
   * The clickable views, held only so unbind can remove their listeners.
   */
  private View avatarView;
  private View enterView;
  private View deleteView;
  private View backView;
  private View cancelView;
  private View finishView;

  /**
   * Binds against the window's decor view, so every id in the activity's layout can be found.
   */
  @UiThread
  public PersonActivity_ViewBinding(PersonActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    View view;
    target.tvInte = Utils.findRequiredViewAsType(source, R.id.tv_inte, "field 'tvInte'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edGs = Utils.findRequiredViewAsType(source, R.id.ed_gs, "field 'edGs'", EditText.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_touxiang, "field 'imTouxiang' and method 'onClick'");
    target.imTouxiang = Utils.castView(view, R.id.im_touxiang, "field 'imTouxiang'", ImageView.class);
    avatarView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick; all six
    // listeners call that same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_jinru, "field 'buJinru' and method 'onClick'");
    target.buJinru = Utils.castView(view, R.id.bu_jinru, "field 'buJinru'", Button.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_shanchu, "field 'buShanchu' and method 'onClick'");
    target.buShanchu = Utils.castView(view, R.id.bu_shanchu, "field 'buShanchu'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // tvTitle and rlLoading have no click handler, so only the field is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvInte = null;
    target.edName = null;
    target.edPhone = null;
    target.edGs = null;
    target.edBz = null;
    target.imTouxiang = null;
    target.buJinru = null;
    target.buShanchu = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvCancel = null;
    target.rlF = null;
    target.rlLoading = null;

    // Listeners are removed before the view references are dropped, since each listener holds the
    // target activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
