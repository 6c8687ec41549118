/*
 * Shows a list of breed categories and lets the user customize or drop individual breeds.
 * initViews sets up the list and asks the presenter for data, which comes back through loadQuery.
 * Item choices arrive as EventBus events in onBreedSelected; each one creates or deletes a
 * customization, and a successful create or delete triggers a fresh query. If anything was
 * toggled, onDestroy posts a refresh event that CreditActivity also subscribes to.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.QueryEntity;
import com.milalin.android.steelpad.presenter.ICustomBreedPresenter;
import com.milalin.android.steelpad.presenter.CustomBreedPresenter;
import com.milalin.android.steelpad.ui.adapter.MyCustomAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICustomBreedView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class CustomBreedActivity extends BaseActivity implements ICustomBreedView, TraceFieldInterface {

    private static final int defaultType = 0;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.ryc_cb)
    RecyclerView recyclerView;
    @BindView(R.id.iv_f)
    ImageView ivF;

    /**
     * Created on the first initViews and cancelled in onDestroy.
     */
    private ICustomBreedPresenter presenter = null;
    /**
     * A single lazily created dialog shared by showLoading and showProgress, and dismissed only by
     * hideProgress.
     */
    private Dialog loadingDialog = null;

    private MyCustomAdapter adapter;
    /**
     * Stays null until the first loadQuery. showLoading uses this to tell the first load apart
     * from later ones.
     */
    private List<QueryEntity.DataEntity> breedList;
    /**
     * Set on any selection, before the server confirms it, and read in onDestroy to decide whether
     * to post a refresh.
     */
    private boolean hasChanged = false;

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Events are received only between onStart and onStop, so selections posted while this
        // screen is stopped are not delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle extras) {
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custombreed;
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = new CustomBreedPresenter(this);
        }

        tvTitle.setText("\u5b9a\u5236\u54c1\u79cd");
        rlS.setVisibility(View.GONE);

        // The list's size changes between queries, so fixed size is turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomBreedActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        requestData(defaultType);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int type) {
        presenter.queryBreed();
    }

    @Subscribe
    public void onBreedSelected(QueryEntity.DataEntity.ValueEntity entity) {
        hasChanged = true;
        // An empty subId means the breed is not customized yet, so it is created from its id and
        // name. Otherwise the subId identifies the existing customization to delete.
        if (StringUtils.isEmpty(entity.getSubId())) {
            presenter.createBreed(entity.getId(), entity.getName());
        } else {
            presenter.deleteBreed(entity.getSubId());
        }
    }

    /**
     * Only rl_back and rl_f act. tv_title and rl_s are bound but fall through to the default
     * branch.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The first result creates and attaches the adapter, and later results reuse it through
     * updateItems.
     */
    @Override
    public void loadQuery(QueryEntity entity) {
        breedList = entity.getData();

        if (adapter == null) {
            adapter = new MyCustomAdapter(this, breedList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(breedList);
        }
    }

    /**
     * Querying again after each success refreshes the list, so items show their new subId state.
     */
    @Override
    public void createSuccess() {
        toToast("\u5b9a\u5236 \u6210\u529f");
        requestData(defaultType);
    }

    @Override
    public void deleteSuccess() {
        toToast("\u53d6\u6d88\u5b9a\u5236 \u6210\u529f");
        requestData(defaultType);
    }

    /**
     * Shows the dialog only before the first list arrives. hideLoading does nothing, so the dialog
     * stays up until hideProgress dismisses it.
     */
    @Override
    public void showLoading() {
        if (breedList == null) {
            if (loadingDialog == null) {
                loadingDialog = PhoneUtils.getInstance().createLoadingDialog(this);
            }

            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = PhoneUtils.getInstance().createLoadingDialog(this);
        }

        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showFailedError(String message) {
        toToast(message);
    }

    @Override
    public void onDestroy() {
        // The refresh event carries REFRESH_TYPES[2]. It is posted before the presenter is
        // cancelled and the activity is torn down.
        if (hasChanged) {
            EBRefreshMainEntity eBE = new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[2]);
            EventBus.getDefault().post(eBE);
        }

        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Please place code before this line if you do not want this activity can be monitored or collected*/
        NBSTraceEngine.startTracing(getClass().getName());
    }

    /**
     * Reports post-create to the tracing agent before the framework callback runs.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }
}
