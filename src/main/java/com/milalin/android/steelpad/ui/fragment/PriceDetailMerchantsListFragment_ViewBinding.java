/*
 * Fills the WebView and container fields of PriceDetailMerchantsListFragment from its layout, and
 * clears them on unbind. Each lookup fails with a message naming the field if the view is missing
 * or has the wrong type.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * PriceDetailMerchantsListFragment绑定
 */

public class PriceDetailMerchantsListFragment_ViewBinding implements Unbinder {
  private PriceDetailMerchantsListFragment target;

  @UiThread
  public PriceDetailMerchantsListFragment_ViewBinding(PriceDetailMerchantsListFragment target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailMerchantsListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw. After unbind the fragment's null checks
    // on webView skip loading.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llWeb = null;
  }
}
