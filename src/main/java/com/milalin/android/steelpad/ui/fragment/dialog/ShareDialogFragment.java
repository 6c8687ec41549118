/*
 * Shows a full-screen share sheet that sends either a web link card or a single image to one of
 * seven platforms through the Umeng share library, then reports how the share ended. The
 * newInstance factories pack arguments into a Bundle, and onCreate unpacks them into fields.
 * onViewCreated builds the media and wires grid clicks to ShareAction calls that all report to the
 * one shareListener. That listener toasts, posts an event string on the default EventBus and
 * dismisses; on success it may ask SharePresenter to record the share, whose answer returns
 * through shareSuccess or showFailedError. The IShareView getters give that presenter device and
 * network details.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBUpdateWebForShareEntity;
import com.milalin.android.steelpad.bean.LotteryEntity;
import com.milalin.android.steelpad.presenter.SharePresenter;
import com.milalin.android.steelpad.presenter.SharePresenterImpl;
import com.milalin.android.steelpad.ui.adapter.ShareAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IShareView;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * 1.支持图片和链接分享
 * 2.可选择分享平台
 * 3.分享操作
 * 4.分享完结果提示
 */
@NBSInstrumented
public class ShareDialogFragment extends BaseDialogFragment implements IShareView {
    /**
     * Created lazily in onViewCreated and kept until onDestroy, where its pending requests are
     * cancelled.
     */
    private SharePresenter sharePresenter;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.backview)
    View mBackview;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Loading dialog built on first showProgress and reused afterwards; onDestroy dismisses it and
     * drops the reference.
     */
    private Dialog progressDialog = null;
    /**
     * Set by onResult and read later by the toasts in shareSuccess, showFailedError and the
     * local-only branch, because those run after the share callback has returned.
     */
    private String sharedPlatformName = "";
    /**
     * Thumbnail used for the link card when no bitmap was passed in.
     */
    private int defaultIconRes = R.drawable.icon;

    private byte[] bitmapBytes = null;//图片
    /**
     * Decoded from bitmapBytes in onCreate; a non-null value switches every platform from link
     * sharing to image sharing.
     */
    private Bitmap bitmap = null;//图片
    private String shortCompanyName = "";
    private String id = "";
    private String title = "";
    private String sharedTitle = "";//分享标题
    private String content = "";
    /**
     * Fallback target URL, used when the arguments carry no url or a null one.
     */
    private String url = "http://www.steelsite.example";
    private String type = "";
    /**
     * Opaque strings from the caller, posted back unchanged inside EBUpdateWebForShareEntity:
     * onSuccessEvent after a successful share, onFailEvent after an error or a cancel.
     */
    private String onSuccessEvent = "";
    private String onFailEvent = "";
    private boolean resumed = false;

    /**
     * Link-share factory that copies title into sharedTitle as well, so the card title and the
     * reported title match; shortCompanyName is not set and falls back to "" in onCreate.
     */
    public static ShareDialogFragment newInstance(String id, String title, String content, String url, String type,
                                                  String onSuccess, String onFail) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        args.putString("sharedTitle", title);
        args.putString("content", content);
        args.putString("url", url);
        args.putString("type", type);
        args.putString("onSuccess", onSuccess);
        args.putString("onFail", onFail);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Link-share factory that lets the card title (sharedTitle) differ from the title sent with
     * the share report, and also passes shortCompanyName to that report.
     */
    public static ShareDialogFragment newInstance(String shortCompanyName, String id, String title, String sharedTitle, String content, String url, String type,
                                                  String onSuccess, String onFail) {
        Bundle args = new Bundle();
        args.putString("shortCompanyName", shortCompanyName);
        args.putString("id", id);
        args.putString("title", title);
        args.putString("sharedTitle", sharedTitle);
        args.putString("content", content);
        args.putString("url", url);
        args.putString("type", type);
        args.putString("onSuccess", onSuccess);
        args.putString("onFail", onFail);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Image-share factory: stores only PNG bytes, so every text field falls back to its onCreate
     * default. Bundles hold bytes, not a live Bitmap, which is why it is encoded here and decoded
     * again in onCreate.
     */
    public static ShareDialogFragment newInstance(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        final byte[] bitmapByte = baos.toByteArray();

        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        args.putByteArray("bitmapByte", bitmapByte);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getString with a default also returns the default when a factory stored a null,
        // so passing null for id, type and the like leaves "" rather than null, and the equals
        // calls below cannot throw.
        if (getArguments() != null) {
            shortCompanyName = getArguments().getString("shortCompanyName", "");
            id = getArguments().getString("id", "");
            title = getArguments().getString("title", "");
            sharedTitle = getArguments().getString("sharedTitle", "行业资讯");
            url = getArguments().getString("url", "http://www.steelsite.example");
            type = getArguments().getString("type", "");
            onSuccessEvent = getArguments().getString("onSuccess", onSuccessEvent);
            onFailEvent = getArguments().getString("onFail", onFailEvent);

            // For these listed type codes the caller's content is used as given. Any other type,
            // including the "" left by the image factory, takes the else branch.
            if (type.equals("12") || type.equals("13") || type.equals("14") || type.equals("2") || type.equals("7") || type.equals("-1")) {
                content = getArguments().getString("content", "行业资讯欢迎您");
            } else {
                // Text that mentions the map keyword is replaced by a fixed description. Any other
                // text is wrapped as prefix + content + ",点击 " + url; for example content "X" and
                // url "U" become the bracketed app prefix followed by "X,点击 U".
                if (getArguments().getString("content", "行业资讯欢迎您").contains("行情地图")) {
                    content = "为您提供直观的价格信息展示，丰富的历史价格数据，清晰的价格行情走势";
                } else {
                    content = "【行业资讯手机版】" + getArguments().getString("content", "行业资讯欢迎您") + ",点击 " + getArguments().getString("url", "http://www.steelsite.example");
                }
            }
            bitmapBytes = getArguments().getByteArray("bitmapByte");
            // The length check keeps an empty array away from the decoder; the link factories
            // store no bytes at all, so for them bitmap stays null.
            if (bitmapBytes != null && bitmapBytes.length > 0) {
                bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen; together with the transparent
            // background set in onCreateView, the area outside the grid is the backview, which
            // dismisses the dialog.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features have to be requested before the dialog gets its content, and this runs
        // before the inflated view is attached to it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.milalin.android.steelpad.R.color.bg_transparent)));
        View view = inflater.inflate(R.layout.fragment_share, null);
        // Binds gv, mBackview and mTvCancel and the onClick handler through the generated
        // ShareDialogFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps one presenter across view re-creation, so requests it already
        // started are not lost.
        if (sharePresenter == null)
            sharePresenter = new SharePresenterImpl(this);


        // Thumbnail for the link card: the decoded bitmap when there is one, otherwise the default
        // icon resource.
        UMImage image = null;
        if (bitmap == null) {
            Bitmap icon = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), defaultIconRes);
            image = new UMImage(getContext(), icon);
        } else {
            image = new UMImage(getContext(), bitmap);

        }
        final UMWeb webMedia = new UMWeb(url);
        webMedia.setTitle(sharedTitle);//标题
        webMedia.setThumb(image);  //缩略图
        webMedia.setDescription(content);//描述
        /*分享面板*/
        gv.setAdapter(new ShareAdapter(getActivity()));
        // image is reassigned above, so it is not effectively final and the anonymous listener
        // could not capture it; this final copy is what the click handler uses.
        final UMImage finalImage = image;
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Each case follows one pattern: without a bitmap it shares the webMedia link
                // card, with a bitmap it shares the image alone, and both attach content as text
                // and send the result to shareListener.
                switch (position) {
                    case 0://微信好友
                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }
                        break;
                    case 1://微信朋友圈

                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }

                        break;
                    case 2://QQ
                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }
                        break;
                    case 3://QQ空间
                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }
                        break;
                    case 4://新浪微博
                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }
                        break;
                    case 5://短信
                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SMS).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SMS).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }
                        break;
                    case 6://邮箱
                        if (bitmap == null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.EMAIL).setCallback(shareListener)
                                    .withMedia(webMedia)
                                    .withText(content)
                                    .share();
                        } else {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.EMAIL).setCallback(shareListener)
                                    .withMedia(finalImage)
                                    .withText(content)
                                    .share();
                        }
                        break;
                    // Reached only if the adapter shows more than seven items; nothing is shared
                    // and only a toast appears.
                    default:
                        ToastUtils.getInstance().show(getContext(), "未预制的平台");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops in-flight report requests from calling shareSuccess or showFailedError
        // once the fragment is destroyed.
        if (sharePresenter != null)
            sharePresenter.cancelRequests();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.backview, R.id.tv_cancel})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // A tap on the backdrop and a tap on the cancel text both close the sheet without
            // sharing, and neither one posts an event.
            case R.id.backview:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Shared by all seven ShareAction calls, so one set of handlers covers every platform. Each
     * outcome ends by dismissing the sheet.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The chosen label goes into a field, not a local, because the toasts that show it can
            // fire later from the presenter's callbacks.
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                sharedPlatformName = "微信";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                sharedPlatformName = "微信朋友圈";
            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                sharedPlatformName = "QQ";
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                sharedPlatformName = "QQ空间";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                sharedPlatformName = "新浪微博";
            } else if (platform.equals(SHARE_MEDIA.SMS)) {
                sharedPlatformName = "短信";
            } else if (platform.equals(SHARE_MEDIA.EMAIL)) {
                sharedPlatformName = "邮件";
            }

            // Posted before the report is sent, so listeners learn of the share whether or not the
            // report succeeds.
            EventBus.getDefault().post(new EBUpdateWebForShareEntity(onSuccessEvent));

            // Code sent to the presenter, chosen by matching the platform's string form. For
            // example WEIXIN_CIRCLE gives 3 and SINA gives 5; SMS and EMAIL match no case and keep
            // the initial 6.
            int ii = 6;
            switch (String.valueOf(platform)) {
                case "QQ":
                    ii = 0;
                    break;
                case "QZONE":
                    ii = 1;
                    break;
                case "WEIXIN":
                    ii = 2;
                    break;
                case "WEIXIN_CIRCLE":
                    ii = 3;
                    break;
                case "SINA":
                    ii = 5;
                    break;

            }

            // 调用分享成功接口
            if (StringUtils.isEmpty(id) && !StringUtils.isEmpty(type)) {
                toToast("已分享至" + sharedPlatformName);
            } else {
                sharePresenter.share(shortCompanyName, id, title, type, String.valueOf(ii));
            }


            // Dismisses right after starting the report, so shareSuccess may run after the dialog
            // is gone; toToast checks getActivity for that reason. Each callback may come back from
            // the sharing app before the host resumes, after its state was saved, so none of them
            // dismisses through a state-checked commit.
            dismissAllowingStateLoss();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The name is kept in a local here, so sharedPlatformName keeps the value from the
            // last success.
            String platformName = "";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                platformName = "微信";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                platformName = "微信朋友圈";
            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                platformName = "QQ";
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                platformName = "QQ空间";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                platformName = "新浪微博";
            } else if (platform.equals(SHARE_MEDIA.SMS)) {
                platformName = "短信";
            } else if (platform.equals(SHARE_MEDIA.EMAIL)) {
                platformName = "邮件";
            }
            // Shows the throwable's message next to the platform name, then posts the same fail
            // event string that onCancel uses, so listeners cannot tell an error from a cancel.
            toToast(platformName + " 分享失败 " + t.getMessage());
            EventBus.getDefault().post(new EBUpdateWebForShareEntity(onFailEvent));
            dismissAllowingStateLoss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String platformName = "";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                platformName = "微信";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                platformName = "微信朋友圈";
            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                platformName = "QQ";
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                platformName = "QQ空间";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                platformName = "新浪微博";
            } else if (platform.equals(SHARE_MEDIA.SMS)) {
                platformName = "短信";
            } else if (platform.equals(SHARE_MEDIA.EMAIL)) {
                platformName = "邮件";

            }
            toToast(platformName + " 分享取消");
            EventBus.getDefault().post(new EBUpdateWebForShareEntity(onFailEvent));
            dismissAllowingStateLoss();
        }
    };
    /**
     * Result of the report sent from onResult. A null entity shows nothing. An empty or "0"
     * addScore gives the plain toast; any other value, for example "5", opens a notice saying the
     * score rose by 5.
     */
    @Override
    public void shareSuccess(LotteryEntity lotteryEntity) {
        if (lotteryEntity != null) {
            String addScore = lotteryEntity.getAddScore();
            if (StringUtils.isEmpty(addScore) || addScore.equals("0")) {
                toToast("已分享至" + sharedPlatformName);
            } else {
                NoticeDialogFragment
                        .newInstanceWithTitle("分享成功", "积分+"+addScore+" 快去积分商城逛逛吧", true)
                        .show(getChildFragmentManager(), "ShareDialogFragment");
            }
        }
    }

    /**
     * Neither these list, loading and empty-state callbacks nor showNoticeDialog do anything in
     * this dialog; only the progress, toast and shareSuccess callbacks change what the user sees.
     */
    @Override
    public void requestData(int pageIndex) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {
        // Built on first use; later calls show the same dialog again.
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses but keeps the dialog, so the next showProgress can reuse it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reports are only sent from onResult, after the platform has already confirmed the share, so
     * a failed report still shows the "shared to" toast; the message argument is not displayed.
     */
    @Override
    public void showFailedError(String message) {
        toToast("已分享至" + sharedPlatformName);
    }

    @Override
    public void toToast(String message) {
        // Empty messages are skipped. The getActivity check lets late callbacks arrive after the
        // dialog has been dismissed or detached without a crash.
        if (!StringUtils.isEmpty(message) && getActivity() != null) {
            ToastUtils.getInstance().show(getContext(), message);
        }
    }

    @Override
    public void showNoticeDialog(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(String content, int resId) {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getCurrentUserId() {
        return PreferenceUtils.getString(getContext(), "com.milalin.android.steelpad.userid");
    }

    @Override
    public String getMachineCode() {
        return DeviceUtils.getInstance().getMachineCode(getActivity());
    }

    /**
     * Always false in this dialog, whatever the stored user id holds.
     */
    @Override
    public boolean checkLogin() {
        return false;
    }

    @Override
    public Context getCtx() {
        return getContext();
    }

    @Override
    public String getIp() {
        return PhoneUtils.getInstance().getIpAddress(getContext());
    }

    @Override
    public String getOperator() {
        // Reads a stored operator value and returns "" when none has been saved.
        return PreferenceUtils.getString(getContext(), "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        return describeNetwork(getContext());

    }

    @Override
    public String getScreenSize() {
        // Formatted as width "x" height, for example 1080x1920.
        return String.valueOf(ScreenUtils.getInstance().getScreenWidth(getContext())) + "x" + String.valueOf(ScreenUtils.getInstance().getScreenHeight(getContext()));
    }


    /**
     * Returns "WIFI", a generation label for known mobile subtypes, the raw subtype name for the
     * rest, or "" when there is no active connected network or its type is neither Wi-Fi nor
     * mobile.
     */
    public String describeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo can return null when no network is active; the null check below
        // turns that into "".
        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null && ni.isConnected()) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {

                switch (ni.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    default:
                        // Unlisted subtypes fall back to their name. TD-SCDMA, WCDMA and CDMA2000
                        // match without regard to case and give "3G"; any other name, for example
                        // "HSPA+", is returned as it is.
                        String currentNetworkSubtypeName = ni.getSubtypeName();
                        if (currentNetworkSubtypeName.equalsIgnoreCase(
                                "TD-SCDMA") || currentNetworkSubtypeName.equalsIgnoreCase(
                                "WCDMA") || currentNetworkSubtypeName.equalsIgnoreCase(
                                "CDMA2000")) {
                            return "3G";
                        }
                        return currentNetworkSubtypeName;
                }


            }

        }


        return "";

    }




}
