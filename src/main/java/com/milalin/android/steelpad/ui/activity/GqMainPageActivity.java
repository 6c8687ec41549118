/*
 * Displays a person's or a company's home page: a header with an avatar, a contact name and a
 * phone number, and a pull-to-refresh, paged list of entries below it. The arguments supply
 * gqCreateId, memberId and source. initViews sets up the header for the source, creates the
 * presenter and asks for the first page. The presenter answers through GqMainPage or
 * showFailedError. Each response sets currentPage, totalCount, pageEntity and the gqList shared
 * with the adapter, and onLoadMore reads these to decide whether to fetch another page. Once data
 * exists, the share button opens a company-name dialog and then a share dialog built from
 * pageEntity.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GqMainPageEntity;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.presenter.GqMainPagePresenter;
import com.milalin.android.steelpad.presenter.GqMainPagePresenter;
import com.milalin.android.steelpad.ui.adapter.GqLeftListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.CompanyProfileDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IGqMainPageView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.encode.UrlEncodeUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 供求主页
 */
@NBSInstrumented
public class GqMainPageActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.XListViewListener, IGqMainPageView, TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_linkaman)
    TextView tvLinkaman;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.tv_conpnyname)
    TextView tvConpnyname;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Created lazily in initViews. Every page request goes through it, and onDestroy cancels its
     * pending requests.
     */
    private GqMainPagePresenter presenter;
    /**
     * Passed as the flag to requestData. Paging is driven by currentPage, not by this flag.
     */
    private static final int DEFAULT_INDEX = 0;
    /**
     * Overwritten from each response's page, so onLoadMore always asks for the page after the last
     * one received.
     */
    private int currentPage = 1;//当前页
    /**
     * Total item count reported by the server. onLoadMore stops fetching once gqList holds at
     * least this many items.
     */
    private int totalCount = 1;//总条数
    private String gqCreateId;
    private String memberId;
    private String source;//查看人的来源 ‘0’个人，否则为公司
    private CompanyProfileDialogFragment profileDialog;
    /**
     * Latest response. It stays null until the first load succeeds, so the share button does
     * nothing before then.
     */
    private GqMainPageEntity pageEntity;
    private GqLeftListAdapter leftListAdapter;
    /**
     * The same list instance is handed to the adapter. Null before the first response, which makes
     * showLoading and showFailedError use full-screen states instead of the list's own indicators.
     */
    private List<QueryGqListEntity.GqsBean> gqList;


    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Without a bundle, all three ids stay null.
        if (bundle != null) {
            gqCreateId = bundle.getString("gqCreateId");
            memberId = bundle.getString("memberId");
            source = bundle.getString("source");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personmain;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    @Override
    protected void initViews() {
        // Only the first action slot (share) is used on this page, so the second is hidden.
        rlS.setVisibility(View.GONE);
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));

        // source must be present in the arguments, because equals is called on it directly.
        if (source.equals("0")) {//个人
            tvTitle.setText("个人主页");
            ivPerson.setVisibility(View.VISIBLE);
            tvConpnyname.setText("姓       名：");
        } else {//公司
            tvTitle.setText("公司主页");
            ivPerson.setVisibility(View.GONE);
            tvConpnyname.setText("公司名称：");
        }

        if (presenter == null) {
            presenter = new GqMainPagePresenter(this);
        }

        requestData(DEFAULT_INDEX);

        lv.setOnItemClickListener(this);
        // Pull refresh and load-more are both enabled. This activity is the listener, so the
        // gestures arrive at onRefresh and onLoadMore.
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    /**
     * Always loads currentPage. The result comes back asynchronously through GqMainPage or
     * showFailedError.
     */
    @Override
    public void requestData(final int flag) {
        presenter.loadGqMainPage(gqCreateId,memberId,currentPage,source);
    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // The profile dialog is reused across clicks. Its listener is replaced on each
                // click and reads pageEntity when submit fires, so it sees the newest response.
                if (pageEntity != null) {
                    if (profileDialog == null) {
                        profileDialog = new CompanyProfileDialogFragment();
                    }
                    profileDialog.setSubmitListener(new CompanyProfileDialogFragment.OnSubmitListener() {
                        @Override
                        public void onSubmit(String companyName) {
                            String title = companyName + "供求主页";
                            String subTitle = pageEntity.getLinkMan() + " 联系电话：" + pageEntity.getLinkPhone();
                            // The "$p" token in the server's share URL is replaced with the
                            // URL-encoded company name the user entered.
                            String url = pageEntity.getShareMainPageUrl().replace("$p", UrlEncodeUtils.encode(companyName));
                            // The share type depends on the entity's own source: "0" gives "13",
                            // anything else gives "14".
                            String shareType = pageEntity.getSource().equals("0") ? "13" : "14";

                            ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance(companyName, pageEntity.getLinkManId(), pageEntity.getLinkMan(), title, subTitle, url, shareType, "", "");
                            dialogFragment.show(getSupportFragmentManager(), "CompanyProfileDialogFragment");
                        }
                    });
                    profileDialog.show(getSupportFragmentManager(), "CompanyProfileDialogFragment");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Presenter callback for a successful load. Example: count "25" and page "2" set totalCount to
     * 25 and currentPage to 2, and the page's items are appended. Page "1" replaces the list. The
     * very first response creates the adapter instead.
     */
    @Override
    public void GqMainPage(GqMainPageEntity entity) {
        hideProgress();
        finishLoading();
        // Load-more stays enabled after every response; onLoadMore stops once all items are loaded.
        lv.setPullLoadEnable(true);
        // count and page must be decimal strings, because Integer.parseInt throws on anything
        // else.
        totalCount = Integer.parseInt(entity.getCount());
        currentPage = Integer.parseInt(entity.getPage());
        pageEntity = entity;
        if (leftListAdapter == null) {
            gqList = entity.getGqs();
            leftListAdapter = new GqLeftListAdapter(context, gqList, getSupportFragmentManager());
            lv.setAdapter(leftListAdapter);
        } else {
            // A page of "1" comes from the first load or a refresh, so it replaces the list; any
            // later page extends it.
            if (entity.getPage().equals("1")) {
                gqList = entity.getGqs();
                leftListAdapter.setGqs(gqList);
            } else {
                // Appends in place to the list the adapter already holds, then passes the list
                // back so the adapter refreshes.
                gqList.addAll(entity.getGqs());
                leftListAdapter.setGqs(gqList);
            }
        }
        // Checks only this response's items, not the accumulated list.
        if (entity.getGqs().size() == 0) {
            showEmpty();
        }
        // A remote avatar loads with the default image as placeholder and error image. Without a
        // URL, the default image is set directly.
        if (!StringUtils.isEmpty(entity.getFaceIco())) {
            Picasso.with(context).load(entity.getFaceIco()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.viptouxiang).error(R.drawable.viptouxiang).into(ivPerson);
        }
        else
        {
            ivPerson.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,R.drawable.viptouxiang));
        }
        tvLinkaman.setText(entity.getLinkMan());
        tvPhone.setText(entity.getLinkPhone());
        // showLoading hides the logo, and it is shown again once data arrives.
        ivLogo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests before teardown, so no callback reaches views that are
        // being destroyed.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the list rather than append to it.
        currentPage = 1;
        requestData(DEFAULT_INDEX);
    }

    @Override
    public void onLoadMore() {
        lv.setPullLoadEnable(true);
        // Example: with totalCount 25 and 20 items loaded, page currentPage + 1 is requested. At
        // 25 items, only the footer indicator is stopped. currentPage is not advanced here; the
        // response sets it.
        if (gqList.size() >= totalCount) {
            finishLoading();
        } else {
            presenter.loadGqMainPage(gqCreateId,memberId,currentPage + 1,source);
        }
    }

    /**
     * Stops both the refresh header and the load-more footer and stamps the refresh time as MM-dd
     * HH:mm. The null check covers calls that arrive after the views have been unbound.
     */
    private void finishLoading() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    /**
     * The full-screen loading state appears only before any data exists. Later loads rely on the
     * list's pull indicators.
     */
    @Override
    public void showLoading() {
        if (ivLogo != null) {
            ivLogo.setVisibility(View.GONE);
        }
        if (gqList == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String message) {
        // Before any data, the failure replaces the page. Afterwards, only a toast is shown so the
        // loaded list stays visible.
        if (gqList == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
        finishLoading();
        hideProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Bundle bundle = new Bundle();
        // 列表首项为下拉刷新头，需减一
        bundle.putSerializable("id",gqList.get(position - 1).getId());
        openActivity(GqDetailActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the sharing library, so share flows it started can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This and the following lifecycle overrides report start, post-create, post-resume, start and
     * stop events to the tracing agent, then call through to the superclass.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
