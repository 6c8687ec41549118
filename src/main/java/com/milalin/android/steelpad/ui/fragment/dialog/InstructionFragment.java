/*
 * Shows a titled dialog explaining either points or vouchers, chosen by the flag argument, with
 * the text loaded through a presenter. newInstance stores flag in the arguments; onCreate reads it
 * and builds a CashCouponPublicPresenter from this fragment and flag. onCreateView binds the
 * layout, starts loadData and sets the title. The loaded text arrives in getPayInpourData, which
 * colours the label before the first and last colon and shows the result; onClick closes the
 * dialog, and onDestroy cancels the presenter.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CashScordCouponPublicEntity;
import com.milalin.android.steelpad.presenter.CashPresenter;
import com.milalin.android.steelpad.presenter.CashCouponPublicPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICashScordCouponPublicView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class InstructionFragment extends BaseDialogFragment implements ICashScordCouponPublicView {

    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    /**
     * These three are recomputed on every response inside getPayInpourData and are read nowhere
     * else.
     */
    private String content;
    private int colonIndex;
    private int lastColonIndex;
    /**
     * Created in onCreate so that it already exists when onCreateView calls loadData on it.
     */
    private CashPresenter presenter;
    /**
     * 判断是积分还是代金券
     */
    private String flag;


    /**
     * @param flag 判断是积分还是代金券
     */
    public static InstructionFragment newInstance(String flag) {
        Bundle arguments = new Bundle();
        arguments.putString("flag", flag);
        InstructionFragment fragment = new InstructionFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 200)));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // flag is read before the presenter is built because the presenter takes it as a
        // constructor argument.
        flag = getArguments().getString("flag");
        if (presenter == null) {
            presenter = new CashCouponPublicPresenter(this,flag);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflat and return the layout
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialogfragment_instruction, null);
        ButterKnife.bind(this, v);
            // Loading starts each time the view is created, and the result comes back through
            // getPayInpourData.
            presenter.loadData();
        // "2" selects the points title, and in getPayInpourData it also selects a six-character
        // highlight. Any other value uses the voucher title and a seven-character highlight.
        if (flag.equals("2")) {
            tvTitle.setText("积分说明");

        } else {
            tvTitle.setText("抵用券说明");

        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll2, R.id.im_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll2:
                getDialog().dismiss();

                break;
            case R.id.im_delete:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void requestData(int page) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFailedError(String msg) {
        // No progress dialog exists here, so a failure only shows a toast.
        toToast(msg);
    }

    @Override
    public void toToast(String msg) {
        // Nothing is shown for an empty message or when the fragment has no context.
        if (!StringUtils.isEmpty(msg) && getContext() != null) {
            ToastUtils.getInstance().show(getContext(), msg);
        }
    }


    @Override
    public void showNoticeDialog(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(String s, int drawableId) {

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
        return DeviceUtils.getInstance().getMachineCode(getContext());
    }

    @Override
    public boolean checkLogin() {
        return false;
    }

    @Override
    public Context getCtx() {
        return getContext();
    }

    @Override
    public void getPayInpourData(CashScordCouponPublicEntity cashScordCouponPublicEntity) {
        content = cashScordCouponPublicEntity.getContent();
        // Null or empty content leaves tvContent unchanged.
        if (!StringUtils.isEmpty(content)) {
             SpannableString spannableString = new SpannableString(content);
            // Two span objects are needed because attaching the same span instance a second time
            // moves it instead of adding another range.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#65B0E9"));
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#65B0E9"));
            // indexOf returns -1 when there is no colon. That makes the >= 0 checks below fail,
            // and the text is shown uncoloured.
            colonIndex = content.indexOf(":");
            lastColonIndex = content.lastIndexOf(":");
            if (flag.equals("2")) {
                if (colonIndex - 6 >= 0) {
                    // With the first colon at index 10, the span runs from index 4 up to the
                    // exclusive end 11. That covers the six characters before the colon and the
                    // colon itself. When there is only one colon, both spans cover the same range.
                    spannableString.setSpan(foregroundColorSpan, colonIndex - 6, colonIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan1, lastColonIndex - 6, lastColonIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (colonIndex - 7 >= 0) {
                    // This is the same scheme with seven characters: a colon at index 10 colours
                    // indices 3 through 10.
                    spannableString.setSpan(foregroundColorSpan, colonIndex - 7, colonIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan1, lastColonIndex - 7, lastColonIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            tvContent.setText(spannableString);
        }
    }

    @Override
    public void getScoreDetail(CashScordCouponPublicEntity cashScordCouponPublicEntity) {

    }

    @Override
    public void getCouponDetail(CashScordCouponPublicEntity cashScordCouponPublicEntity) {

    }


    @Override
    public String getIp() {
        return PhoneUtils.getInstance().getIpAddress(getContext());
    }

    @Override
    public String getOperator() {
        return PreferenceUtils.getString(getContext(), "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        return getNetType(getContext());
    }

    @Override
    public String getScreenSize() {
        // Joins width and height with an x; for example, 720 and 1280 give "720x1280".
        return ScreenUtils.getInstance().getScreenWidth(getContext()) + "x" + ScreenUtils.getInstance().getScreenHeight(getContext());
    }

    /**
     * 获取设备网络类型
     */
    public String getNetType(Context context) {
        // Reads from getContext(), not the passed context.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the method returns the empty string at the end.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subTypeName = activeNetInfo.getSubtypeName();
                // For example, NETWORK_TYPE_HSPA gives "3G" and NETWORK_TYPE_GPRS gives "2G".
                switch (activeNetInfo.getSubtype()) {
                    //2G
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "2G";
                    //3G
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    //4G
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    default:
                        //按子类型名称识别的3G制式
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            return "3G";
                        } else {
                            // An unlisted subtype whose name is not one of the three above is
                            // returned as its raw name.
                            return subTypeName;
                        }
                }
            }
        }
        // Reached when the device is not connected, or is connected through a type other than
        // Wi-Fi or mobile.
        return "";
    }
}
