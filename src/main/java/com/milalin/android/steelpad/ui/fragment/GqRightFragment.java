/*
 * Shows a paged, pull-to-refresh list of entries, with an advertisement banner as a list header,
 * and loads pages through a presenter that calls back loadListData, loadBanner and
 * showFailedError. A non-empty channelId switches every list request to the channel-scoped query.
 * gqType, breedId, city, sub-city and search are shared filters, and list-refresh events from the
 * event bus replace all but gqType. currentPage and totalCount come from each response and decide
 * whether pull-to-load stays enabled. Each first page that arrives also asks for the banner, and
 * loadDataOnce ends the list's refresh and load-more indicators after a response or a failure.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.milalin.android.steelpad.ui.adapter.GqRightListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IGqCenterView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class GqRightFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, XListView.XListViewListener, IGqCenterView {

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Both come from the arguments; breedName is later overwritten by refresh events.
     */
    private String channelId;
    private String breedName;
    private GqCenterContract presenter;
    private QueryGqListEntity gqListEntity;
    private String gqType = "3";
    private String breedId = "";
    private String cityName = "";
    private String subCityName = "";
    private String search = "";
    /**
     * Page number and total count reported by the last response; both stay at 1 until one arrives.
     */
    private int currentPage = 1;
    private int totalCount = 1;
    /**
     * Null until the first list response arrives, so it also marks "nothing loaded yet" for
     * loadData, showLoading, showFailedError and refresh events.
     */
    private List<QueryGqListEntity.GqsBean> gqs;
    private GqRightListAdapter adapter;
    private View headerView;
    private ImageBanner banner;
    private View bannerLayout;
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOAD_MORE = 1;

    public static GqRightFragment newInstance(String channelId, String breedName) {
        Bundle args = new Bundle();
        GqRightFragment fragment = new GqRightFragment();
        args.putString("channelId", channelId);
        args.putString("breedName", breedName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments == null) return;
        this.channelId = arguments.getString("channelId");
        this.breedName = arguments.getString("breedName");
    }

    @Override
    protected void loadData() {
        // Requests only when no list exists, so coming back to an already filled fragment does not
        // reload it.
        if (gqs == null)
            requestData(TYPE_REFRESH);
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
        // The banner header is inflated and added only on the first call; it stays hidden until
        // loadBanner receives at least one advertisement.
        if(headerView == null){
            headerView = View.inflate(context, R.layout.layout_list_banner, null);
            banner = (ImageBanner) headerView.findViewById(R.id.banner) ;
            bannerLayout = headerView.findViewById(R.id.fm_banner);
            bannerLayout.setVisibility(View.GONE);
            lv.addHeaderView(headerView);
        }

        // The presenter is created once and reports back through this fragment's view interface.
        if (presenter == null)
            presenter = new GqCenterPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gqlist;
    }


    @Override
    public void requestData(int type) {
        // TYPE_REFRESH asks for currentPage, which is still 1 before any response; any other type
        // asks for the banner with fixed arguments.
        if (type == TYPE_REFRESH) {
            if (StringUtils.isEmpty(channelId))
                presenter.loadGqList(gqType, breedId, cityName, search, currentPage, subCityName);
            else
                presenter.loadGqListByChannel(channelId, breedName, gqType, breedId, cityName, search, currentPage, subCityName);
        } else {
            presenter.loadBanner("15", "");
        }
    }


    @Override
    public void loadListData(QueryGqListEntity gqListEntity) {
        loadDataOnce();
        this.gqListEntity = gqListEntity;
        // Count and page must be numeric strings, since Integer.parseInt throws otherwise.
        totalCount = Integer.parseInt(gqListEntity.getCount());
        currentPage = Integer.parseInt(gqListEntity.getPage());
        // The first response builds the adapter around gqs; after that, page "1" replaces the list
        // and any other page is appended. For example, a count of 25 with pages of 10 gives 10,
        // then 20, then 25 items.
        if (adapter == null) {
            gqs = gqListEntity.getGqs();
            adapter = new GqRightListAdapter(context, gqs, getActivityFragmentManager());
            lv.setAdapter(adapter);
            // A fresh first page, whether initial or refreshed, also reloads the banner.
            requestData(TYPE_LOAD_MORE);
        } else {
            if (gqListEntity.getPage().equals("1")) {
                gqs = gqListEntity.getGqs();
                requestData(TYPE_LOAD_MORE);
            } else {
                gqs.addAll(gqListEntity.getGqs());
            }
            adapter.setGqs(gqs);
        }
        // Pull-to-load is switched off once the loaded items reach the reported total: with 25 of
        // 25 loaded it is off, with 20 of 25 it stays on.
        if (gqs.size() >= totalCount) {
            if (lv != null)
                lv.setPullLoadEnable(false);
        } else {
            if (lv != null)
                lv.setPullLoadEnable(true);
        }
        //判断是否有内容
        if (gqs.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {
        // With no advertisements, any running carousel is stopped and the header area is hidden
        // instead of showing an empty banner.
        if(getAdvEntity.getAdv() == null || getAdvEntity.getAdv().size() <= 0){
            if(banner != null){
                banner.stopScroll();
            }
            bannerLayout.setVisibility(View.GONE);
            return;
        }
            bannerLayout.setVisibility(View.VISIBLE);
            // The advertisement list becomes the carousel source and scrolling starts right away.
            banner.setHolderCreator(BannerHolderCreator.class)
                    .setSource(getAdvEntity.getAdv())
                    .setIndicator(BannerIndicator.class)
                    .startScroll();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always asks for page 1, so loadListData then replaces the list rather
        // than appending to it.
        if (StringUtils.isEmpty(channelId))
            presenter.loadGqList(gqType, breedId, cityName, search, 1, subCityName);
        else
            presenter.loadGqListByChannel(channelId, breedName, gqType, breedId, cityName, search, 1, subCityName);
    }

    @Override
    public void onLoadMore() {
        // With everything loaded no request is sent; the load-more indicator is only stopped.
        if (gqs.size() >= totalCount) {
            loadDataOnce();
        } else {
           // A non-empty channelId keeps the next page on the channel-scoped query.
           if (StringUtils.isEmpty(channelId))
               presenter.loadGqList(gqType, breedId, cityName, search, currentPage + 1, subCityName);
           else
               presenter.loadGqListByChannel(channelId, breedName, gqType, breedId, cityName, search, currentPage + 1, subCityName);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A tap on a header or the footer row opens nothing.
        if (position >= 2 && position - 2 < gqs.size() && checkLogin()) {
            Bundle bundle = new Bundle();
            // The entry id is passed to the detail screen under "id".
            bundle.putSerializable("id", gqs.get(position - 2).getId());
            openActivityWithBundle(GqDetailActivity.class, bundle);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only before the first list; later reloads keep the
        // list visible.
        if (gqs == null)
            super.showLoading();
    }

    @Override
    public void showFailedError(String msg) {
        // Before any list exists, the failure replaces the content; once a list is shown it is
        // kept and the message appears only as a toast.
        if (gqs == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
        loadDataOnce();
    }

    /**
     * Stops both the refresh and load-more animations and stamps the refresh time as month-day
     * hour:minute; lv is checked because it can be null when no view is bound.
     */
    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm",
                    Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check prevents a second
        // registration; unregistering waits until onDestroy, so events still arrive while the
        // fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Pending presenter requests are cancelled before the fragment goes away.
        if (presenter != null) presenter.cancelRequests();
        super.onDestroy();
    }

    /**
     * Updates the shared filters from a refresh event and, if a list is already shown, reloads
     * page 1 with them; before the first list they are only kept for the first load.
     */
    @Subscribe
    public void onRefreshEvent(EBGqRefreshListEntity entity) {
        if (!StringUtils.isEmpty(entity.getCityName())) {
            // A "·" splits the name at its first occurrence into city and sub-city: "A·B" gives
            // city A and sub-city B, while "A·A" gives city A with no sub-city.
            if (entity.getCityName().contains("·")) {
                String endLocation = entity.getCityName();
                int endLocationa = endLocation.indexOf("·");
                String secondStr = endLocation.substring(endLocationa + 1, endLocation.length());
                String startStr = endLocation.substring(0, endLocationa);
                if (secondStr.equals(startStr)) {
                    cityName = startStr;
                    subCityName = "";
                } else {
                    cityName = startStr;
                    subCityName = secondStr;
                }
            } else {
                cityName = entity.getCityName();
                subCityName = "";
            }
        } else {
            // An empty city name clears both parts.
            cityName = "";
            subCityName = "";
        }

        // These values are taken as given, so a null from the event is stored as null.
        search = entity.getSearch();
        breedId = entity.getBreedId();
        breedName = entity.getBreedName();
        if (gqs != null) {
            showProgress();
            onRefresh();
        }
    }
}
