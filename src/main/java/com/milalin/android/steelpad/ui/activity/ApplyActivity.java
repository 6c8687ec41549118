/*
 * Lets the user request an invoice against a remaining balance passed in as "restcash". initViews
 * shows that balance, hides the right header button and asks the presenter for the default
 * delivery address. The presenter answers through the IFinanceApplyInvoiceView callbacks:
 * getDefault stores the address id and fills the read-only delivery field, and financeApplyInvoice
 * reports success and closes the screen. A click on tv_kaifapiao checks the amount, title and
 * address on the device before requestData(MODE_SUBMIT) sends them. onDestroy cancels pending
 * presenter requests, and onCreate, onStart, onPostCreate, onPostResume and onStop also report the
 * class name to the tracing hooks.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.DefaultEntity;
import com.milalin.android.steelpad.bean.FinanceApplyInvoiceEntity;
import com.milalin.android.steelpad.presenter.FinanceApplyPresenter;
import com.milalin.android.steelpad.presenter.FinanceApplyInvoicePresenter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IFinanceApplyInvoiceView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ApplyActivity extends BaseActivity implements IFinanceApplyInvoiceView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ed_jine)
    EditText edJine;
    @BindView(R.id.ed_fapiao)
    EditText edFapiao;
    @BindView(R.id.tx_songzhi)
    EditText txSongzhi;
    @BindView(R.id.rl_songzhi)
    RelativeLayout rlSongzhi;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    /**
     * onActivityResult compares the returned result code with this value; a result of 333 reloads
     * the default address.
     */
    public static final int REQUEST_ADDRESS = 333;
    /**
     * These are the values passed to requestData: MODE_SUBMIT sends the application, and any other
     * value loads the default address.
     */
    private static final int MODE_SUBMIT = 0;
    private static final int MODE_LOAD = 1;
    /**
     * This holds the remaining amount as text and stays null unless readArguments finds the
     * "restcash" key in the bundle.
     */
    private String restCash;
    private FinanceApplyPresenter presenter;//接口
    private String amount;//申请的金额
    private DefaultEntity defaultEntity;
    /**
     * This is the id from the last getDefault callback; while it is null or empty,
     * submitInvoiceRequest refuses to submit.
     */
    private String addressId;
    /**
     * submitInvoiceRequest checks the amount against this upper bound, and a successful
     * application lowers it by the submitted amount.
     */
    private Float availableAmount;//可以申请的费用
    private String invoiceTitle;//发票抬头

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    /**
     * restCash must be present in the extras; initViews parses it with Float.parseFloat,
     * which throws on null or non-numeric text.
     */
    @Override
    protected void readArguments(Bundle savedState) {
        if (savedState != null) {
            restCash = savedState.getString("restcash");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected View getContentView() {
        return llLoading;
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    public void showFailedError(String s) {
        // Errors from the presenter show the message and hide both the loading view and the
        // progress indicator, so the screen can be used again.
        showToast(s);
        hideLoading();
        hideProgress();
    }

    @Override
    protected void initViews() {
        rlS.setVisibility(View.GONE);
        tvTitle.setText("申请开发票");
        // The presenter is created before requestData(MODE_LOAD) because requestData dereferences
        // it without a null check.
        if (presenter == null) presenter = new FinanceApplyInvoicePresenter(this);
        // This loads the default delivery address, not a submit.
        requestData(MODE_LOAD);

        // The delivery field is display-only; its text changes only through getDefault.
        txSongzhi.setEnabled(false);
        edJine.setGravity(Gravity.CENTER);

        // Example: "1500.5" gives an availableAmount of 1500.5, and the label shows that number
        // followed by the unit.
        availableAmount = Float.parseFloat(restCash);
        tvJine.setText("可申请开发票金额为" + availableAmount + "元");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int mode) {
        // The submit branch sends the values that submitInvoiceRequest saved, so those fields must
        // be filled before MODE_SUBMIT is used.
        if (mode == MODE_SUBMIT) presenter.applyInvoice(invoiceTitle, addressId, amount);
        else presenter.loadDefault();
    }

    @OnClick({R.id.rl_back, R.id.tv_kaifapiao, R.id.rl_songzhi,R.id.rl_f})
    public void onClick(View view) {
        // The enter and exit tracing calls wrap the switch, so every click path, including finish,
        // passes through both of them.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // This dials the support number taken from the string resources.
                PhoneUtils.getInstance().callPhone(context, getResources()
                        .getString(R.string.kefu_tel));
                break;
            case R.id.rl_songzhi://送至
                // The address screen is opened for a result; what comes back is handled in
                // onActivityResult.
                openActivityForResult(InvoiceActivity.class, 666);
                break;
            case R.id.tv_kaifapiao://申请开发票
                submitInvoiceRequest();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked here, and any result other than REQUEST_ADDRESS is
        // ignored.
        switch (resultCode) {
            case REQUEST_ADDRESS://刷新送至信息
                requestData(MODE_LOAD);
                break;
        }
    }

    //申请开发票
    private void submitInvoiceRequest() {
        // The checks run in order and stop at the first failure. Example with availableAmount
        // 1000: "500" fails the minimum, "1200" exceeds the limit, and "800" with a title and an
        // address id reaches requestData(MODE_SUBMIT).
        amount = edJine.getText().toString();
        invoiceTitle = edFapiao.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            showToast("请填写发票金额");
        } else if (Float.parseFloat(amount) < 600) {
            showToast("申请开发票的金额不能小于600");
        } else if (Float.parseFloat(amount) > availableAmount) {
            showToast("申请开发票的金额不能大于" + availableAmount);
        } else if (StringUtils.isEmpty(invoiceTitle)) {
            showToast("发票抬头不能为空");
        } else if (StringUtils.isEmpty(addressId)) {
            showToast("送至地址不能为空");
        } else {
            requestData(MODE_SUBMIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Outstanding presenter requests are cancelled before the base class tears down; this is
        // skipped when no presenter was ever created.
        if (presenter != null) presenter.cancelRequests();
        super.onDestroy();
    }

    @Override
    public void financeApplyInvoice(FinanceApplyInvoiceEntity entity) {
        showToast("申请开发票成功！请您耐心等待管理员的审核");
        // Example: with 1000 available and 700 applied, 300 is left and shown just before the
        // activity finishes.
        availableAmount = availableAmount - Float.parseFloat(amount);
        tvJine.setText("可申请开发票金额为" + availableAmount + "元");
        // The calling screen receives CashCouponActivity.RESULT_REFRESH as the result code.
        setResult(CashCouponActivity.RESULT_REFRESH);
        finish();
    }

    @Override
    public void getDefault(DefaultEntity entity) {
        defaultEntity = entity;
        // addressId is overwritten even with an empty id, which then blocks submission, while the
        // delivery text is rewritten only for a non-empty id.
        addressId = entity.getId();
        if (!StringUtils.isEmpty(entity.getId())) {
            // The text puts the receiver and phone on the first line, then the address and the
            // postcode on the next two lines.
            txSongzhi.setText(defaultEntity.getReceiver() + "   " + defaultEntity.getLinkPhone() + "\n"
                    + defaultEntity.getAddress() + "\n" + defaultEntity.getPostcode());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after super.onCreate has run.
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
