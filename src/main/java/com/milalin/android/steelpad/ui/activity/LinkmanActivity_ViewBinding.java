/*
 * Connects LinkmanActivity's annotated fields to its layout and routes clicks on rlBack, rlF,
 * rlDel and lnSearchfilter to its single onClick, which switches on the view id. Each clickable
 * view is also kept in its own field so unbind can detach the listener set on it. unbind clears
 * every bound field and listener and may run only once; a second call throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.LinkList;
import com.milalin.android.steelpad.ui.view.XListView;

public class LinkmanActivity_ViewBinding implements Unbinder {
  private LinkmanActivity target;

  /**
   * This and the next three fields hold the clickable views in binding order: rlBack, rlF, rlDel,
   * lnSearchfilter.
   */
  private View view2131755246;

  private View view2131755249;

  private View view2131755674;

  private View view2131756096;

  @UiThread
  public LinkmanActivity_ViewBinding(LinkmanActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkmanActivity_ViewBinding(final LinkmanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the class too, including the custom XListView and LinkList, and throws on
    // a missing or mismatched view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.lvLinkman = Utils.findRequiredViewAsType(source, R.id.lv_linkman, "field 'lvLinkman'", XListView.class);
    target.lvLink = Utils.findRequiredViewAsType(source, R.id.lv_link, "field 'lvLink'", LinkList.class);
    target.linkTip = Utils.findRequiredViewAsType(source, R.id.link_tip, "field 'linkTip'", TextView.class);
    // The view is fetched once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755246 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, then
    // calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    view2131755249 = view;
    // Same routing as the back button; onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onClick'");
    target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    view2131755674 = view;
    // Clears the search through onClick's rl_del branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_searchfilter, "field 'lnSearchfilter' and method 'onClick'");
    target.lnSearchfilter = Utils.castView(view, R.id.ln_searchfilter, "field 'lnSearchfilter'", LinearLayout.class);
    view2131756096 = view;
    // Runs a search through onClick's ln_searchfilter branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkmanActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvLinkman = null;
    target.lvLink = null;
    target.linkTip = null;
    target.rlBack = null;
    target.ivF = null;
    target.rlF = null;
    target.rlS = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rlDel = null;
    target.lnSearchfilter = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above.
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131756096.setOnClickListener(null);
    view2131756096 = null;
  }
}
