/*
 * Binds the refresh icon and the browser layout to FuturesResearchChannelFragment, sending icon
 * clicks through a debounced listener to target.onClick. unbind clears both fields and then
 * detaches the listener, using the view kept in this class.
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
import com.milalin.android.steelpad.ui.view.BrowserLayout;

public class FuturesResearchChannelFragment_ViewBinding implements Unbinder {
  private FuturesResearchChannelFragment target;

  private View ivRefreshView;

  @UiThread
  public FuturesResearchChannelFragment_ViewBinding(final FuturesResearchChannelFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    // Kept here so unbind can remove the listener after the target's field is nulled.
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'browser'", BrowserLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesResearchChannelFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.browser = null;

    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
