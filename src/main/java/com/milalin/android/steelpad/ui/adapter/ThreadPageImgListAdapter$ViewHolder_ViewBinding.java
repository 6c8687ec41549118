/*
 * Binds the ViewHolder's ivImg field to a row's iv_img ImageView, and releases it on unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ThreadPageImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreadPageImgListAdapter.ViewHolder target;

  @UiThread
  public ThreadPageImgListAdapter$ViewHolder_ViewBinding(ThreadPageImgListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no iv_img or it is not an ImageView, so every
    // row layout given here must contain it.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ThreadPageImgListAdapter.ViewHolder target = this.target;
    // target is cleared before the field, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
