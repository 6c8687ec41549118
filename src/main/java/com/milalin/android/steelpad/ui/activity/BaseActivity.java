/*
 * The base Activity for every page. onCreate runs a fixed sequence: window flags, super.onCreate,
 * layout and ButterKnife binding, EventBus registration, arguments, the loading view, initViews,
 * initListeners, initData, the network receiver, and finally the login check. onDestroy undoes
 * these registrations. Subclasses steer the sequence by overriding the boolean hooks and the empty
 * step methods. The IBaseView methods give presenters one way to show loading, empty, error, toast
 * and progress states, and to read request values such as the user id and machine code.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.loading.LoadingView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IBaseView;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有页面的基础Activity：依次设置布局、绑定视图、读取参数、初始化视图和数据；
 * 提供加载状态、提示、跳转和请求公共参数。
 */
public class BaseActivity extends SwipeBackActivity implements IBaseView {

    /**
     * The simple class name, used as the page name in page statistics and as the notice dialog's
     * fragment tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Both fields hold this Activity; they are set first in onCreate so that hooks called from it
     * can use them.
     */
    protected Context context;
    protected Context mContext;

    private Unbinder unbinder;
    /**
     * Stays null unless getContentView returns a view; every state method below checks for null.
     */
    private LoadingView loadingView;
    private Dialog progressDialog;
    private BroadcastReceiver netReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        mContext = this;
        // Window flags are added before super.onCreate and before any content view is set.
        if (isTranslucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // setStatusBarColor exists only from Lollipop on, so older versions keep the default
        // status bar.
        if (isShowTint() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the collector holds every live page.
        ActivityCollector.getInstance().addActivity(this);
        if (!isToolbarEnabled() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // With a layout id of 0, nothing is inflated or bound, and unbinder stays null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        // readArguments is skipped entirely when the intent carries no extras, so the subclass
        // fields keep their defaults.
        if (extras != null) {
            readArguments(extras);
        }
        // getContentView is called after binding and after reading arguments, so it may return a
        // bound field.
        if (getContentView() != null) {
            loadingView = new LoadingView(getContentView());
        }
        // The loading state is shown before initViews, so the subclass clears it later with
        // hideLoading.
        if (isLoadingEnabled()) {
            showLoading();
        }
        // The order is views, then listeners, then data, so initData can rely on views and
        // listeners being ready.
        initViews();
        initListeners();
        initData(savedInstanceState);
        if (needsNetworkCheck()) {
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    // A NONE type goes to onNetworkDisconnected; any other type goes to
                    // onNetStatusChanged.
                    NetUtils.NetType type = NetUtils.getNetType(ctx);
                    if (type == NetUtils.NetType.NONE) {
                        onNetworkDisconnected();
                    } else {
                        onNetStatusChanged(type);
                    }
                }
            };
            // Registered only when needsNetworkCheck is true; onDestroy uses the non-null field to
            // know it must unregister.
            registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // The login check runs last, after the page is built. It opens the login page but leaves
        // this page open.
        if (isLoginRequired()) {
            checkLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under TAG only when isNeedStatistics is true, which is
        // the default.
        if (isNeedStatistics()) {
            MobclickAgent.onPageStart(TAG);
        }
    }

    @Override
    protected void onPause() {
        if (isNeedStatistics()) {
            MobclickAgent.onPageEnd(TAG);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy in this order: receiver, EventBus, view bindings,
        // then the progress dialog, so no dialog stays attached to a finished window.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        hideProgress();
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected boolean isSwipeDisabled() {
        return !isSwipeBackEnabled();
    }

    /** 布局id，0表示不设置布局 */
    protected int getLayoutId() {
        return 0;
    }

    /** 读取启动页面时传入的参数(getIntent().getExtras()) */
    protected void readArguments(Bundle extras) {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /** 加载、空数据、出错状态显示在这个视图的位置上 */
    protected View getContentView() {
        return null;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isTranslucentStatusBar() {
        return false;
    }

    /** 全屏：隐藏状态栏 */
    protected boolean isFullScreen() {
        return false;
    }

    /** 状态栏着主题色 */
    protected boolean isShowTint() {
        return false;
    }

    /** 打开页面时先显示加载状态 */
    protected boolean isLoadingEnabled() {
        return false;
    }

    /** 需要登录的页面，未登录时打开登录页 */
    protected boolean isLoginRequired() {
        return false;
    }

    /** 是否统计页面的打开和离开 */
    protected boolean isNeedStatistics() {
        return true;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected boolean needsNetworkCheck() {
        return false;
    }

    protected void onNetStatusChanged(NetUtils.NetType type) {
    }

    protected void onNetworkDisconnected() {
    }

    /** 出错页上点击重试 */
    protected void onNetworkRetry() {
        // The default retry calls requestData(0), which does nothing unless the subclass overrides
        // it.
        requestData(0);
    }

    public String getPageKey() {
        return "";
    }

    public String getSubType() {
        return "";
    }

    /** 从哪里打开的本页，页面统计用 */
    public String getPageSource() {
        return "";
    }

    @Override
    public void requestData(int requestCode) {
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        openActivityForResult(pClass, requestCode, null);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String p) {
        // Empty messages are skipped. The checks run in order, so a message containing both
        // "connect" and "time" becomes an empty string rather than the timeout text. A message
        // such as "timeout" becomes "网络请求超时！".
        if (!StringUtils.isEmpty(p)) {
            if (p.contains("connect"))
                p = "";
            else if (p.contains("Unable to resolve host"))
                p = "无法连接服务器！";
            else if (p.contains("time"))
                p = "网络请求超时！";
            ToastUtils.getInstance().show(this, p);
        }
    }

    @Override
    public void toToast(String toast) {
        showToast(toast);
    }

    @Override
    public void showLoading() {
        if (loadingView != null) loadingView.showLoading(null);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.restore();
    }

    @Override
    public void showFailedError(String message) {
        // Without a loading view, the error falls back to a toast; otherwise it replaces the
        // content and offers a retry action.
        if (loadingView == null) {
            showToast(message);
            return;
        }
        loadingView.showAction(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkRetry();
            }
        });
    }

    @Override
    public void showEmpty() {
        // Without a loading view, both empty states do nothing.
        if (loadingView != null) loadingView.showRetry("暂时木有数据哟", null);
    }

    @Override
    public void showEmpty(String tip, int resId) {
        if (loadingView != null) loadingView.showWithIcon(tip, resId, null);
    }

    @Override
    public void hideEmpty() {
        // Restores the content view, just as hideLoading does.
        hideLoading();
    }

    @Override
    public void showNetError() {
        if (loadingView == null) return;
        loadingView.showClickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkRetry();
            }
        });
    }

    @Override
    public void showProgress() {
        // The dialog is created once and reused for later calls.
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The isShowing check avoids dismissing a dialog that is not on screen, such as in
        // onDestroy after hideProgress has already run.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNoticeDialog(String message) {
        NoticeDialogFragment.newInstance(message, true).show(getSupportFragmentManager(), TAG);
    }

    /** 未登录时打开登录页 */
    @Override
    public boolean checkLogin() {
        // An empty stored user id means the user is not logged in: the login page opens and false
        // is returned, and the current page is not finished.
        if (StringUtils.isEmpty(getCurrentUserId())) {
            openActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public Context getCtx() {
        return this;
    }

    @Override
    public String getCurrentUserId() {
        // Read from preferences on every call, so a login or logout takes effect at once.
        return PreferenceUtils.getString(this, "com.milalin.android.steelpad.userid", "");
    }

    @Override
    public String getMachineCode() {
        return DeviceUtils.getInstance().getMachineCode(this);
    }

    @Override
    public String getIp() {
        return PhoneUtils.getInstance().getIpAddress(this);
    }

    @Override
    public String getOperator() {
        return PreferenceUtils.getString(this, "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns "" when there is no active or connected network, "WIFI" for Wi-Fi, "4G" for LTE,
        // and otherwise the subtype name, such as "UMTS".
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) return "4G";
        return StringUtils.nullToEmpty(info.getSubtypeName());
    }

    @Override
    public String getScreenSize() {
        // Width, then height, joined by "x"; for example, "1200x1920".
        return ScreenUtils.getInstance().getScreenWidth(this) + "x" + ScreenUtils.getInstance().getScreenHeight(this);
    }
}
