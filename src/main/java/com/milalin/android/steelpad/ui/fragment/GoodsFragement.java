/*
 * Lists one member's spot goods in a pull-to-refresh, load-more list, paged through the
 * presenter's querySpots call. Pulling down resets to page 1 and replaces the list, and pulling up
 * asks for the next page until the list holds the server's total count. Each response arrives in
 * queryYellowPagedata, which shares the spots list and the page counters with the list callbacks.
 * Failures arrive in showFailedError, and both paths end the list's refresh animation. The
 * remaining yellow-page callbacks do nothing here.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.bean.SpotsEntity;
import com.milalin.android.steelpad.bean.YellowPageEntity;
import com.milalin.android.steelpad.presenter.YellowPagePresenter;
import com.milalin.android.steelpad.ui.adapter.GoodsAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IYellowPageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件描述：现货Fragment
 */

@NBSInstrumented
public class GoodsFragement extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IYellowPageView {

    private static final int defaultValue = 0;
    @BindView(R.id.lv)
    XListView lv;
    private String memberId;
    private GoodsAdapter adapter;
    private YellowPagePresenter presenter;
    private List<SpotsEntity.SpotsBean> spots = new ArrayList<>();
    /**
     * page is the last page the server returned and totalCount is its total item count; onLoadMore
     * compares spots.size() with totalCount to decide whether to keep paging.
     */
    private int page = 1;
    private int totalCount = 1;

    public static GoodsFragement newInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        GoodsFragement fragment = new GoodsFragement();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (null != arguments) {
            // memberId stays null when no arguments were set, and it is sent unchanged with every
            // query.
            memberId = arguments.getString("memberId");
        }
    }


    @Override
    protected void loadData() {
        requestData(defaultValue);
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

    @Override
    protected void initViews() {
        if (null == presenter) {
            presenter = new YellowPagePresenter(this);
        }
        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setDividerHeight(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void requestData(int page) {
        // Sends the field page rather than the argument, so callers set that field first, as
        // onRefresh does.
        presenter.querySpots(memberId, this.page + "");
    }

    @Override
    public void queryYellowPage(YellowPageEntity yellowPageEntity) {

    }

    @Override
    public void getMemberById(MembersEntity membersEntity) {

    }

    @Override
    public void queryYellowPagedata(SpotsEntity spotsEntity) {
        hideProgress();
        loadDataOnce();
        // Both counters come from the response as strings, so a non-numeric value throws
        // NumberFormatException here.
        totalCount = Integer.parseInt(spotsEntity.getCount());
        page = Integer.parseInt(spotsEntity.getPage());

        // The first response creates the adapter, and later ones either replace the list (page
        // "1", a refresh) or append to it. With count 25 and ten items a page, pages 1 and 2 give
        // 20 items and onLoadMore asks for page 3; once 25 are loaded it only stops the footer.
        if (adapter == null) {
            spots = spotsEntity.getSpots();
            adapter = new GoodsAdapter(context, spots);
            lv.setAdapter(adapter);
        } else {
            if (spotsEntity.getPage().equals("1")) {
                spots = spotsEntity.getSpots();
                adapter.updateSpots(spots);
            } else {
                spots.addAll(spotsEntity.getSpots());
                adapter.updateSpots(spots);
            }
        }

        if (spots.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity createFavoriteEntity) {

    }

    @Override
    public void removeFavoriteData(BaseEntity baseEntity) {

    }

    @Override
    public void createLinkman(BaseEntity baseEntity) {

    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {

    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            this.presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData(defaultValue);
    }

    @Override
    public void onLoadMore() {
        lv.setPullLoadEnable(true);
        if (spots.size() >= totalCount) {
            loadDataOnce();
        } else {
            presenter.querySpots(memberId, (page + 1) + "");
        }
    }

    /**
     * 结束刷新和加载更多，并更新刷新时间
     */
    private void loadDataOnce() {
        // lv is null once the views are unbound, so a late response skips the list calls.
        if (null != lv) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        // Shows the full loading state only while spots is null, so a list already on screen stays
        // visible.
        if (spots == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String msg) {
        // When a list is on screen the error is only a toast; either way the refresh and load-more
        // animations stop.
        if (spots == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
        loadDataOnce();
        hideProgress();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only records the click with the trace engine, and no item action follows.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        NBSEventTraceEngine.onItemClickExit();
    }

}
