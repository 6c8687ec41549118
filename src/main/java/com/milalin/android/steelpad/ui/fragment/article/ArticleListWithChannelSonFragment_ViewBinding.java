/*
 * Binds the three views of the tabbed channel fragment by ID into its fields and clears them again
 * on unbind.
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

public class ArticleListWithChannelSonFragment_ViewBinding implements Unbinder {
  private ArticleListWithChannelSonFragment target;

  @UiThread
  public ArticleListWithChannelSonFragment_ViewBinding(ArticleListWithChannelSonFragment target,
      View source) {
    this.target = target;

    // Each lookup fails, quoting the field name, when the view is absent or of another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListWithChannelSonFragment target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.lnRoot = null;
  }
}
