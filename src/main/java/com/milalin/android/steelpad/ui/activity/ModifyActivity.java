/*
 * Screen for entering or editing a postal address (name, phone, address, postcode), opened in edit
 * mode when the "flag" argument is "1" and in add mode otherwise. readArguments supplies the mode
 * and the existing address. initViews fills the inputs in edit mode and creates the presenter.
 * Tapping submit validates the inputs and stores them in fields, and requestData sends those
 * fields through the presenter. The presenter's save callback shows a toast and closes the screen.
 * The lifecycle overrides also report each step to a tracing agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CashCouponEntity;
import com.milalin.android.steelpad.presenter.AddressPresenter;
import com.milalin.android.steelpad.presenter.CashCouponPresenterImpl;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICsahCouponView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.validation.PostcodeValidator;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ModifyActivity extends BaseActivity  implements ICsahCouponView, TraceFieldInterface{
    /**
     * Passed to requestData, whose body does not read it.
     */
    private static final int DEFAULT_INDEX = 0x00;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_adress)
    EditText edAdress;
    @BindView(R.id.ed_post)
    EditText edPost;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.modify)
    LinearLayout modify;
    private AddressPresenter presenter;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;

    /**
     * "1" selects editing of the address passed in, and any other value adds a new one. Only
     * readArguments sets it.
     */
    private String flag;
    /**
     * Read only when flag is "1". It supplies the prefilled values and the id sent with the save.
     */
    private CashCouponEntity.Addresses address;
    /**
     * This field and the four below are filled by submit() just before requestData sends them, so
     * requestData relies on submit() having run first.
     */
    private String addressId;
    private String detailAddress;
    private String postcode;
    private String phone;
    private String receiverName;

    @Override
    protected void onDestroy() {
        // Cancels any requests the presenter still has pending before the activity is torn down.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }
    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-to-go-back is turned off for this screen.
        return false;
    }
    @Override
    protected void readArguments(Bundle arguments) {
        // With no arguments, both flag and address stay null.
        if (arguments != null) {
            flag = arguments.getString("flag");
            address = (CashCouponEntity.Addresses) arguments.getSerializable("Addresses");
        }
    }

    @Override
    public void showFailedError(String error) {
        showToast(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    protected View getContentView() {
        return this.modify;
    }

    @Override
    protected void initViews() {
        // The rl_s toolbar view is hidden, so only back and rl_f remain as toolbar actions.
        rlS.setVisibility(View.GONE);
        tvTitle.setText("发票信息");
        // In edit mode the four inputs start with the stored address's receiver, address, phone
        // and postcode.
        if (flag.equals("1")) {
            edName.setText(address.getReceiver());
            edAdress.setText(address.getAddress());
            edPhone.setText(address.getLinkPhone());
            edPost.setText(address.getPostcode());
        }
        // Created at most once per activity, after the views are bound.
        if (presenter == null) {
            presenter = new CashCouponPresenterImpl(this);
        }
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int index) {
        // Ignores index and sends whatever submit() last captured. When adding, addressId is the
        // empty string.
        presenter.saveAddress(addressId, receiverName, detailAddress, postcode, phone);

    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.tv_tijiao})
    public void onClick(View view) {
        // The enter and exit tracing calls bracket the whole switch, so each click is recorded
        // once, whichever case runs.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the number stored in R.string.kefu_tel through PhoneUtils.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.tv_tijiao:
                submit();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //提交地址
    private void submit() {
        // Both branches read the same four inputs and differ only in addressId: the existing id
        // when editing, empty when adding.
        if (flag.equals("1")) {
            addressId = address.getId();
            detailAddress = edAdress.getText().toString();
            postcode = edPost.getText().toString();
            phone = edPhone.getText().toString();
            receiverName = edName.getText().toString();
            // Checks run in a fixed order (name, mobile, address, postcode) and stop at the first
            // failure with one toast. For example, an empty name with phone "123" reports only the
            // name. The request goes out only when all four pass.
            if (StringUtils.isEmpty(receiverName)) {
                showToast("请填写姓名");
            } else if (!StringUtils.isMobile(phone)) {
                showToast("请填写正确的手机号码");
            } else if (StringUtils.isEmpty(detailAddress)) {
                showToast("请填写发票地址");
            } else if (!PostcodeValidator.isPostcode(postcode)) {
                showToast("请填写正确的邮编");
            } else {
                requestData(DEFAULT_INDEX);
            }
        } else {
            addressId = "";
            detailAddress = edAdress.getText().toString();
            postcode = edPost.getText().toString();
            phone = edPhone.getText().toString();
            receiverName = edName.getText().toString();
            if (StringUtils.isEmpty(receiverName)) {
                showToast("请填写姓名");
            } else if (!StringUtils.isMobile(phone)) {
                showToast("请填写正确的手机号码");
            } else if (StringUtils.isEmpty(detailAddress)) {
                showToast("请填写发票地址");
            } else if (!PostcodeValidator.isPostcode(postcode)) {
                showToast("请填写正确的邮编");
            } else {
                requestData(DEFAULT_INDEX);
            }
        }
    }

    @Override
    public void saveFinanceAddressData(BaseEntity baseEntity) {
        // Presenter callback after a save. Both modes show a success toast, with wording chosen by
        // flag, and close the screen.
        if (flag.equals("1")) {
            showToast("修改成功");
            finish();
        } else {
            showToast("添加成功");
            finish();
        }

    }

    /**
     * This interface callback and the two below are left empty, because this screen only saves.
     */
    @Override
    public void listFinanceAddressData(CashCouponEntity cashCouponEntity) {

    }

    @Override
    public void deleteFinanceAddressData(BaseEntity baseEntity) {

    }

    @Override
    public void resetData(BaseEntity baseEntity) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base class's onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // This hook and the three below report to the tracing agent before calling super.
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
