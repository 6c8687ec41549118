/*
 * Attaches six required child views to a GqLeftListAdapter.ViewHolder: three ImageViews, two
 * TextViews and a NonScrollGridView. Each lookup uses findRequiredViewAsType, so a missing id or a
 * view of the wrong class fails the binding during construction, and the message names the field.
 * unbind nulls all six fields and clears target, so the holder stops referencing the row's views.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;

public class GqLeftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GqLeftListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public GqLeftListAdapter$ViewHolder_ViewBinding(GqLeftListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imAuth = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.im_auth, "field 'imAuth'", ImageView.class);
    target.tvLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivBreed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_breed, "field 'ivBreed'", ImageView.class);
    target.gv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NonScrollGridView.class);
  }

  @android.support.annotation.CallSuper
  @Override
  public void unbind() {
    GqLeftListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.imAuth = null;
    target.tvLocation = null;
    target.ivBreed = null;
    target.gv = null;
  }
}
