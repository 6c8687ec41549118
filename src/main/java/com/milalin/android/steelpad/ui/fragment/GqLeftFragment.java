/*
 * Shows a paged, pull-to-refresh list of Gq entries with an optional banner header, driven by a
 * presenter that calls back into loadListData, loadBanner, showLoading and showFailedError. The
 * filter fields and the optional channel id from the arguments go with every list request. A
 * page-1 response replaces the list and requests the banner, while later pages append to gqs.
 * EventBus filter events rewrite those fields and reload page 1. requestData, onRefresh and
 * onLoadMore need the presenter that initViews creates.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBGqRefreshListEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.presenter.GqCenterContract;
import com.milalin.android.steelpad.presenter.GqCenterPresenter;
import com.milalin.android.steelpad.ui.activity.GqDetailActivity;
import com.milalin.android.steelpad.ui.adapter.GqLeftListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.viewinterface.IGqCenterView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GqLeftFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        XListView.XListViewListener, IGqCenterView {

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Last list response, kept as it arrived.
     */
    private QueryGqListEntity listEntity;
    private GqLeftListAdapter adapter;
    private String sortType = "1";
    private String breedId = "";
    private String cityName = "";
    private String district = "";
    private String search = "";
    private GqCenterContract presenter;
    /**
     * Page number of the last response received, not of the last request; onLoadMore asks for page
     * + 1.
     */
    private int page = 1;
    /**
     * Total entry count reported by the server; paging stops once gqs holds at least this many.
     */
    private int count = 1;
    /**
     * Stays null until the first list response, so null means nothing has loaded yet; loadData,
     * showLoading, showFailedError and onRefreshEvent all test this.
     */
    private List<QueryGqListEntity.GqsBean> gqs;
    private View headerView;
    private ImageBanner banner;
    private View bannerLayout;

    /**
     * 栏目ID
     */
    private String channelId;
    /**
     * 栏目名称
     */
    private String breedName;

    private static final int TYPE_LIST = 0;
    private static final int TYPE_EXTRA = 1;

    public static GqLeftFragment newInstance(String channelId, String breedName) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("breedName", breedName);
        GqLeftFragment fragment = new GqLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (null != arguments) {
            channelId = arguments.getString("channelId");//栏目id
            breedName = arguments.getString("breedName");//栏目名称
        }
    }

    @Override
    protected void loadData() {
        // Fetches only when nothing has loaded yet, so showing the fragment again does not reload
        // the list.
        if (gqs == null) {
            requestData(TYPE_LIST);
        }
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
        lv.setPullLoadEnable(true);
        lv.setPullRefreshEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        // The null checks keep a second header or presenter from being added if initViews runs
        // again.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.layout_list_banner, null);
            banner = (ImageBanner) headerView.findViewById(R.id.banner);
            bannerLayout = headerView.findViewById(R.id.fm_banner);
            // The banner stays hidden until loadBanner receives at least one ad.
            bannerLayout.setVisibility(View.GONE);
            lv.addHeaderView(headerView);
        }
        if (presenter == null) {
            presenter = new GqCenterPresenter(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gqlist;
    }

    @Override
    public void requestData(int type) {
        if (type == TYPE_LIST) {
            //判断是否是从栏目页面过来的
            if (StringUtils.isEmpty(channelId)) {
                presenter.loadGqList(sortType, breedId, cityName, search, page, district);
            } else {
                presenter.loadGqListByChannel(channelId, breedName, sortType, breedId, cityName, search, page, district);
            }
        } else {
            // Any type other than TYPE_LIST loads the banner, with channelId as the second
            // argument.
            presenter.loadBanner("14", channelId);
        }
    }

    @Override
    public void loadListData(QueryGqListEntity listEntity) {
        // Stops the pull indicators first, so they end even if parsing below throws.
        loadDataOnce();
        this.listEntity = listEntity;
        // count and page come as strings; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        count = Integer.parseInt(listEntity.getCount());
        page = Integer.parseInt(listEntity.getPage());
        if (adapter == null) {
            gqs = listEntity.getGqs();
            adapter = new GqLeftListAdapter(context, gqs, getActivityFragmentManager());
            lv.setAdapter(adapter);
            requestData(TYPE_EXTRA);
        } else {
            // Page 1 (first load or refresh) replaces the list and reloads the banner; any later
            // page is appended.
            if (listEntity.getPage().equals("1")) {
                gqs = listEntity.getGqs();
                requestData(TYPE_EXTRA);
            } else {
                gqs.addAll(listEntity.getGqs());
            }
            adapter.setGqs(gqs);
        }
        // Example: with count 25, 20 loaded entries keep pull-to-load on; at 25 it is turned off.
        if (gqs.size() >= count) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        if (gqs.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void loadBanner(GetAdvEntity entity) {
        if (entity.getAdv() != null && entity.getAdv().size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            banner.setHolderCreator(BannerHolderCreator.class)
                    .setSource(entity.getAdv())
                    .setIndicator(BannerIndicator.class)
                    .startScroll();
        } else {
            if (banner != null) {
                banner.stopScroll();
            }
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Always asks for page 1; the page field changes only when the response reaches
        // loadListData.
        if (StringUtils.isEmpty(channelId)) {
            presenter.loadGqList(sortType, breedId, cityName, search, 1, district);
        } else {
            presenter.loadGqListByChannel(channelId, breedName, sortType, breedId, cityName, search, 1, district);
        }
    }

    @Override
    public void onLoadMore() {
        // Once everything is loaded, only the footer spinner is stopped and no request is sent.
        if (gqs.size() >= count) {
            loadDataOnce();
        } else {
            // The next page is requested the same way as the first, by channel when channelId is set.
            if (StringUtils.isEmpty(channelId)) {
                presenter.loadGqList(sortType, breedId, cityName, search, page + 1, district);
            } else {
                presenter.loadGqListByChannel(channelId, breedName, sortType, breedId, cityName, search, page + 1, district);
            }
        }
    }

    /**
     * 点击列表项查看详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.debug(position + "" + gqs.size());
        // A tap on a header or the footer row opens nothing.
        if (position >= 2 && position - 2 < gqs.size() && checkLogin()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", gqs.get(position - 2).getId());
            openActivityWithBundle(GqDetailActivity.class, bundle);
        }
    }


    @Override
    public void showLoading() {
        // The full loading state appears only before the first list arrives, so refreshes keep the
        // list on screen.
        if (gqs == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errorMsg) {
        // Before any data the error replaces the content; afterwards it is shown as a toast over
        // the existing list.
        if (gqs == null) {
            super.showFailedError(errorMsg);
        } else {
            showToast(errorMsg);
        }
        // Stops both indicators so a failed refresh or load-more does not spin forever.
        loadDataOnce();
    }

    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            // Stamps the last refresh time as month-day hour:minute.
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so the check keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels pending presenter requests while the fragment is destroyed.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    /**
     * 筛选条件变化时刷新列表
     */
    @Subscribe
    public void onRefreshEvent(EBGqRefreshListEntity listEntity) {
        if (!StringUtils.isEmpty(listEntity.getCityName())) {
            //城市名含“·”时拆分为城市和区县
            if (listEntity.getCityName().contains("·")) {
                String names = listEntity.getCityName();
                int index = names.indexOf("·");
                String districtName = names.substring(index + 1, names.length());
                String city = names.substring(0, index);
                if (districtName.equals(city)) {
                    cityName = city;
                    district = "";
                } else {
                    cityName = city;
                    district = districtName;
                }
            } else {
                // A plain city name clears the previous district.
                cityName = listEntity.getCityName();
                district = "";
            }
        } else {
            cityName = "";
            district = "";
        }

        // Search, breed id and breed name are taken from the event as they are, even when empty or
        // null.
        search = listEntity.getSearch();
        breedId = listEntity.getBreedId();
        breedName = listEntity.getBreedName();
        // Before the first load, the new filters are just stored and used by the initial request.
        if (gqs != null) {
            showProgress();
            onRefresh();
        }
    }
}
