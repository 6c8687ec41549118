/*
 * First step of phone sign-up: the user types a number that a text watcher keeps grouped 3-4-4
 * with spaces, and the next button strips the spaces, checks the format and asks the presenter for
 * a verification code. The request carries an encrypted sign made of the machine code, the bare
 * number and a fixed "0" field. A successful reply opens RegisterActivityTwo with the bare number.
 * A failure shows a toast or, for the already-registered message, a dialog offering to log in
 * instead.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBPhoneNumberEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.AccounterPresenter;
import com.milalin.android.steelpad.presenter.LoginPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.crypto.CipherHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Of its IAccounterView callbacks, only getValidateCode and showFailedError do any work; the rest
 * are empty.
 */
@NBSInstrumented
public class PhoneRegisterActivityOne extends BaseActivity implements IAccounterView, TraceFieldInterface {
    /**
     * 请求校验码的请求码
     */
    private static final int REQUEST_TYPE_REGISTER = 0;
    /**
     * These view fields are set by PhoneRegisterActivityOne_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.ed_phonenumber)
    EditText edPhonenumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    /**
     * Created once in initViews as a LoginPresenter; requestData relies on it already being set.
     */
    private AccounterPresenter presenter;
    /**
     * 请求验证码用的加密串
     */
    private String encryptedSign = "";
    /**
     * 去掉空格之后的手机号
     */
    private String phoneNumber;

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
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
        return R.layout.activity_register;
    }

    @Override
    protected View getContentView() {
        return rlLoading;
    }

    /**
     * Only the exact already-registered text gets the two-button dialog; any other message, null
     * or empty included, goes to showToast. Both paths then hide the loading and progress
     * indicators.
     */
    @Override
    public void showFailedError(String message) {
        if (!StringUtils.isEmpty(message) && message.equals("对不起，该号码已被注册，请更换其它号码！")) {
            TwoButtonDialogFragment dialogTwo = TwoButtonDialogFragment.newInstance(
                    "手机号已被注册，是否直接登录",
                    "去登录", "重新填写",
                    getResources().getColor(R.color.leftColor), getResources().getColor(R.color.rightColor));
            dialogTwo.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Posts the field text as shown, grouping spaces included, rather than the
                    // stripped phoneNumber, before opening LoginActivity.
                    EventBus.getDefault().post(new EBPhoneNumberEntity(edPhonenumber.getText().toString()));
                    openActivity(LoginActivity.class);
                    dialog.dismiss();
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialogTwo.show(getSupportFragmentManager(), TAG);
        } else
            showToast(message);
        hideLoading();
        hideProgress();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("请输入手机号(1/3)");
        rlS.setVisibility(View.GONE);
        edPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 输入时按 3-4-4 位插入空格分组
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0)
                    return;
                // Rebuilds the text, keeping spaces only at indexes 3 and 8 and inserting one
                // before any non-space character that lands at length 4 or 9. Trace: typing the
                // fourth digit of "1231" yields "123 1", and appending 8 to "123 4567" gives "123
                // 4567 8".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // After a one-character deletion just past a separator, the cursor moves in front
                // of the space. Deleting the 1 from "123 1" has start 4, so the selection becomes
                // 3.
                if (before == 1 && (start == 4 || start == 9)) {
                    edPhonenumber.setSelection(start - 1);
                }
                // Reformats only when the rebuilt text differs and the edit was not a
                // one-character deletion. setText re-enters this watcher, and the loop stops
                // because already-grouped text rebuilds to itself.
                if (!sb.toString().equals(s.toString()) && before != 1) {
                    // The cursor goes after the typed character. It moves one further if an
                    // insertion put a separator at start, and one back for other edits. Example:
                    // typing the fourth digit gives start 3 and sb "123 1" with a space at 3, so
                    // index is 5.
                    int index = start + 1;
                    try {
                        if (sb.charAt(start) == ' ') {
                            if (before == 0)
                                index++;
                            else
                                index--;
                        }
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    edPhonenumber.setText(sb.toString());
                    edPhonenumber.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (presenter == null)
            presenter = new LoginPresenter(this);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    /**
     * The page argument is ignored; each call sends whatever encryptedSign submitPhone last set.
     */
    @Override
    public void requestData(int currentPage) {
        presenter.requestValidateCode(encryptedSign);
    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.ll_phone, R.id.ll_aboutdoft, R.id.tv_next})
    public void onClick(View view) {
        // The tracing agent's enter and exit calls wrap every branch of the switch.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // rl_f dials the kefu_tel string resource, while ll_phone dials a number fixed in
                // code.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.ll_phone:
                PhoneUtils.getInstance().callPhone(context, "400-000-0000");
                break;
            case R.id.ll_aboutdoft:
                WebInfoEntity web = new WebInfoEntity();
                web.setTitle("关于软件");
                web.setType("-1");
                // The help URL is the domain saved in preferences under that key plus a fixed
                // path.
                web.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") + "/v4/help/soft.html");
                Bundle bundle = new Bundle();
                bundle.putSerializable("webinfo", web);
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_next:
                // The analytics event fires before validation, so invalid numbers are counted too.
                MobclickAgent.onEvent(context, "signup_enter_phone");
                submitPhone();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Strips every space from the field and stores the result in phoneNumber; for example, "123
     * 4567 8901" becomes "12345678901". If StringUtils.isMobile rejects it, only a notice dialog
     * shows and no request is sent.
     */
    private void submitPhone() {
        StringBuilder signStringBuilder = new StringBuilder();
        for (int i = 0; i < edPhonenumber.getText().toString().length(); i++) {
            if (edPhonenumber.getText().toString().charAt(i) != ' ')
                signStringBuilder.append(edPhonenumber.getText().toString().charAt(i));
        }
        phoneNumber = signStringBuilder.toString();
        if (!StringUtils.isMobile(phoneNumber)) {
            NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance("手机号码格式不正确", true);
            dialogFragment.show(getSupportFragmentManager(), "");
            return;
        }
        String machineCode = getMachineCode();
        StringBuilder builder = new StringBuilder();
        builder.append(machineCode).append("|").append(phoneNumber).append("|").append("0");
        try {
            encryptedSign = CipherHelper.getInstance().encrypt(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // REQUEST_TYPE_REGISTER only fills requestData's unused page parameter.
        requestData(REQUEST_TYPE_REGISTER);
    }

    @Override
    public void getValidateCode(BaseEntity baseEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("phonenumber", phoneNumber);
        openActivity(RegisterActivityTwo.class, bundle);
        showToast("验证码已发送请注意查收");
    }

    /**
     * This and the following callbacks are empty; the screen does nothing on them.
     */
    @Override
    public void checkValidateCode(BaseEntity baseEntity) {

    }

    @Override
    public void register(BaseEntity baseEntity) {

    }

    @Override
    public void login(LoginEntity entity) {

    }

    @Override
    public void getPassword(BaseEntity baseEntity) {

    }

    @Override
    public void updatePassword(BaseEntity baseEntity) {

    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are cancelled before the base class tears down; the null
        // check covers destruction before initViews has run.
        if (presenter != null)
            presenter.cancelRequests();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // These lifecycle hooks notify the tracing agent first, then the base class; onCreate
        // instead starts tracing after super returns.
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
