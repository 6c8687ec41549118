/*
 * Binds the views of one futures quote row into a ViewHolder by resource id: seven text cells, a
 * plain view, the row's FuturesScrollView and an IntewceptScrolView container. unbind() clears
 * them again. Any missing id, or a view that is not the expected class, makes construction fail.
 * The binding can be cleared only once; the second unbind() throws because the target is already
 * null.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.FuturesScrollView;
import com.milalin.android.steelpad.ui.view.IntewceptScrolView;

public class FuturesDateilAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuturesDateilAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public FuturesDateilAdapter$ViewHolder_ViewBinding(FuturesDateilAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    // Bound without a type check because the holder declares this field as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    // This per-row scroll view is what the header's ScrollSyncListener moves when the header
    // scrolls.
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", FuturesScrollView.class);
    target.scroollContainter = Utils.findRequiredViewAsType(source, R.id.scroollContainter, "field 'scroollContainter'", IntewceptScrolView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    FuturesDateilAdapter.ViewHolder target = this.target;
    // A null target means the bindings were cleared earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.view = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView5 = null;
    target.textView7 = null;
    target.textView6 = null;
    target.textView8 = null;
    target.horizontalScrollView1 = null;
    target.scroollContainter = null;
  }
}
