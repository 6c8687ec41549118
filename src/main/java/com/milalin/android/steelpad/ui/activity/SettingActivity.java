/*
 * Builds the settings screen: it fills in the version name, cache size and text-size label, then
 * turns taps on its rows into logout, update checks, cache clearing, store rating, a support call
 * or the about page. Logout and version checks are not done here. requestData hands them to a
 * SettingPresenter made in initViews, which answers through the ISetingView callbacks logout,
 * getVersion and showFailedError. Each destructive action first asks for confirmation in a
 * TwoButtonDialogFragment. The lifecycle overrides and onClick also report to a tracing engine,
 * some calls before super and some after.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.VersionEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.statistics.AppStatisticsEntity;
import com.milalin.android.steelpad.presenter.SettingPresenter;
import com.milalin.android.steelpad.presenter.SettingPresenterImpl;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.BrowserLayout;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ISetingView;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.ApkDownloader;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.CacheManager;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.cache.DataCache;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class SettingActivity extends BaseActivity implements ISetingView,TraceFieldInterface{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.iv_f)
    ImageView mIvF;
    @BindView(R.id.iv_redball)
    ImageView mIvRedball;
    @BindView(R.id.rl_f)
    RelativeLayout mRlF;
    @BindView(R.id.iv_s)
    ImageView mIvS;
    @BindView(R.id.rl_s)
    RelativeLayout mRlS;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.rl_cleanCache)
    RelativeLayout mRlCleanCache;
    @BindView(R.id.rl_evaluate)
    RelativeLayout mRlEvaluate;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.rl_update)
    RelativeLayout mRlUpdate;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    @BindView(R.id.sc_rotate)
    SwitchCompat scRotate;
    @BindView(R.id.tv_textsize)
    TextView tvTextsize;
    /**
     * Request types for requestData. TYPE_LOGOUT goes to presenter.logout. TYPE_UPDATE, like any
     * other value, falls into the default branch, which checks for a new version.
     */
    private static final int TYPE_LOGOUT = 0;
    private static final int TYPE_UPDATE = 1;
    /** 关于页面的地址 */
    public static String ABOUT_URL = "http://m.company.example/about/index.html";
    /**
     * Fetched in initViews and cleared with the other caches once clearing is confirmed.
     */
    private DataCache dataCache;
    /**
     * Made once in initViews. It receives logout and version requests from requestData, and its
     * pending requests are cancelled in onDestroy.
     */
    private SettingPresenter presenter;

    /**
     * Channel name from the manifest meta-data, sent with each version check. It is empty when the
     * key is absent or the package lookup fails.
     */
    private String umengChannel = "";

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected View getContentView() {
        // Hands the logout button to the base class as the content view it asks for.
        return mBtnLogout;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the label shows a size picked in TypeSizeActivity, which
        // the rl_typesize row opens. If nothing is stored, the normal zoom is assumed.
        textSizeType = PreferenceUtils.getInt(context, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_NORMAL);
        if(textSizeType==BrowserLayout.TEXT_ZOOM_SMALL){
            tvTextsize.setText("小号");
        }else if (textSizeType==BrowserLayout.TEXT_ZOOM_NORMAL){
            tvTextsize.setText("标准");
        }else if (textSizeType==BrowserLayout.TEXT_ZOOM_LARGE){
            tvTextsize.setText("大号");
        }else{
            tvTextsize.setText("特大");
        }
    }
    @Override
    protected void initViews() {
        mTvTitle.setText("设置");
        // The rl_s row stays bound but is always hidden on this screen.
        mRlS.setVisibility(View.GONE);
        try{
            // GET_META_DATA is needed for appInfo.metaData to be filled in. The catch handles only
            // NameNotFoundException.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL", ""); //渠道名取自manifest中的meta-data
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
            umengChannel = "";
        }
        mTvVersion.setText(PhoneUtils.getInstance().getVersionName(context));
        try {
            // Best effort: any exception from CacheManager leaves the label blank instead of
            // stopping the screen from opening.
            mTvCache.setText(CacheManager.getInstance().getCacheSize(context));
        }catch (Exception e){
            e.printStackTrace();
            mTvCache.setText("");
        }
        // The null checks keep a single presenter and cache instance if initViews runs more than
        // once.
        if (presenter ==null){
            presenter=new SettingPresenterImpl(this);
        }
        if (dataCache==null){
            dataCache=DataCache.getInstance(context);
        }

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void logout(BaseEntity entity) {
        // Presenter callback after logout succeeds. It writes empty strings over the stored login,
        // user id and showqr flag, and signs the analytics profile off. It then posts an
        // EBRefreshMainEntity carrying the first REFRESH_TYPES entry so that subscribers can
        // react, and closes this screen.
        ToastUtils.getInstance().show(context,"您已退出登录！");
        MobclickAgent.onProfileSignOff();
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.usernopassword","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.userid","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.showqr","");
        EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[0]));
        finish();
    }

    @Override
    public void getVersion(final VersionEntity versionEntity) {
        String currentVersion=PhoneUtils.getInstance().getVersionName(context);
        // The check is plain string equality against the installed version name. Any difference
        // counts as an update. For example, installed 2.1.0 against a server value of 2.0.9 still
        // opens the update dialog.
        if (versionEntity.getCurVer().equals(currentVersion)){
            showToast("当前已是最新版本！");
        }else{
            // Only the exact string "true" forces the update; "TRUE" or anything else is optional.
            // When forced, the negative button reads 退出应用 (quit app), and choosing it finishes
            // every activity through ActivityCollector.
            final String forceUpdate=versionEntity.getForceUpdate();
            String negativeStr;
            if (forceUpdate.equals("true")){
                negativeStr="退出应用";
            }else{
                negativeStr="暂不更新";
            }
            TwoButtonDialogFragment fragment=TwoButtonDialogFragment.newInstance("更新内容",versionEntity.getUpdateInfo(),"立即更新",negativeStr,false);
            fragment.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    try {
                        // The download runs in a Runnable posted to a Handler on the calling
                        // thread's looper, so it starts after this click callback returns.
                        // Exceptions inside run are only printed. The outer catch therefore covers
                        // only failures to create the Handler or post to it, and on a forced
                        // update those failures also close the app.
                        Handler mHandler=new Handler();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ApkDownloader.getInstance().download(context,versionEntity.getCurVerUrl(),versionEntity.getCurVer(),forceUpdate);
                                }catch (Exception e){
                                    e.printStackTrace();

                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                        showToast("下载文件异常，请检查网络");
                        if (forceUpdate.equals("true")){
                            ActivityCollector.getInstance().finishAllActivities();
                        }
                    }
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    dialog.dismiss();
                    if (forceUpdate.equals("true")){
                        ActivityCollector.getInstance().finishAllActivities();
                    }
                }
            });
            // Not cancelable, so the back key or a tap outside cannot close the dialog. The user
            // must choose one of its two buttons.
            fragment.setCancelable(false);
            try {
                // show can throw, for example once the activity state has been saved. The user is
                // then told to retry or update from an app store.
                fragment.show(getSupportFragmentManager(),TAG);
            }catch (Exception e){
                e.printStackTrace();
                showToast("检测更新组件异常，重新尝试如还有问题，请到应用市场更新最新版本");
            }


        }
    }

    @Override
    public void showFailedError(String message) {
        showToast(message);
    }

    @Override
    public void requestData(int type) {
        // Both requests are asynchronous. Their results come back later through logout, getVersion
        // or showFailedError.
        switch (type){
            case TYPE_LOGOUT:
                presenter.logout();
                break;
            default:
                presenter.checkVersion(umengChannel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // In-flight logout and version requests are cancelled before the activity is torn down.
        if (presenter!=null){
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
    /**
     * Last text-size preference read in onResume, where it is used only to pick the label.
     */
    private int textSizeType;
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.btn_logout, R.id.changemima, R.id.rl_cleanCache, R.id.rl_evaluate, R.id.rl_about, R.id.rl_f, R.id.rl_typesize,R.id.rl_update})
    public void onClick(View view) {
        // Enter and exit trace calls bracket the switch. The exit call stays at the end so it runs
        // after whichever branch was taken, including ids with no case, such as tv_title.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_logout:
               // Logout reaches the presenter only after the user confirms; the result comes back
               // through logout().
               TwoButtonDialogFragment fragment1=TwoButtonDialogFragment.newInstance("确定要退出登录？","确定","取消",true);
                fragment1.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        requestData(TYPE_LOGOUT);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
                fragment1.show(getSupportFragmentManager(),TAG);
                break;
            case R.id.changemima:
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context,getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_typesize:
                openActivity(TypeSizeActivity.class);
                break;
            case R.id.rl_cleanCache:
                // On confirm, the steps run in order: preferences are blanked, the
                // AppStatisticsEntity table is deleted, CacheManager clears its cache, and only
                // then is the size label read again so it shows the size after clearing.
                // dataCache.clear sits inside the try. If getCacheSize throws, it is skipped, yet
                // the success toast still appears.
                final TwoButtonDialogFragment fragment = TwoButtonDialogFragment.newInstance("确定要清除缓存吗？","确定","取消",true);
                fragment.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        clearLocalCache();
                        Delete.table(AppStatisticsEntity.class);
                        CacheManager.getInstance().clearCache(context);
                        try {
                            mTvCache.setText(CacheManager.getInstance().getCacheSize(context));
                            dataCache.clear();
                        }catch (Exception e){
                            e.printStackTrace();
                            mTvCache.setText("");
                        }
                        dialog.dismiss();
                        showToast("已清空应用缓存！");
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
                fragment.show(getSupportFragmentManager(), TAG);
                break;
            case R.id.rl_evaluate:
                try {
                    // The market URI points at this app's own package id. If no app can handle it,
                    // startActivity throws and the toast says no app store was found.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("没有找到可用的应用市场！");
                }
                break;
            case R.id.rl_update:
                requestData(TYPE_UPDATE);
                break;
            case R.id.rl_about:
                // Opens WebViewActivity with a serialized WebInfoEntity under the key "webinfo".
                // The type "-18" is passed on as it stands.
                WebInfoEntity webInfo=new WebInfoEntity();
                webInfo.setTitle("示例公司介绍");
                webInfo.setType("-18");
                webInfo.setUrl(ABOUT_URL);
                Bundle bundle=new Bundle();
                bundle.putSerializable("webinfo",webInfo);
                openActivity(WebViewActivity.class,bundle);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 清除平台缓存数据
     */
    private void clearLocalCache() {
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.shouyebanner", "");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.gqtips","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.marketBreedVersion","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.gqBreedVersion","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.gqfilterbreedes","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.yellowfilterbreedes","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.gqfiltercitys","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.yellowfiltercitys","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.indexsearch","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.shequsearch","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.pricehistorybreedid","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.pricehistorybreedname","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.pricehistorycityid","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.pricehistorycityname","");
        PreferenceUtils.putString(context,"com.milalin.android.steelpad.showqr","");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after super.onCreate, while the post-create, post-resume, start and stop
        // hooks report before calling super.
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
