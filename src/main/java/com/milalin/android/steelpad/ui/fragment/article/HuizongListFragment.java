/*
 * Shows a price list of articles for one breed in an XListView, with pull-to-refresh, load-more
 * and a banner header. requestData sends either a list request for currentPage or a banner request
 * to PriceListPresenter, which answers through getPriceList and loadBanner. The first reply and
 * every later page-1 reply also trigger a banner request, while other pages are appended.
 * loadDataOnce ends the pull indicators after every list reply or error. Item clicks open the
 * tapped article in WebViewActivity.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetPriceListEntity;
import com.milalin.android.steelpad.presenter.IPriceListPresenter;
import com.milalin.android.steelpad.presenter.PriceListPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IGetPriceListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class HuizongListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, XListView.XListViewListener,
        IGetPriceListView {

    /**
     * Any request type other than REQUEST_ARTICLES is handled as a banner request.
     */
    private static final int REQUEST_ARTICLES = 0;
    private static final int REQUEST_BANNER = 1;
    @BindView(R.id.lv)
    XListView lv;
    private String breedId;
    private IPriceListPresenter presenter;
    private ArticleListAdapter adapter;
    private List<ArticlesEntity> articles;
    private String pageType;
    private String channelId;
    private int currentPage = 1;
    /**
     * Total article count taken from each reply; onLoadMore stops once the loaded list reaches it.
     */
    private int totalCount = 1;
    //头部广告轮播
    private View headerView;
    private ImageBanner banner;
    private View bannerContainer;

    public static HuizongListFragment newInstance(String breedId, String channelId, String pageType) {
        Bundle args = new Bundle();
        args.putString("breedId", breedId);
        args.putString("channelId", channelId);
        args.putString("pageType", pageType);
        HuizongListFragment fragment = new HuizongListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No defaults are given, so missing keys leave these fields null.
     */
    @Override protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            breedId = bundle.getString("breedId");
            channelId = bundle.getString("channelId");
            pageType = bundle.getString("pageType");
        }
    }

    /**
     * Cancels outstanding requests and stops the banner's auto-scroll before releasing both.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
            presenter = null;
        }
        if (banner != null){
            banner.stopScroll();
            banner.removeAllViews();
            banner = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestData(REQUEST_ARTICLES);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override protected View getLoadingTarget() {
        return lv;
    }

    /**
     * The headerView check stops the banner header from being added twice if initViews runs again.
     */
    @Override
    protected void initViews() {
        if (presenter == null){
            presenter = new PriceListPresenter(this);
        }
        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.layout_list_banner, null);
            banner = (ImageBanner) headerView.findViewById(R.id.banner);
            bannerContainer = headerView.findViewById(R.id.fm_banner);
            bannerContainer.setVisibility(View.GONE);
            lv.addHeaderView(headerView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getpricelist;
    }
    /**
     * List requests use currentPage, which is why onRefresh resets it to 1 first.
     */
    @Override
    public void requestData(int requestType) {
        if (requestType == REQUEST_ARTICLES) {
            presenter.loadPriceList(breedId, currentPage);
        } else {
            presenter.loadBanner("13", "");
        }
    }

    /**
     * Ends the pull indicators and takes the count and page from the reply. It then chooses
     * between a first load, a page-1 replace and an append.
     */
    @Override
    public void getPriceList(GetPriceListEntity response) {
        loadDataOnce();
        hideProgress();
        totalCount = Integer.parseInt(response.getCount());
        currentPage = Integer.parseInt(response.getPage());
        if (adapter == null) {

            articles = response.getArticles();
            adapter = new ArticleListAdapter(context, articles);
            lv.setAdapter(adapter);
            requestData(REQUEST_BANNER);
        } else if (response.getPage().equals("1")) {
            articles = response.getArticles();
            adapter.setArticles(articles);
            requestData(REQUEST_BANNER);
        } else {
            // Later pages are appended to the existing list, and the whole list is handed back to
            // the adapter.
            articles.addAll(response.getArticles());
            adapter.setArticles(articles);

        }

        // The empty view depends on the size of this reply's page, not on the accumulated list.
        if (response.getArticles().size() == 0) {
            showEmpty();
        }
    }

    /**
     * With at least one ad, the container is shown and scrolling starts. Otherwise scrolling stops
     * and the container is hidden.
     */
    @Override
    public void loadBanner(GetAdvEntity response) {
        if (response.getAdv() != null && response.getAdv().size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            banner.setHolderCreator(BannerHolderCreator.class).setSource(response.getAdv())
                    .setIndicator(BannerIndicator.class).startScroll();
        } else {
            if (banner != null){
                banner.stopScroll();
            }
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestData(REQUEST_ARTICLES);
    }
    /**
     * Example: with 20 loaded of a totalCount of 45, page currentPage + 1 is requested; at 45 of
     * 45 only the indicators are stopped. currentPage itself advances when the reply arrives.
     */
    @Override
    public void onLoadMore() {
        if (articles.size() >= totalCount) {
            loadDataOnce();
        } else {
            presenter.loadPriceList(breedId, currentPage + 1);
        }
    }
    /**
     * The lv check skips this when the view is not bound. It stamps the refresh time as month-day
     * hour:minute.
     */
    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    /**
     * The full loading view is shown only before the first list arrives.
     */
    @Override public void showLoading() {
        if (articles == null) {
            super.showLoading();
        }
    }

    /**
     * Once data exists, errors appear as a toast. The pull indicators and progress are stopped
     * either way.
     */
    @Override
    public void showFailedError(String error) {
        if (articles == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        loadDataOnce();
        hideProgress();
    }

    /**
     * Each return path pairs the trace engine's enter call with an exit call.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Positions 0 and 1 are the list header and the banner header and are ignored.
        if (position - 2 < 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        Bundle bundle = new Bundle();
        // Subtracts two for the header row and the added banner header.
        ArticlesEntity articlesEntity = articles.get(position - 2);
        // The entity is tagged with channelId plus fixed type and channel name values before it is
        // serialized.
        articlesEntity.setChannelId(channelId);
        articlesEntity.setType("11");
        articlesEntity.setChannelName("汇总");
        bundle.putSerializable("article", articlesEntity);
        openActivityWithBundle(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    protected String getPageKey() {
        return pageKey;
    }

    @Override
    protected String getBreedId2() {
        return breedId;
    }

    /**
     * Always joins channelId and pageType with an underscore, so "7" and "a" give "7_a".
     */
    @Override
    protected String getTrackName() {
        return  channelId + "_" + pageType;
    }

    @Override
    protected String getSubType() {
        return subType;
    }
}
