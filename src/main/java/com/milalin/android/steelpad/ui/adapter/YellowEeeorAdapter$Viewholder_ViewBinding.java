/*
 * Binds the check box and label of a YellowEeeorAdapter row to Viewholder, and nulls both on
 * unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class YellowEeeorAdapter$Viewholder_ViewBinding implements Unbinder {
  private YellowEeeorAdapter.Viewholder target;

  @UiThread
  public YellowEeeorAdapter$Viewholder_ViewBinding(YellowEeeorAdapter.Viewholder target, View source) {
    this.target = target;

    // check must be an AppCompatCheckBox and tv a TextView; a missing id or a different widget
    // class makes this constructor throw.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", AppCompatCheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YellowEeeorAdapter.Viewholder target = this.target;
    // Clearing target before the fields means unbind works only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.tv = null;
  }
}
