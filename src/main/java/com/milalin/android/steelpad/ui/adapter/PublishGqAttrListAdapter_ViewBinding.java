/*
 * Binds the adapter's four view fields to required views of the given row and sets them back to
 * null on unbind. The target is the adapter rather than a per-row holder, so each new binding
 * overwrites the fields set by the one before.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PublishGqAttrListAdapter_ViewBinding implements Unbinder {
  private PublishGqAttrListAdapter target;

  @UiThread
  public PublishGqAttrListAdapter_ViewBinding(PublishGqAttrListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.myValue = Utils.findRequiredViewAsType(source, R.id.my_value, "field 'myValue'", EditText.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PublishGqAttrListAdapter target = this.target;
    // unbind may run only once per binding: the first call nulls target, and a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.myValue = null;
    target.rlLayout = null;
  }
}
