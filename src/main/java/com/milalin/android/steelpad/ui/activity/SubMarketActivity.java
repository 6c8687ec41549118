/*
 * Lets the user choose which sub-markets of a table to follow, and saves that choice. initViews
 * starts a load with tableId and marketId, and the presenter replies through loadListData, which
 * stores the options and a fresh adapter. Tapping a row flips that option's status between "0" and
 * "1". The confirm view joins the selected codes and sends them with tableId and tableName. On
 * success, createSubSuccess shows a toast, posts a refresh event on the default EventBus that says
 * whether anything was selected, and closes the screen.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBSubMarketRefreshPriceEntity;
import com.milalin.android.steelpad.bean.QuerySubMarketEntity;
import com.milalin.android.steelpad.presenter.SubMarketPresenter;
import com.milalin.android.steelpad.presenter.SubMarketPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.SubMarketAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ISubMarketView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 行情定制
 */
@NBSInstrumented
public class SubMarketActivity extends BaseActivity implements ISubMarketView, TraceFieldInterface {
    /**
     * The only request type requestData handles; any other value does nothing.
     */
    public static final int REQUEST_LOAD = 0;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_inte)
    TextView tvInte;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Defaults to an empty string so requests get "" rather than null when the arguments lack
     * these keys.
     */
    private String tableId = "";
    private String tableName = "";
    private String marketId = "";
    /**
     * Comma-joined codes from the last confirm; empty means nothing was selected.
     */
    private String selectedCodes = "";//修改的市场
    private SubMarketPresenter presenter;
    private SubMarketAdapter adapter;
    /**
     * Null until the first load succeeds; showLoading, showFailedError and the confirm handler use
     * this to tell whether data is present. The adapter shows and edits these same objects.
     */
    private List<QuerySubMarketEntity.OptionsBean> options;

    @Override
    protected boolean isLoadingEnabled() {
        return super.isLoadingEnabled();
    }

    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Asks the presenter to cancel its requests before the base teardown runs.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void showFailedError(String message) {
        if (options == null) {
            // Before any options exist, the base class shows its full error state; afterwards, a
            // toast keeps the list visible.
            super.showFailedError(message);
        } else {
            showToast(message);
        }
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Each key keeps its empty default when it is absent, and all three keep it when no bundle
        // is given.
        if (savedInstanceState != null) {
            tableId = savedInstanceState.getString("tableId", "");
            tableName = savedInstanceState.getString("tableName", "");
            marketId = savedInstanceState.getString("marketId", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_market;
    }

    @Override
    protected View getContentView() {
        return this.lv;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("行情定制");
        tvInte.setText("确定");
        // Built only once, so later initViews calls reuse the same presenter.
        if (presenter == null) {
            presenter = new SubMarketPresenterImpl(this);
        }
        requestData(REQUEST_LOAD);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int type) {
        switch (type) {
            case REQUEST_LOAD:
                presenter.loadSubMarkets(tableId, marketId);
                break;
        }
    }

    @Override
    public void loadListData(QuerySubMarketEntity data) {
        // Each response replaces both the option list and the adapter rather than merging them.
        options = data.getOptions();
        adapter = new SubMarketAdapter(this.context, options);
        this.lv.setAdapter(adapter);
    }

    @Override
    public void createSubSuccess(BaseEntity baseEntity) {
        // A toast appears only when there were options to choose from; which toast appears depends
        // on whether any code was selected.
        if (options.size() > 0) {
            if (!StringUtils.isEmpty(selectedCodes)) {
                showToast("定制成功");
            } else {
                showToast("取消定制");
            }
        }
        // Listeners receive true when at least one code was saved and false when the selection was
        // empty.
        if (StringUtils.isEmpty(selectedCodes)) {
            EventBus.getDefault().post(new EBSubMarketRefreshPriceEntity(false));
        } else {
            EventBus.getDefault().post(new EBSubMarketRefreshPriceEntity(true));
        }
        finish();
    }
    @OnItemClick(R.id.lv)
    void onItemClick(int position) {
        // Any status containing "1" counts as selected and becomes "0"; every other status becomes
        // "1". The list is then handed back to the adapter so the row redraws.
        if (options.get(position).getStatus().contains("1")) {
            options.get(position).setStatus("0");
        } else {
            options.get(position).setStatus("1");
        }
        adapter.setOptions(options);
    }
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.tv_title})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Before options arrive there is nothing to save, so a notice is shown. The trace
                // exit is called before returning so that enter and exit stay paired.
                if (options == null) {
                    showNoticeDialog("数据异常，请稍后再试");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showProgress();
                // The codes are kept in the field so that createSubSuccess can later tell whether
                // the selection was empty.
                selectedCodes = getSelectedCodes();
                presenter.createSubMarket(tableId, tableName, selectedCodes);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public void showLoading() {
        // The base loading view is shown only for the first load.
        if (options == null) {
            super.showLoading();
        }
    }
    /**
     * Collects the codes of options whose status contains "1", each followed by a comma. For
     * example, selecting A and C out of A, B and C gives "A,C,". With nothing selected the result
     * is empty.
     */
    private String getSelectedCodes() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getStatus().contains("1")) {
                buffer.append(options.get(i).getCode()).append(",");
            }
        }
        return buffer.toString();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing for this screen starts after the base creation has run.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
