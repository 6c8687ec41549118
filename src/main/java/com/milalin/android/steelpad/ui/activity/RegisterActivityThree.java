/*
 * Last step of sign-up: collects a name and password and registers them with the phone number and
 * validation code passed in from the previous step. readArguments fills the phone and code fields,
 * and initViews creates the presenter and sets up the screen. The tv_login click runs local checks
 * before presenter.register is called. The presenter answers through the IAccounterView callbacks,
 * and of these only register, updatePassword and showFailedError do anything here. On success the
 * screen opens login and then posts the credentials on EventBus. The lifecycle overrides also
 * report start, stop, post-create and post-resume to the NBS monitoring agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.LoginUserEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.AccounterPresenter;
import com.milalin.android.steelpad.presenter.LoginPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.crypto.EncryptUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented public class RegisterActivityThree extends BaseActivity
		implements IAccounterView, TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.ed_password)
    EditText edpassword;
    @BindView(R.id.ed_name)
    EditText edname;


    /**
     * Declared as AccounterPresenter but created as a LoginPresenter in initViews; its requests
     * are cancelled in onDestroy.
     */
    private AccounterPresenter presenter ;

    @Override protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    /**
     * Filled from the "validateCode" argument; getString returns null when that key is absent, and
     * submitRegistration checks this value before registering.
     */
    private String validateCode = "";
    private String name = "";
    /**
     * password is stored in a field because the register callback reads it after the request
     * returns.
     */
    private String password = "";

    @Override protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * The keys "validateCode" and "phonenumber" match the ones
     * RegisterActivityTwo.checkValidateCode puts into its bundle.
     */
    @Override protected void readArguments(Bundle arguments) {
        if(arguments != null){
            validateCode = arguments.getString("validateCode");
            phoneNumber = arguments.getString("phonenumber");
        }
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_registerthree;
    }

    /**
     * Stays null when no arguments arrive, and is passed to register and to the posted
     * LoginUserEntity as it is.
     */
    private String phoneNumber;

    @Override protected View getContentView() {
        return rlLoading;
    }

    /**
     * On a presenter failure the message is shown and both the loading and progress indicators are
     * hidden.
     */
    @Override public void showFailedError(String string) {
        showToast(string);
        hideLoading();
        hideProgress();
    }

    @Override
    protected void initViews(){
        // The presenter is created only on the first call, so a repeat initViews keeps the same
        // one.
        if(presenter==null){presenter = new LoginPresenter(this);}

        tvTitle.setText("设置密码姓名(3/3)");
        rlS.setVisibility(View.GONE);
        // The password transformation masks the typed characters in the field.
        edpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override protected void onNetStatusChanged(NetUtils.NetType mNetWorkState) {

    }

    @Override
    protected  void initData(Bundle savedInstanceState){

    }

    @Override public void requestData(int requestType) {

    }

    /**
     * rl_f is bound here but has no case in the switch, so a tap on it reaches default and does
     * nothing.
     */
    @OnClick({R.id.rl_back,R.id.rl_f,R.id.tv_login,R.id.ll_aboutdoft,R.id.ll_phone})
    public void onClick(View v){
        // Each click is wrapped between NBS enter and exit calls, which is why the switch uses
        // break rather than return.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_login:
                // The analytics event is sent before validation, so it counts every tap, including
                // ones that fail the checks.
                MobclickAgent.onEvent(mContext, "signup_finish");
                submitRegistration();
                break;
            case R.id.ll_aboutdoft:
                WebInfoEntity webInfo=new WebInfoEntity();
                webInfo.setTitle("关于软件");
                webInfo.setType("-1");
                // The help URL is the stored domain preference plus a fixed path; if no domain is
                // stored, the default "" leaves only the path.
                webInfo.setUrl(PreferenceUtils.getString(mContext,"com.milalin.android.steelpad.domainurl","")+"/v4/help/soft.html");
                Bundle bundle=new Bundle();
                bundle.putSerializable("webinfo",webInfo);
                openActivity(WebViewActivity.class,bundle);
                break;
            case R.id.ll_phone:
                PhoneUtils.getInstance().callPhone(mContext,"400-000-0000");
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 提交注册
     */
    private void submitRegistration() {

        // The checks run in the order password, name, validation code; the first one that fails
        // shows its dialog and returns, so at most one dialog appears per tap.
        name = edname.getText().toString();
        password = edpassword.getText().toString();

        if(!StringUtils.isValidPassword(password)){
            NoticeDialogFragment dialog=NoticeDialogFragment.newInstance("请输入6～20位数字或字母组成的密码",true);
            dialog.show(getSupportFragmentManager(),"");
            return;
        }

        // The extra length check caps the name at 20 characters whatever isName accepts.
        if(!StringUtils.isName(name)||name.length()>20){
            NoticeDialogFragment dialog=NoticeDialogFragment.newInstance("您输入1-20位的汉字或字母组成的姓名",true);
            dialog.show(getSupportFragmentManager(),"");
            return;
        }

        // The code comes from the previous screen, not from user input here, so this guards
        // against a missing or empty argument.
        if(StringUtils.isEmpty(validateCode)){
            NoticeDialogFragment dialog=NoticeDialogFragment.newInstance("验证码为空",true);
            dialog.show(getSupportFragmentManager(),"");
            return;
        }

        // register receives phone, code, name and password in that order; its result comes back
        // through register or showFailedError.
        presenter.register(phoneNumber ,validateCode,name,password);
    }

    @Override public void getValidateCode(BaseEntity obj) {

    }

    @Override public void checkValidateCode(BaseEntity obj) {

    }

    /**
     * Shows the success toast and opens login; the posting of credentials is delayed below.
     */
    @Override public void register(BaseEntity obj) {
        showToast("注册成功");
        openActivity(LoginActivity.class);
        // The Handler is created on the UI thread, so the runnable runs there after 200 ms, which
        // gives the login screen time to start before the event is posted.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // The posted entity carries both the value from EncryptUtils.encrypt and the plain
                // password read at submit time.
                String md5pwd = EncryptUtils.encrypt(password);
                EventBus.getDefault().post(new LoginUserEntity(md5pwd, phoneNumber, password));
            }
        }, 200);
    }

    @Override public void login(LoginEntity obj) {

    }

    @Override public void getPassword(BaseEntity obj) {

    }

    /**
     * updatePassword only shows the entity's error string.
     */
    @Override public void updatePassword(BaseEntity obj) {
        showToast(obj.getErrorstr());
    }

    /**
     * Pending presenter requests are cancelled before super.onDestroy, so no callback reaches this
     * screen after it is destroyed.
     */
    @Override protected void onDestroy() {
        if(presenter!=null){
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override public void onPostCreate(Bundle savedInstanceState)
    {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume()
    {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
