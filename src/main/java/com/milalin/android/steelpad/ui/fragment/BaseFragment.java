/*
 * Implements the shared view callbacks for business fragments on top of BaseLazyFragment's
 * loading-state helpers, printing rather than propagating any exception from them. It supplies
 * user, device and network details from preferences and system services, and sends users without a
 * stored user id to the login screen. It times each visible span (resume time to pause time) and
 * hands it to ClickTracker when the page becomes invisible or its view is destroyed while visible,
 * and it reports page start and end to MobclickAgent. onCreate copies the page key and sub type
 * from the host activity, so the host must be a BaseActivity. Subclasses supply tracking values by
 * overriding the getters at the end.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.viewinterface.IBaseView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * 业务相关的基础Fragment
 */
public abstract class BaseFragment extends BaseLazyFragment implements IBaseView {
    /**
     * Created on the first showProgress and reused after that.
     */
    private Dialog progressDialog = null;

    /**
     * Created with the first message only; later calls reuse the same dialog, so their message
     * text is not passed in.
     */
    private NoticeDialogFragment noticeDialog = null;

    @Override
    public void showLoading() {
        try {
            setLoadingState(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            setLoadingState(false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showNoticeDialog(String message) {
        if (noticeDialog == null) {
            noticeDialog = NoticeDialogFragment.newInstance(message, true);
        }

        // The isAdded check stops the same dialog instance from being added twice while it is
        // already showing.
        if (!noticeDialog.isAdded()) {
            noticeDialog.show(getChildFragmentManager(), tag);
        }
    }

    @Override
    public void showFailedError(String message) {
        try {
            // The retry action reloads from page 0.
            setLoadingStateWithAction(true, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    requestData(0);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEmpty() {
        try {
            // Show and hide pass the same text; only the boolean decides which state applies.
            setLoadingStateWithRetry(true, "暂时木有数据哟", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty(String msg, int drawableId) {
        try {
            setLoadingStateWithIcon(true, msg, drawableId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideEmpty() {
        try {
            setLoadingStateWithRetry(false, "暂时木有数据哟", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showNetError() {
        try {
            setLoadingStateClickable(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(context);
        }

        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (null != progressDialog) {
            try {
                // Dismissing a dialog whose window is no longer attached throws
                // IllegalArgumentException; it is printed so hiding never fails.
                progressDialog.dismiss();
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }
    }

    @Override
    public void toToast(String text) {
        showToast(text);
    }

    @Override
    public String getCurrentUserId() {
        // An empty or missing value is what checkLogin treats as logged out.
        return PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid");
    }

    @Override
    public String getMachineCode() {
        return DeviceUtils.getInstance().getMachineCode(context);
    }

    @Override
    public String getIp() {
        return PhoneUtils.getInstance().getIpAddress(context);
    }

    @Override
    public String getOperator() {
        return PreferenceUtils.getString(context, "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        return getNetworkType(context);
    }

    @Override
    public String getScreenSize() {
        // Width first, for example "1080x1920".
        return ScreenUtils.getInstance().getScreenWidth(context) + "x" + ScreenUtils.getInstance().getScreenHeight(context);
    }

    public String getNetworkType(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns an empty string when there is no active network or it is not connected.
        if (networkInfo == null || !networkInfo.isConnected()) return "";
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            String networktype = networkInfo.getSubtypeName();
            int ntype = networkInfo.getSubtype();
            // Maps the mobile subtype to a generation, for example EDGE gives "2G", HSPA gives
            // "3G" and LTE gives "4G".
            switch (ntype) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    // 中国移动 联通 电信 三种3G制式
                    if (networktype.equalsIgnoreCase("TD-SCDMA") || networktype.equalsIgnoreCase("WCDMA") || networktype.equalsIgnoreCase("CDMA2000")) {
                        return "3G";
                    } else {
                        return networktype;
                    }
            }
        }
        // Connected networks that are neither wifi nor mobile also give an empty string.
        return "";
    }

    @Override
    public boolean checkLogin() {
        // With no user id it opens the login screen and returns false, so callers should stop the
        // action.
        if (StringUtils.isEmpty(getCurrentUserId())) {
            openActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public Context getCtx() {
        return context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same tag, so each resume is paired with the next pause.
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(tag);
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first visible span at creation.
        resumeTime = System.currentTimeMillis();
        // The casts require the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        pageKey = ((BaseActivity) getActivity()).getPageKey();
        subType = ((BaseActivity) getActivity()).getSubType();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onVisible() {
        // The log line depends on visibleToUser, but the span start is reset every time.
        if (visibleToUser) {
            LogUtils.debug("onUserVisible");
        }
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onInvisible() {
        // A span is closed and recorded only if the page was visible to the user.
        if (visibleToUser) {
            LogUtils.debug("onUserInvisible");
            pauseTime = System.currentTimeMillis();
            // Saves only when at least one tracking value is non-empty; with every getter at its
            // empty default, no record is written.
            if (
                    (!StringUtils.isEmpty(getExtraName())) ||
                            (!StringUtils.isEmpty(getExtraType())) ||
                            (!StringUtils.isEmpty(getBreedId2())) ||
                            (!StringUtils.isEmpty(getExtraId())) ||
                            (!StringUtils.isEmpty(getTrackName())) ||
                            (!StringUtils.isEmpty(getSourceKey())) ||
                            (!StringUtils.isEmpty(getPageKey())) ||
                            (!StringUtils.isEmpty(getSubType()))
                    ) {
                ClickTracker.getInstance().savePageRecord(resumeTime, pauseTime, getExtraName(), getExtraType(), getBreedId2(), getTrackName(), getExtraId(), getSubType(), getSourceKey(), getCurrentUserId(), getMachineCode(), getPageKey());
            }


        }
    }

    @Override
    public void onDestroyView() {

        // Closes a span that is still open when the view is destroyed while user-visible, using
        // the same non-empty rule.
        if (getUserVisibleHint()) {
            pauseTime = System.currentTimeMillis();
            if (
                    (!StringUtils.isEmpty(getExtraName())) ||
                            (!StringUtils.isEmpty(getExtraType())) ||
                            (!StringUtils.isEmpty(getBreedId2())) ||
                            (!StringUtils.isEmpty(getExtraId())) ||
                            (!StringUtils.isEmpty(getTrackName())) ||
                            (!StringUtils.isEmpty(getSourceKey())) ||
                            (!StringUtils.isEmpty(getPageKey())) ||
                            (!StringUtils.isEmpty(getSubType()))
                    ) {
                ClickTracker.getInstance().savePageRecord(resumeTime, pauseTime, getExtraName(), getExtraType(), getBreedId2(), getTrackName(), getExtraId(), getSubType(), getSourceKey(), getCurrentUserId(), getMachineCode(), getPageKey());
            }
        }

        // The record is saved before the superclass tears down the view.
        super.onDestroyView();
        LogUtils.debug("onDestroyView");
    }

    @Override
    protected void loadData() {
        LogUtils.debug("onFirstUserVisible");
        // The first visible load also restarts the span timer.
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Each tracking getter defaults to empty, the source to the host activity's page source, so a
     * subclass that overrides none produces page records only under a host that names its source.
     */
    @Override
    protected String getPageKey() {
        return "";
    }

    @Override
    protected String getBreedId2() {
        return "";
    }

    @Override
    protected String getTrackName() {
        return "";
    }

    @Override
    protected String getExtraId() {
        return "";
    }

    @Override
    protected String getExtraName() {
        return "";
    }

    @Override
    protected String getExtraType() {
        return "";
    }

    @Override
    protected String getSubType() {
        return "";
    }

    @Override
    protected String getSourceKey() {
        // Empty by default, like every other getter here.
        return "";
    }
}
