/*
 * Shows one push message. readArguments takes a title, content and pack id from its Bundle, and
 * initViews puts the title in the header and the content in the body. When both the pack id and
 * the current user id are non-empty, initViews also asks the presenter to query the notice by pack
 * id, and presenter errors come back through showFailedError as a toast. The header back button
 * and the back key both finish the screen, first opening IntroActivity when the ActivityCollector
 * counts one activity or fewer. Pending requests are cancelled in onDestroy, and the lifecycle
 * overrides report to the NBS tracing agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.PushPresenter;
import com.milalin.android.steelpad.presenter.PushPresenterImpl;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IPushView;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 消息详情
 */
@NBSInstrumented
public class PushDetailActivity extends BaseActivity implements IPushView, TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.iv_f)
    ImageView mIvF;
    @BindView(R.id.rl_f)
    RelativeLayout mRlF;
    @BindView(R.id.iv_s)
    ImageView mIvS;
    @BindView(R.id.rl_s)
    RelativeLayout mRlS;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Created on the first initViews and reused after that.
     */
    private PushPresenter presenter;
    private String pushTitle = "";
    private String pushContent = "";
    /**
     * Stays empty unless the Bundle supplies packId, and an empty value skips the query in
     * initViews.
     */
    private String pushPackId = "";

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return Boolean.FALSE;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // A null Bundle leaves title, content and pack id empty; a Bundle without content shows
        // "推送内容" instead.
        if (savedInstanceState != null) {
            pushTitle = savedInstanceState.getString("title", "");
            pushContent = savedInstanceState.getString("content", "推送内容");
            pushPackId = savedInstanceState.getString("packId", "");
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the screen is destroyed before initViews has created the presenter.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_detail;
    }

    @Override
    protected View getContentView() {
        return mTvContent;
    }

    @Override
    protected void initViews() {
        // INVISIBLE hides the second header button but keeps its space, unlike GONE.
        mRlS.setVisibility(View.INVISIBLE);
        mTvTitle.setText(pushTitle);
        mTvContent.setText(pushContent);
        if (presenter == null) {
            presenter = new PushPresenterImpl(this);
        }
        // Both ids must be non-empty; otherwise the message is shown without any server call.
        if (!StringUtils.isEmpty(pushPackId) && !StringUtils.isEmpty(getCurrentUserId())) {
            presenter.queryNoticeSms(pushPackId);
        }
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    public void showFailedError(String error) {
        // Presenter errors only show a toast; the displayed title and content stay as they are.
        showToast(error);
    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int what) {

    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                // Example: opened on its own, the count is 1, so IntroActivity is started before
                // this screen finishes.
                if (ActivityCollector.getInstance().getActivityCount() > 1) {
                    finish();
                } else {
                    openActivity(IntroActivity.class);
                    finish();
                }
                break;
            case R.id.rl_f:
                // Dials R.string.kefu_tel; tv_title and rl_s fall through to the default case and
                // do nothing.
                PhoneUtils.getInstance().callPhone(context, context.getResources().getString(R.string.kefu_tel));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same rule as the header back button; other keys go straight to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ActivityCollector.getInstance().getActivityCount() > 1) {
                finish();
            } else {
                openActivity(IntroActivity.class);
                finish();
            }
        }
        // The base handler still runs for every key, including back after finish has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadnoticeSms(BaseEntity baseEntity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
