/*
 * Binds the fragment's layout views to its fields and routes taps on the sign-in, message and
 * personal entries to its single onClick method. The constructor looks up each view in the given
 * root and keeps the three clickable views so that unbind can detach their listeners. unbind then
 * clears every field and may be called only once.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

public class CommunityHomeFragment_ViewBinding implements Unbinder {
  private CommunityHomeFragment target;

  @UiThread
  public CommunityHomeFragment_ViewBinding(CommunityHomeFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the layout
    // or the view has another type.
    target.ivCommMsg_new = Utils.findRequiredViewAsType(source, R.id.iv_commMsg_new, "field 'ivCommMsg_new'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ln_signin, "field 'lnSignin' and method 'onClick'");
    target.lnSignin = Utils.castView(view, R.id.ln_signin, "field 'lnSignin'", LinearLayout.class);
    // The clickable view is kept so unbind can remove its listener after the fragment field is
    // cleared.
    viewSignin = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable runs on
    // the main thread, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three entries call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_message, "field 'lnMessage' and method 'onClick'");
    target.lnMessage = Utils.castView(view, R.id.ln_message, "field 'lnMessage'", LinearLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_my, "field 'lnMy' and method 'onClick'");
    target.lnMy = Utils.castView(view, R.id.ln_my, "", LinearLayout.class);
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageBanner.class);
    target.mFmBanner = Utils.findRequiredViewAsType(source, R.id.fm_banner, "field 'mFmBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHomeFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommMsg_new = null;
    target.lnSignin = null;
    target.lnMessage = null;
    target.lnMy = null;
    target.mBanner = null;
    target.mFmBanner = null;

    // Listeners are removed through the kept views, since the fragment's fields are already null.
    viewSignin.setOnClickListener(null);
    viewSignin = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }

  private View viewSignin;

  private View viewMessage;

  private View viewMy;
}
