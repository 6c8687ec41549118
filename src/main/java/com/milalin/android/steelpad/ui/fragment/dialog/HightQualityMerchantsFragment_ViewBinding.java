/*
 * Connects the merchants dialog's layout to the fragment's fields and click handler. The
 * constructor looks up each bound id in source and casts it into the matching field of target. It
 * also gives the close icon and the ll2 area listeners that forward to target.onClick, and unbind
 * undoes all of this.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class HightQualityMerchantsFragment_ViewBinding implements Unbinder {
  private HightQualityMerchantsFragment target;

  /**
   * These are kept only so that unbind can detach the two click listeners after the fragment's
   * fields are cleared.
   */
  private View imDeleteView;
  private View ll2View;

  @UiThread
  public HightQualityMerchantsFragment_ViewBinding(final HightQualityMerchantsFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout. A layout change that drops any of these ids therefore fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", RelativeLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llListview = Utils.findRequiredViewAsType(source, R.id.ll_listview, "field 'llListview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HightQualityMerchantsFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.imDelete = null;
    target.rl2 = null;
    target.lv = null;
    target.tv = null;
    target.ll1 = null;
    target.ll2 = null;
    target.llListview = null;

    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
