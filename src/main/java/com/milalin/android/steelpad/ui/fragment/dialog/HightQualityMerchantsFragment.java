/*
 * Shows a dialog listing dealers for one code, titled as recommended or high-quality merchants
 * depending on the recom argument. newInstance stores code and recom in the arguments, onCreate
 * reads them back, and onCreateView binds the layout, creates the presenter, shows a progress
 * dialog and asks the presenter to load dealers. The presenter answers through the
 * IPriceDetailView callbacks: loadDealersList closes the progress dialog and fills the list, while
 * showFailedError closes it and toasts the message. Tapping a dealer with a company URL opens that
 * URL in WebViewActivity, the close icon or the ll2 area dismisses the dialog, and onDestroy
 * cancels pending requests.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetDealersEntity;
import com.milalin.android.steelpad.bean.GetIndexEntity;
import com.milalin.android.steelpad.bean.QueryMarketDetailEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.DealersPresenter;
import com.milalin.android.steelpad.presenter.PriceDetailPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.PriceDetailMerchantsListFragmentAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IPriceDetailView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Of the presenter result callbacks, loadDealersList and showFailedError do the work; the loading,
 * empty, chart, article, refresh and load-more callbacks are left empty, so those events have no
 * visible effect here.
 */
@NBSInstrumented
public class HightQualityMerchantsFragment extends BaseDialogFragment implements

        AdapterView.OnItemClickListener, XListView.XListViewListener, IPriceDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.ll_listview)
    LinearLayout llListview;
    /**
     * Built once in onCreateView as a PriceDetailPresenter with this fragment as its view. The
     * null check there means a recreated view reuses the presenter and does not show a second
     * progress dialog.
     */
    private DealersPresenter presenter;
    private static final int PAGE_FIRST = 0;
    private PriceDetailMerchantsListFragmentAdapter adapter;
    private String recom;//判断是优质商户还是推荐商户的标识
    /**
     * The last list received in loadDealersList. onItemClick indexes it by the tapped row, and
     * rows only exist once the adapter built from this same list is set.
     */
    private List<GetDealersEntity.DelearsBean> dealers;
    /**
     * Shown in onCreateView when the presenter is first created. It is dismissed by
     * loadDealersList, showFailedError or onDestroy, and onDestroy also sets it to null.
     */
    ProgressDialogFragment progressDialog;
    /**
     * Read from the arguments in onCreate, with an empty string as the default. It is passed
     * unchanged to loadDealers on every request.
     */
    private String code;

    /**
     * @param code  请求商户列表用的code
     * @param recom 标识是推荐商户还是优质商户
     */
    public static HightQualityMerchantsFragment newInstance(String code, String recom) {
        // The values travel in the arguments Bundle so they are restored when the system recreates
        // the fragment. onCreate reads them back under the same keys.
        Bundle arguments = new Bundle();
        arguments.putString("code", code);
        arguments.putString("recom", recom);
        HightQualityMerchantsFragment fragment = new HightQualityMerchantsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // An alpha of 0 makes the dialog window background fully transparent, so only the inflated
        // layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 200)));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives an empty string, so recom is never null when onCreateView calls
        // recom.equals.
        code = getArguments().getString("code", "");
        recom = getArguments().getString("recom", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflat and return the layout
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_hight_quality, null);
        ButterKnife.bind(this, v);
        // Zero divider height removes the gaps between dealer rows. Item taps are routed to
        // onItemClick.
        lv.setDividerHeight(0);
        lv.setOnItemClickListener(this);
        if (presenter == null) {
            presenter = new PriceDetailPresenter(this);
            progressDialog = ProgressDialogFragment.newInstance(true);
            progressDialog.show(getFragmentManager(), "");
        }
        // requestData ignores its page argument, so this loads the full dealer list for code each
        // time the view is created.
        requestData(0);

        // Any other recom value, including the empty default, gives the high-quality title.
        if (recom.equals("isRecom")) {
            tvTitle.setText("推荐商户");
        } else {
            tvTitle.setText("优质商户");
        }
        return v;
    }

    @Override
    public void requestData(int page) {
        presenter.loadDealers(code);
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
        // The progress dialog may already be null after onDestroy() has run, so it is checked before being
        // dismissed.
        if (progressDialog != null) {
            progressDialog.dismissSafely();
        }
        toToast(msg);
    }

    @Override
    public void toToast(String msg) {
        // Empty messages are dropped, and so are callbacks that arrive after the fragment has lost
        // its context; in both cases nothing is shown.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        ToastUtils.getInstance().show(getContext(), msg);
    }

    @Override
    public void showNoticeDialog(String msg) {
// 暂时不做处理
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
    public void loadArticleList(QueryMarketDetailEntity articlesBeens) {

    }

    @Override
    public void loadChartData(GetIndexEntity chartEntity) {

    }

    @Override
    public void loadDealersList(GetDealersEntity dataBean) {
        // 数据返回后关闭加载对话框
        progressDialog.dismissSafely();
        // The adapter is replaced on each response rather than updated. dealers is swapped at the
        // same moment, so onItemClick reads the same list the adapter shows.
        dealers = dataBean.getDelears();
        adapter = new PriceDetailMerchantsListFragmentAdapter(getActivity(), dealers);
        lv.setAdapter(adapter);
    }

    @Override
    public void getDealerRecomdsList(GetDealersEntity dataBean) {

    }

    public int dpToPx(float dp) {
        float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dp / scale + 0.5f);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 进入公司详情
        if (StringUtils.isEmpty(dealers.get(position).getCompanyUrl())) {
        } else {
            // Reached only when the dealer has a non-empty company URL; a row with an empty URL
            // does nothing when tapped. The URL, ad name and member id go into a WebInfoEntity,
            // which is passed with type "6" under the "webinfo" extra.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            WebInfoEntity webInfoEntity = new WebInfoEntity();
            webInfoEntity.setUrl(dealers.get(position).getCompanyUrl());
            webInfoEntity.setTitle(dealers.get(position).getAdName());
            webInfoEntity.setId(dealers.get(position).getMemberId());
            webInfoEntity.setType("6");
            Bundle bundle = new Bundle();
            bundle.putSerializable("webinfo", webInfoEntity);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick({R.id.ll2, R.id.im_delete})
    public void onClick(View view) {
        // The ll2 area and the close icon both just dismiss the dialog.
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
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Pending dealer requests are cancelled before the fragment goes away. The progress dialog
        // is then dismissed and nulled, which is the case the null check in showFailedError
        // handles.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (progressDialog != null) {
            progressDialog.dismissSafely();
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
        // Reads a carrier name saved earlier in preferences, passing an empty string as the
        // default.
        return PreferenceUtils.getString(getContext(), "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        return getNetType(getContext());
    }

    @Override
    public String getScreenSize() {
        // Joins width and height with an x; for example, 1080 and 1920 give "1080x1920".
        return ScreenUtils.getInstance().getScreenWidth(getContext()) + "x" + ScreenUtils.getInstance().getScreenHeight(getContext());
    }

    /**
     * 获取设备网络类型
     */
    public String getNetType(Context context) {
        // Uses getContext() rather than the context parameter, which is never read.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which falls through to the
        // empty string at the end.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subTypeName = activeNetInfo.getSubtypeName();
                // Known mobile subtypes map to a generation label; for example, NETWORK_TYPE_LTE
                // gives "4G" and NETWORK_TYPE_EDGE gives "2G".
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
                            // Any other unlisted subtype is reported by its raw subtype name, so
                            // the result is not limited to the fixed labels.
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
