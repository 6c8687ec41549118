/*
 * Shows one points-exchange order. readArguments takes the order id from the "id" key, and
 * initViews hides both side buttons, sets the title and asks ExchangeDetailsPresenter for that
 * order. loadDetails, the IExchangeDetailsView callback, then fills in the recipient, gift,
 * points, order code and time texts. Whether the postal block shows depends on the gift type and
 * on whether the recipient fields are filled. Lifecycle and click hooks also report to the network
 * tracing agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetExchangeDetailsEntity;
import com.milalin.android.steelpad.presenter.ExchangeDetailsPresenter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IExchangeDetailsView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PointsExchangeDetailsActivity extends BaseActivity implements IExchangeDetailsView, TraceFieldInterface {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_post_info)
    LinearLayout llPostInfo;
    @BindView(R.id.ll_post_prompt)
    LinearLayout llPostPrompt;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.create_time)
    TextView createTime;

    /**
     * Created once in initViews and cancelled in onDestroy.
     */
    private ExchangeDetailsPresenter presenter;
    private String orderNumber;

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The order id is read from the extras the row tap sends, before initViews loads the
        // details.
        if (savedInstanceState != null) {
            // A bundle without the id key yields the empty-string default. With no bundle at all,
            // orderNumber stays null, and initViews passes either value on unchanged.
            orderNumber = savedInstanceState.getString("id", "");
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_orders_details;
    }

    @Override
    protected View getContentView() {
        // llRoot is the view handed to the base class as this screen's content.
        return llRoot;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending presenter work before the base class tears down; the null check covers
        // destruction before initViews has run.
        if (presenter != null)
            presenter.cancel();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        rlS.setVisibility(View.GONE);
        rlF.setVisibility(View.GONE);
        tvTitle.setText("订单详情");
        if (presenter == null)
            presenter = new ExchangeDetailsPresenter(this);
        // Details are requested every time initViews runs, using whatever orderNumber readArguments
        // left.
        presenter.loadDetails(orderNumber);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int currentPage) {

    }

    @Override
    public void loadDetails(GetExchangeDetailsEntity entity) {
        // A null entity only shows a toast and leaves every view as it was.
        if (entity == null)
            showToast("数据获取异常，请稍后再试！");
        else {
            tvPerson.setText(entity.getCollectName());
            tvPhonenumber.setText(entity.getCollectNumber());
            tvAddress.setText(entity.getCollectAddress());
            tvName.setText(entity.getGiftName());
            tvPoints.setText(entity.getUseScore());
            orderId.setText(entity.getOrderCode());
            createTime.setText(entity.getTime());
            // A gift type of "0" hides the postal info block. For any other type, a missing
            // recipient name, number or address shows the prompt and hides the post block, while
            // complete details leave both as the layout set them.
            if (entity.getGiftType().equals("0")) {
                llPostInfo.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(entity.getCollectName())
                        || StringUtils.isEmpty(entity.getCollectNumber())
                        || StringUtils.isEmpty(entity.getCollectAddress())) {
                    llPostPrompt.setVisibility(View.VISIBLE);
                    llPost.setVisibility(View.GONE);
                }
            }
        }

    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base onCreate returns; the lifecycle hooks below notify the
        // agent before calling super.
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
