/*
 * Binds the single name text of KnowledgeGridAdapter.ViewHolder to its view in a grid cell, and
 * nulls it again on unbind; calling unbind a second time throws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class KnowledgeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeGridAdapter.ViewHolder target;

  @UiThread
  public KnowledgeGridAdapter$ViewHolder_ViewBinding(KnowledgeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
