/*
 * Shows a paged, pull-to-refresh list of articles for one channel, with a list header that holds a
 * picture carousel, an ad carousel and a search box. The factory arguments fill the channel
 * fields, and the first page is requested from initViews when flag is false or from loadData when
 * flag is true. The presenter replies through loadListData or loadSearchData. On the first reply
 * these build the adapter and the header; on later replies they replace or append pages, and each
 * list reply for page one also requests the ad banner. searchMode and the search text together
 * decide whether refresh and load-more call loadArticles or searchArticles.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.presenter.ArticleListPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.model.XpicBannerGroup;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.XpicBanner;
import com.milalin.android.steelpad.ui.viewinterface.IArticleListView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class ArticleListFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IArticleListView {

    /**
     * Request type for requestData that fetches articles at currentPage, the last page a reply
     * reported, rather than always page one.
     */
    private static final int TYPE_REFRESH = 0;
    /**
     * TYPE_LOAD_MORE goes into requestData, which loads the banner for it, not the next page; the
     * next page comes from onLoadMore.
     */
    private static final int TYPE_LOAD_MORE = TYPE_REFRESH + 1;

    /**
     * Values for searchMode, which is only ever compared with SEARCH_TYPE_ALL. SEARCH_TYPE_KEYWORD
     * is set when a non-empty search is submitted from the header and is never reset, so refresh
     * and load-more go on searching while the box has text.
     */
    private static final int SEARCH_TYPE_KEYWORD = 502;
    private static final int SEARCH_TYPE_ALL = 678;

    /**
     * Bound by ArticleListFragment_ViewBinding; it is also the loading target and carries the
     * inflated header as a list header.
     */
    @BindView(R.id.lv)
    XListView lv;

    //ui
    private View headerView;
    /**
     * Header widgets are only found in createHeaderView, which runs on the first reply, so they
     * stay null until then. Code that runs earlier must not touch them; requestData checks
     * searchEditText for null for this reason.
     */
    private ImageBanner adBanner;
    private XpicBanner xpicBanner;
    private View xpicContainer, adBannerContainer;
    private EditText searchEditText;
    private LinearLayout searchFilterLayout;
    private View clearSearchView;

    /**
     * A null adapter marks that no reply has been shown yet; both reply handlers use it to choose
     * first-time setup.
     */
    private ArticleListAdapter adapter;
    private ArticleListPresenter presenter;

    //data
    private List<ArticlesEntity> articles;
    /**
     * Last reply kept so count and page can be parsed from it.
     */
    private GetArticleByChannelEntity articleEntity;
    /**
     * The loadXpic reply is passed straight to the carousel and never stored in this field.
     */
    private GetXpicEntity xpicEntity;

    //model
    private String parentChannelId = "";
    private String breedId = "";
    private String pageType = "";
    private String channelId = "";
    private String channelName="";
    /**
     * Pages are 1-based and copied from each reply's page field; totalCount is the reply's count
     * field and is compared with articles.size() to decide whether more pages exist.
     */
    private int currentPage = 1, totalCount = 1;
    /**
     * Starts in plain-list mode, and initViews and loadData set it again before the first request.
     */
    private int searchMode = SEARCH_TYPE_ALL;
    private boolean flag = false;//false 默认能拉取数据，true后台使用我的时候不能自动拉取数据

    /**
     * Stores each value under the key readArguments reads; a key left out here, such as
     * parentChannelId or breedId, comes back there as an empty string.
     */
    public static ArticleListFragment newInstance(String pageType, String channelId, String channelName,boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        bundle.putString("channelId", channelId);
        bundle.putString("channelName", channelName);
        bundle.putBoolean("flag", flag);
        ArticleListFragment articleListFragment = new ArticleListFragment();
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    /**
     * A non-empty parentChannelId here makes the tracking getters at the end return empty strings.
     */
    public static ArticleListFragment newInstanceWithParent(String parentChannelId, String breedId, String pageType, String channelId, String channelName,boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putString("parentChannelId", parentChannelId);
        bundle.putString("breedId", breedId);
        bundle.putString("pageType", pageType);
        bundle.putString("channelId", channelId);
        bundle.putString("channelName", channelName);
        bundle.putBoolean("flag", flag);
        ArticleListFragment articleListFragment = new ArticleListFragment();
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }


    /**
     * Same as newInstance, with breedId added for getBreedId2.
     */
    public static ArticleListFragment newInstanceWithBreed(String breedId, String pageType, String channelId, String channelName,boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putString("breedId", breedId);
        bundle.putString("pageType", pageType);
        bundle.putString("channelId", channelId);
        bundle.putString("channelName", channelName);
        bundle.putBoolean("flag", flag);
        ArticleListFragment articleListFragment = new ArticleListFragment();
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // With no arguments every field keeps its empty-string default and flag stays false, so
        // initViews makes the first request.
        if (arguments != null) {
            parentChannelId = arguments.getString("parentChannelId", "");
            breedId = arguments.getString("breedId", "");
            breedId = arguments.getString("breedId", "");
            pageType = arguments.getString("pageType", "");
            channelId = arguments.getString("channelId", "");
            channelName=arguments.getString("channelName", "");
            flag = arguments.getBoolean("flag");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only when flag is true does the first request wait for this call instead of initViews.
        if (flag){
            searchMode=SEARCH_TYPE_ALL;
            requestData(TYPE_REFRESH);
        }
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
        return lv;
    }

    @Override
    protected void initViews() {
        // The presenter is kept if the view is rebuilt, so a second initViews reuses it.
        if (presenter == null)
            presenter = new ArticleListPresenter(this);

        // Pull gestures call back into onRefresh and onLoadMore through the listener set below.
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);

        if (!flag){
            searchMode=SEARCH_TYPE_ALL;
            requestData(TYPE_REFRESH);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articlelist;
    }

    @Override
    public void requestData(int type) {
        // Example: if searchMode is ALL and the box holds typed but unsubmitted text, a refresh
        // still calls searchArticles, because only ALL together with an empty box loads the plain
        // list.
        switch (type) {
            case TYPE_REFRESH:
                // With no presenter (after onDestroy()), nothing is requested.
                if (presenter == null) {
                } else if (searchEditText == null) {
                    // searchEditText is null until the first reply builds the header, so the first
                    // request is always a plain load.
                    presenter.loadArticles(channelId, currentPage);
                } else if (searchMode == SEARCH_TYPE_ALL && StringUtils.isEmpty(searchEditText.getText().toString())) {
                    presenter.loadArticles(channelId, currentPage);
                } else {
                    presenter.searchArticles(searchEditText.getText().toString(), channelId, currentPage);
                }


                break;
            // pageType "11" asks for banner position "13", and every other pageType asks for "12";
            // the codes are passed on unchanged.
            case TYPE_LOAD_MORE:
                if (presenter == null) {
                } else if (pageType.equals("11"))
                    presenter.loadBanner("13", channelId);
                else
                    presenter.loadBanner("12", channelId);
                break;
        }
    }

    @Override
    public void showFailedError(String message) {
        // With no list yet the full failure display from BaseFragment is used; once articles exist
        // a toast keeps the list on screen.
        if (articles == null)
            super.showFailedError(message);
        else
            showToast(message);

        // Stops the pull indicators so a failed refresh or load-more does not keep spinning.
        loadDataOnce();

        hideProgress();
    }

    @Override
    public void onDestroy() {
        // Cancelling first and then nulling makes later requestData calls do nothing.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
        // Carousels are stopped before their views are removed, so their scrolling does not run
        // after the fragment is gone.
        if (adBanner != null){
            adBanner.stopScroll();
            adBanner.removeAllViews();
            adBanner=null;
        }

        if (xpicBanner!=null){
            xpicBanner.stopScroll();
            xpicBanner.removeAllViews();
            xpicBanner=null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showLoading() {
        // The full loading view is shown only before the first list arrives; later loads rely on
        // the list's own pull indicators.
        if (articles == null)
            super.showLoading();
    }

    @Override
    public void loadListData(GetArticleByChannelEntity entity) {
        this.articleEntity = entity;

        // The pull indicators are stopped before parsing, so they also stop if parsing fails.
        loadDataOnce();

        // parseInt throws NumberFormatException if count or page is not a plain decimal number.
        totalCount = Integer.parseInt(this.articleEntity.getCount());
        currentPage = Integer.parseInt(this.articleEntity.getPage());

        // First reply: the adapter and header are created, then the banner is requested; the
        // banner reply needs adBannerContainer, which exists only after createHeaderView.
        if (adapter == null) {
            articles = entity.getArticles();
            adapter = new ArticleListAdapter(context, entity.getArticles());
            lv.setAdapter(adapter);

            //创建头部
            createHeaderView();
            requestData(TYPE_LOAD_MORE);



        } else {
            // Page "1" means a refresh, so the list is replaced and the banner is loaded again;
            // any other page is appended. Example: 20 shown plus a page-2 reply of 20 gives 40.
            if (entity.getPage().equals("1")) {
                articles = entity.getArticles();

                requestData(TYPE_LOAD_MORE);

            } else {
                articles.addAll(entity.getArticles());
            }
            adapter.setArticles(articles);
        }

        // Example: count "45" with 40 items keeps load-more on; after a page adding 5 more, 45 >=
        // 45 turns it off.
        if (articles.size() >= totalCount) {
            if (lv != null)
                lv.setPullLoadEnable(false);
        } else {
            if (lv != null)
                lv.setPullLoadEnable(true);
        }

        // The empty view reflects the list after this reply, so a refresh that returns nothing
        // shows it again.
        if (articles.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    @Override
    public void loadSearchData(GetArticleByChannelEntity entity) {
        // Mirrors loadListData but never requests the banner, does not check lv for null, and
        // reports an empty result with a toast instead of the empty view.
        this.articleEntity = entity;

        loadDataOnce();

        totalCount = Integer.parseInt(this.articleEntity.getCount());
        currentPage = Integer.parseInt(this.articleEntity.getPage());

        if (adapter == null) {
            articles = entity.getArticles();
            adapter = new ArticleListAdapter(context, entity.getArticles());
            lv.setAdapter(adapter);

            //创建头部
            createHeaderView();
        } else {
            // Page "1" is a new search or a refresh of one, which replaces the list; other pages
            // append.
            if (entity.getPage().equals("1"))
                articles = entity.getArticles();
            else
                articles.addAll(entity.getArticles());

            adapter.setArticles(articles);
        }
        if (articles.size() >= totalCount)
            lv.setPullLoadEnable(false);
        else
            lv.setPullLoadEnable(true);

        // The empty view is left unchanged here, so the earlier list state stays as it was.
        if (articles.size() == 0)
            showToast("搜索不到任何内容，请换个词试试哟");
    }

    @Override
    public void loadXpic(GetXpicEntity entity) {
        // With no pictures the container's visibility is left unchanged.
        if (entity==null || entity.getDatas()==null || entity.getDatas().size()==0) {
            return;
        } else {
            xpicContainer.setVisibility(View.VISIBLE);
        }

        // Pictures are grouped three per carousel page, full groups first, then one group for any
        // remainder. Example: 7 items give [0,3), [3,6) and [6,7).
        List<XpicBannerGroup> children=new ArrayList<>();
        for (int i = 0; i < entity.getDatas().size()/3; i++) {
            XpicBannerGroup xPicChild=new XpicBannerGroup();
            xPicChild.setTitle("");
            xPicChild.setItems(entity.getDatas().subList(i*3,i*3+3));
            children.add(xPicChild);
        }
        // Only added when the count is not a multiple of three, so no empty page is created.
        XpicBannerGroup xPicChild=new XpicBannerGroup();
        if ((entity.getDatas().size()%3)>0) {
            xPicChild.setTitle("");
            xPicChild.setItems(entity.getDatas().subList(entity.getDatas().size() - entity.getDatas().size() % 3, entity.getDatas().size()));
            children.add(xPicChild);
        }

        xpicBanner.setSource(children)
                .setIndicator(BannerIndicator.class)
                .startScroll();
    }

    @Override
    public void loadBanner(GetAdvEntity entity) {
        // An empty ad list stops any running carousel and hides its container; a non-empty one
        // shows the container and restarts scrolling with the new source.
        if (entity.getAdv() == null || entity.getAdv().size() == 0) {
            if (adBanner != null)
                adBanner.stopScroll();

            adBannerContainer.setVisibility(View.GONE);
            return;
        } else {
            adBannerContainer.setVisibility(View.VISIBLE);
        }

        adBanner.setHolderCreator(BannerHolderCreator.class)
                .setSource(entity.getAdv())
                .setIndicator(BannerIndicator.class)
                .startScroll();
    }

    @Override
    public void createHeaderView() {
        // Only pageType "3" requests the picture carousel, and that request is made before the
        // header views below are looked up.
        if (pageType.equals("3")) {
            presenter.loadXpic();
        }

        // Inflated without a parent and added as a header, which is why onItemClick shifts
        // positions.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_articlelist_header, null);
        xpicContainer=headerView.findViewById(R.id.fm_banner_xpic);
        xpicBanner = (XpicBanner) headerView.findViewById(R.id.banner_xpic);
        adBannerContainer=headerView.findViewById(R.id.fm_banner);
        adBanner = (ImageBanner) headerView.findViewById(R.id.banner);
        lv.addHeaderView(headerView);

        clearSearchView = headerView.findViewById(R.id.rl_del);
        searchFilterLayout = (LinearLayout) headerView.findViewById(R.id.ln_searchfilter);
        // An empty box refreshes the plain list; text switches to keyword mode and searches from
        // page 1.
        searchFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(searchEditText.getText().toString()))
                    onRefresh();
                else {
                    searchMode = SEARCH_TYPE_KEYWORD;
                    presenter.searchArticles(searchEditText.getText().toString(), channelId, 1);
                }

                // Shown for both branches; the reply handlers call loadDataOnce, which stops the
                // pull indicators.
                showProgress();
            }
        });
        // Clearing the text does not reset searchMode, but onRefresh treats an empty box as
        // a plain load.
        clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");

                //加载数据
                onRefresh();
            }
        });

        // The search key on the soft keyboard is handled in the editor-action listener below.
        searchEditText = (EditText) headerView.findViewById(R.id.et_search);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE hides the clear button but keeps its space in the layout.
                if (StringUtils.isEmpty(s.toString()))
                    clearSearchView.setVisibility(View.INVISIBLE);
                else
                    clearSearchView.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and is
                // left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);

                    if (StringUtils.isEmpty(searchEditText.getText().toString()))
                        onRefresh();
                    else {
                        searchMode = SEARCH_TYPE_KEYWORD;
                        presenter.searchArticles(searchEditText.getText().toString(), channelId, 1);
                    }

                    showProgress();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // When searchMode is ALL the condition stops before reading searchEditText; KEYWORD is
        // only set by header listeners, so the box exists whenever it is read.
        if (searchMode == SEARCH_TYPE_ALL || StringUtils.isEmpty(searchEditText.getText().toString()))
            presenter.loadArticles(channelId, 1);
        else
            presenter.searchArticles(searchEditText.getText().toString(), channelId, 1);
    }

    @Override
    public void onLoadMore() {
        // With no list yet, or every item already loaded, this only stops the indicators.
        if (articles == null || articles.size() >= totalCount) {
            loadDataOnce();
            return;
        }

        // Asks for currentPage + 1; currentPage moves forward only when the reply arrives.
        if (searchMode == SEARCH_TYPE_ALL || StringUtils.isEmpty(searchEditText.getText().toString()))
            presenter.loadArticles(channelId, currentPage + 1);
        else
            presenter.searchArticles(searchEditText.getText().toString(), channelId, currentPage + 1);
    }

    /**
     * Stops both pull indicators and stamps the refresh time as month-day hour:minute; lv is
     * checked because replies can come after it is unbound.
     */
    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            lv.setRefreshTime(sdf.format(new Date()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // positions are offset by the list's two header rows
        if (position - 2 < 0) {
            // Taps on the header rows are ignored.
            return;
        } else if (articles == null || articles.size() <= 0 || (position - 2) >= articles.size()) {
            // Ignores positions past the end of the list, such as the footer row.
            return;
        }

        // pageType and channelName are written into the list's own article object before it is
        // passed to WebViewActivity as a Serializable extra, so the stored entry keeps them too.
        Bundle bundle = new Bundle();
        articles.get(position-2).setType(pageType);
        articles.get(position-2).setChannelName(channelName);
        bundle.putSerializable("article", articles.get(position - 2));
        openActivityWithBundle(WebViewActivity.class, bundle);
    }

    @Override
    protected String getPageKey() {
        // When a parent channel is set, this and the other tracking getters return empty strings,
        // so only a standalone list reports its own values.
        return StringUtils.isEmpty(parentChannelId) ? pageKey : "";
    }

    @Override
    protected String getTrackName() {
        // Example: parentChannelId empty, pageKey "14", channelId "7", pageType "3" gives "7_3";
        // with any other pageKey it gives "7".
        return StringUtils.isEmpty(parentChannelId) ? pageKey.equals("14") && !StringUtils.isEmpty(pageType) ? channelId + "_" + pageType : channelId : "";
    }

    @Override
    protected String getBreedId2() {
        return StringUtils.isEmpty(parentChannelId) ? breedId : "";
    }

    @Override
    protected String getExtraId() {
        // Always empty, whatever the arguments.
        return "";
    }

    @Override
    protected String getSubType() {
        return StringUtils.isEmpty(parentChannelId) ? subType : "";
    }

}
