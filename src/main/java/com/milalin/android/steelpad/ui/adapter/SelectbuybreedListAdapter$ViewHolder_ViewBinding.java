/*
 * Wires a SelectbuybreedListAdapter.ViewHolder to its row views. The constructor looks up the grid
 * and the title by id and assigns them to the holder's fields, and unbind later detaches them. The
 * constructor must run before unbind, and unbind works at most once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.HasDividerGridView;

public class SelectbuybreedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectbuybreedListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public SelectbuybreedListAdapter$ViewHolder_ViewBinding(SelectbuybreedListAdapter.ViewHolder target, View view) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(view, R.id.gv, "field 'gv'", HasDividerGridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    SelectbuybreedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.gv = null;
    target.tvTitle = null;
  }
}
