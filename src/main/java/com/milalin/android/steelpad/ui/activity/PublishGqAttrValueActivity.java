/*
 * Shows the selectable values of one attribute and returns the chosen one to the caller.
 * readArguments takes the attribute name, id and the caller's position from its Bundle. initViews
 * sets the title, creates the presenter and asks it for the options of attrId, and the presenter
 * answers through loadListData, which fills or refreshes the list adapter. A tapped row sends that
 * option's id and name, with the stored position, back as a RESULT_OK result and closes the
 * screen. Pending presenter requests are cancelled in onDestroy, and the lifecycle overrides
 * report to the NBS tracing agent around the base calls.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetBreedAttrOptionsEntity;
import com.milalin.android.steelpad.presenter.PublishGqAttrPresenter;
import com.milalin.android.steelpad.presenter.PublishGqAttrPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.PublishGqAttrValueListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IPublishGqAttrView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class PublishGqAttrValueActivity extends BaseActivity implements AdapterView.OnItemClickListener, IPublishGqAttrView, TraceFieldInterface {
    /**
     * Only value handed to requestData; the query itself depends on attrId alone.
     */
    private static final int DEFAULT_REQUEST_CODE = 0x0;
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
    @BindView(R.id.lv)
    XListView lv;//列表
    private String attrName = "";//属性名称
    private String attrId = "";//属性名称Id
    /**
     * Echoed back unchanged in the result so the caller can tell which of its own rows this choice
     * is for; it is not the tapped list row.
     */
    private int position = 0;
    private GetBreedAttrOptionsEntity attrEntity;
    private PublishGqAttrValueListAdapter adapter;
    /**
     * Stays null until loadListData runs, so taps before the data arrives do nothing.
     */
    private List<GetBreedAttrOptionsEntity.OptionsBean> options;
    private PublishGqAttrPresenter presenter;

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
        // With a null Bundle all three fields keep their defaults: empty name and id, and position
        // 0.
        if (savedInstanceState != null) {
            attrName = savedInstanceState.getString("attrName", "");
            attrId = savedInstanceState.getString("attrId", "");
            position = savedInstanceState.getInt("position", 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in initViews, so a screen destroyed before that has nothing to
        // cancel.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_gq_attr_value;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    @Override
    protected void initViews() {
        // GONE hides the second header button and frees its space in the header.
        rlS.setVisibility(View.GONE);

        // An empty name gives the generic title; otherwise the name is appended, e.g. name "X"
        // shows "选择X".
        if (StringUtils.isEmpty(attrName)) {
            tvTitle.setText("选择属性");
        } else {
            tvTitle.setText("选择" + attrName);
        }
        // Both pull-to-refresh and load-more are off, so the options are fetched only by the
        // request below.
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(false);
        lv.setOnItemClickListener(this);
        // Reuses an existing presenter if initViews runs again.
        if (presenter == null) {
            presenter = new PublishGqAttrPresenterImpl(this);
        }
        requestData(DEFAULT_REQUEST_CODE);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int what) {
        // The result arrives later through loadListData, not as a return value.
        presenter.queryAttrOptions(attrId);
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the number stored in R.string.kefu_tel.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            // Clicks on tv_title and rl_s are bound but do nothing here.
            default:
                break;
        }
        // Runs on every path, so each enter call above is paired with an exit.
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // the list's first row is the header, so options start one row later
        if (position - 1 >= 0) {
            if (options != null) {
                Intent intent = new Intent();
                // Example: tapping list row 3 picks options[2], and its id and name become the
                // attrId and attrValue extras.
                intent.putExtra("attrId", options.get(position - 1).getId());
                intent.putExtra("attrValue", options.get(position - 1).getName());
                // this.position is the field read in readArguments, not the tapped-row parameter
                // that shadows it.
                intent.putExtra("position", this.position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void loadListData(GetBreedAttrOptionsEntity attrEntity) {
        this.attrEntity = attrEntity;
        // The same list is kept in options for onItemClick and handed to the adapter, so row
        // indexes match.
        options = attrEntity.getOptions();
        // The first result builds and attaches the adapter; later results only swap its data.
        if (adapter == null) {
            adapter = new PublishGqAttrValueListAdapter(context, attrEntity.getOptions());
            lv.setAdapter(adapter);
        } else {
            adapter.setOptions(attrEntity.getOptions());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base onCreate has run.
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
