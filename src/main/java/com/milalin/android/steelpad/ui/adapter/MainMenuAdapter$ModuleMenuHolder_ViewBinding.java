/*
 * Connects a MainMenuAdapter.ModuleMenuHolder to its layout. It finds ll_menu as a LinearLayout,
 * and iv_menu, iv_community_new and tv_menu as AppCompat views, for the four holder fields. unbind
 * clears those fields and the stored holder.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MainMenuAdapter$ModuleMenuHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.ModuleMenuHolder target;

  /**
   * Call on the UI thread. If any of the four views is missing under source, the lookup fails and
   * names the quoted field.
   */
  @android.support.annotation.UiThread
  public MainMenuAdapter$ModuleMenuHolder_ViewBinding(MainMenuAdapter.ModuleMenuHolder target, View source) {
    this.target = target;

    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    target.ivCommunityNew = Utils.findRequiredViewAsType(source, R.id.iv_community_new, "field 'ivCommunityNew'", AppCompatImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
  }

  /**
   * The null check on target lets unbind run only once; a second call throws
   * IllegalStateException.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MainMenuAdapter.ModuleMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenu = null;
    target.ivMenu = null;
    target.ivCommunityNew = null;
    target.tvMenu = null;
  }
}
