/*
 * Connects a MainFragment to its inflated layout. The constructor resolves each required view
 * under source by id, checks its type and assigns it to the fragment's fields. Four of those views
 * (search text, person-center row, logo row and go-to-top icon) also get debounced listeners that
 * all forward to the fragment's single onClick(View). The clicked view is passed along so that one
 * handler can serve all four. unbind clears every field, then detaches those four listeners, and
 * throws if called a second time.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milalin.android.steelpad.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can detach it
   * independently of the fragment's own fields.
   */
  private View tvSearchView;

  private View rtPersoncenterView;

  private View rtLogoView;

  private View ivGotopView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The RecyclerView is resolved from the id swipe_target rather than from an id matching its
    // field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // The plain lookup comes before the cast so the same view can be saved and given a listener.
    // If the id is absent, the thrown message names both the field and the onClick method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchView = view;
    // The handler receives the clicked view v rather than no argument, which lets MainFragment's
    // one onClick branch on which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lnTitle = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'lnTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rt_personcenter, "field 'rtPersoncenter' and method 'onClick'");
    target.rtPersoncenter = Utils.castView(view, R.id.rt_personcenter, "field 'rtPersoncenter'", RelativeLayout.class);
    rtPersoncenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_logo, "field 'rtLogo' and method 'onClick'");
    target.rtLogo = Utils.castView(view, R.id.rt_logo, "field 'rtLogo'", RelativeLayout.class);
    rtLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.lnBreed = Utils.findRequiredViewAsType(source, R.id.ln_breed, "field 'lnBreed'", LinearLayout.class);
    // The field lnSearch is filled from the ln_bottom id, so the layout id and the field name do
    // not match here.
    target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_bottom, "field 'lnSearch'", LinearLayout.class);
    target.lnPrice = Utils.findRequiredViewAsType(source, R.id.ln_price, "field 'lnPrice'", LinearLayout.class);
    target.lnInfo = Utils.findRequiredViewAsType(source, R.id.ln_info, "field 'lnInfo'", LinearLayout.class);
    target.lnMsg = Utils.findRequiredViewAsType(source, R.id.ln_msg, "field 'lnMsg'", RelativeLayout.class);
    target.lnLive = Utils.findRequiredViewAsType(source, R.id.ln_live, "field 'lnLive'", LinearLayout.class);
    target.mIvMsgNew = Utils.findRequiredViewAsType(source, R.id.iv_msg_new, "field 'mIvMsgNew'", ImageView.class);
    // The go-to-top icon follows the same fetch, cast, save and listen sequence as the search view
    // above.
    view = Utils.findRequiredView(source, R.id.iv_gotop, "field 'mIvGotop' and method 'onClick'");
    target.mIvGotop = Utils.castView(view, R.id.iv_gotop, "field 'mIvGotop'", ImageView.class);
    ivGotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vBarBg is stored as a plain View with no type check, so any widget carrying this id is
    // accepted.
    target.vBarBg = Utils.findRequiredView(source, R.id.vBarBg, "field 'vBarBg'");
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Setting target to null just below makes any repeated unbind fail at this check instead of
    // touching the cleared fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null so the fragment stops holding
    // views from a layout that is being destroyed.
    target.ivRedpoint = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.tvSearch = null;
    target.lnTitle = null;
    target.rtPersoncenter = null;
    target.rtLogo = null;
    target.ivLogo = null;
    target.lnBreed = null;
    target.lnSearch = null;
    target.lnPrice = null;
    target.lnInfo = null;
    target.lnMsg = null;
    target.lnLive = null;
    target.mIvMsgNew = null;
    target.mIvGotop = null;
    target.vBarBg = null;
    target.ivBanner = null;

    // The listeners are detached through the saved views because the fragment's fields were
    // already nulled above. Each anonymous listener captures the fragment, so this releases that
    // reference.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rtPersoncenterView.setOnClickListener(null);
    rtPersoncenterView = null;
    rtLogoView.setOnClickListener(null);
    rtLogoView = null;
    ivGotopView.setOnClickListener(null);
    ivGotopView = null;
  }
}
