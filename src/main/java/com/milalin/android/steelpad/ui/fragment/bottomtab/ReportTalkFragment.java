/*
 * Shows a channel's articles in a pull-to-refresh list whose header holds a search box, an ad
 * banner and a grouped picture strip, and opens a tapped article in a web view. Requests go
 * through the presenter, which calls back into loadListData, loadSearchData, loadBanner, loadXpic
 * or showFailedError. Those callbacks update the shared articles, currentPage and totalCount
 * fields that refresh and load-more then read. The header is built on the first list or search
 * result, so the search box and banner views stay null until then. searchState decides whether
 * refresh and paging repeat a search or the plain channel listing.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.model.XpicBannerGroup;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.XpicBanner;
import com.milalin.android.steelpad.ui.viewinterface.IArticleListView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class ReportTalkFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IArticleListView {
    /**
     * Selectors passed to requestData: the first fetches the current article page, the second
     * fetches the header banner for this page type.
     */
    private static final int REQUEST_LIST_PAGE = 0;
    private static final int REQUEST_CHANNEL_TAGS = 1;
    //筛选状态
    private static final int SEARCH_STATE_LOADING = 502;
    // 搜索框默认筛选状态
    private static final int DEFAULT_FILTER_STATE = 678;
    private ImageBanner imageBanner;
    private XpicBanner xpicBanner;
    /**
     * Only compared for equality. It switches to the search value when a search is submitted from
     * the header, and back to the default only in loadData. While it is not the default and text
     * remains, onRefresh and onLoadMore search instead of listing.
     */
    private int searchState = DEFAULT_FILTER_STATE;
    private GetXpicEntity xpicData;
    private EditText searchEditText;
    private ArticleListAdapter adapter;
    private ArticleListPresenter presenter;
    private String pageType = "";
    private String channelId = "";
    private String channelName = "";
    private List<ArticlesEntity> articles;
    private View clearSearchView;
    /**
     * Both come from the last response: currentPage is the page the server returned and totalCount
     * the total matching articles, so paging stops once the loaded list reaches totalCount.
     */
    private int currentPage = 1;
    private int totalCount = 1;
    private LinearLayout searchFilterLayout;
    private View headerView;
    private GetArticleByChannelEntity channelEntity;
    private View bannerContainer;
    private View xpicContainer;
    /**
     * Set from the "flag" argument; when true, loadData skips the first list request.
     */
    private boolean deferLoad = false;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.lv)
    XListView lv;

    /**
     * Packs the arguments that readArguments unpacks, so the keys must match between the two
     * methods.
     */
    public static ReportTalkFragment newInstance(String type, String id, String channelName, boolean b) {
        Bundle args = new Bundle();
        args.putString("pageType", type);
        args.putString("channelId", id);
        args.putString("channelName", channelName);
        args.putBoolean("flag", b);
        ReportTalkFragment fragment = new ReportTalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Missing keys fall back to "" and false, so the later string comparisons on pageType
        // never see null.
        if (arguments != null) {
            pageType = arguments.getString("pageType", "");
            channelId = arguments.getString("channelId", "");
            channelName = arguments.getString("channelName", "");
            deferLoad = arguments.getBoolean("flag");
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        if (!deferLoad) {
            // Resets to the plain listing before the first request so requestData does not search.
            searchState = DEFAULT_FILTER_STATE;
            requestData(REQUEST_LIST_PAGE);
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
        rlBack.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        tvTitle.setText("报告");
        // Created only once, so a second initViews keeps the same presenter instance.
        if (presenter == null)
            presenter = new ArticleListPresenter(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_tab;
    }

    @Override
    public void requestData(int load) {
        switch (load) {
            case REQUEST_LIST_PAGE:
                // Before the header exists there is no search box, so the plain listing is the
                // only choice. Afterwards a non-empty box searches even in the default state.
                if (searchEditText == null) {
                    presenter.loadArticles(channelId, currentPage);
                } else {
                    if (searchState == DEFAULT_FILTER_STATE && StringUtils.isEmpty(searchEditText.getText().toString()))
                        presenter.loadArticles(channelId, currentPage);
                    else
                        presenter.searchArticles(searchEditText.getText().toString(), channelId, currentPage);
                }
                break;
            case REQUEST_CHANNEL_TAGS:
                // Page type "11" asks for banner kind "13"; every other type asks for "12".
                if (pageType.equals("11"))
                    presenter.loadBanner("13", channelId);
                else
                    presenter.loadBanner("12", channelId);

                break;
        }
    }

    @Override
    public void showFailedError(String message) {
        // With nothing loaded yet, the base error view replaces the list; once articles exist, a
        // toast keeps them visible.
        if (articles == null)
            super.showFailedError(message);
        else
            showToast(message);
        // Stops the list's refresh and load-more indicators so they do not stay shown after the
        // failure.
        loadDataOnce();
        hideProgress();
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter and stops both banners scrolling, then drops them. The null checks
        // cover a fragment destroyed before any header was built.
        if (presenter != null)
            presenter.cancel();
        if (imageBanner != null) {
            imageBanner.stopScroll();
            imageBanner.removeAllViews();
            imageBanner = null;
        }
        if (xpicBanner != null) {
            xpicBanner.stopScroll();
            xpicBanner.removeAllViews();
            xpicBanner = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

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
        // Only the first load shows the full loading view; later loads rely on the list's own pull
        // indicators.
        if (articles == null)
            super.showLoading();
    }

    @Override
    public void loadListData(GetArticleByChannelEntity data) {
        channelEntity = data;
        loadDataOnce();
        // parseInt throws on a non-numeric count or page in the response.
        totalCount = Integer.parseInt(data.getCount());
        currentPage = Integer.parseInt(data.getPage());
        // On the first result the adapter and header are created. createHeaderView runs before the
        // banner request because loadBanner writes to bannerContainer, which comes from the
        // header.
        if (adapter == null) {
            articles = data.getArticles();
            adapter = new ArticleListAdapter(context, data.getArticles());
            lv.setAdapter(adapter);
            createHeaderView();
            requestData(REQUEST_CHANNEL_TAGS);
        } else {
            // Page "1" (a refresh) replaces the list and refetches the banner; any other page is
            // appended to the existing list.
            if (data.getPage().equals("1")) {
                articles = data.getArticles();
                requestData(REQUEST_CHANNEL_TAGS);
            } else
                articles.addAll(data.getArticles());
            adapter.setArticles(articles);
        }
        // Example: with count 25 and pages of ten, page 2 leaves 20 items, so load-more stays on;
        // page 3 brings the list to 25 and turns it off.
        if (articles.size() >= totalCount) {
            if (lv != null)
                lv.setPullLoadEnable(false);
        } else {
            if (lv != null)
                lv.setPullLoadEnable(true);
        }
        // An empty first page shows the base empty view rather than an empty list.
        if (articles.size() == 0)
            showEmpty();
        else
            hideEmpty();
    }

    @Override
    public void loadSearchData(GetArticleByChannelEntity data) {

        // Follows the same paging as loadListData, but the banner is not refetched and an empty
        // result is reported by toast instead of the empty view.
        channelEntity = data;
        loadDataOnce();
        totalCount = Integer.parseInt(data.getCount());
        currentPage = Integer.parseInt(data.getPage());
        if (adapter == null) {
            articles = data.getArticles();
            adapter = new ArticleListAdapter(context, data.getArticles());
            lv.setAdapter(adapter);
            createHeaderView();
        } else {
            if (data.getPage().equals("1"))
                articles = data.getArticles();
            else
                articles.addAll(data.getArticles());
            adapter.setArticles(articles);

        }
        if (articles.size() >= totalCount)
            lv.setPullLoadEnable(false);
        else
            lv.setPullLoadEnable(true);
        if (articles.size() == 0) {
            showToast("搜索不到任何内容，请换个词试试哟");
        }
    }

    @Override
    public void loadXpic(GetXpicEntity data) {
        // Groups the items three per banner page. For example, seven items give [0,3) and [3,6)
        // from the loop, and the remainder [6,7) from the block below. Null or empty data leaves
        // the container as it was.
        if (data != null && data.getDatas() != null && data.getDatas().size() != 0) {
            xpicContainer.setVisibility(View.VISIBLE);
            List<XpicBannerGroup> list = new ArrayList<>();
            // three items per banner page
            for (int i = 0; i < data.getDatas().size() / 3; i++) {
                XpicBannerGroup group = new XpicBannerGroup();
                group.setTitle("");
                group.setItems(data.getDatas().subList(i * 3, i * 3 + 3));
                list.add(group);
            }

            {
                XpicBannerGroup group = new XpicBannerGroup();
                // Only a remainder of one or two items adds a last, shorter group.
                if (data.getDatas().size() % 3 > 0) {
                    group.setTitle("");
                    group.setItems(data.getDatas().subList(data.getDatas().size() - data.getDatas().size() % 3, data.getDatas().size()));
                    list.add(group);
                }
            }
            if (xpicBanner != null)
            xpicBanner.setSource(list).setIndicator(BannerIndicator.class).startScroll();
        }
    }

    @Override
    public void loadBanner(GetAdvEntity data) {
        // With no ads, the banner area is hidden and its scrolling stopped. Otherwise the area is
        // shown and the banner restarted on the new source.
        if (data.getAdv() == null || data.getAdv().size() == 0) {
            if (imageBanner != null)
                imageBanner.stopScroll();
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            if (imageBanner != null)
                imageBanner.setHolderCreator(BannerHolderCreator.class).setSource(data.getAdv())
                        .setIndicator(BannerIndicator.class).startScroll();
        }
    }

    @Override
    public void createHeaderView() {
        // Only page type "3" fetches the picture strip.
        if (pageType.equals("3"))
            presenter.loadXpic();
        // Inflated without a parent because addHeaderView attaches it to the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_articlelist_header, null);
        xpicContainer = headerView.findViewById(R.id.fm_banner_xpic);
        xpicBanner = (XpicBanner) headerView.findViewById(R.id.banner_xpic);
        bannerContainer = headerView.findViewById(R.id.fm_banner);
        imageBanner = (ImageBanner) headerView.findViewById(R.id.banner);
        lv.addHeaderView(headerView);
        clearSearchView = headerView.findViewById(R.id.rl_del);
        searchFilterLayout = (LinearLayout) headerView.findViewById(R.id.ln_searchfilter);
        // Tapping the filter row repeats the keyboard search action. Empty text refreshes the
        // plain listing; otherwise it marks searchState and fetches page 1 of the search.
        searchFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    onRefresh();
                } else {
                    searchState = SEARCH_STATE_LOADING;
                    presenter.searchArticles(searchEditText.getText().toString(), channelId, 1);
                }
                showProgress();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Clears the text, then refreshes. searchState is left as it is, but onRefresh falls back
        // to the plain listing because the text is now empty.
        clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                searchEditText.setText("");
                onRefresh();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        searchEditText = (EditText) headerView.findViewById(R.id.et_search);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the row layout
                // does not shift while typing.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    clearSearchView.setVisibility(View.INVISIBLE);
                } else {
                    clearSearchView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other editor actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                        onRefresh();
                    } else {
                        searchState = SEARCH_STATE_LOADING;
                        presenter.searchArticles(searchEditText.getText().toString(), channelId, 1);
                    }
                    showProgress();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Repeats the search only while a search was submitted and text remains; either way it
        // asks for page 1.
        if (searchState != DEFAULT_FILTER_STATE && !StringUtils.isEmpty(searchEditText.getText().toString())) {
            presenter.searchArticles(searchEditText.getText().toString(), channelId, 1);
        } else {
            presenter.loadArticles(channelId, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // If nothing is loaded or everything is loaded, it just stops the indicators. Otherwise it
        // requests currentPage + 1 in the same mode onRefresh would use.
        if (articles == null || articles.size() >= totalCount) {
            loadDataOnce();
        } else {
            if (searchState != DEFAULT_FILTER_STATE && !StringUtils.isEmpty(searchEditText.getText().toString())) {
                presenter.searchArticles(searchEditText.getText().toString(), channelId, currentPage + 1);
            } else {
                presenter.loadArticles(channelId, currentPage + 1);
            }

        }

    }

    /**
     * Ends both pull indicators and stamps the refresh time as month-day hour:minute in the China
     * locale. The lv check covers calls made after the views are unbound.
     */
    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    protected String getPageKey() {
        return "2";
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // the first two rows are list headers
        if (i - 2 < 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // Position i maps to articles[i - 2], so position 2 is the first article. The article is
        // tagged with this page's type and channel name before it is passed to WebViewActivity.
        Bundle bundle = new Bundle();
        articles.get(i - 2).setType(pageType);
        articles.get(i - 2).setChannelName(channelName);
        bundle.putSerializable("article", articles.get(i - 2));
        openActivityWithBundle(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();

    }

    /**
     * Dials the number held in the string resource; the binding class routes rl_f clicks here.
     */
    @OnClick(R.id.rl_f)
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
