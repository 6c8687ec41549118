/*
 * Fills the etNumber and rlDel fields of an AddNumberListAdapter row holder with views found by id
 * in the row, and sets them back to null on unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class AddNumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddNumberListAdapter.ViewHolder target;

  @UiThread
  public AddNumberListAdapter$ViewHolder_ViewBinding(AddNumberListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is of another class, naming the field
    // in the message.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNumberListAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled just below, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.rlDel = null;
  }
}
