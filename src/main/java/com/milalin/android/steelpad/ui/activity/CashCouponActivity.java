/*
 * Shows one of three account ledgers: cash spending, points or coupons. The `flag` launch
 * argument, stored in `type`, picks the ledger, the title, which header panel is visible and which
 * list the shared `CashAdapter` draws. `initViews` builds a `CashCouponPublicPresenter` for that
 * type and asks it for the current page. The results come back through `getPayInpourData`,
 * `getScoreDetail` or `getCouponDetail`. Each of these records the server's page and total count,
 * replaces or extends its own list, and turns pull-to-load-more on or off. `page` and `totalCount`
 * are shared between those callbacks and `onRefresh`/`onLoadMore`, and the three list fields also
 * decide whether loading and error states cover the screen or stay small.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CashScordCouponPublicEntity;
import com.milalin.android.steelpad.presenter.CashPresenter;
import com.milalin.android.steelpad.presenter.CashCouponPublicPresenter;
import com.milalin.android.steelpad.ui.adapter.CashAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.InstructionFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICashScordCouponPublicView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the `XListView` listener for pull-to-refresh and load-more, and as the view the
 * presenter reports to; the lifecycle overrides at the end also report each event to the tracing
 * agent.
 */
@NBSInstrumented
public class CashCouponActivity extends BaseActivity implements XListView.XListViewListener, ICashScordCouponPublicView, TraceFieldInterface {
    //返回此结果码时重新加载数据
    public static final int RESULT_REFRESH = 888;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_chuwai)
    LinearLayout llChuwai;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_chunei)
    LinearLayout llChunei;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.listview)
    XListView listview;
    @BindView(R.id.tv_restCashConsume)
    TextView tvRestCashConsume;
    @BindView(R.id.tv_kaifapiao)
    TextView tvKaifapiao;
    @BindView(R.id.tv_cash1)
    TextView tvCash1;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * `setTitleByType` reads `type` "1" as cash, "2" as points and any other value as coupons.
     * `restCash` starts at "0", so the invoice button is refused until a first cash page arrives:
     * `parseFloat("0")` gives 0, which is below 600.
     */
    private String type, restCash = "0";

    private CashAdapter adapter;
    /**
     * Each list is filled only by its own callback and stays null until then; all three are handed
     * to the adapter together, along with `type`.
     */
    private List<CashScordCouponPublicEntity.PayInpours> payInpours;
    private List<CashScordCouponPublicEntity.ScoreDetails> scoreDetails;
    private List<CashScordCouponPublicEntity.CouponDetails> couponDetails;

    /**
     * Declared as `CashPresenter` but built as `CashCouponPublicPresenter`; only `loadPage` and
     * `cancel` are called on it.
     */
    private CashPresenter presenter;

    @Override
    protected void readArguments(Bundle args) {
        // Without arguments `type` stays null, and `setTitleByType` then needs it to be set, so
        // callers must pass `flag`.
        if (null != args) {
            type = args.getString("flag");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume;
    }

    @Override
    protected View getContentView() {
        return llLoading;
    }

    @Override
    protected void initViews() {
        // The `rl_s` block is hidden on this screen for every type.
        rlS.setVisibility(View.GONE);
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(this);
        listview.setDividerHeight(0);
        // Runs before the presenter exists because it only touches views; it does call
        // `type.equals`, so `type` must be non-null here.
        setTitleByType();
        if (presenter == null) {
            // Created once and given `type`, so the same presenter serves refresh and load-more
            // for the chosen ledger.
            presenter = new CashCouponPublicPresenter(this, type);
        }
        //首次打进来的时候
        requestData(0);
    }


    //设置标题
    private void setTitleByType() {
        // Type "1" shows the inner panel (`llChunei`), which holds the total cash and invoice
        // line. The other types show the outer panel (`llChuwai`) with a balance in `tvCash1`.
        // Points also relabel the unit and amount texts, while coupons keep the layout's own
        // labels for them.
        if (type.equals("1")) {
            tvTitle.setText("现金消费");
            llChunei.setVisibility(View.VISIBLE);
            llChuwai.setVisibility(View.GONE);
            shuoming.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            tvTitle.setText("积分");
            llChunei.setVisibility(View.GONE);
            llChuwai.setVisibility(View.VISIBLE);
            tvDetail.setText("积分账户使用明细");
            shuoming.setText("积分说明");
            yuan.setText("积分");
            tvJine.setText("余额");
        } else {
            tvTitle.setText("抵用券");
            llChunei.setVisibility(View.GONE);
            llChuwai.setVisibility(View.VISIBLE);
            tvDetail.setText("抵用券账户使用明细");
            shuoming.setText("抵用券说明");
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void requestData(int flag) {
        // Sends the stored `page` as a string; the `flag` argument is not read here.
        presenter.loadPage("" + page);
    }


    @OnClick({R.id.tv_kaifapiao, R.id.rl_back, R.id.rl_f, R.id.shuoming})
    public void onClick(View view) {
        // Each path through the switch, including the early return, must reach `onClickEventExit`
        // so every enter is paired with an exit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_kaifapiao:
                // `restCash` holds the server's uninvoiced amount as text. For example, "599.5"
                // parses to 599.5 and only shows the toast, while "600" passes and opens the apply
                // screen.
                if (Float.parseFloat(restCash) < 600) {
                    showToast("未开发票金额不足600");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("restcash", restCash);
                // Request code 666 is not checked on return; `onActivityResult` reacts only to the
                // result code.
                openActivityForResult(ApplyActivity.class, 666, bundle);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the customer service number kept in the `kefu_tel` string resource.
                PhoneUtils.getInstance().callPhone(this.context, this.getResources().getString(R.string.kefu_tel));
                break;
            case R.id.shuoming:
                //说明
                InstructionFragment alterFragment = InstructionFragment.newInstance(type);
                // `type` is both the argument that picks the instructions shown and the fragment's
                // tag.
                alterFragment.show(getSupportFragmentManager(), type);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    //收到刷新结果码时重新加载
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Works for any request code: resetting to page 1 makes the next response take the
        // first-page path, which refreshes the header and replaces the list.
        if (resultCode == RESULT_REFRESH) {
            page = 1;
            requestData(0);
        }
    }


    /**
     * 现金消费
     */
    @Override
    public void getPayInpourData(CashScordCouponPublicEntity entity) {
        hideProgress();
        stopRefreshing();

        // The server's page becomes the current page, so a later load-more asks for `page + 1`.
        totalCount = Integer.parseInt(entity.getCount());
        page = Integer.parseInt(entity.getPage());

        // Only the first page carries the header totals; later pages leave `restCash` and the
        // header text as they were.
        if (entity.getPage().equals("1")) {
            restCash = entity.getRestCashConsume();
            tvCash.setText(entity.getTotalCashConsume());
            tvRestCashConsume.setText("（未开发票金额：" + restCash + "元，满600元可开发票）");
        }

        //初始化adapter
        if (adapter == null) {
            // The first response builds the adapter whatever its page number. After that, page "1"
            // swaps in a new list, and any other page is appended to the kept list before it is
            // handed back.
            payInpours = entity.getPayInpours();
            adapter = new CashAdapter(context, payInpours, scoreDetails, couponDetails,type);
            listview.setAdapter(adapter);
        } else {
            if (entity.getPage().equals("1")) {
                payInpours = entity.getPayInpours();
                adapter.setPayInpours(payInpours);
            } else {
                payInpours.addAll(entity.getPayInpours());
                adapter.setPayInpours(payInpours);
            }
        }

        // Load-more stays on until the list reaches the total. With a total of 25, pages of 10 and
        // 10 give 20, so it stays on; a third page of 5 reaches 25 and turns it off.
        if (payInpours.size() >= totalCount) {
            listview.setPullLoadEnable(false);
        } else {
            listview.setPullLoadEnable(true);
        }

        if (payInpours.size() < totalCount) {
            listview.setPullLoadEnable(true);
        } else {
            listview.setPullLoadEnable(false);
        }
    }

    //积分消费
    @Override
    public void getScoreDetail(CashScordCouponPublicEntity entity) {
        hideProgress();
        stopRefreshing();

        totalCount = Integer.parseInt(entity.getCount());
        page = Integer.parseInt(entity.getPage());

        // The points balance is rewritten on every page, not only on page 1.
        tvCash1.setText(entity.getRestScore());


        // Same build, replace or append rule as the cash list, applied to `scoreDetails`.
        if (adapter == null) {
            scoreDetails = entity.getScoreDetails();
            adapter = new CashAdapter(context, payInpours, scoreDetails, couponDetails,type);
            listview.setAdapter(adapter);
        } else {
            if (entity.getPage().equals("1")) {
                scoreDetails = entity.getScoreDetails();
                adapter.setScoreDetails(scoreDetails);
            } else {
                scoreDetails.addAll(entity.getScoreDetails());
                adapter.setScoreDetails(scoreDetails);
            }
        }
        // Turns load-more off once the points rows held reach the server's count.
        if (scoreDetails.size() >= totalCount) {
            listview.setPullLoadEnable(false);
        } else {
            listview.setPullLoadEnable(true);
        }
    }

    //抵用消费
    @Override
    public void getCouponDetail(CashScordCouponPublicEntity entity) {
        hideProgress();
        stopRefreshing();

        totalCount = Integer.parseInt(entity.getCount());
        page = Integer.parseInt(entity.getPage());

        // The coupon balance goes into the same `tvCash1` view that type "2" uses for points.
        tvCash1.setText(entity.getRestCoupon());

        if (adapter == null) {
            couponDetails = entity.getCouponDetails();
            adapter = new CashAdapter(context, payInpours, scoreDetails, couponDetails,type);
            listview.setAdapter(adapter);
        } else {
            if (entity.getPage().equals("1")) {
                couponDetails = entity.getCouponDetails();
                adapter.setCouponDetails(couponDetails);
            } else {
                couponDetails.addAll(entity.getCouponDetails());
                adapter.setCouponDetails(couponDetails);
            }
        }
        // Turns load-more off once the coupon rows held reach the server's count.
        if (couponDetails.size() >= totalCount) {
            listview.setPullLoadEnable(false);
        } else {
            listview.setPullLoadEnable(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the presenter's work before the base class tears the activity down.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    //列表分页
    private int page = 1;
    /**
     * Both counters are overwritten by every successful response; starting at 1 lets the first
     * request ask for page 1.
     */
    private int totalCount = 1;

    @Override
    public void onRefresh() {
        // Only resets the page; the list is replaced when the page-1 response arrives.
        page = 1;
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        // With nothing loaded yet, or with every row already held, it only stops the indicators.
        // Otherwise it asks for the next page without changing `page`; the response sets it. For
        // example, with page 2 and 20 of 25 rows held, it calls `loadPage("3")`.
        if (type.equals("1")) {
            if (payInpours == null || payInpours.size() >= totalCount) {
                stopRefreshing();
            } else {
                presenter.loadPage("" + (page + 1));
            }
        } else if (type.equals("2")) {
            if (scoreDetails == null || scoreDetails.size() >= totalCount) {
                stopRefreshing();
            } else {
                presenter.loadPage("" + (page + 1));
            }
        } else {
            if (couponDetails == null || couponDetails.size() >= totalCount) {
                stopRefreshing();
            } else {
                presenter.loadPage("" + (page + 1));
            }
        }
    }

    //停止刷新数据
    private void stopRefreshing() {
        // Guarded because the views may already be unbound. It stops both the refresh and
        // load-more indicators and stamps the refresh time as month-day hour:minute.
        if (listview != null) {
            listview.stopRefresh();
            listview.stopLoadMore();
            listview.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        // The base loading state is used only while all three lists are null, before any data has
        // arrived; later loads rely on the list's own indicators.
        if (payInpours == null && scoreDetails == null && couponDetails == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errorStr) {
        // Before any data arrives a failure goes to the base error state; once rows are shown it
        // becomes a toast and the list stays. Either way the indicators and progress are cleared.
        if (payInpours == null && scoreDetails == null && couponDetails == null) {
            super.showFailedError(errorStr);
        } else {
            showToast(errorStr);
        }
        stopRefreshing();
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after the base class has set up the activity.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    /**
     * `onPostCreate`, `onPostResume`, `onStart` and `onStop` report to the tracing agent first and
     * then run the base behaviour.
     */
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
