/*
 * Drives the phone-and-password login screen. It restores the last phone number and any remembered
 * password into the form, and it keeps the phone field grouped as 3-4-4 digits while the user
 * types. On submit it strips the spaces, validates the input, encrypts the password and hands
 * everything to the presenter. The presenter answers through the IAccounterView callbacks: login()
 * saves credentials and account data, posts refresh events and then either closes the screen or
 * shows a points dialog, while showFailedError() counts repeated password mismatches for one
 * number. EventBus events can also fill the form or start a login directly; the screen registers
 * in onStart and unregisters only in onDestroy.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBPhoneNumberEntity;
import com.milalin.android.steelpad.bean.EBE.EBPriceUpdateVipEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.LoginUserEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.AccounterPresenter;
import com.milalin.android.steelpad.presenter.LoginPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.LotteryNoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.crypto.EncryptUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the IAccounterView for an AccounterPresenter, but only login and showFailedError do
 * any work; the other view callbacks are empty.
 */
@NBSInstrumented
public class LoginActivity extends BaseActivity implements IAccounterView, TraceFieldInterface {
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_title) AppCompatTextView tvTitle;
    @BindView(R.id.ed_name) EditText edName;
    @BindView(R.id.ed_password) EditText edPassword;
    @BindView(R.id.tv_forgetpassword) TextView tvForgetpassword;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.tv_phoneregister) TextView tvPhoneregister;
    @BindView(R.id.rl_f) RelativeLayout rlF;
    @BindView(R.id.rl_s) RelativeLayout rlS;
    @BindView(R.id.ll_loading) LinearLayout llLoading;
    @BindView(R.id.rememberpassword) AppCompatCheckBox rememberpassword;
    @BindView(R.id.ll_aboutdoft) LinearLayout llAboutdoft;
    @BindView(R.id.iv_delete) ImageView imDelete;

    /**
     * Typed as the interface but always created as LoginPresenter in initViews. requestData and
     * onLoginUserEvent both call it, so initViews must run before either of them.
     */
    private AccounterPresenter loginPresenter;
    /**
     * Holds the digits-only phone number from the last attemptLogin or onLoginUserEvent; login()
     * saves it as the remembered number.
     */
    private String phoneNumber = "";
    /**
     * Holds the encrypted password on the attemptLogin path, but on the onLoginUserEvent path it
     * holds whatever the event supplied.
     */
    private String password = "";
    /**
     * pushToken and clientId are filled only by attemptLogin, so a login started by
     * onLoginUserEvent before any button press sends empty strings.
     */
    private String pushToken = "";
    private String clientId = "";
    private String deviceId = "";
    private String versionName = "";
    private static final int DEFAULT_VALUE = 0;
    /**
     * Counts consecutive password-mismatch failures for the current number; showFailedError resets
     * it when the number changes.
     */
    private int loginFailCount = 0;
    /**
     * Both fields keep the spaced display form, so they compare equal only while the field text is
     * unchanged since the last reset.
     */
    private String lastPhoneNumber = ""; //上次登录手机号
    private String editedPhoneNumber = ""; //编辑后手机号
    /**
     * Tag supplied by the caller in the launch bundle and passed on unchanged in the refresh event
     * after a successful login.
     */
    private String source = "";

    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields the empty default, so source is never null.
            source = bundle.getString("source", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View getContentView() {
        return llLoading;
    }

    @Override
    protected void initViews() {
        // The guard means a repeated initViews call keeps the existing presenter and its requests.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this);
        }
        tvTitle.setText("登录");
        rlS.setVisibility(View.GONE);
        // Version name and device id are read once here and reused for every login request.
        versionName = PhoneUtils.getVersionName(this);
        deviceId = getMachineCode();
        // Rebuilds the saved digits as 3-4-4 groups. When the builder reaches length 4 or 9, a
        // space goes in before the last char, so 12345678901 becomes 123 4567 8901. Each insert
        // raises the length to 5 or 10, so the check never fires twice for one group.
        String lp= PreferenceUtils.getString(context, "com.milalin.android.steelpad.loginphone")  ;
        StringBuilder newPhone = new StringBuilder();
        for (int i = 0; i < lp.length(); i++) {
            newPhone.append(lp.charAt(i));
            if (newPhone.length() == 4 || newPhone.length() == 9) {
                newPhone.insert(newPhone.length() - 1, ' ');
            }
        }
       edName.setText( newPhone.toString());
        // Both fields start as the same formatted text; showFailedError treats any later
        // difference between them as a changed number.
        lastPhoneNumber=newPhone.toString();
        editedPhoneNumber=newPhone.toString();
        // Shows the clear button only when a number was restored.
        if (!StringUtils.isEmpty(edName.getText().toString())) {
            imDelete.setVisibility(View.VISIBLE);
        } else {
            imDelete.setVisibility(View.GONE);
        }
        // An empty stored flag means checked. login() writes an empty string when remembering and
        // "false" when not, so the box starts checked until the user opts out.
        if (StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userrememberpassword"))) {
            rememberpassword.setChecked(true);
        } else {
            rememberpassword.setChecked(false);
        }
        // Restores the plain password text that login() saved while remember was on.
        if (!StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.usernopassword"))) {
            edPassword.setText(PreferenceUtils.getString(context, "com.milalin.android.steelpad.usernopassword"));
        }

        edName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Re-normalizes the whole text on every change. Spaces are dropped unless they sit at
            // index 3 or 8, and a space is inserted whenever the rebuilt text reaches length 4 or
            // 9 without ending in one. Setting the text re-enters this method, and the recursion
            // stops once the text is already normalized.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text needs no grouping; afterTextChanged still hides the clear button.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // Example: typing a fourth digit gives 1234, which is rebuilt as 123 4. On
                        // the re-entered call, the kept space at index 3 makes length 4 end in a
                        // space, so nothing is inserted again.
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // A one-char deletion at index 4 or 9 removed the digit right after a group space,
                // so the space is dropped too. Deleting the 4 from 123 4 leaves 123 with the
                // cursor at 3.
                if (before == 1) {//删除
                    if (start == 4 || start == 9) {
                        sb.deleteCharAt(start - 1);
                        edName.setText(sb.toString());
                        edName.setSelection(start - 1);
                    }
                }
                // Any other change that altered the text is rewritten. The cursor goes one past
                // the edit, or two past on a pure insertion to step over the new space, clamped to
                // the text length. Typing 4 after 123 (start 3) puts the cursor at 5, after 123 4.
                if (!sb.toString().equals(s.toString()) && before != 1) {
                    int index = start + 1;
                    if (before == 0) {//增加
                        index++;
                    }
                    edName.setText(sb.toString());
                    edName.setSelection(Math.min(index, sb.length()));
                }
            }

            public void afterTextChanged(Editable s) {
                // Keeps the spaced form, which matches lastPhoneNumber's format for the comparison
                // in showFailedError.
                editedPhoneNumber=s.toString();
                if (!StringUtils.isEmpty(s.toString())) {
                    imDelete.setVisibility(View.VISIBLE);
                } else {
                    imDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void requestData(int position) {
        // position is ignored. The call sends the fields set by attemptLogin or onLoginUserEvent,
        // with the password first and the phone second.
        loginPresenter.login(password, phoneNumber, pushToken, clientId, versionName, deviceId);
    }

    /**
     * ll_phone has no bound field; it is wired only as a click target.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.tv_login,R.id.ll_aboutdoft,R.id.ll_phone, R.id.iv_delete, R.id.tv_forgetpassword, R.id.tv_phoneregister})
    public void onClick(View v) {
        // Every branch falls through to the matching exit call at the end, so an early return
        // inside the switch would skip it.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.tv_login:
                attemptLogin();
                break;
            case R.id.ll_aboutdoft:
                WebInfoEntity webInfoEntity = new WebInfoEntity();
                webInfoEntity.setTitle("关于软件");
                webInfoEntity.setType("-1");
                // The URL is the stored domain plus a fixed path; with no stored domain, only the
                // path is passed.
                webInfoEntity.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") + "/v4/help/soft.html");
                Bundle bundles = new Bundle();
                bundles.putSerializable("webinfo", webInfoEntity);
                openActivity(WebViewActivity.class,bundles);
                break;
            case R.id.ll_phone:
                PhoneUtils.getInstance().callPhone(context, "400-000-0000");
                break;
            case R.id.iv_delete:
                // Clearing the text also fires the watcher, whose afterTextChanged hides the
                // button as well.
                edName.setText("");
                imDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_forgetpassword:
                MobclickAgent.onEvent(context, "fpwd_start");
                goForgetPassword();
                break;
            case R.id.tv_phoneregister:
                MobclickAgent.onEvent(context, "signup_start");
                openActivity(PhoneRegisterActivityOne.class);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Validates the phone first and then the password, showing only the first failure; only a
     * fully valid form reaches the presenter.
     */
    private void attemptLogin() {
        //登录前判断 手机号  规则
        StringBuilder newPhone = new StringBuilder();
        // Strips every space so the 3-4-4 display form becomes plain digits before isMobile checks
        // it.
        for (int i = 0; i < edName.getText().toString().length(); i++) {
            if (edName.getText().toString().charAt(i) != ' ') {
                newPhone.append(edName.getText().toString().charAt(i));
            }
        }
        phoneNumber = newPhone.toString();
        if (!StringUtils.isMobile(phoneNumber)) {
            NoticeDialogFragment.newInstance("请输入正确的手机号码", true).show(getSupportFragmentManager(), "");
        } else if (StringUtils.isEmpty(edPassword.getText().toString())) {
            NoticeDialogFragment.newInstance("密码不能为空", true).show(getSupportFragmentManager(), "");
        } else {
            // Only the encrypted form is sent; the plain text stays in the field so login() can
            // remember it.
            password = (EncryptUtils.encrypt(edPassword
                    .getText().toString()));
            pushToken = PreferenceUtils.getString(context, "com.milalin.android.steelpad.userpushtoken",
                    "");
            // Uses the push SDK's live client id and falls back to the cached one when it comes
            // back empty.
            clientId = PushManager.getInstance().getClientid(context);
            if (StringUtils.isEmpty(clientId)) {
                clientId = PreferenceUtils.getString(context, "com.milalin.android.steelpad.userpushcid",
                        "");
            }
            requestData(DEFAULT_VALUE);
        }

    }

    /**
     * Strips spaces the same way attemptLogin does; an invalid number shows a toast instead of a
     * dialog and does not open the recovery screen.
     */
    private void goForgetPassword() {
        StringBuilder newPhone = new StringBuilder();
        for (int i = 0; i < edName.getText().toString().length(); i++) {
            if (edName.getText().toString().charAt(i) != ' ') {
                newPhone.append(edName.getText().toString().charAt(i));
            }
        }
        String pNumber = newPhone.toString();
        if (!StringUtils.isMobile(pNumber)) {
            showToast("请输入正确的注册手机号码");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("phonenumber", pNumber);
            openActivity(ForgetpasswordActivity.class, bundle);
        }
    }

    @Override
    public void getValidateCode(BaseEntity baseEntity) {

    }

    @Override
    public void checkValidateCode(BaseEntity baseEntity) {

    }

    @Override
    public void register(BaseEntity baseEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void login(LoginEntity loginEntity) {
        // Runs when login succeeds. Preferences are written before the events are posted, so a
        // subscriber that reads them on delivery already sees the new account.
        hideProgress();
        //记住密码
        if (rememberpassword.isChecked()) {
            // Remembering writes an empty flag, which initViews reads as checked, and stores the
            // raw password text. Not remembering writes "false" and clears the stored password.
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.userrememberpassword",
                    "");
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.usernopassword",
                    edPassword.getText().toString());
        } else {
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.userrememberpassword",
                    "false");
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.usernopassword", "");
        }
        // Saved as digits only; initViews adds the spaces back on the next visit.
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.loginphone",phoneNumber);
        //友盟 统计
        MobclickAgent.onProfileSignIn(phoneNumber);
        saveLoginInfo(loginEntity);
        EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[0],source));
        EventBus.getDefault().post(new EBPriceUpdateVipEntity());
        String loginScore = loginEntity.getLoginScore();
        // A missing or "0" score closes the screen with a toast. Any other score shows the points
        // dialog and leaves the activity open.
        if (StringUtils.isEmpty(loginScore) || loginScore.equals("0")) {
            ToastUtils.getInstance().show(context,"登录成功，欢迎您回来");
            finish();
        } else {
            LotteryNoticeDialogFragment.newInstance("每日登录", "积分+" + loginScore + " 快去积分商城逛逛吧").show(getSupportFragmentManager(), "LoginActivity");
        }
    }

    /**
     * Copies the account fields from the response into preferences, one key per value. Nothing is
     * checked or cleared first, so each key is overwritten in place.
     */
    private void saveLoginInfo(LoginEntity login) {
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.userid",
                login.getUserId());
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.encuserid",
                login.getEncUserId());
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.marketBreedVersion",
                login.getMarketBreedVersion());
        PreferenceUtils.putString(context,
                "com.milalin.android.steelpad.gqBreedVersion", login.getGqBreedVersion());
        PreferenceUtils
                .putString(context, "com.milalin.android.steelpad.userecellphone",
                        login.getEncCellphone());
        PreferenceUtils.putString(context,
                "com.milalin.android.steelpad.adminName", login.getAdminName());
        PreferenceUtils.putString(context,
                "com.milalin.android.steelpad.adminPhone", login.getAdminPhone());
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.faceIco",
                login.getFaceIco());
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.showqr",
                login.getShowQr());
    }

    @Override
    public void getPassword(BaseEntity baseEntity) {

    }

    @Override
    public void updatePassword(BaseEntity baseEntity) {

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onStart() {
        // Checks registration first because onStart runs on every return to the foreground, and
        // EventBus rejects a second register of the same subscriber.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only here and not in onStop, so events keep arriving while the screen is in
        // the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Asks the presenter to cancel its pending requests before the view goes away.
        if (loginPresenter != null) {
            loginPresenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void showFailedError(String str) {
        LogUtils.debug(str+lastPhoneNumber+editedPhoneNumber);
        // Only the exact mismatch message is counted; every other error is simply shown as a
        // toast.
        if(!StringUtils.isEmpty(str) && str.equals("密码不匹配！")){
            // If the number was edited since the last counted failure, the count restarts and the
            // current text becomes the new baseline.
            if(!lastPhoneNumber.equals(editedPhoneNumber)){
                loginFailCount=0;
                lastPhoneNumber=edName.getText().toString();
            }
            // Failures 1 to 3 show a toast and increment the count. From the fourth mismatch on
            // the same number, the count stays at 3 and every further mismatch shows the recovery
            // dialog.
            if(loginFailCount>2) {
                TwoButtonDialogFragment twoButtonDialogFragment = TwoButtonDialogFragment.newInstance("密码不匹配，是否找回密码？", "重新填写", "找回密码", getResources().getColor(R.color.leftColor),
                        getResources().getColor(R.color.rightColor));
                twoButtonDialogFragment.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        StringBuilder newPhone = new StringBuilder();
                        for (int i = 0; i < edName.getText().toString().length(); i++) {
                            if (edName.getText().toString().charAt(i) != ' ') {
                                newPhone.append(edName.getText().toString().charAt(i));
                            }
                        }
                        String pNumber=newPhone.toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("phonenumber", pNumber);
                        openActivity(ForgetpasswordActivity.class, bundle);
                        dialog.dismiss();
                    }
                });
                twoButtonDialogFragment.show(getSupportFragmentManager(),TAG);
            }else{
                showToast(str);
                loginFailCount++;
            }
        }else{
            showToast(str);
        }
        // Runs on every path so the progress indicator is always cleared.
        hideProgress();
    }

    @Subscribe
    public void onLoginUserEvent(LoginUserEntity entity) {
        phoneNumber = entity.getCellphone();
        password = entity.getPassword();
        if (!StringUtils.isEmpty(phoneNumber)) {
            // Uses the same 3-4-4 grouping as initViews; setting the text fires the watcher, which
            // finds it already normalized.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phoneNumber.length(); i++) {
                sb.append(phoneNumber.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
            edName.setText(sb.toString());
        }
        edPassword.setText(entity.getNopassword());
        if (rememberpassword.isChecked()) {
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.userpassword",
                    password);
        }
        loginPresenter.login(password, phoneNumber, pushToken, clientId, versionName, deviceId);
    }

    @Subscribe
    public void onPhoneNumberEvent(EBPhoneNumberEntity entity) {
        LogUtils.debug(phoneNumber);
        edName.setText(entity.getPhonenumber());
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }

    /**
     * The hooks in onCreate, onStart, onStop, onPostCreate and onPostResume only report the class
     * name to the tracing library around the base calls; they add no screen logic.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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


}
