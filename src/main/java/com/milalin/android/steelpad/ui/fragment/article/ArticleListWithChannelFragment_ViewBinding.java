/*
 * Binds the tab layout, pager and root layout of an ArticleListWithChannelFragment to views found
 * by id in a given view, and nulls all three on unbind so the fragment no longer holds them.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ArticleListWithChannelFragment_ViewBinding implements Unbinder {
  private ArticleListWithChannelFragment target;

  @UiThread
  public ArticleListWithChannelFragment_ViewBinding(ArticleListWithChannelFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, so the layout must
    // contain all three.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListWithChannelFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.lnRoot = null;
  }
}
