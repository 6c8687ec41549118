/*
 * Runs the payment confirmation dialog for one order. The factory puts the order data into the
 * arguments and the caller's activity into a static field. onCreate reads the arguments, and
 * onCreateView binds the views and creates the presenter. onViewCreated shows the total and sends
 * the first unified-order request. The presenter answers through the IOnlinePayView callbacks.
 * getUnifiedOrderSuccess either opens PayResultActivity directly or starts PayTask on a worker
 * thread, and handler turns the payment result into a message. User messages go out as EventBus
 * events rather than toasts shown here.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.pay.PayResult;
import com.milalin.android.steelpad.bean.BreedByBusIdEntity;
import com.milalin.android.steelpad.bean.EBE.EBDfMessageEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.FinanceTypeEntity;
import com.milalin.android.steelpad.bean.UnifiedOrderEntity;
import com.milalin.android.steelpad.presenter.IOnlinePayPresenter;
import com.milalin.android.steelpad.presenter.OnlinePayPresenter;
import com.milalin.android.steelpad.ui.activity.PayResultActivity;
import com.milalin.android.steelpad.ui.viewinterface.IOnlinePayView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class OnlinePayDialogFragment extends BaseDialogFragment implements IOnlinePayView {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.cb_integrate)
    AppCompatCheckBox mCbIntegrate;
    @BindView(R.id.tv_ireduce)
    TextView mTvIreduce;
    @BindView(R.id.ln_integrate)
    LinearLayout mLnIntegrate;
    @BindView(R.id.cb_voucher)
    AppCompatCheckBox mCbVoucher;
    @BindView(R.id.tv_vreduce)
    TextView mTvVreduce;
    @BindView(R.id.ln_voucher)
    LinearLayout mLnVoucher;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_pay)
    TextView mTvPay;

    /**
     * Order data read from the arguments in onCreate. price is an amount in yuan that later code
     * parses with Float.parseFloat, so it must be numeric.
     */
    private String orderId;
    private String orderTitle;
    private String price;
    private String score;
    private String scoreScale;
    private String coupon;
    private String payType;

    /**
     * Created once in onCreateView and kept if the view is created again. onDestroy cancels its
     * outstanding requests.
     */
    private IOnlinePayPresenter presenter;
    /**
     * Loading dialog, created lazily by showProgress and released in onDestroy.
     */
    private Dialog progressDialog = null;

    /**
     * Total in yuan as last shown by updateTotal. A tap on pay sends it in fen.
     */
    private float totalPrice = 0.0f;

    private float integrateDeduction = 0.0f;
    private float voucherDeduction = 0.0f;
    /** Set once an order is asked for; every outcome of that request closes the dialog. */
    private boolean orderPending = false;

    /**
     * Filled from the unified-order response. handler later passes outTradeNo to PayResultActivity
     * when the payment succeeds.
     */
    private String outTradeNo = "";
    private String notifyUrl = "";
    private String body = "";

    /**
     * The what code of the message that the payment thread posts to handler.
     */
    private static final int MSG_PAY_RESULT = 1;

    /**
     * Static, so every instance shares it and each newInstance call replaces it. handler starts
     * PayResultActivity from it because the fragment has already been dismissed by the time the
     * payment result arrives.
     */
    private static Activity activity;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // resultStatus 为9000代表支付成功，8000代表支付结果确认中
                    payResult.parseResult();
                    // Only status "9000" opens PayResultActivity. "8000" and every other status
                    // only post a message, and every case ends in dismiss().
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        toToast("支付成功");

                        // Uses the static activity instead of getActivity(), because
                        // getUnifiedOrderSuccess dismissed this fragment before the payment thread
                        // finished.
                        Intent intent = new Intent(activity, PayResultActivity.class);
                        intent.putExtra("outTradeNO", outTradeNo);
                        activity.startActivity(intent);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            toToast("支付结果确认中");
                        } else {
                            //支付失败
                            toToast("支付失败");
                        }
                    }
                    dismiss();

                    break;
                default:
                    dismiss();
                    break;
            }
        }

    };


    /**
     * Each call replaces the static activity, so the most recent call decides where
     * PayResultActivity starts from. The strings go into the bundle unchanged, and null values
     * read back as "" in onCreate.
     */
    public static OnlinePayDialogFragment newInstance(Activity ctx, String orderId, String orderTitle, String price, String score, String scoreScale, String coupon, String payType) {
        activity = ctx;
        Bundle args = new Bundle();
        args.putString("id", orderId);
        args.putString("title", orderTitle);
        args.putString("price", price);
        args.putString("score", score);
        args.putString("scoreScale", scoreScale);
        args.putString("coupon", coupon);
        args.putString("type", payType);
        OnlinePayDialogFragment fragment = new OnlinePayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields stay null. onViewCreated then needs a numeric price, so
        // the factory is the expected way to create this fragment.
        if (getArguments() != null) {
            orderId = getArguments().getString("id", "");
            orderTitle = getArguments().getString("title", "");
            price = getArguments().getString("price", "");
            score = getArguments().getString("score", "");
            scoreScale = getArguments().getString("scoreScale", "");
            coupon = getArguments().getString("coupon", "");
            payType = getArguments().getString("type", "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // 对话框铺满窗口
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Must run before DialogFragment sets the dialog's content view, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
        View view = inflater.inflate(R.layout.fragment_onlinepay, null);
        ButterKnife.bind(this, view);
        // Reused if onCreateView runs again on the same instance, so only one presenter serves
        // this fragment.
        if (presenter == null) {
            presenter = new OnlinePayPresenter(this);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A deduction of 0 shows the plain price. For example, price "12.5" shows a total of 12.5.
        updateTotal(0);
        // An order is requested as soon as the view exists, before any tap on pay. price is in
        // yuan and goes in fen: "12" gives 1200, "12.5" gives 1250. The integral deduction is
        // rounded as is while the voucher deduction is multiplied by 100, e.g. 1.5 becomes 150.
        orderPending = true;
        presenter.getUnifiedOrder(getDeviceInfo(), buildAttach(),
                String.valueOf(Math.round(Float.parseFloat(price) * 100)), String.valueOf(Math.round(Float.parseFloat(price) * 100)), String.valueOf(Math.round(integrateDeduction)), String.valueOf(Math.round(voucherDeduction * 100)), "0");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_pay, R.id.ln_integrate, R.id.ln_voucher})
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the whole handler. The early break for a
        // pending order still reaches the exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pay:
                // The order asked for when the dialog opened is still out: a second one would
                // start a second payment.
                if (orderPending) {
                    break;
                }
                orderPending = true;
                // price in fen, as when the dialog opened. totalPrice is the total updateTotal showed.
                presenter.getUnifiedOrder(getDeviceInfo(), buildAttach(),
                        String.valueOf(Math.round(Float.parseFloat(price) * 100)),
                        String.valueOf(Math.round(totalPrice * 100)),
                        String.valueOf(Math.round(integrateDeduction)),
                        String.valueOf(Math.round(voucherDeduction * 100)),
                        "0");
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /** The phone numbers to open, joined with ";" (handed in as "deviceInfo"), or else the login phone */
    private String getDeviceInfo() {
        return getArguments().getString("deviceInfo", PreferenceUtils.getString(getContext(), "com.milalin.android.steelpad.loginphone", ""));
    }

    /**
     * Joins fields with "|||": payType, then orderId, orderTitle and price joined by "-", then two
     * empty fields. For example, payType "1", orderId "A7", title "Rod" and price "12" give
     * "1|||A7-Rod-12||||||".
     */
    private String buildAttach() {
        StringBuffer attach = new StringBuffer();
        attach.append(payType)
                .append("|||").append(orderId + "-" + orderTitle + "-" + price)
                .append("|||").append("")
                .append("|||").append("");
        return attach.toString();
    }

    /**
     * price is parsed as a float here, as in the order's fees.
     */
    private void updateTotal(float deduction) {
        //需要抹掉精度
        totalPrice = Float.parseFloat(PhoneUtils.formatPrice(Float.parseFloat(price) - deduction));
        mTvTotal.setText("总价：" + totalPrice + "元");
    }


    @Override
    public void requestData(int result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {
        // One loading dialog is created on the first call and reused by later calls.
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showFailedError(String error) {
        // The message goes out through EventBus, so it does not depend on this dialog staying
        // open. Any failure then closes the dialog.
        toToast(error);
        dismiss();
    }

    @Override
    public void showEmpty(String msg, int id) {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void getFinanceType(FinanceTypeEntity data) {

    }

    @Override
    public void getUnifiedOrderSuccess(final UnifiedOrderEntity data) {
        // Saved before branching, because handler reads outTradeNo later when the payment
        // succeeds.
        outTradeNo = data.getOutTradeNO();
        notifyUrl = data.getNotifyUrl();
        body = data.getBody();
        // When the response says "true", no payment starts. A refresh event is posted and
        // PayResultActivity opens straight away. Any other value starts PayTask with the returned
        // pay info.
        if (data.getIsPaySuccess().equals("true")) {
            EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[1]));
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("outTradeNO", data.getOutTradeNO());
            getActivity().startActivity(intent);
        } else {
            final Activity payActivity = getActivity();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // The activity is read on the main thread before dismiss() is called.
                    PayTask payTask = new PayTask(payActivity);
                    // payV2 blocks until the payment flow ends, which is why it runs on its own
                    // thread. The result map goes back to the main thread through handler.
                    Map<String, String> result = payTask.payV2(data.getPayInfo(), true);

                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }

            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        // The dialog is dismissed in both branches right away. The payment thread keeps running
        // and reports later through handler and the static activity.
        dismiss();
    }

    @Override
    public void loadBreed(BreedByBusIdEntity data) {

    }

    @Override
    public void showNoticeDialog(String msg) {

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
    public void toToast(final String msg) {
        if (!StringUtils.isEmpty(msg)) {
            // Empty messages are dropped. Others are posted as EBDfMessageEntity for a subscriber
            // to display.
            EventBus.getDefault().post(new EBDfMessageEntity(msg));
        }
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's outstanding requests before the fragment goes away, then releases
        // the loading dialog.
        if (this.presenter != null) {
            presenter.cancelRequests();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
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
        return getNetworkType(getContext());
    }

    @Override
    public String getScreenSize() {
        // Width then height, joined by "x". For example, 1080 and 1920 give "1080x1920".
        return String.valueOf(ScreenUtils.getInstance().getScreenWidth(getContext())) + "x" + String.valueOf(ScreenUtils.getInstance().getScreenHeight(getContext())); //手机分辨率
    }

    /**
     * Maps the active connection to "WIFI", "2G", "3G", "4G" or the raw subtype name. It returns
     * "" when nothing is connected, and also for a connection that is neither Wi-Fi nor mobile.
     */
    public String getNetworkType(Context context) {
        String strNetworkType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String _strSubTypeName = networkInfo.getSubtypeName();

                // TD-SCDMA   networkType is 17
                int networkType = networkInfo.getSubtype();
                // Subtype codes are matched as plain numbers. Codes not listed here, such as 17,
                // fall to default and are classified by subtype name instead.
                switch (networkType) {
                    case 7: // NETWORK_TYPE_1xRTT
                    case 11: // NETWORK_TYPE_IDEN
                    case 4: // NETWORK_TYPE_CDMA
                    case 2: // NETWORK_TYPE_EDGE
                    case 1: // NETWORK_TYPE_GPRS
                        strNetworkType = "2G";
                        break;
                    case 9: // NETWORK_TYPE_HSUPA
                    case 10: // NETWORK_TYPE_HSPA
                    case 14: // NETWORK_TYPE_EHRPD
                    case 5: // NETWORK_TYPE_EVDO_0
                    case 6: // NETWORK_TYPE_EVDO_A
                    case 15:   // NETWORK_TYPE_HSPAP
                    case 8: // NETWORK_TYPE_HSDPA
                    case 12: // NETWORK_TYPE_EVDO_B
                    case 3: // NETWORK_TYPE_UMTS
                        strNetworkType = "3G";
                        break;
                    case 13: // NETWORK_TYPE_LTE
                        strNetworkType = "4G";
                        break;
                    default:
                        // TD-SCDMA、WCDMA、CDMA2000 均为3G制式
                        if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA") || _strSubTypeName.equalsIgnoreCase("WCDMA") || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else {
                            strNetworkType = _strSubTypeName;
                        }
                        break;
                }
            }
        } else {
            strNetworkType = "";
        }
        return strNetworkType;
    }
}
