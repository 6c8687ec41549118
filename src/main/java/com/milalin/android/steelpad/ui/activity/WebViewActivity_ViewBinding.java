/*
 * Connects WebViewActivity's layout views to its fields and click handling. The constructor looks
 * up fifteen views by id under a source view, casts each to its declared widget type and stores it
 * on the activity. Nine of those views also get a listener that forwards to the activity's single
 * onClick(View). unbind may run only once after construction; it nulls every field and detaches
 * those nine listeners through references kept in this class.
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
import com.milalin.android.steelpad.ui.view.BrowserLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private WebViewActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so unbind can still remove its
   * listener after it has nulled the activity's fields.
   */
  private View rlBackView;
  private View tvTitleView;
  private View rlFView;
  private View rlSView;
  private View tvInputView;
  private View lnFeedbackView;
  private View ivTextsizeView;
  private View ivCollectionView;
  private View rlCommentView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, quoting the description
    // in the message. castView fails the same way if the view is not a RelativeLayout. A layout
    // change that drops or retypes rl_back therefore stops the activity at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap reaches onClick once. Every listener passes the
    // clicked view, so onClick must tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // browser and the other views bound this way get no listener. findRequiredViewAsType does the
    // lookup and the cast in one step and fails the same way on a missing id or wrong type.
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'browser'", BrowserLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onClick'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_feedback, "field 'lnFeedback' and method 'onClick'");
    target.lnFeedback = Utils.castView(view, R.id.ln_feedback, "field 'lnFeedback'", LinearLayout.class);
    lnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_textsize, "field 'ivTextsize' and method 'onClick'");
    target.ivTextsize = Utils.castView(view, R.id.iv_textsize, "field 'ivTextsize'", ImageView.class);
    ivTextsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.mLnMenu = Utils.findRequiredViewAsType(source, R.id.ln_menu, "field 'mLnMenu'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.bgLogo = Utils.findRequiredViewAsType(source, R.id.bg_logo, "field 'bgLogo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // The stored target doubles as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlF = null;
    target.rlS = null;
    target.browser = null;
    target.tvInput = null;
    target.lnFeedback = null;
    target.ivTextsize = null;
    target.ivCollection = null;
    target.tvCommentNumber = null;
    target.rlComment = null;
    target.ivF = null;
    target.mLnMenu = null;
    target.mIvBack = null;
    target.bgLogo = null;

    // Listeners are removed because each one captures the activity; left on the views, they would
    // keep the activity reachable after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    lnFeedbackView.setOnClickListener(null);
    lnFeedbackView = null;
    ivTextsizeView.setOnClickListener(null);
    ivTextsizeView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
  }
}
