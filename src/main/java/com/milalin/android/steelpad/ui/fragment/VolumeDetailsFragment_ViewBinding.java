/*
 * Finds VolumeDetailsFragment's three views in the root view, casts them to their field types and
 * sends taps on ll_volume to target.onClick. It keeps the tapped view so that unbind can remove
 * the listener as well as clear the fields.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class VolumeDetailsFragment_ViewBinding implements Unbinder {
  private VolumeDetailsFragment target;

  private View llVolumeView;

  @UiThread
  public VolumeDetailsFragment_ViewBinding(final VolumeDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the llVolume field and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_volume, "field 'llVolume' and method 'onClick'");
    target.llVolume = Utils.castView(view, R.id.ll_volume, "field 'llVolume'", LinearLayout.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    llVolumeView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.volumeName = Utils.findRequiredViewAsType(source, R.id.volume_name, "field 'volumeName'", TextView.class);
    target.volumeValue = Utils.findRequiredViewAsType(source, R.id.volume_value, "field 'volumeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeDetailsFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVolume = null;
    target.volumeName = null;
    target.volumeValue = null;

    // Removing the listener keeps the view from calling back into the fragment after unbind.
    llVolumeView.setOnClickListener(null);
    llVolumeView = null;
  }
}
