/*
 * Splash screen that shows a banner, optionally logs a saved user in, and then moves on. initViews
 * resets several preference keys, starts a 2 s countdown, requests a banner and, when a saved user
 * and phone exist, requests a login. A banner with entries replaces the countdown with a 6 s one
 * and shows the skip text. When the countdown ends, or the skip text is tapped, the app goes to
 * GuideActivity if the saved version differs from the current version name, otherwise to
 * MainActivity. Tapping the banner opens its link in WebViewActivity, and the back key is
 * swallowed.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.IIntroPresenter;
import com.milalin.android.steelpad.presenter.IntroPresenter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IIntroView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.SimCardUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.crypto.EncryptUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

/**
 * 开屏页
 */
@NBSInstrumented
public class IntroActivity extends BaseActivity implements IIntroView,TraceFieldInterface {


    /**
     * Banner image and skip text, assigned by IntroActivity_ViewBinding; both also receive clicks.
     */
    @BindView(R.id.iv_intro)
    ImageView mIvIntro;
    @BindView(R.id.tv_into)
    TextView mTvInto;


    /**
     * Holds whichever countdown is active. loadBanner replaces it, and skip and onDestroy cancel
     * it, so only one timer can navigate.
     */
    private CountDownTimer countDownTimer;

    private IIntroPresenter presenter;

    /**
     * requestData sends REQUEST_INTRO to the banner load; any other tag, including REQUEST_LOGIN,
     * sends the login.
     */
    private static final int REQUEST_INTRO = 0;
    private static final int REQUEST_LOGIN = 1;

    /**
     * Set only when a banner result has at least one entry. It stays null otherwise, which the
     * banner click checks.
     */
    private GetAdvEntity advEntity;
    //用户名密码
    private String userNoPassword = "";
    //登录手机号
    private String loginPhone = "";
    //用户推送id
    private String pushToken = "";
    //个推clientid
    private String pushClientId = "";
    /**
     * These login parameters, like the ones above, are filled only by loadUserInfo and remain
     * empty when no saved user exists.
     */
    private String deviceInfo = "";
    private String channelCode = "";
    private String encryptedUser = "";
    //已保存的版本号
    private String tempVersion = "";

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
        return R.layout.activity_intro;
    }

    @Override
    protected View getContentView() {
        return mIvIntro;
    }

    @Override
    protected void onDestroy() {

        // Cancels the countdown, or its onFinish would open the next screen after this activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Cancels pending banner and login requests and drops the presenter.
        if (presenter != null) {
            presenter.cancelRequests();
            presenter = null;
        }
        super.onDestroy();
    }


    @Override
    protected void initViews() {

        // Skip text stays hidden until a banner arrives in loadBanner.
        mTvInto.setVisibility(View.GONE);


        // Reading the SIM operator may throw; the failure is only printed and the preference is
        // left unwritten.
        try {
            SimCardUtils simCardUtils = new SimCardUtils(getApplicationContext());
            PreferenceUtils.putString(getApplicationContext(), "sim_card_info_operator", simCardUtils.getOperator());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Clears the saved user id and showqr flag on every launch; saveLoginInfo writes them
        // again after a successful login. The domain URL is refreshed from resources.
        PreferenceUtils.putString(getApplicationContext(), "com.milalin.android.steelpad.userid", "");
        PreferenceUtils.putString(getApplicationContext(), "com.milalin.android.steelpad.domainurl", getResources().getString(R.string.domain_url));
        PreferenceUtils.putString(getApplicationContext(), "com.milalin.android.steelpad.showqr", "");

        // The analytics profile is signed off here; login signs it in again with the login phone.
        MobclickAgent.onProfileSignOff();

        // Compared with the current version name when leaving the splash; a mismatch routes to
        // GuideActivity.
        tempVersion = PreferenceUtils.getString(getApplicationContext(), "com.milalin.android.steelpad.apptempversion", "");


        // Default 2 s splash; if no banner arrives in time it goes on by itself.
        // millisUntilFinished is the remaining ms, so 1999 shows as 1.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The skip text is updated on each tick but stays hidden unless a banner has
                // arrived.
                mTvInto.setText("点击跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                // A version mismatch goes to GuideActivity, a match to MainActivity; both branches
                // finish the splash.
                if (!tempVersion.equals(PhoneUtils.getInstance().getVersionName(mContext))) {
                    openActivity(GuideActivity.class);
                    finish();
                } else {
                    openActivity(MainActivity.class);
                    finish();
                }
            }
        };
        // Started before the banner request, so the splash leaves after 2 s even if no banner
        // result ever comes.
        countDownTimer.start();


        if (presenter == null) {
            presenter = new IntroPresenter(this);
        }

        // Banner request first; loadUserInfo may then issue a login through the same presenter.
        requestData(REQUEST_INTRO);

        loadUserInfo();
    }

    private void loadUserInfo() {
        userNoPassword = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.usernopassword");
        loginPhone = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.loginphone");

        // Login is attempted only when both the saved user value and login phone are non-empty.
        if (!StringUtils.isEmpty(userNoPassword) && !StringUtils.isEmpty(loginPhone)) {
            // The saved user value is passed through EncryptUtils.encrypt before it is sent.
            encryptedUser = EncryptUtils.encrypt(userNoPassword);
            pushToken = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.userpushtoken", "");//个推token
            // Prefers the live push client id and falls back to the stored userpushcid when it is
            // empty.
            pushClientId = PushManager.getInstance().getClientid(mContext);
            if (StringUtils.isEmpty(pushClientId)) {
                pushClientId = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.userpushcid", "");//个推cid
            }
            deviceInfo = PhoneUtils.getDeviceInfo(this);
            channelCode = PhoneUtils.getInstance().getChannelCode(this);

            requestData(REQUEST_LOGIN);
        }
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int tag) {
        // Without braces, the else covers every tag except REQUEST_INTRO; for example,
        // requestData(1) sends the login with the fields loadUserInfo filled.
        if (tag == REQUEST_INTRO)
            presenter.loadBanner("1", "");
        else
            presenter.login(encryptedUser, loginPhone, pushToken, pushClientId, deviceInfo, channelCode);

    }

    @OnClick({R.id.iv_intro, R.id.tv_into})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_intro:

                // Tap acts only when a banner has arrived and its first entry has a non-empty src.
                // Otherwise it is ignored and the countdown keeps running.
                if (advEntity != null && advEntity.getAdv() != null && advEntity.getAdv().size() > 0
                        && !StringUtils.isEmpty(advEntity.getAdv().get(0).getSrc())) {

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    WebInfoEntity info = new WebInfoEntity();
                    // The web page data comes from the first banner entry: id, title and src as
                    // the URL.
                    info.setId(advEntity.getAdv().get(0).getId());
                    info.setTitle(advEntity.getAdv().get(0).getTitle());
                    info.setUrl(advEntity.getAdv().get(0).getSrc());
                    info.setType("4");
                    intent.putExtra("webinfo", info);
                    // The countdown is not cancelled here; finishing leads to onDestroy, which
                    // cancels it before onFinish can run.
                    mContext.startActivity(intent);
                    finish();
                }


                break;
            case R.id.tv_into:

                // Cancelled before navigating, so onFinish cannot open a second screen.
                if (countDownTimer != null) countDownTimer.cancel();

                if (!tempVersion.equals(PhoneUtils.getInstance().getVersionName(mContext))) {
                    openActivity(GuideActivity.class);
                    finish();
                } else {
                    openActivity(MainActivity.class);
                    finish();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void startFadeInAnimation() {
        // Builds a 2000 ms fade from transparent to opaque with empty callbacks and attaches it to
        // the skip text when it is bound.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(2000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (mTvInto != null)
            mTvInto.setAnimation(animation);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the user cannot leave the splash with it; other
        // keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public void loadBanner(GetAdvEntity result) {
        // A null or empty banner list changes nothing, so the 2 s countdown started in initViews
        // still decides when to leave.
        if (result.getAdv() != null && result.getAdv().size() != 0) {

            advEntity = result;

            // getUrl supplies the displayed image, while the click handler uses getSrc as the
            // link.
            String url = result.getAdv().get(0).getUrl();
            // An empty URL shows plain white. Otherwise the image loads in RGB_565, at 2 bytes per
            // pixel, with white as both placeholder and error image.
            if (StringUtils.isEmpty(url))
                mIvIntro.setImageResource(R.color.white);
            else
                Picasso.with(mContext).load(url).config(Bitmap.Config.RGB_565).placeholder(R.color.white).error(R.color.white).into(mIvIntro);

            if (mTvInto != null)
                mTvInto.setVisibility(View.VISIBLE);

            // The earlier countdown must be stopped, or both timers would reach onFinish and open
            // the next screen twice.
            if (countDownTimer != null)
                countDownTimer.cancel();

            // 6000 ms with 1000 ms ticks: the first tick reports about 5999 ms, shown as 5,
            // counting down from there.
            countDownTimer = new CountDownTimer(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvInto.setText("点击跳过 " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {

                    if (!tempVersion.equals(PhoneUtils.getInstance().getVersionName(mContext))) {
                        openActivity(GuideActivity.class);
                        finish();
                    } else {
                        openActivity(MainActivity.class);
                        finish();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void login(LoginEntity result) {
        String loginScore = result.getLoginScore();
        // A score such as "10" shows the first-login message with that score; an empty value or
        // "0" shows the welcome-back message.
        if (!StringUtils.isEmpty(loginScore) && !loginScore.equals("0"))
            ToastUtils.getInstance().show(mContext, "登录成功！这是您今日首次登录，获得" + loginScore + "积分！");
        else
            ToastUtils.getInstance().show(mContext, "登录成功，欢迎您回来");

        // Stores the returned data, then signs the analytics profile in with the login phone.
        saveLoginInfo(result);

        MobclickAgent.onProfileSignIn(loginPhone);
    }

    private void saveLoginInfo(LoginEntity result) {
        // Overwrites the user id and showqr flag that initViews blanked, along with the other
        // values returned by login.
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.userid", result.getUserId());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.encuserid", result.getEncUserId());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.marketBreedVersion", result.getMarketBreedVersion());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.gqBreedVersion", result.getGqBreedVersion());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.userecellphone", result.getEncCellphone());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.adminName", result.getAdminName());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.adminPhone", result.getAdminPhone());
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.showqr", result.getShowQr());
    }


    @Override
    public void showFailedError(String message) {
        showToast(message);
    }

    @Override
    protected void showToast(String message) {
        // Empty messages and a null context are skipped, so failures without text show nothing.
        if (!StringUtils.isEmpty(message) && mContext != null)
            ToastUtils.getInstance().show(mContext, message);
    }

    /**
     * This and the lifecycle overrides below report to the tracing engine around each superclass
     * call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
