/*
 * Shows the outcome of a payment identified by outTradeNo. initData hides rl_s, sets the title,
 * creates the presenter once and asks it to load the result. The presenter answers through
 * loadPayResut, which first posts an EBRefreshMainEntity on EventBus and then fills either the
 * success section or the failure section. The back button finishes the activity, and rl_f starts a
 * phone call to the number in R.string.kefu_tel. Every lifecycle override also reports to the NBS
 * tracing agent, and onDestroy cancels outstanding presenter requests.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.res.Resources;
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
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.VerifyOrderEntity;
import com.milalin.android.steelpad.presenter.IPayResultPresenter;
import com.milalin.android.steelpad.presenter.PayResultPresenter;
import com.milalin.android.steelpad.ui.adapter.PayResultListAdapter;
import com.milalin.android.steelpad.ui.view.NonScrollListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IPayResultView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class PayResultActivity extends BaseActivity implements IPayResultView, TraceFieldInterface {
    /**
     * Passed to requestData on the first load; requestData never reads its index, so this value
     * has no effect.
     */
    private static final int DEFAULT_INDEX = 0;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout mRlF;
    @BindView(R.id.rl_s)
    RelativeLayout mRlS;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_paytype)
    TextView mTvPaytype;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.tv_dyqtitle)
    TextView mTvDyqtitle;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.lv)
    NonScrollListView mLv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.ln_success)
    LinearLayout mLnSuccess;
    @BindView(R.id.ln_fail)
    LinearLayout mLnFail;
    @BindView(R.id.tv_outTradeNO)
    TextView mTvOutTradeNO;
    @BindView(R.id.tv_tradeNO)
    TextView mTvTradeNO;
    @BindView(R.id.ln_tradeNO)
    LinearLayout mLnTradeNO;
    @BindView(R.id.tv_danwei)
    TextView mTvDanwei;
    @BindView(R.id.ln_number)
    LinearLayout mLnNumber;
    @BindView(R.id.ln_time)
    LinearLayout mLnTime;
    private IPayResultPresenter presenter;
    private PayResultListAdapter adapter;
    /**
     * Starts empty and is filled from the launch extras; without an outTradeNO extra the presenter is
     * queried with an empty string.
     */
    private String outTradeNo = "";

    @Override
    protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key must match the extra the caller puts in the intent; a missing key yields
            // the empty default.
            outTradeNo = savedInstanceState.getString("outTradeNO", "");
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is created in initData, so it can still be null if the activity is destroyed
        // before initData ran; the cancel runs before super.onDestroy().
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected View getContentView() {
        return mLnRoot;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRlS.setVisibility(View.GONE);
        mTvTitle.setText("支付结果");
        // Lazy creation keeps a single presenter if initData runs more than once on this instance.
        if (presenter == null)
            presenter = new PayResultPresenter(this);
        requestData(DEFAULT_INDEX);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int index) {
        // The index is ignored; every call reloads the same order by outTradeNo.
        presenter.loadPayResult(outTradeNo);
    }

    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only rl_back and rl_f are routed here by @OnClick; any other id falls through with no
        // action, and the NBS exit call still runs.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                Resources res = getResources();
                // The number is read from resources, so changing it needs no code edit here.
                PhoneUtils.getInstance().callPhone(mContext, res.getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void loadPayResut(VerifyOrderEntity entity) {
        // Posted before the outcome is examined, so subscribers are notified for failed payments
        // too.
        EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[1]));

        // Only the exact lowercase string "true" counts as success; any other value, such as
        // "TRUE" or "1", takes the failure branch.
        if (entity.getIsPaySuccess().equals("true")) {
            mLnSuccess.setVisibility(View.VISIBLE);
            mLnFail.setVisibility(View.GONE);

            mIvStatus.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_pay_success));
            mTvStatus.setText("支付成功");

            mTvPaytype.setText(entity.getSubject());
            mTvCash.setText(entity.getPayFee());
            // The coupon and score blocks share one row made of title, value and unit; only an
            // empty value or the exact text "0.0" counts as no coupon.
            if (!StringUtils.isEmpty(entity.getUseCoupon()) && !entity.getUseCoupon().equals("0.0")) {
                mTvDyqtitle.setText("抵  用  券：");
                mTvScore.setText(entity.getUseCoupon());
                mTvDanwei.setVisibility(View.VISIBLE);
            }

            // This block runs after the coupon block, so when both are used the score overwrites
            // the row: useCoupon "5.0" with useScore "100" shows the score title and 100, and
            // hides the unit. When neither applies, the row keeps its layout defaults.
            if (!StringUtils.isEmpty(entity.getUseScore()) && !entity.getUseScore().equals("0")) {
                mTvDyqtitle.setText("积        分：");
                mTvScore.setText(entity.getUseScore());
                mTvDanwei.setVisibility(View.GONE);
            }
            mTvTime.setText(entity.getTime());
            mTvOutTradeNO.setText(entity.getOutTradeNO());
            // The trade number row is shown only when the entity carries one.
            if (StringUtils.isEmpty(entity.getTradeNO())) {
                mLnTradeNO.setVisibility(View.GONE);
            } else {
                mLnTradeNO.setVisibility(View.VISIBLE);
                mTvTradeNO.setText(entity.getTradeNO());
            }
            // The adapter is built on the first result and afterwards only handed the new list, so
            // repeated loads reuse the same ListView adapter.
            if (adapter == null) {
                adapter = new PayResultListAdapter(mContext, entity.getInpourNumbers());
                mLv.setAdapter(adapter);
            } else {
                adapter.setPhones(entity.getInpourNumbers());
            }
            // A null or empty list hides the whole number section instead of showing an empty
            // list.
            if (entity.getInpourNumbers() == null || entity.getInpourNumbers().size() == 0) {
                mLnNumber.setVisibility(View.GONE);
            } else {
                mLnNumber.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(entity.getTime())) {
                mLnTime.setVisibility(View.GONE);
            } else {
                mLnTime.setVisibility(View.VISIBLE);
            }
        } else {
            // The failure branch sets only the status icon and text and swaps the sections;
            // success fields from an earlier load keep their values but stay hidden.
            mIvStatus.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_pay_fail));
            mTvStatus.setText("支付失败");
            mLnSuccess.setVisibility(View.GONE);
            mLnFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate, whereas the hooks below report to NBS before
        // calling super.
        NBSTraceEngine.startTracing(getClass().getName());
    }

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
