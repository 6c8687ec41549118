/*
 * Hosts the time-choosing screen. It reads a PriceEntity and a list of HistoryMarketsEntity from
 * the launch arguments and passes both to a ChooseTimeFragment placed in fm_content. BaseActivity
 * calls the overridden hooks. readArguments must run before initViews, or the fragment is built
 * with null data. Taps on the title bar go to one onClick, which closes the screen or dials the
 * service number. Each lifecycle override also reports to the tracing agent.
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
import com.milalin.android.steelpad.bean.HistoryMarketsEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.fragment.filter.ChooseTimeFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class ChooseTimeActivity extends BaseActivity implements TraceFieldInterface{

    /**
     * Both fields are filled only from the launch arguments and are passed unchanged to the
     * fragment.
     */
    private PriceEntity priceEntity;
    private List<HistoryMarketsEntity> historyMarkets;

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
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.fm_content)
    FrameLayout fmContent;


    @Override
    protected void readArguments(Bundle arguments) {
        // With no arguments both fields stay null. The fragment is then created with nulls rather
        // than this step failing.
        if (arguments != null){
            priceEntity = (PriceEntity)arguments.getSerializable("priceEntity");
            // This cast to a typed list is unchecked. A stored value of another element type would
            // only fail later, when an element is read.
            historyMarkets = (List<HistoryMarketsEntity>) arguments.getSerializable("historyMarkets");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price;
    }

    @Override
    protected View getContentView() {
        // Returns null here, while ChooseProvinceAndCityActivity returns its fragment container.
        return null;
    }
    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择时间");
        // Hiding rl_s means it takes no touches, so its empty case in onClick is not reached.
        rlS.setVisibility(View.GONE);

        // A recreated screen keeps the fragment restored into fm_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_content) != null) {
            return;
        }
        FragmentTransaction fragmentManage = getSupportFragmentManager().beginTransaction();
        // The fragment gets the same references read in readArguments. Those values reach it only
        // the first time, because a restored fragment skips this add.
        fragmentManage.add(R.id.fm_content,ChooseTimeFragment.newInstance(priceEntity,historyMarkets));
        fragmentManage.commit();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void requestData(int type) {

    }
    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }


    /**
     * tv_title is bound to this handler but has no case in the switch. A title tap runs only the
     * tracing enter and exit calls.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f,  R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_s:
                break;
            case R.id.rl_f:
                // Uses the PhoneUtils singleton to dial the kefu_tel string resource, with the
                // base class's mContext as the context.
                PhoneUtils.getInstance().callPhone(mContext, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing begins after super.onCreate. It is keyed by the class name, the same key the
        // later lifecycle reports use.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the monitor before super runs. The post-create and
        // post-resume events use the same order.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
