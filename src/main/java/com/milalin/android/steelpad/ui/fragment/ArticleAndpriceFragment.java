/*
 * Shows two lists built from one market response: the articles of the first data group in lv1 and
 * the markets of the second group in lv2. initViews creates the presenter and list listeners, then
 * loadData calls requestData, which asks the presenter for the market data. The result arrives in
 * getFgMarket, which stores the response and fills or refreshes both adapters. Header and row
 * clicks read the stored response and lists to build a bundle that opens an article list, price or
 * web page activity. The tracking getters give the base class the channel, page type, breed id and
 * host page values for page records.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.FgMarketEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.ArticlePriceContract;
import com.milalin.android.steelpad.presenter.FgMarketPresenter;
import com.milalin.android.steelpad.ui.activity.ArticleListActivity;
import com.milalin.android.steelpad.ui.activity.PriceFgActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter2;
import com.milalin.android.steelpad.ui.adapter.MarketsAndpriceAdapater;
import com.milalin.android.steelpad.ui.view.NonScrollListView;
import com.milalin.android.steelpad.ui.viewinterface.IFgMarketView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 资讯调价
 */
@NBSInstrumented
public class ArticleAndpriceFragment extends BaseFragment implements AdapterView.OnItemClickListener, IFgMarketView {

    /**
     * readArguments reads these three keys back, so a key left out here becomes an empty string
     * there.
     */
    public static ArticleAndpriceFragment newInstance(String channelId, String breedId, String pageType) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("breedId", breedId);
        args.putString("pageType", pageType);
        ArticleAndpriceFragment fragment = new ArticleAndpriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only passed to requestData, which ignores the page number and always reloads the whole
     * market response.
     */
    private static final int DEFAULT_INDEX = 0;
    @BindView(R.id.lv1)
    NonScrollListView lv1;
    @BindView(R.id.lv2)
    NonScrollListView lv2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_match1)
    TextView tvMatch1;
    @BindView(R.id.tv_match2)
    TextView tvMatch2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    /**
     * Empty defaults, and the defaulting getString calls in readArguments, keep getTrackName and
     * getBreedId2 from returning null.
     */
    private String channelId = "";
    private String breedId = "";//品类Id
    private String pageType = "";

    private ArticleListAdapter2 articleAdapter;
    private MarketsAndpriceAdapater marketAdapter;
    /**
     * These mirror the lists handed to the adapters; onItemClick indexes them by row position, so
     * they are replaced together with the adapter data.
     */
    private List<ArticlesEntity> articles;
    private List<FgMarketEntity.DatasBean.MarketsBean> markets;

    private ArticlePriceContract presenter;
    /**
     * The last response, kept for onClick and onItemClick; header clicks depend on a response
     * having arrived first.
     */
    private FgMarketEntity fgMarket;

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            channelId = bundle.getString("channelId", "");
            breedId = bundle.getString("breedId", "");
            pageType = bundle.getString("pageType", "");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Called after the base class's loadData, which restarts the page timer.
        requestData(DEFAULT_INDEX);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected View getLoadingTarget() {
        return scrollView;
    }

    @Override
    protected void initViews() {
        // The null check keeps an existing presenter if the views are built again.
        if (presenter == null) {
            presenter = new FgMarketPresenter(this);
        }
        lv1.setOnItemClickListener(this);
        lv2.setOnItemClickListener(this);
        // A divider height of zero removes the dividers between rows in both lists.
        lv1.setDividerHeight(0);
        lv2.setDividerHeight(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articleandprice;
    }

    @Override
    public void requestData(int currentPage) {
        // The result comes back through getFgMarket.
        presenter.loadFgMarket();

    }


    @Override
    public void getFgMarket(FgMarketEntity fgMarketEntity) {
        this.fgMarket = fgMarketEntity;
        // Requires at least two data groups: group 0 supplies the article title and list, group 1
        // the market title and list; with fewer, the get calls throw.
        tvName1.setText(fgMarketEntity.getDatas().get(0).getName());
        tvName2.setText(fgMarketEntity.getDatas().get(1).getName());
        // The first response creates each adapter and attaches it; later responses keep the same
        // adapter and swap its list through the setter.
        if (articleAdapter == null) {
            articles = fgMarketEntity.getDatas().get(0).getArticles();
            articleAdapter = new ArticleListAdapter2(articles, context);
            lv1.setAdapter(articleAdapter);
        } else {
            articles = fgMarketEntity.getDatas().get(0).getArticles();
            articleAdapter.setArticles(articles);
        }
        if (marketAdapter == null) {
            markets = fgMarketEntity.getDatas().get(1).getMarkets();
            marketAdapter = new MarketsAndpriceAdapater(markets, context);
            lv2.setAdapter(marketAdapter);
        } else {
            markets = fgMarketEntity.getDatas().get(1).getMarkets();
            marketAdapter.setData(markets);
        }

    }

    @Override
    public void onDestroy() {
        // Stops the presenter's outstanding requests before the base class tears the fragment
        // down.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();


    }

    @OnClick({R.id.rl_article, R.id.rl_price})
    public void onClick(View view) {
        // The enter and exit calls bracket the handler for the monitoring agent; exit sits after
        // the switch so both cases are covered.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_article:
                Bundle bundle = new Bundle();
                // The article header opens the list of group 0 with page type "0", flag false and
                // that group's id and name.
                bundle.putString("pageType", "0");
                bundle.putBoolean("flag", false);
                bundle.putString("channelId", fgMarket.getDatas().get(0).getId());
                bundle.putString("name", fgMarket.getDatas().get(0).getName());
                openActivityWithBundle(ArticleListActivity.class, bundle);
                break;
            case R.id.rl_price:
                PriceEntity priceEntity = new PriceEntity();
                // The group-1 id is used as both breed id and channel id, with type "5".
                priceEntity.setBreedId(fgMarket.getDatas().get(1).getId());
                priceEntity.setTitleName(fgMarket.getDatas().get(1).getName());
                priceEntity.setmType("5");
                priceEntity.setChannelId(fgMarket.getDatas().get(1).getId());
                Bundle priceBundle = new Bundle();
                priceBundle.putSerializable("priceEntity", priceEntity);
                openActivityWithBundle(PriceFgActivity.class, priceBundle);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        switch (adapterView.getId()) {
            case R.id.lv1:
                // Builds a new entity copying five fields from the tapped row, then adds fixed
                // type "0" and a fixed channel name.
                ArticlesEntity article = new ArticlesEntity();
                article.setId(articles.get(i).getId());
                article.setTitle(articles.get(i).getTitle());
                article.setUrl(articles.get(i).getUrl());
                article.setShareUrl(articles.get(i).getShareUrl());
                article.setLinkUrl(articles.get(i).getLinkUrl());
                article.setType("0");
                article.setChannelName("废钢-调价");
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("article", article);
                openActivityWithBundle(WebViewActivity.class, bundle1);
                break;
            case R.id.lv2:
                PriceEntity priceEntity = new PriceEntity();
                // A market row adds its own table id and name to the same group-1 ids and type "5"
                // that the price header uses.
                priceEntity.setTableId(markets.get(i).getTableId());
                priceEntity.setTitleName(markets.get(i).getTableName());
                priceEntity.setBreedId(fgMarket.getDatas().get(1).getId());
                priceEntity.setmType("5");
                priceEntity.setChannelId(fgMarket.getDatas().get(1).getId());
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("priceEntity", priceEntity);
                openActivityWithBundle(PriceFgActivity.class, bundle2);
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    protected String getPageKey() {
        // Returns the page key that BaseFragment.onCreate copied from the host activity.
        return pageKey;
    }

    @Override
    protected String getTrackName() {
        // For example, channel "12" with page type "" gives "12"; with page type "1" it gives
        // "12_1".
        return StringUtils.isEmpty(pageType) ? channelId : channelId + "_" + pageType;
    }


    @Override
    protected String getBreedId2() {
        return breedId;
    }

    @Override
    protected String getSubType() {
        // Returns the sub type that BaseFragment.onCreate copied from the host activity.
        return subType;
    }
}
