/*
 * Binds the fragment's RecyclerView by ID into its lv field and clears it again on unbind.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class BreedHomeArticleListFragment_ViewBinding implements Unbinder {
  private BreedHomeArticleListFragment target;

  @UiThread
  public BreedHomeArticleListFragment_ViewBinding(BreedHomeArticleListFragment target,
      View source) {
    this.target = target;

    // The lookup fails, naming field 'lv', when the view is absent or is not a RecyclerView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedHomeArticleListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
