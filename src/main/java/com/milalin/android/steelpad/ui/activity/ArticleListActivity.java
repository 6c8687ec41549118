/*
 * Hosts an article list screen. readArguments takes the page type, banner flag, channel id and
 * title from the bundle. initViews then puts the title in the header, hides the right header
 * button and adds an ArticleListFragment built from those values to fm_content. The activity makes
 * no requests of its own: the back button finishes it and rl_f dials the support number. The
 * lifecycle overrides report the class name to the tracing hooks.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * The views are bound by ArticleListActivity_ViewBinding, and the content itself comes from the
 * fragment held in fmContent.
 */
@NBSInstrumented
public class ArticleListActivity extends BaseActivity {
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  @BindView(R.id.iv_f)
  ImageView ivF;
  @BindView(R.id.iv_redball)
  ImageView ivRedball;
  @BindView(R.id.rl_f)
  RelativeLayout rlF;
  @BindView(R.id.iv_s)
  ImageView ivS;
  @BindView(R.id.rl_s)
  RelativeLayout rlS;
  @BindView(R.id.fm_content)
  FrameLayout fmContent;
  /**
   * These come from the bundle keys "pageType", "flag", "channelId" and "name"; without a bundle
   * the strings stay null and showBanner stays false.
   */
  private String pageType;
  private boolean showBanner;
  private String channelId;
  private String title;

  @Override
  protected boolean isFullScreen() {
    return false;
  }

  @Override
  protected boolean isSwipeBackEnabled() {
    return super.isSwipeBackEnabled();
  }

  @Override
  protected void readArguments(Bundle savedState) {
    if (savedState != null) {
      pageType = savedState.getString("pageType");
      showBanner = savedState.getBoolean("flag");
      channelId = savedState.getString("channelId");
      title = savedState.getString("name");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_articlelist;
  }

  @Override
  protected View getContentView() {
    return null;
  }

  @Override
  protected void onNetStatusChanged(NetUtils.NetType type) {

  }

  @Override
  protected void initViews() {
    // With no "name" in the bundle, title is null and is passed to setText as it is.
    tvTitle.setText(title);
    rlS.setVisibility(View.GONE);
    // Without this check, a recreated activity would show two lists in the same container.
    if (getSupportFragmentManager().findFragmentById(R.id.fm_content) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // The fragment is added only here, into fm_content; the add is skipped when fm_content
      // already holds a restored fragment.
      transaction.add(R.id.fm_content, ArticleListFragment.newInstance(pageType, channelId, "废钢-调价", showBanner));
      // commit only schedules the transaction, so the fragment is attached after initViews has
      // returned.
      transaction.commit();
    }
  }

  @Override
  protected void initListeners() {

  }

  @Override
  public void requestData(int mode) {

  }

  @OnClick({R.id.rl_back, R.id.rl_f})
  public void onClick(View view) {
    // The enter and exit tracing calls wrap the switch, so both run for every click.
    NBSEventTraceEngine.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.rl_f:
        // This dials the support number taken from the string resources.
        PhoneUtils.getInstance().callPhone(context, getResources()
                .getString(R.string.kefu_tel));
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Tracing starts only after super.onCreate has run.
    NBSTraceEngine.startTracing(getClass().getName());
  }

  @Override
  public void onPostCreate(Bundle bundle) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(bundle);
  }

  @Override
  public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStart() {
    // The start is reported before the base class runs its own onStart.
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override
  public void onStop() {
    // The stop is reported before the base class runs its own onStop.
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

}
