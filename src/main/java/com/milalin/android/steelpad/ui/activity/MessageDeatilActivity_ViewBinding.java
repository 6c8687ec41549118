/*
 * Binds the views of a MessageDeatilActivity by resource id and sends clicks on six of them to its
 * single onClick(View). The constructor assigns each field in turn, and any required id missing
 * from the layout makes it fail. The clickable views are held here as well as in the activity, so
 * unbind() can null the activity's fields and then detach each listener. A cleared target marks
 * the binding as spent, and a second unbind() throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

public class MessageDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state is the only guard against unbinding
   * twice.
   */
  private MessageDeatilActivity target;

  /**
   * This and the five fields below keep the clickable views so unbind() can detach their listeners
   * after the activity's references are gone.
   */
  private View rlBackView;

  private View tvTitleView;

  private View rlFView;

  private View rlSView;

  private View llOpenrightsView;

  private View imFeedbackView;

  @UiThread
  public MessageDeatilActivity_ViewBinding(MessageDeatilActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDeatilActivity_ViewBinding(final MessageDeatilActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped, then cast for the field, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleView = view;
    // The title is clickable here as well, so onClick(View) gets the title's id along with the
    // buttons' ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are bound in a single typed lookup and need no saved copy.
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is bound as the app's own XListView type, so the view at R.id.lv must be that class
    // or the cast fails.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    view = Utils.findRequiredView(source, R.id.ll_openrights, "field 'llOpenrights' and method 'onClick'");
    target.llOpenrights = Utils.castView(view, R.id.ll_openrights, "field 'llOpenrights'", LinearLayout.class);
    llOpenrightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOpenrights = Utils.findRequiredViewAsType(source, R.id.tv_openrights, "field 'tvOpenrights'", TextView.class);
    target.btnOpenright = Utils.findRequiredViewAsType(source, R.id.btn_openright, "field 'btnOpenright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_feedback, "field 'imFeedback' and method 'onClick'");
    target.imFeedback = Utils.castView(view, R.id.im_feedback, "field 'imFeedback'", ImageView.class);
    imFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner and its frame are the last lookups. A failure at any earlier required lookup
    // stops the constructor before these fields are set.
    target.bannerAdv = Utils.findRequiredViewAsType(source, R.id.banner_adv, "field 'bannerAdv'", ImageBanner.class);
    target.fmBanner = Utils.findRequiredViewAsType(source, R.id.fm_banner, "field 'fmBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDeatilActivity target = this.target;
    // Unbinding twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.rlS = null;
    target.lv = null;
    target.llOpenrights = null;
    target.tvOpenrights = null;
    target.btnOpenright = null;
    target.imFeedback = null;
    target.bannerAdv = null;
    target.fmBanner = null;

    // Each saved view loses its listener and is then dropped, so no click can reach the activity
    // after unbind().
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
    llOpenrightsView.setOnClickListener(null);
    llOpenrightsView = null;
    imFeedbackView.setOnClickListener(null);
    imFeedbackView = null;
  }
}
