/*
 * Shows a channel's articles in a RecyclerView with pull-to-refresh, scroll-to-end paging, a
 * search box and a banner, all fed by presenter callbacks. onRefresh starts page 1 of either the
 * channel list or the search results, chosen by whether the search box has text. It remembers that
 * choice in showingSearch, so later pages follow the same query. pageNum is the page last asked
 * for and loadedPage the page last received, so a difference means a request is in flight, and
 * totalPages from each response ends paging. Each channel page that arrives also reloads the
 * banner, and tapping a row opens the article in a web view screen.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.LivePresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.LiveListAdapter;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.ILiveView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.decoration.ListDividerDecoration;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.recyclerview.decoration.AdapterItemDecoration;

import java.util.List;

public class LivesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ILiveView, ListDividerDecoration.DividerItemClickListener {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.banner)
    ImageBanner banner;
    private LiveListAdapter adapter;
    private LivePresenter presenter;
    /**
     * Used only for the banner request.
     */
    private String levelOneChannelId = "";
    private String channelId = "";
    private String channelName = "";
    private String breedId = "";
    /**
     * breedId and pageType feed only the tracking getters at the end of the class.
     */
    private String pageType = "";
    private int pageNum = 1;
    private int loadedPage = 1;
    private int totalPages = 1;
    /**
     * Starts true so the first response replaces the list; onRefresh sets it and each received
     * page clears it.
     */
    private boolean refreshing = true;
    /**
     * Null until the first page arrives; showLoading and showFailedError use that to choose
     * full-screen states over toasts.
     */
    private List<ArticlesEntity> articles = null;
    @BindView(R.id.et_search)
    EditText etSearch;
    private String keyword;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.ln_filter)
    LinearLayout lnFilter;
    @BindView(R.id.tv_searchfilter)
    TextView tvSearchfilter;
    @BindView(R.id.ln_search)
    LinearLayout lnSearch;
    @BindView(R.id.ln_searchfilter)
    LinearLayout lnSearchfilter;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * isSearching follows whether the box holds text, while showingSearch is the value captured at
     * the last refresh. Typing without submitting changes only isSearching, so paging keeps
     * following the list on screen.
     */
    private boolean isSearching = false;
    private boolean showingSearch = false;
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOAD_MORE = 1;
    private static final int TYPE_TAB = 2;

    public static LivesFragment newInstance(String levelOneChannelId, String channelId, String channelName) {
        Bundle args = new Bundle();
        args.putString("levelOneChannelId", levelOneChannelId);
        args.putString("channelId", channelId);
        args.putString("channelName", channelName);
        LivesFragment fragment = new LivesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newInstance, this factory adds breedId and pageType and omits levelOneChannelId,
     * which then reads back as empty.
     */
    public static LivesFragment newInstanceWithBreed(String channelId,String channelName, String breedId,String pageType) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("channelName", channelName);
        args.putString("breedId", breedId);
        args.putString("pageType", pageType);
        LivesFragment fragment = new LivesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void loadData() {
        // Every loadData pass reloads page 1 of whichever mode the search box selects.
        super.loadData();
        onRefresh();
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
    protected void initViews() {
        // The page key set here is what getPageKey reports.
        pageKey = "8";
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lv.setLayoutManager(layoutManager);
        // The decoration also acts as a touch listener and reports row taps to onItemClick.
        lv.addOnItemTouchListener(new ListDividerDecoration(context, this));
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑动停止在最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !refreshing && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // An idle scroll on the last item appends the next page; while the shown list
                    // is a search result it pages the search results instead of the channel list.
                    // Nothing is asked for while a refresh is pending, so its response still
                    // replaces the list.
                    if (!showingSearch) requestData(TYPE_REFRESH);
                    else requestData(TYPE_LOAD_MORE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        swiperefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swiperefreshlayout.setOnRefreshListener(this);
        // Asks the refresh layout's parents not to take over its touch events.
        swiperefreshlayout.requestDisallowInterceptTouchEvent(true);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the delete button and the mode flag change here; a search is started by the
                // search key, the filter button or the delete button.
                if (StringUtils.isEmpty(s.toString())) {
                    rlDel.setVisibility(View.GONE);
                    isSearching = false;
                } else {
                    rlDel.setVisibility(View.VISIBLE);
                    isSearching = true;
                }
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard, saves the text as keyword and restarts from
                // page 1. Returning true consumes the action; any other action is left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    keyword = etSearch.getText().toString();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        lnSearchfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The filter button runs the same search as the keyboard's search key.
                PhoneUtils.getInstance().setSoftInputVisible(context, false);
                keyword = etSearch.getText().toString();
                onRefresh();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        if (presenter == null)
            presenter = new LivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected View getLoadingTarget() {
        return swiperefreshlayout;
    }

    @Override
    public void requestData(int type) {
        switch (type) {
            case TYPE_REFRESH:
                // A refresh resets both counters to 1, whatever paging was in progress, so they
                // match again once page 1 arrives.
                if (refreshing) {
                    pageNum = 1;
                    loadedPage = 1;
                    presenter.loadArticles(channelId, pageNum);
                } else {
                    // A page still in flight is left to arrive; a failed page was rolled back in
                    // showFailedError, so it is retried rather than skipped; e.g. loadedPage 2,
                    // pageNum 3 after a failure is reset to 2, so page 3 is asked for again.
                    if (pageNum != loadedPage) {
                        return;
                    }
                    // For example, totalPages 3 with pages 1 and 2 loaded asks for page 3; once
                    // page 3 is loaded, another scroll only shows the no-more toast.
                    if (totalPages > pageNum) {
                        pageNum++;
                        presenter.loadArticles(channelId, pageNum);
                        showProgress();
                    } else {
                        showToast(context.getResources().getString(R.string.nomore_loading));
                    }
                }
                break;
            // The same paging rules apply here, but to the search query with the saved keyword.
            case TYPE_LOAD_MORE:
                if (refreshing) {
                    pageNum = 1;
                    loadedPage = 1;
                    presenter.searchArticles(channelId, pageNum, keyword);
                } else {
                    if (pageNum != loadedPage) {
                        return;
                    }
                    if (totalPages > pageNum) {
                        pageNum++;
                        presenter.searchArticles(channelId, pageNum, keyword);
                        showProgress();
                    } else {
                        showToast(context.getResources().getString(R.string.nomore_loading));
                    }
                }
                break;
            case TYPE_TAB:
                // The banner request uses a fixed type argument and the top-level channel id.
                presenter.loadBanner("12", levelOneChannelId);
                break;
        }
    }

    @Override
    public void showFailedError(String msg) {
        // Rolling back lets the next scroll pass the in-flight check. refreshing is left
        // untouched, so if page 1 failed the scroll listener asks for nothing until another
        // refresh.
        pageNum = loadedPage;
        if (articles == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
        hideProgress();
        loadDataOnce();
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments == null) return;
        // Missing keys become empty strings rather than null.
        this.levelOneChannelId = arguments.getString("levelOneChannelId", "");
        this.channelId = arguments.getString("channelId", "");
        this.channelName = arguments.getString("channelName", "");
        this.breedId = arguments.getString("breedId", "");
        this.pageType = arguments.getString("pageType", "");
    }

    @Override
    public void loadTab(GetChannelEntity getChannelEntity) {
    }

    @Override
    public void loadListData(GetArticleByChannelEntity getArticleByChannelEntity) {
        loadDataOnce();
        hideProgress();
        // A refresh replaces the list, while a later page is appended to it.
        if (refreshing) {
            articles = getArticleByChannelEntity.getArticles();
        } else {
            // Appending needs articles from an earlier page-1 load; refreshing is cleared only
            // once a page has arrived, so it is set here.
            articles.addAll(getArticleByChannelEntity.getArticles());
        }
        // Recording the page that arrived reopens the in-flight check for the next scroll.
        loadedPage = pageNum;
        refreshing = false;

        try {
            // A pagenum that is not a number counts as one page, which stops further paging.
            totalPages = Integer.parseInt(getArticleByChannelEntity.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }

        // The adapter and its item decoration are created once; later responses only hand over the
        // current list.
        if (adapter == null) {
            adapter = new LiveListAdapter(context, articles);
            lv.addItemDecoration(new AdapterItemDecoration(adapter));
            lv.setAdapter(adapter);
        } else {
            adapter.setArticles(articles);
        }
        // The banner is reloaded after every channel page, appended pages included.
        requestData(TYPE_TAB);
        if (articles.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    @Override
    public void loadSerachListData(GetArticleByChannelEntity getArticleByChannelEntity) {
        loadDataOnce();
        hideProgress();
        // Same bookkeeping as loadListData, except that no banner request follows and an empty
        // result shows a toast instead of the empty view.
        if (refreshing) {
            articles = getArticleByChannelEntity.getArticles();
        } else {
            articles.addAll(getArticleByChannelEntity.getArticles());
        }
        loadedPage = pageNum;
        refreshing = false;
        try {
            totalPages = Integer.parseInt(getArticleByChannelEntity.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }

        if (adapter == null) {
            adapter = new LiveListAdapter(context, articles);
            lv.addItemDecoration(new AdapterItemDecoration(adapter));
            lv.setAdapter(adapter);
        } else {
            adapter.setArticles(articles);
        }
        if (articles.size() == 0) {
            showToast("搜索不到任何内容，请换个词试试哟");
        } else {
            hideEmpty();
        }
    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {
        // Without advertisements the carousel is stopped and hidden; otherwise it is shown and
        // restarted with the new list.
        if (getAdvEntity.getAdv() == null || getAdvEntity.getAdv().size() == 0) {
            if (banner != null) {
                banner.stopScroll();
            }
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }

        banner.setHolderCreator(BannerHolderCreator.class)
                .setSource(getAdvEntity.getAdv())
                .setIndicator(BannerIndicator.class)
                .startScroll();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // The mode is fixed here for all later pages until the next refresh.
        showingSearch = isSearching;
        if (!isSearching) requestData(TYPE_REFRESH);
        else requestData(TYPE_LOAD_MORE);
    }

    /**
     * Stops the refresh spinner on a later pass of the UI thread; the field is checked again
     * inside because it can be cleared before the posted task runs.
     */
    public void loadDataOnce() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    if (swiperefreshlayout != null)
                        swiperefreshlayout.setRefreshing(false);
                }
            });
        }
    }


    @Override
    public void showLoading() {
        // Full-screen loading appears only before the first page; later page requests show the
        // progress indicator instead.
        if (articles == null)
            super.showLoading();
    }

    @Override
    public void onDestroy() {
        hideProgress();
        // Pending presenter requests are cancelled before the fragment is destroyed.
        if (presenter != null) presenter.cancelRequests();
        super.onDestroy();
    }

    /**
     * postion indexes articles directly. An article without a URL opens through a WebInfoEntity
     * that holds its share URL and uses the channel name as title; any other article is passed
     * whole after being tagged with a type value and the channel name.
     */
    @Override
    public void onItemClick(View view, int postion) {
        Bundle bundle = new Bundle();
        if(StringUtils.isEmpty(articles.get(postion).getUrl())){
            WebInfoEntity webInfoEntity = new WebInfoEntity();
            webInfoEntity.setId(articles.get(postion).getId());
            webInfoEntity.setType("4");
            webInfoEntity.setUrl(articles.get(postion).getShareUrl());
            webInfoEntity.setTitle(channelName);
            bundle.putSerializable("webinfo",webInfoEntity);
        }else {
            articles.get(postion).setType("0");
            articles.get(postion).setChannelName(channelName);
            articles.get(postion).setUrl(articles.get(postion).getUrl());
            bundle.putSerializable("article", articles.get(postion));
        }
        openActivityWithBundle(WebViewActivity.class, bundle);
    }

    @OnClick(R.id.iv_del)
    public void onClick() {
        // setText fires the text watcher at once, which clears isSearching, so the refresh that
        // follows reloads the channel list.
        etSearch.setText("");
        onRefresh();
    }

    @Override
    protected String getPageKey() {
        return pageKey;
    }
    @Override
    protected String getTrackName() {
        // For example, channelId "a" with pageType "b" is tracked as "a_b"; an empty pageType is
        // tracked as just the channel id.
        return StringUtils.isEmpty(pageType)?channelId : channelId + "_" + pageType;
    }
    @Override
    protected String getBreedId2() {
        return breedId;
    }

    @Override
    protected String getSubType() {
        return subType;
    }

}
