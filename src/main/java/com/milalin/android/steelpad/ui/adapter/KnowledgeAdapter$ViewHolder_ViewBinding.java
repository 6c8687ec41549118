/*
 * Binds the name text and the nested grid of KnowledgeAdapter.ViewHolder to the views in one row.
 * unbind nulls both fields and drops the holder, so calling it a second time throws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class KnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeAdapter.ViewHolder target;

  @UiThread
  public KnowledgeAdapter$ViewHolder_ViewBinding(KnowledgeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The row layout must contain a GridView under this id, or the lookup throws.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.gridview = null;

    // Once target is cleared, the guard above rejects any further unbind.
    this.target = null;
  }
}
