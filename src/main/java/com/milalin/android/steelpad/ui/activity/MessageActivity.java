/*
 * Shows messages in tabs backed by MessageTabPagerAdapter and offers a mark-all-read action. A tap
 * on tv_inte, after a login check, opens a confirm dialog whose positive button calls
 * presenter.loadList. A non-null result arrives in loadListData, which posts an EBMessageEntity on
 * the default EventBus for subscribers elsewhere. Errors appear only as toasts. Tab labels are
 * custom views recoloured by the tab listener, and getPageKey reports pageId, which initViews
 * sets.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBMessageEntity;
import com.milalin.android.steelpad.presenter.MessagePresenter;
import com.milalin.android.steelpad.presenter.MessageListPresenter;
import com.milalin.android.steelpad.ui.adapter.MessageTabPagerAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IMessageView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class MessageActivity extends BaseActivity implements IMessageView, TraceFieldInterface {

    @BindView(R.id.rl_back) RelativeLayout      rlBack;
    @BindView(R.id.tv_title) AppCompatTextView  tvTitle;
    @BindView(R.id.rl_f) RelativeLayout         rlF;
    @BindView(R.id.tv_inte) TextView            tvInte;
    @BindView(R.id.tv_cancel) TextView          tvCancel;
    @BindView(R.id.rl_text) RelativeLayout      rlText;
    @BindView(R.id.tablayout) TabLayout         tablayout;
    @BindView(R.id.vp) ViewPager                vp;
    @BindView(R.id.im_feedback) ImageView       inFeedback;
    /**
     * Created in initViews and cancelled in onDestroy; the dialog's positive action calls it.
     */
    private MessageListPresenter                presenter;
    /**
     * Built on first use and then reused; its listener is replaced each time it is shown.
     */
    private TwoButtonDialogFragment             confirmDialog;
    private MessageTabPagerAdapter              pagerAdapter = null;
    /**
     * Empty until initViews assigns it; getPageKey returns whatever value it holds at the time.
     */
    private String                              pageId = "";

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected View getContentView() {
        return vp;
    }

    /**
     * The null check covers the case where initViews never ran.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = new MessageListPresenter(this);
        }
        // pageId must be set before getPageKey is read, which returns this field.
        pageId = "10";

        tvTitle.setText("短信");
        tvInte.setText("全部已读");
        pagerAdapter = new MessageTabPagerAdapter(getSupportFragmentManager(), context);
        vp.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the custom-view loop must come
        // after it. For example, three pages give tabs 0 to 2, each with createTabView(i).
        tablayout.setupWithViewPager(vp);

        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }

        // Moves the pager itself on selection and then colours labels: bg_red for the selected
        // tab, font_text_body for the one left. Both handlers look up tv_tab in the custom view,
        // so every tab needs the view from createTabView.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isShowTint() {
        return false;
    }

    @Override
    public void requestData(int page) {

    }

    /**
     * Every error becomes a toast; this screen has no full-screen error state.
     */
    @Override
    public void showFailedError(String error) {
        showToast(error);
    }

    /**
     * A null entity posts nothing.
     */
    @Override
    public void loadListData(BaseEntity entity) {
        if (entity != null)
            EventBus.getDefault().post(new EBMessageEntity());
    }

    /**
     * The dialog's text and colours are fixed when it is first created. Later calls only reset the
     * listener and show it again under the "MessageActivity" tag.
     */
    public void showMarkAllReadDialog() {
        if (confirmDialog == null) {
            confirmDialog = TwoButtonDialogFragment.newInstance("是否将所有未读消息标为已读？", "好的",
                    "不用了", getResources().getColor(R.color.leftColor), getResources().getColor
                            (R.color.rightColor));
        }
        confirmDialog.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Mark-all-read runs through presenter.loadList, and its outcome returns via
                // loadListData or showFailedError.
                presenter.loadList();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "MessageActivity");
    }

    /**
     * Both feedback and mark-all-read require login. Their early returns still call
     * onClickEventExit to pair with the enter call.
     */
    @OnClick({
            R.id.rl_back, R.id.im_feedback, R.id.tv_inte
    })
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.im_feedback:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // These extras differ from MarketDetailsActivity's feedback extras only in type
                // and objectType.
                Bundle bundle = new Bundle();
                bundle.putString("type", "03");
                bundle.putString("objectId", "");
                bundle.putString("channelId", "");
                bundle.putString("contentType", "1");
                bundle.putString("objectType", "5");
                openActivity(AddFeedbackActivity.class, bundle);
                break;
            case R.id.tv_inte:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showMarkAllReadDialog();
                break;
        }

        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns pageId unchanged, which is the empty string before initViews runs.
     */
    @Override
    public String getPageKey() {
        return pageId;
    }

    /**
     * Tracing starts after super.onCreate; the other lifecycle overrides report to the NBS classes
     * before calling super.
     */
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
