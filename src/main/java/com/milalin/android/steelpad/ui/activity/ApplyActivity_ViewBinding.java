/*
 * Butter Knife binding for ApplyActivity. The constructor looks up each required view under the
 * given root, assigns it to the activity's field, and routes clicks on rl_back, rl_songzhi, rl_f
 * and tv_kaifapiao to ApplyActivity.onClick through debouncing listeners. The four clickable views
 * are also kept in private fields so that unbind can detach their listeners later. unbind clears
 * the target, every bound field and those listeners, and it may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value means the bindings have already
   * been removed.
   */
  private ApplyActivity target;

  private View viewRlBack;

  private View viewRlSongzhi;

  private View viewRlF;

  private View viewTvKaifapiao;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so a missing view fails at bind
    // time and not later at first use.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.edJine = Utils.findRequiredViewAsType(source, R.id.ed_jine, "field 'edJine'", EditText.class);
    target.edFapiao = Utils.findRequiredViewAsType(source, R.id.ed_fapiao, "field 'edFapiao'", EditText.class);
    target.txSongzhi = Utils.findRequiredViewAsType(source, R.id.tx_songzhi, "field 'txSongzhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_songzhi, "field 'rlSongzhi' and method 'onClick'");
    target.rlSongzhi = Utils.castView(view, R.id.rl_songzhi, "field 'rlSongzhi'", RelativeLayout.class);
    viewRlSongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    viewRlF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    // tv_kaifapiao has a click binding but no field, so the view is kept only in viewTvKaifapiao,
    // where unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_kaifapiao, "method 'onClick'");
    viewTvKaifapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.edJine = null;
    target.edFapiao = null;
    target.txSongzhi = null;
    target.rlSongzhi = null;
    target.tvJine = null;
    target.llLoading = null;
    target.rlF = null;
    target.rlS = null;

    // Removing the listeners means the views no longer point at the activity through the anonymous
    // listener classes.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlSongzhi.setOnClickListener(null);
    viewRlSongzhi = null;
    viewRlF.setOnClickListener(null);
    viewRlF = null;
    viewTvKaifapiao.setOnClickListener(null);
    viewTvKaifapiao = null;
  }
}
