/*
 * Looks up GotoIntelligentArticleActivity's title-bar views, the iv_f, iv_s and iv_redball
 * ImageViews and the fm_content FrameLayout by id, and stores them in the activity's fields. It
 * also sends rl_back and rl_f clicks to the activity's onClick. Every lookup happens in the
 * constructor, and unbind reverses it once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * GotoIntelligentArticleActivity的视图绑定：标题栏与文章列表容器
 */
public class GotoIntelligentArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then throws.
   */
  private GotoIntelligentArticleActivity target;

  private View rlBackView;
  private View rlFView;

  @UiThread
  public GotoIntelligentArticleActivity_ViewBinding(GotoIntelligentArticleActivity target) {
    // Searches the whole window through the decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GotoIntelligentArticleActivity_ViewBinding(final GotoIntelligentArticleActivity target, View source) {
    this.target = target;

    View view;
    // A missing rl_back or rl_f view makes these lookups throw, with the field and method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Both clickable views call the same onClick and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    // findRequiredViewAsType throws if a view is missing or is not of the given class.
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    target.fmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'fmContent'", FrameLayout.class);
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GotoIntelligentArticleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlF = null;
    target.rlS = null;
    target.ivF = null;
    target.ivS = null;
    target.fmContent = null;
    target.ivRedball = null;

    // The listeners are detached and the view references dropped, so nothing here keeps the
    // activity alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
  }
}
