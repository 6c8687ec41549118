/*
 * Binds ImageselctActivity's preview pager and note layout by id under a root view, casting each
 * to its field type. unbind nulls both fields and may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.imageselect.widget.PreviewViewPager;

public class ImageselctActivity_ViewBinding implements Unbinder {
  private ImageselctActivity target;

  @UiThread
  public ImageselctActivity_ViewBinding(ImageselctActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageselctActivity_ViewBinding(ImageselctActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PreviewViewPager.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageselctActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.llNote = null;
  }
}
