/*
 * Finds the four views ChooseCityFragment marks with @BindView inside the inflated layout and
 * stores them in its package-visible fields. findRequiredViewAsType throws, naming the field, if
 * an id is absent or has the wrong type. unbind nulls those fields again.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.LetterList;
import com.milalin.android.steelpad.ui.view.XListView;

public class ChooseCityFragment_ViewBinding implements Unbinder {
  private ChooseCityFragment target;

  @UiThread
  public ChooseCityFragment_ViewBinding(ChooseCityFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", LetterList.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.index = null;
    target.tvIndex = null;
    target.rlRoot = null;
  }
}
