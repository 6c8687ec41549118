/*
 * Binds the banner image view into MainTopBannerFragment and forwards its clicks to the fragment's
 * onClick, removing both links again in unbind.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MainTopBannerFragment_ViewBinding implements Unbinder {
  private MainTopBannerFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener after ivBanner has been cleared.
   */
  private View bannerClickView;

  @UiThread
  public MainTopBannerFragment_ViewBinding(final MainTopBannerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    bannerClickView = view;
    // Repeated clicks in quick succession are filtered out before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;

    // Detaching the listener keeps a pending click from reaching the released fragment.
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
  }
}
