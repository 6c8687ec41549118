/*
 * Binds the two TextViews tv_key and tv_value into a GqListAttrsAdapter.ViewHolder. Construction
 * fails if either id is missing or is not a TextView, and unbind releases both references once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.milalin.android.steelpad.R;

public class GqListAttrsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GqListAttrsAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public GqListAttrsAdapter$ViewHolder_ViewBinding(GqListAttrsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvKey = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @android.support.annotation.CallSuper
  @Override
  public void unbind() {
    GqListAttrsAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
