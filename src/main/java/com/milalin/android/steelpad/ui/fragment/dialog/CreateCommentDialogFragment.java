/*
 * Shows a full-screen, transparent dialog where the user types a reply, then sends it through
 * CreateCommentPresenter, which reports back through the ICreateCommentView methods. The reply
 * target (topic, channel, object, reply ids and creator data) comes in as arguments from
 * newInstance and is copied into fields in onCreate. requestData passes those fields and the
 * HTML-encoded text to createReply. On success the returned entity is tagged with the channel id
 * and posted on EventBus, a notice dialog or toast is shown, and the dialog closes. The other view
 * methods supply user and device details such as IP, operator, screen size and network class, or
 * do nothing.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.presenter.CreateCommentPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICreateCommentView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class CreateCommentDialogFragment
        extends BaseDialogFragment
        implements ICreateCommentView {
    /**
     * Passed to requestData on send; requestData ignores its argument, so the value has no effect
     * on the request.
     */
    private static final int defaultCode = 0;
    /**
     * Created on the first showProgress, reused after that, and dismissed and cleared in onDestroy
     * so it cannot outlive the fragment.
     */
    private Dialog progressDialog = null;
    /**
     * The three view fields are filled by the generated binding when ButterKnife.bind runs in
     * onCreateView, and they are nulled again by its unbind.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    AppCompatTextView tvSend;
    @BindView(R.id.backview)
    View backview;
    private CreateCommentPresenter presenter;
    /**
     * Defaults to "" so the fields are non-null before onCreate copies the arguments over them.
     */
    private String topicId = "";
    private String channelId = "";
    private String objectType = "";
    private String objectId = "";
    private String objectTitle = "";
    private String count = "";
    private String replyIds = "";
    private String name = "";
    private String objectCreateId="";
    private String objectCreateTime="";

    public CreateCommentDialogFragment() {
    }

    /**
     * Each value goes into the Bundle under its parameter name so it survives re-creation of the
     * fragment. onCreate reads the values back under the same keys, so renaming a key here means
     * renaming it there too.
     */
    public static CreateCommentDialogFragment newInstance(String name, String replyIds, String topicId, String channelId, String objectType, String objectId, String objectTitle, String count,String objectCreateId,String objectCreateTime) {
        Bundle args = new Bundle();
        args.putString("objectCreateId",objectCreateId);
        args.putString("objectCreateTime",objectCreateTime);
        args.putString("replyIds", replyIds);
        args.putString("name", name);
        args.putString("topicId", topicId);
        args.putString("channelId", channelId);
        args.putString("objectType", objectType);
        args.putString("objectId", objectId);
        args.putString("objectTitle", objectTitle);
        args.putString("count", count);
        CreateCommentDialogFragment fragment = new CreateCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Six keys are read with a "" default, which Bundle returns both when the key is absent
        // and when it maps to null. replyIds, name, objectCreateId and objectCreateTime have no
        // default, so they can be null.
        if (getArguments() != null) {
            topicId = getArguments().getString("topicId", "");
            channelId = getArguments().getString("channelId", "");
            objectType = getArguments().getString("objectType", "");
            objectId = getArguments().getString("objectId", "");
            objectTitle = getArguments().getString("objectTitle", "");
            count = getArguments().getString("count", "");
            replyIds = getArguments().getString("replyIds");
            name = getArguments().getString("name");
            objectCreateId=getArguments().getString("objectCreateId");
            objectCreateTime=getArguments().getString("objectCreateTime");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() may return null when the fragment is not shown as a dialog, so the window is only
        // resized when one exists.
        Dialog dlg = getDialog();
        // The dialog is made to fill the window in both directions, so the transparent background
        // covers the whole screen.
        if (dlg != null) {
            dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, and
        // DialogFragment installs the content only after onCreateView returns, so the request is
        // made here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
        // Inflated without a parent because the dialog window hosts the view, and the full-screen
        // layout is applied in onStart().
        View rootView = inflater.inflate(R.layout.fragment_reply_et, null);
        // Runs the generated CreateCommentDialogFragment_ViewBinding, which fills the view fields
        // and routes taps on send and back to onClick.
        ButterKnife.bind(this, rootView);
        // The presenter is created once and kept if the view is rebuilt; onDestroy cancels it.
        if (presenter == null)
            presenter = new CreateCommentPresenter(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When replying to a named user, the hint becomes "@" plus that name; for example, the
        // name "x" gives the hint "@x".
        if (!StringUtils.isEmpty(name)) {
            etContent.setHint("@" + name);
        }

        // The field is focused first so that the keyboard toggled below opens for it.
        etContent.setFocusableInTouchMode(true);
        etContent.setFocusable(true);
        etContent.requestFocus();
        // The keyboard is toggled 200 ms later, once the dialog window is showing. Any exception
        // is caught and printed, including the one thrown when getActivity() is null because the
        // fragment has detached.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.backview,
            R.id.tv_send})
    public void onClick(View view) {
        // The enter and exit calls bracket the click for the tracing engine, so exit runs after
        // either branch.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.backview:
                dismiss();
                break;
            case R.id.tv_send:
                // Empty text shows a prompt toast and sends nothing; otherwise the reply is sent.
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    toToast("请输入需要回复内容");
                } else {
                    requestData(defaultCode);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Pending presenter work is cancelled and the loading dialog dismissed before the fragment
        // goes away.
        if (presenter != null)
            presenter.cancel();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    private NoticeDialogFragment noticeDialog;
    @Override
    public void createSuccess(CreateReplyEntity infos) {
        // The channel id is put on the entity before posting so that subscribers can tell which
        // channel the reply belongs to.
        infos.setChannelId(channelId);
        EventBus.getDefault().post(infos);

        String addScore=infos.getAddScore();
        // The score notice appears only when addScore is non-empty and not "0". For example, "5"
        // gives a notice with "+5", while "0" or "" gives the plain success toast.
        if (!StringUtils.isEmpty(addScore) && !addScore.equals("0")) {
            // The notice is shown on the activity's fragment manager because this dialog is
            // dismissed right after, and the notice must outlive it.
            NoticeDialogFragment.newInstanceWithTitle("评论成功", "积分+" + addScore + " 快去积分商城逛逛吧", true)
                    .show(getActivity().getSupportFragmentManager(), CreateCommentDialogFragment.class.getSimpleName());
        } else {
            toToast("评论成功");
        }
        dismiss();
    }

    @Override
    public void requestData(int pageIndex) {
        // The typed text is HTML-encoded before it is handed to the presenter together with the
        // reply target fields.
        presenter.createReply(replyIds, topicId, channelId, objectType, objectId, objectTitle, HtmlUtils.encode(etContent.getText().toString()),objectCreateId,objectCreateTime);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(getContext());
        }
        progressDialog.show();

    }

    @Override
    public void hideProgress() {
        // The dialog is only dismissed here, and the instance is kept so that showProgress can
        // reuse it.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showFailedError(String errString) {
        toToast(errString);
    }

    @Override
    public void toToast(String msg) {
        // A toast appears only for a non-empty message while the fragment is attached to an
        // activity.
        if (!StringUtils.isEmpty(msg) && getActivity() != null)
            ToastUtils.getInstance().show(getContext(), msg);
    }

    @Override
    public void showNoticeDialog(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(String msg, int imgType) {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showNetError() {

    }


    @Override
    public String getCurrentUserId() {
        // The user id is read from preferences under a fixed key.
        return PreferenceUtils.getString(getContext(), "com.milalin.android.steelpad.userid");
    }

    @Override
    public String getMachineCode() {
        return DeviceUtils.getInstance().getMachineCode(getContext());
    }

    @Override
    public boolean checkLogin() {
        // Always reports false.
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
        // The operator is read from preferences and is "" when nothing was saved.
        return PreferenceUtils.getString(getContext(), "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        return getNetworkType(getContext());
    }

    @Override
    public String getScreenSize() {
        // Builds "WIDTHxHEIGHT"; for example, a width of 1080 and a height of 1920 give
        // "1080x1920".
        return String.valueOf(ScreenUtils.getInstance().getScreenWidth(getContext())) +
                "x" + String.valueOf(ScreenUtils.getInstance().getScreenHeight(getContext()));

    }

    /**
     * Sorts the active connection into a class. No connection gives "", wifi gives "WIFI", and
     * mobile gives "2G", "3G" or "4G". An unknown mobile subtype returns its own name unless it is
     * one of three names treated as 3G. The context argument is not used; getContext() is used instead.
     */
    public  String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network and a network that is not connected both give "".
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    // An unlisted subtype is classified by its name, case-insensitively. For
                    // example, "wcdma" gives "3G", while "NR" is returned as it is.
                    String subtypeName = info.getSubtypeName();
                    if (subtypeName.equalsIgnoreCase("TD-SCDMA") ||
                            subtypeName.equalsIgnoreCase("WCDMA") ||
                            subtypeName.equalsIgnoreCase("CDMA2000")) {
                        return "3G";
                    } else {
                        return subtypeName;
                    }
            }
        }
        // Connection types other than wifi and mobile, such as ethernet, give "".
        return "";
    }

}
