/*
 * Binds the five annotated view fields of YellowNoticeDialogFragment and connects the delete icon
 * and the ll2 container to its onClick through debouncing listeners. The required-view lookups
 * fail with the quoted field description if the inflated layout lacks an id or holds a view of
 * another type. unbind clears the fields, detaches both listeners and throws on a repeated call.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class YellowNoticeDialogFragment_ViewBinding implements Unbinder {
  private YellowNoticeDialogFragment target;

  private View imDeleteView;

  private View ll2View;

  @UiThread
  public YellowNoticeDialogFragment_ViewBinding(final YellowNoticeDialogFragment target,
      View source) {
    this.target = target;

    // Looked up once and then cast, because the view is both the imDelete field and the click
    // source; the description names both for errors.
    View view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    // Taps pass through ButterKnife's debouncing filter before doClick forwards them to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    // imFlag must be bound here, because the fragment sets its visibility right after
    // ButterKnife.bind returns.
    target.imFlag = Utils.findRequiredViewAsType(source, R.id.im_flag, "field 'imFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowNoticeDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDelete = null;
    target.tvContent = null;
    target.ll1 = null;
    target.ll2 = null;
    target.imFlag = null;

    // Removing the listeners drops the references the views held to the fragment through the
    // anonymous classes.
    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
