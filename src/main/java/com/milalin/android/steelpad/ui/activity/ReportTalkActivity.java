/*
 * Hosts an ArticleListFragment under a title bar, choosing the title from pageType and passing
 * pageType, channelId, flag and the title to the fragment. readArguments fills these fields from
 * the bundle, then initViews sets the title and adds the fragment to fm_content. The bar's back
 * button finishes the activity and the rl_f button dials a phone number; the remaining overrides
 * forward lifecycle events to the NBS tracing calls.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ReportTalkActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.fm_content)
    FrameLayout fmContent;

    /**
     * Read in readArguments and compared in initViews, so it must be set before initViews runs.
     */
    private String pageType;
    private String channelId = "";
    /**
     * Passed unchanged to the fragment; false when the bundle has no flag.
     */
    private boolean flag = false;


    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Missing keys give null for the two strings and false for flag.
        if (savedInstanceState != null) {
            pageType = savedInstanceState.getString("pageType");
            channelId = savedInstanceState.getString("channelId");
            flag = savedInstanceState.getBoolean("flag");
        }
    }


    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_talk;
    }

    @Override
    protected View getContentView() {
        return fmContent;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViews() {
        // The rl_s action is hidden on this screen.
        rlS.setVisibility(View.GONE);
        // "12" selects the 报告 title; any other value gives 微谈.
        if (pageType.equals("12")) {
            tvTitle.setText("报告");
        } else {
            tvTitle.setText("微谈");
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The title is read back from the view, so the fragment receives whichever string was just
        // set.
        ArticleListFragment articleListFragment = ArticleListFragment.newInstance(pageType, channelId, tvTitle.getText().toString(),flag);
        // The fragment is added, not replaced, into fm_content.
        ft.add(R.id.fm_content, articleListFragment);
        ft.commit();
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    public void requestData(int requestCode) {

    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // tv_title and rl_s clicks match no case and only pass through the trace calls.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the number from the kefu_tel string resource.
                PhoneUtils.getInstance().callPhone(mContext, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
