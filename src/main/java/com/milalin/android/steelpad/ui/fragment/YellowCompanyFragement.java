/*
 * Shows a paged, pull-to-refresh list of entries for one member, loaded through
 * GqMainPagePresenter with the memberId from its arguments. loadData and onRefresh request the
 * current page, and onLoadMore requests the next page unless the list already holds count items.
 * GqMainPage receives each response; it stops the indicators, stores the server's page and count,
 * and either replaces the list (page "1") or appends to it. gqList stays null until the first
 * response, which decides whether errors show as a full view or a toast. Tapping a row opens
 * GqDetailActivity with that entry's id.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GqMainPageEntity;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.presenter.GqMainPagePresenter;
import com.milalin.android.steelpad.ui.activity.GqDetailActivity;
import com.milalin.android.steelpad.ui.adapter.GqLeftListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGqMainPageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class YellowCompanyFragement extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IGqMainPageView {

    @BindView(R.id.lv)
    XListView lv;

    private static final int DEFAULT_CODE = 0;

    /**
     * Null if no "memberId" argument was given.
     */
    private String memberId;
    private String keyword = "";

    /**
     * Page number reported by the last response; onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Total reported by the server, which onLoadMore compares against gqList's size.
     */
    private int count = 1;

    private GqMainPagePresenter gqPresenter;
    /**
     * Null until the first response, and showLoading and showFailedError test that null.
     */
    private List<QueryGqListEntity.GqsBean> gqList;
    private GqLeftListAdapter gqAdapter;

    public static YellowCompanyFragement newInstanceByMember(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        YellowCompanyFragement fragment = new YellowCompanyFragement();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            memberId = bundle.getString("memberId");
        }
    }

    /**
     * Starts with page 1 and the empty keyword, which this class never changes.
     */
    @Override
    protected void loadData() {
        requestData(DEFAULT_CODE);
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    /**
     * The presenter is created only once, so repeated initViews calls reuse it.
     */
    @Override
    protected void initViews() {
        if (gqPresenter == null) {
            gqPresenter = new GqMainPagePresenter(this);
        }
        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gqziyuan;
    }


    @Override
    public void requestData(int pageCode) {
        gqPresenter.loadGqMainPage("", memberId, page, keyword);
    }


    /**
     * Load-more is turned back on with every response; onLoadMore, not this method, decides
     * whether more pages are fetched.
     */
    @Override
    public void GqMainPage(GqMainPageEntity gqInfoBean) {
        hideProgress();
        loadDataOnce();
        lv.setPullLoadEnable(true);
        // Integer.parseInt throws NumberFormatException if count or page is not numeric.
        count = Integer.parseInt(gqInfoBean.getCount());
        page = Integer.parseInt(gqInfoBean.getPage());
        if (gqAdapter == null) {
            gqList = gqInfoBean.getGqs();
            gqAdapter = new GqLeftListAdapter(context, gqList, getActivityFragmentManager());
            lv.setAdapter(gqAdapter);
        } else {
            // A page "1" response replaces the list; other pages are appended to gqList.
            if (gqInfoBean.getPage().equals("1")) {
                gqList = gqInfoBean.getGqs();
                gqAdapter.setGqs(gqList);
            } else {
                gqList.addAll(gqInfoBean.getGqs());
                gqAdapter.setGqs(gqList);
            }
        }
        // Checks the size of this response's page, not the accumulated list, so an empty later
        // page also shows the empty placeholder.
        if (gqInfoBean.getGqs().size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        if (gqPresenter != null) {
            gqPresenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData(DEFAULT_CODE);
    }

    /**
     * Example: with count 30 and 30 entries loaded, the indicators just stop; with 20 loaded on
     * page 2, page 3 is requested.
     */
    @Override
    public void onLoadMore() {
        lv.setPullLoadEnable(true);
        if (gqList.size() >= count) {
            loadDataOnce();
        } else {
            gqPresenter.loadGqMainPage("", memberId, page + 1, keyword);
        }
    }


    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        if (gqList == null) {
            super.showLoading();
        }
    }

    /**
     * Before any data the base error view is used; after that a toast leaves the list visible.
     */
    @Override
    public void showFailedError(String info) {
        if (gqList == null) {
            super.showFailedError(info);
        } else {
            showToast(info);
        }
        loadDataOnce();
        hideProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position 0 is the list's own header, so position 1 maps to gqList[0].
        String gqId = gqList.get(position - 1).getId();
        Bundle bundle = new Bundle();
        bundle.putString("", gqId);
        openActivityWithBundle(GqDetailActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }
}
