/*
 * Runs the user profile screen. Each time the screen resumes it asks the presenter for the
 * profile, and the myInfo callback fills the views, caches the values in preferences and then
 * requests banner ads, which loadBanner starts scrolling. The myInfo field stays null until the
 * first profile arrives, and showLoading, showFailedError and the openvip click all branch on that
 * null. Clicks on the listed views open other screens, some with a Bundle of string flags, or dial
 * the administrator's number. EventBus registration lasts from onStart to onDestroy, so a refresh
 * event can close the screen.
 */
package com.milalin.android.steelpad.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MyInfoEnity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.ChangeNamePresenter;
import com.milalin.android.steelpad.presenter.MyInfoPresenter;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImagePresentBanner;
import com.milalin.android.steelpad.ui.viewinterface.IMyinforView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
@NBSInstrumented
public class PersonCenterActivity extends BaseActivity implements IMyinforView {

    /**
     * Flags for requestData. REQUEST_MY_INFO loads the profile, and REQUEST_BANNER, or any other
     * value, loads the banner ads.
     */
    private static final int REQUEST_MY_INFO = 0;
    private static final int REQUEST_BANNER = 1;
    /**
     * Built once in initViews, before onResume calls requestData through it. Its pending requests
     * are cancelled in onDestroy.
     */
    private ChangeNamePresenter presenter;
    /**
     * Null until myInfo() stores the first profile. Several methods read that null as meaning
     * nothing has loaded yet.
     */
    private MyInfoEnity myInfo;
    private String shopMsg;
    //我的消息 0:代表没有新消息,1:代表有新消息

    @BindView(R.id.im_tys)
    ImageView imTys;
    /**
     * Handed to the base class by getContentView as the screen's content view.
     */
    @BindView(R.id.rl_loading)
    ScrollView rlLoading;
    private String myNotice = "0";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.person)
    RelativeLayout person;
    @BindView(R.id.im_isvip)
    ImageView imIsvip;
    @BindView(R.id.openvip)
    TextView openvip;
    @BindView(R.id.touxinag)
    CircleImageview touxinag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tv_cashxf)
    TextView tvCashxf;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.tv_diyongquan)
    TextView tvDiyongquan;
    @BindView(R.id.shoucangjia)
    LinearLayout shoucangjia;
    @BindView(R.id.ll_diyongquan)
    LinearLayout llDiyongquan;
    @BindView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @BindView(R.id.iv_logobg)
    View logoBg;
    @BindView(R.id.iv_xiaoxi_new)
    ImageView ivXiaoxiNew;
    @BindView(R.id.shiyong)
    LinearLayout shiyong;
    @BindView(R.id.ll_points_mall)
    LinearLayout llPointsMall;
    @BindView(R.id.banner)
    ImagePresentBanner mBanner;
    @BindView(R.id.yijian)
    LinearLayout yijian;
    @BindView(R.id.lianxi)
    LinearLayout lianxi;
    @BindView(R.id.ll_tools)
    LinearLayout llTllos;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.guanggao)
    LinearLayout guanggao;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.tv_adminName)
    TextView tvAdminName;
    @BindView(R.id.rl_administrator)
    RelativeLayout rlAdministrator;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    /**
     * Copies of the last profile's values. Each is empty until myInfo() runs, and each is
     * overwritten on every later profile.
     */
    private String userName = "";
    private String faceIco = "";
    private String adminName = "";
    private String adminPhone = "";
    private String registerTime = "";
    private String cashConsume = "";
    private String restScore = "";
    private String restCoupon = "";
    private String userType = "";
    private String birthday = "";
    private String sex = "";
    private String companyName = "";
    private String nickName = "";
    private String address = "";

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personcenter;
    }

    @Override
    protected View getContentView() {
        return rlLoading;
    }

    @Override
    protected void initViews() {
        // Hides rl_s, rl_f and the logo background and blanks the title. The null check keeps an
        // existing presenter instead of building a second one.
        rlS.setVisibility(View.GONE);
        rlF.setVisibility(View.GONE);
        tvTitle.setText("");
        logoBg.setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new MyInfoPresenter(PersonCenterActivity.this);
        }
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // REQUEST_MY_INFO loads the profile on every return to this screen, so edits made on pages opened
        // from here show up when the user comes back.
        requestData(REQUEST_MY_INFO);
    }

    @Override
    public void requestData(int lodFlag) {
        // Any flag other than REQUEST_MY_INFO requests banners, with "2" and an empty string as the
        // presenter's arguments.
        if (lodFlag == REQUEST_MY_INFO) {
            presenter.loadMyInfo();
        } else{
            presenter.loadBanner("2", "");
        }

    }

    /**
     * The views of the switch below; PersonCenterActivity_ViewBinding routes their clicks here.
     */
    @OnClick({R.id.openvip, R.id.setting, R.id.shoucangjia, R.id.xiaoxi, R.id.yijian, R.id.shiyong,
            R.id.lianxi, R.id.rl_back, R.id.ll_cash, R.id.ll_jifen, R.id.ll_diyongquan, R.id.rl_f,
            R.id.rl_right, R.id.rl_administrator, R.id.person, R.id.ll_tools, R.id.ll_points_mall})
    public void onClick(View view) {
        // The trace hooks enter here and exit after the switch. Every case ends in break, so
        // onClickEventExit runs for each handled id.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.person:
                this.openActivity(PersonDetailsActivity.class);
                break;
            case R.id.ll_cash:
                bundle = new Bundle();
                // ll_cash sends flag "1", ll_jifen sends "2" and ll_diyongquan sends "3", all to
                // the same CashCouponActivity. The three cases share the local bundle variable.
                bundle.putString("flag", "1");
                this.openActivity(CashCouponActivity.class,bundle);
                break;
            case R.id.ll_jifen:
                bundle = new Bundle();
                bundle.putString("flag", "2");
                this.openActivity(CashCouponActivity.class, bundle);
                break;
            case R.id.ll_diyongquan:
                bundle = new Bundle();
                bundle.putString("flag", "3");
                this.openActivity(CashCouponActivity.class, bundle);
                break;
            case R.id.shoucangjia:
                this.openActivity(FavoritesActivity.class);
                break;
            case R.id.xiaoxi:
                this.openActivity(NotifyActivity.class);
                break;
            case R.id.yijian:
                bundle = new Bundle();
                // The feedback screen gets fixed values: contentType "1", objectType "0", and
                // empty objectId and channelId.
                bundle.putString("contentType", "1");
                bundle.putString("objectType", "0");
                bundle.putString("objectId", "");
                bundle.putString("channelId","");
                this.openActivity(FeedbackActivity.class, bundle);
                break;
            case R.id.shiyong:
                WebInfoEntity webInfoEntity = new WebInfoEntity();
                webInfoEntity.setTitle("使用帮助");
                webInfoEntity.setType("-1");
                // The URL is the stored domain preference followed by "/v4/help/help.html". It
                // travels with the title and type "-1" inside one Serializable WebInfoEntity under
                // the key "webinfo".
                webInfoEntity.setUrl(PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.domainurl","")+ "/v4/help/help.html");
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("webinfo", webInfoEntity);
                this.openActivity(WebViewActivity.class, bundle1);
                break;
            case R.id.lianxi:
                this.openActivity(LinkmanActivity.class);
                break;
            case R.id.setting:
                this.openActivity(SettingActivity.class);
                break;
            case R.id.ll_tools:
                this.openActivity(SchoolActivity.class);
                break;
            case R.id.rl_administrator:
                // adminPhone stays "" until the first profile arrives, so an early tap passes an
                // empty number.
                PhoneUtils.getInstance().callPhone(mContext, adminPhone);
                break;
            case R.id.rl_right:
                this.openActivity(UserRightsActivity.class);
                break;
            case R.id.ll_points_mall:
                this.openActivity(PointsStoreActivity.class);
                break;
            case R.id.openvip:
                // This reads myInfo, which is assigned only in myInfo(). A click before the first
                // profile arrives is ignored.
                if (myInfo == null) {
                    break;
                }
                Bundle  bundle2 = new Bundle();
                // The loaded profile's businessTypeId and an empty breedId are the only extras
                // given to the payment screen.
                bundle2.putString("businessTypeId",myInfo.getBusinessTypeId());
                bundle2.putString("breedId","");
                this.openActivity(OnlinePayActivity.class,bundle2);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showLoading() {
        // Only the first load shows the base loading view. Reloads triggered by later onResume
        // calls keep the profile already on screen.
        if (myInfo == null) {
            super.showLoading();
        }
    }

    @Override
    public void myInfo(MyInfoEnity myInfo) {
        // Order of work: store the profile, copy its fields, update the views, cache the values in
        // preferences, then request banners. As a result, banners are asked for only after a
        // profile has loaded.
        this.myInfo = myInfo;
        shopMsg = myInfo.getShopMsg();
        myNotice = myInfo.getMyNotice();
        userName = myInfo.getName();
        faceIco = myInfo.getFaceIco();
        adminName = myInfo.getAdminName();
        adminPhone = myInfo.getAdminPhone();
        registerTime = myInfo.getRegisterTime();
        cashConsume = myInfo.getCashConsume();
        restScore = myInfo.getRestScore();
        restCoupon = myInfo.getRestCoupon();
        userType = myInfo.getUserType();
        sex = myInfo.getSex();
        companyName = myInfo.getCompanyName();
        nickName = myInfo.getNickName();
        address = myInfo.getAddress();
        birthday = myInfo.getBirthday();
        String mTouxiang = myInfo.getFaceIco();
        // equals is called on the profile's own values, so getMyNotice and getUserType must return
        // non-null here. A value of "1" shows the new-message dot, and any other value hides it.
        if(myNotice.equals("1")){
            ivXiaoxiNew.setVisibility(View.VISIBLE);
        }else {
            ivXiaoxiNew.setVisibility(View.GONE);
        }
        // When there is no avatar URL, the local viptouxiang drawable is decoded directly. When
        // there is one, the same drawable is passed to Picasso's placeholder() and error() calls. RGB_565 is
        // used for the avatar bitmap.
        if (!StringUtils.isEmpty(mTouxiang)) {
            Picasso.with(mContext).load(mTouxiang).config(Bitmap.Config.RGB_565).placeholder(R.drawable.viptouxiang).error(R.drawable.viptouxiang).into(touxinag);
        } else {
            touxinag.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.viptouxiang));
        }
        tvCashxf.setText(cashConsume);
        tvJifen.setText(restScore);
        tvDiyongquan.setText(restCoupon);
        tvName.setText(userName);
        // A userType of "2" shows the im_tys badge, and this same value is saved below under the
        // isSpecialUser key.
        if(userType.equals("2")) {
            imTys.setVisibility(View.VISIBLE);
        }else{
            imTys.setVisibility(View.GONE);
        }
        tvAdminName.setText(adminName);
        number.setText(adminPhone);

        // Each value is written under its own preference key. The avatar URL is saved exactly as
        // received, even when empty, and the cash value goes under the "restcashConsume" key.
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.name",userName);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.faceIco",mTouxiang);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.birthday",birthday);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.adminName",adminName);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.adminPhone",adminPhone);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.registerTime",registerTime);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.restcashConsume",cashConsume);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.restScore",restScore);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.restCoupon",restCoupon);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.isSpecialUser",userType);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.sex",sex);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.companyName",companyName);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.nickName",nickName);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.address",address);
        // Chaining the banner request here means each resume issues two requests in sequence, the
        // profile first and then the banners.
        this.requestData(REQUEST_BANNER);
    }

    @Override
    public void updateMyInfo(BaseEntity baseEntity) {

    }

    @Override
    public void uploadFaceIco(BaseEntity baseEntity) {

    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {
        // The banner is set up only for a non-null, non-empty list and a bound view. For example,
        // when getAdv() has size 0, nothing is changed and no scrolling starts.
        if (getAdvEntity.getAdv() != null && getAdvEntity.getAdv().size() > 0 && mBanner != null) {
            mBanner.setHolderCreator(BannerHolderCreator.class).setSource(getAdvEntity.getAdv()).setIndicator(BannerIndicator.class).startScroll();
        }
    }

    @Override
    public void showFailedError(String s) {
        // Before any profile has loaded, the error goes to the base class's failure view. After
        // one has loaded, a toast shows the message and the existing data stays visible.
        if (myInfo == null) {
            super.showFailedError(s);
        } else {
            this.showToast(s);
        }
    }



    @Override
    protected void onDestroy() {
        // Unregistering here rather than in onStop means refresh events still reach this screen
        // while it is stopped. Pending presenter requests are then cancelled before the base
        // teardown runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The monitor is notified before super.onStart. Registration is guarded because onStart
        // runs on every return to the foreground, and EventBus rejects a second register call for
        // the same subscriber.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after the base onCreate has finished.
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
        // The stop is reported to the monitor before the base onStop runs, mirroring the order
        // used in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();

    }

    /**
     * Closes this screen on a matching refresh event that does not come from "credit".
     *
     * @param event
     */
    @Subscribe
    public void onRefreshMainEvent(EBRefreshMainEntity event) {
        // The event closes this screen only when it matches the first REFRESH_TYPES entry and its
        // source does not contain "credit". Both getType and getSource must be non-null.
        if (event.getType().equals(AppConstants.REFRESH_TYPES[0]) && !event.getSource().contains("credit")) {
            this.finish();
        }
    }

}
