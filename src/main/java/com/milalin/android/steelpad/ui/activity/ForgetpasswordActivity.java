/*
 * Password-recovery screen: the user types the code shown in a captcha image, and the activity
 * asks the presenter to retrieve the password for the phone number read in readArguments.
 * initViews creates the presenter, loads a captcha tagged with a fresh encrypted serial, and
 * prepares the confirmation dialog. Tapping the image loads a new captcha; tapping the submit view
 * runs validateAndSubmit, which calls requestData. Of the IAccounterView callbacks, only
 * getPassword and showFailedError act here: getPassword shows the dialog, and confirming it closes
 * the screen. phoneNumber, captchaSn and validateCode are the state that requestData reads.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.AccounterPresenter;
import com.milalin.android.steelpad.presenter.LoginPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.OneButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.crypto.EncryptUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class ForgetpasswordActivity extends BaseActivity implements OneButtonDialogFragment.OnConfirmListener, IAccounterView
{
    /**
     * Created on the first wrong-length entry and reused for later ones.
     */
    private NoticeDialogFragment noticeDialog;
    /**
     * Built once in initViews with this activity as its listener, so confirming it reaches
     * onConfirm.
     */
    private OneButtonDialogFragment oneButtonDialog;
    /**
     * Declared as AccounterPresenter but filled with a LoginPresenter in initViews; requestData
     * and onDestroy rely on it.
     */
    private AccounterPresenter presenter;
    /**
     * Text taken from edCode by validateAndSubmit and sent as the third argument of
     * retrievePassword.
     */
    private String validateCode;
    /**
     * Stays null when readArguments gets no bundle, and is then passed to retrievePassword as
     * null.
     */
    private String phoneNumber;
    /**
     * The same serial goes into the captcha image URL and into retrievePassword, so each reload
     * replaces the two together.
     */
    private String captchaSn;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Without a bundle the phone number is left unset.
        if ( savedInstanceState != null )
        {
            this.phoneNumber = savedInstanceState.getString("phonenumber");
        }
    }

    @Override
    public void showLoading() {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected View getContentView() {
        return rlLoading;
    }

    @Override
    public void showFailedError(String message) {
        showToast(message);
        hideProgress();
    }

    @Override
    protected void initViews() {
        // Keeps an existing presenter if initViews runs again.
        if ( this.presenter == null )
        {
            this.presenter = new LoginPresenter(this);
        }
        // Needs imCode already bound, because Picasso loads straight into it.
        loadCaptcha();
        this.tvTitle.setText("找回密码");
        this.rlS.setVisibility(View.GONE);
        // Set up before any request can return, because getPassword shows this dialog.
        this.oneButtonDialog = OneButtonDialogFragment.newInstance("密码已发送请注意查收", true);
        this.oneButtonDialog.setListener(this);
    }

    /**
     * Draws a random integer from 0 to 9999, encrypts its decimal text with EncryptUtils into
     * captchaSn, and has Picasso load CAPTCHA_URL plus "&captchaSn=" and that serial into imCode.
     * The same drawable is shown while loading and on error. For example, a draw of 0.4321 gives
     * 4321, and its encrypted text becomes the serial.
     */
    private void loadCaptcha() {
        this.captchaSn = EncryptUtils.encrypt(String.valueOf((int)(Math.random() * 10000)));
        // RGB_565 uses two bytes per pixel and has no alpha channel; fit() scales the image to
        // imCode's measured size.
        Picasso.with( context ).load( AppConstants.CAPTCHA_URL + "&captchaSn=" + this.captchaSn )
                .placeholder( R.drawable.replay_get_number_btn )
                .config( Bitmap.Config.RGB_565)
                .error( R.drawable.replay_get_number_btn )
                .fit()
                .into( this.imCode );
        LogUtils.debug( (int)(Math.random() * 10000) + this.captchaSn );
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {}

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    public void requestData(int what) {
        // The what argument is ignored; the request uses the three values saved by
        // validateAndSubmit and readArguments.
        this.presenter.retrievePassword( this.phoneNumber, this.captchaSn, this.validateCode );
    }

    @Override
    public void getValidateCode(BaseEntity pState) { }

    @Override
    public void checkValidateCode(BaseEntity pEntity) { }

    @Override
    public void register(BaseEntity pState) { }

    @Override
    public void login(LoginEntity pModel) { }

    @Override
    public void getPassword(BaseEntity pState) {
        // Logs an analytics event before the success dialog is shown.
        MobclickAgent.onEvent(context,"fpwd_tips_iknow");
        this.oneButtonDialog.show( this.getSupportFragmentManager(), "" );
    }

    @Override
    public void updatePassword(BaseEntity pState) {

    }

    @Override
    public void onConfirm(MaterialDialog dialog) {
        // Confirming the password-sent dialog closes the screen.
        finish();
    }

    /**
     * Each listed id is routed here by ForgetpasswordActivity_ViewBinding through a debouncing
     * listener.
     */
    @OnClick({R.id.rl_back,R.id.rl_f,R.id.tv_login, R.id.im_code,R.id.ll_aboutdoft,R.id.ll_phone})
    public void onClick( View view ){
        switch ( view.getId() )
        {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context,getResources().getString(R.string.kefu_tel));
                break;
            case R.id.im_code:
                MobclickAgent.onEvent(context,"fpwd_img_verification");
                // Clears the typed code so an answer to the old image isn't submitted against the
                // new serial.
                this.edCode.setText("");
                loadCaptcha();
                break;
            case R.id.tv_login:
                MobclickAgent.onEvent(context,"fpwd_enter_verification");
                validateAndSubmit();
                break;
            case R.id.ll_aboutdoft:
                    // The page URL is the domain stored in preferences plus the help path; with no
                    // stored domain, it is the bare path.
                    WebInfoEntity webInfo = new WebInfoEntity();
                    webInfo.setTitle("关于软件");
                    webInfo.setType("-1");
                    webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")+"/v4/help/soft.html");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("webinfo",webInfo);
                    openActivity(WebViewActivity.class,bundle);
                break;
            case R.id.ll_phone:
                PhoneUtils.getInstance().callPhone(context,"555-010-0199");
                break;
        }
    }

    /**
     * Accepts only input of exactly four characters, of any kind. For example, "ab1" (3
     * characters) shows the notice dialog and sends nothing, while "1234" calls requestData(0).
     * The notice dialog is created on the first wrong entry, and the same instance is shown again
     * after that.
     */
    private void validateAndSubmit() {
        this.validateCode = this.edCode.getText().toString();
        if ( this.validateCode.length() != 4 )
        {
            if ( this.noticeDialog == null )
            {
                this.noticeDialog = NoticeDialogFragment.newInstance( "您输入的验证码有误", true );
                this.noticeDialog.show( getSupportFragmentManager(), "" );
            } else {
                this.noticeDialog.show( getSupportFragmentManager(), "" );
            }
        } else {
            requestData(0);
        }
    }

    /**
     * These fields are set by the view binding and set back to null when it unbinds.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.im_code)
    ImageView imCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_loading)
    LinearLayout rlLoading;

    @Override
    protected void onDestroy() {
        // Pending presenter requests are cancelled before the base class is torn down; presenter
        // is null only if initViews never ran.
        if ( this.presenter != null )
        {
            this.presenter.cancelRequests();
        }
        super.onDestroy();
    }

}
