/*
 * Binds the three views of a CreateThreadImgListAdapter row holder from its inflated row, and
 * clears them again. The constructor looks up each view by id and casts it. The unbind method
 * nulls the fields and the held target, so each binding can be cleared only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CreateThreadImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateThreadImgListAdapter.ViewHolder target;
  
  /**
   * Each lookup throws if the id is missing from the row or the view has another type. The error
   * message names the field.
   */
  @UiThread
  public CreateThreadImgListAdapter$ViewHolder_ViewBinding(CreateThreadImgListAdapter.ViewHolder target, View source) {
    this.target = target;
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    CreateThreadImgListAdapter.ViewHolder viewHolder = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (viewHolder != null)
    {
      this.target = null;
      viewHolder.ivPreview = null;
      viewHolder.ivDel = null;
      viewHolder.rlRoot = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
