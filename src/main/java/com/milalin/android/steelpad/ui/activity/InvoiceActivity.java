/*
 * Shows the user's saved addresses in a list, with a footer row that opens ModifyActivity to add a
 * new one. Loading runs through the presenter. onResume calls requestData, which asks the
 * presenter to load addresses. The presenter answers through listFinanceAddressData,
 * deleteFinanceAddressData, resetData or showFailedError. The addresses field holds the last
 * loaded list and decides whether an error shows the full error page or only a toast. initViews
 * must run before any request because it creates the presenter that requestData uses, and
 * onDestroy cancels pending requests.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CashCouponEntity;
import com.milalin.android.steelpad.presenter.AddressPresenter;
import com.milalin.android.steelpad.presenter.CashCouponPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.InvoiceAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICsahCouponView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 发票地址
 */
@NBSInstrumented
public class InvoiceActivity extends BaseActivity implements ICsahCouponView, TraceFieldInterface {

    /**
     * Reload code for the address list; requestData acts only on this value and ignores any other.
     */
    private static final int REFRESH_REQUEST = 0;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private AddressPresenter presenter;
    private InvoiceAdapter adapter;
    /**
     * Null until the first successful load, which lets showFailedError tell a first load from a
     * refresh.
     */
    private List<CashCouponEntity.Addresses> addresses;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Clickable row inside footerView; its listener opens ModifyActivity.
     */
    private LinearLayout newAddressView;
    private View footerView;

    @Override
    protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected View getContentView() {
        return llRoot;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("收货地址列表");
        // This screen uses neither rlS nor rlF, so both stay hidden.
        rlS.setVisibility(View.GONE);
        rlF.setVisibility(View.GONE);
        // Inflated without a parent, so layout params on the footer's root element are not
        // applied.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_invoice_footer, null);
        newAddressView = (LinearLayout) footerView.findViewById(R.id.ll_new_address);
        newAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                // ModifyActivity gets only flag "2" here, with no address fields.
                bundle.putString("flag", "2");
                openActivity(ModifyActivity.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The footer is added here, before listFinanceAddressData sets the adapter; ListView
        // before API 19 rejects addFooterView after setAdapter.
        listview.addFooterView(footerView);
        // Guarded so a repeated initViews keeps the existing presenter instead of making a second
        // one.
        if (presenter == null) {
            presenter = new CashCouponPresenterImpl(this);
        }

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int requestCode) {
        if (requestCode == REFRESH_REQUEST) {
            // Dereferences presenter, so initViews must have run before the first request.
            presenter.loadAddresses();
        }
    }

    @OnClick({R.id.rl_back})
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
    public void saveFinanceAddressData(BaseEntity entity) {

    }

    @Override
    public void listFinanceAddressData(CashCouponEntity result) {
        // Each load replaces the whole list rather than merging into it.
        addresses = result.getAddresses();

        // The adapter is built once and also receives the presenter; later loads only swap its
        // data through setAddresses.
        if (adapter == null) {
            adapter = new InvoiceAdapter(context, addresses, presenter);
            listview.setAdapter(adapter);
        } else {
            adapter.setAddresses(addresses);
        }
        // tvPrompt tracks the result size: 0 addresses shows it, 3 hides it.
        if (addresses.size() == 0) {
            tvPrompt.setVisibility(View.VISIBLE);
        } else {
            tvPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteFinanceAddressData(BaseEntity entity) {
        showToast("删除成功");
        // After a delete the list is fetched again rather than edited in place.
        requestData(REFRESH_REQUEST);
    }

    @Override
    public void resetData(BaseEntity baseEntity) {
        // Passes ApplyActivity.REQUEST_ADDRESS as the result code, so a caller started for a
        // result sees it as resultCode, then closes this screen.
        setResult(ApplyActivity.REQUEST_ADDRESS);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from ModifyActivity refreshes the list.
        requestData(REFRESH_REQUEST);
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the base teardown, so the presenter is told to stop while
        // the views still exist.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorMsg) {
        // No list loaded yet means there is nothing to keep on screen, so the full error page is
        // used; otherwise the list stays and only a toast appears.
        if (addresses == null) {
            super.showFailedError(errorMsg);
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after the base onCreate; the other lifecycle hooks report before calling
        // super.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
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
