/*
 * Shows one breed's home screen: a header with banners, a futures marquee, a module grid, then
 * tabs of article channels above a paged list. Data loads as a chain in which each presenter
 * answer, arriving through the IBreedHomeView and IPriceView callbacks, issues the next request.
 * initViews asks for the index; loadTab builds the grid and one tab per channel and asks for the
 * selected channel's articles; loadListData shows them and asks for banners. The banner and xpic
 * callbacks then choose the next request by breedId. The shared fields refreshing, currentPage and
 * pageCount decide whether an article answer replaces or extends the list, and the scroll listener
 * asks for the next page at the end of the list.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.recyclerview.decoration.AdapterItemDecoration;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.BreedIndexBean;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.bean.EBE.EBBreedHomeEntity;
import com.milalin.android.steelpad.bean.EBE.EBPriceNoPermissionEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetBreedIndexEntity;
import com.milalin.android.steelpad.bean.GetFuturesNcpEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.PricePresenterImpl;
import com.milalin.android.steelpad.presenter.PricePresenter;
import com.milalin.android.steelpad.presenter.BreedHomePresenter;
import com.milalin.android.steelpad.presenter.BreedHomePresenterImpl;
import com.milalin.android.steelpad.ui.adapter.BreedHomeArticleListAdapter;
import com.milalin.android.steelpad.ui.adapter.BreedHomeMenuAdapter;
import com.milalin.android.steelpad.ui.adapter.LiveListAdapter;
import com.milalin.android.steelpad.ui.view.HorizontalScrollTextView;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.xbanner.transformer.BreedIndexPageTransformer;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.BreedIndexBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner1;
import com.milalin.android.steelpad.ui.viewinterface.IBreedHomeView;
import com.milalin.android.steelpad.ui.viewinterface.IPriceView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.decoration.ListDividerDecoration;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class BreedHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        BreedHomeArticleListAdapter.OnItemClickListener,
        IBreedHomeView,IPriceView,TraceFieldInterface {

    //<editor-fold desc="field">
    private static final int REQUEST_INDEX = 0;//品种首页

    /**
     * The REQUEST_ codes are only switch keys for requestData, and the callbacks pass the next one
     * along, so the values just need to stay distinct.
     */
    private static final int REQUEST_MENU = 1;

    private static final int REQUEST_BREED = 2;

    private static final int REQUEST_FUTURES = 3;

    private static final int REQUEST_ADVERT = 4;

    private static final int REQUEST_ARTICLES = 5;//根据频道获取文章列表

    @BindView(R.id.banner_left_line)
    View bannerLeftLine;
    @BindView(R.id.banner_right_line)
    View bannerRightLine;
    @BindView(R.id.banner_top)
    ImageBanner bannerTop;
    @BindView(R.id.tv_scroll)
    HorizontalScrollTextView tvScroll;
    @BindView(R.id.banner_mid)
    ImageBanner1 bannerMid;//中间广告条
    @BindView(R.id.gv_menu)
    NonScrollGridView gvMenu;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.banner_left)
    BreedIndexBanner bannerLeft;//左侧广告轮播，盘面催化图
    @BindView(R.id.banner_right)
    BreedIndexBanner bannerRight;//右侧广告轮播，盘面催化图
    @BindView(R.id.appbar)
    AppBarLayout appbar;//上面的可以收缩的部分
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.iv_logobg)
    ImageView ivLogobg;//品种背景图
    @BindView(R.id.iv_gotop)
    ImageView ivGotop;//回到顶部控件
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;//最上面的层级关系
    @BindView(R.id.ll_future)
    LinearLayout llFuture;//期货品种的布局
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;//期货行情滚动条的布局
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;//返回的布局
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;//全部内容布局
    @BindView(R.id.ll_header)
    LinearLayout llHeader;//从外面开始第二层布局
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;//标题
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    /**
     * Pixel height of the display, read once in initViews; a third of it is the collapse distance
     * at which the go-top button appears.
     */
    private int screenHeight;
    private int selectedTab = 0;//0时代表第一个item，上一次的选择的页面，供下次选择的记忆

    /**
     * Empty unless readArguments found a value; it is sent with every presenter request and
     * compared with fixed codes to choose which request follows a banner answer.
     */
    private String breedId = "";
    private String breedName = "";
    private PricePresenter breedPresenter;
    private BreedHomePresenter indexPresenter;
    /**
     * The same list the menu grid adapter shows, so a grid position indexes it directly in
     * onItemClick.
     */
    private List<GetBreedIndexEntity.Module> modules;
    /**
     * One entry per tab, in tab order; selectChannel reads type, id and name from it by tab
     * position.
     */
    private List<GetBreedIndexEntity.ArticleChannel> articleChannels;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private BreedHomeMenuAdapter menuAdapter;
    private GetBreedIndexEntity breedIndexEntity;
    private BreedHomeArticleListAdapter articleAdapter;
    private LiveListAdapter liveAdapter;
    /**
     * Set only when the live list is built; it works as a touch listener and is removed whenever
     * either list is rebuilt, so its click handling never runs on article rows.
     */
    private ListDividerDecoration articleClickListener;
    private AdapterItemDecoration stickyHeaderDecoration;//给liveAdapter加上头

    private boolean refreshing = true;//加载数据时使用，是刷新还是加载更多
    private String channelType = "";//栏目的类型，0-普通，10-直播
    private String channelId = "";//栏目的ID
    private String channelName = "";//栏目的名称
    /**
     * Taken from the page number in each answer, not raised when a request is sent.
     */
    private int currentPage = 1;//当前页数
    private int pageCount = 1;//总页数
    /**
     * Replaced on refresh and extended in place on load-more; the adapters are given this list,
     * and every click handler indexes it by adapter position.
     */
    private List<ArticlesEntity> articles;//栏目文章列表
    /**
     * The dy of the latest onScrolled call; a positive value means the last movement went down.
     */
    private int scrollDy;
    /**
     * Whichever of the two managers is attached; onScrolled reads counts from it with no null
     * check, so it must be set before the list can scroll.
     */
    private LinearLayoutManager currentLayoutManager;
    private LinearLayoutManager articleLayoutManager;
    private LinearLayoutManager liveLayoutManager;
    private String sourceFrom;
    private String pageId = "";
    private int totalItemCount;
    /**
     * Filled in onScrolled with the last visible position, which the idle check compares with the
     * last index.
     */
    private int firstVisibleItem;
    //</editor-fold>

    //<editor-fold desc="overwrite_1" defaultstate="collapsed">

    @Override
    protected boolean isToolbarEnabled() {
        // Returns false; this screen shows its own title row with the back area, title and search
        // views.
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Without a saved bundle all three keep their defaults: empty breedId and breedName, and
        // null sourceFrom.
        if (savedInstanceState != null) {
            breedId = savedInstanceState.getString("breedId", "");
            breedName = savedInstanceState.getString("breedName", "");
            sourceFrom = savedInstanceState.getString("source","");
        }
    }

    @Override
    protected View getContentView() {
        return swiperefreshlayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_breedhome;
    }

    @Override
    protected void initViews() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // pageId is returned by getPageKey, and getPageSource returns sourceFrom.
        pageId = "21";
        rlS.setVisibility(View.GONE);
        tvTitle.setText(breedName);
        //手动控制tittleBar颜色改变
        EBBreedHomeEntity.setChangeTitleBarColor(true);

        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.search_icon1));

        // The activity is the grid's item listener; onItemClick tells the grid apart by its view
        // id.
        gvMenu.setOnItemClickListener(this);
        swiperefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swiperefreshlayout.setOnRefreshListener(this);

        swiperefreshlayout.requestDisallowInterceptTouchEvent(true);
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only at offset 0, so a pull cannot start a refresh
                // while the header is partly hidden.
                if (verticalOffset >= 0) {
                    swiperefreshlayout.setEnabled(true);
                } else {
                    swiperefreshlayout.setEnabled(false);
                    // Example: with a screen 1920 px high the threshold is 640; offset -300 with a
                    // 900 px header hides the button, while -700, or exactly -900 (header fully
                    // collapsed), shows it.
                    if (Math.abs(verticalOffset) < screenHeight / 3 && Math.abs(verticalOffset) != llHeader.getHeight()) {
                        ivGotop.setVisibility(View.GONE);
                    } else {
                        ivGotop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading the next page needs three things: scrolling has just stopped, the last
                // recorded scroll went down (dy > 0), and the two positions recorded in onScrolled
                // show the end of the list, and no refresh is pending, so REQUEST_ARTICLES appends
                // rather than restarts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollDy > 0 && firstVisibleItem == totalItemCount - 1 && !refreshing) {//记录上次的滚动方向为下，并且刚停止滚动,并且到了最后一项
                    requestData(REQUEST_ARTICLES);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // All three values are kept in fields for onScrollStateChanged, which only
                // receives the new state.
                scrollDy = dy;
                totalItemCount = currentLayoutManager.getItemCount();
                firstVisibleItem = currentLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Each presenter is made once, with this activity as its view, before the first request is
        // sent.
        if (indexPresenter == null) {
            indexPresenter = new BreedHomePresenterImpl(this);
        }
        if (breedPresenter == null) {
            breedPresenter = new PricePresenterImpl(this);
        }
        // Starts the load chain; refreshing is still true from its initializer, so the first
        // article answer replaces the list.
        requestData(REQUEST_INDEX);

    }

    @Override
    public void onRefresh() {//swiperefreshlayout刷新
        // Setting refreshing first makes the later article request restart at page 1 and makes the
        // article answer rebuild the adapter.
        refreshing = true;
        requestData(REQUEST_INDEX);

    }

    @Override
    public void requestData(int howToLoadData) {
        // Each case only starts a presenter call; its answer comes back later through one of the
        // view callbacks, which may call requestData again. Unknown codes fall to default and do
        // nothing.
        switch (howToLoadData) {
            case REQUEST_MENU:
                indexPresenter.loadFuturesNcp();
                break;
            case REQUEST_BREED:
                breedPresenter.queryXpic(breedId);
                break;

            case REQUEST_INDEX:
                indexPresenter.loadTabs(breedId);
                break;
            case REQUEST_FUTURES:
                indexPresenter.loadBanners("20",breedId);
                break;
            case REQUEST_ADVERT:
                indexPresenter.loadBanners("21",breedId);
                break;
            case REQUEST_ARTICLES:
                // On refresh page 1 is asked for, and currentPage is reset here as well as from
                // the answer.
                if (refreshing) {
                    currentPage = 1;
                    indexPresenter.loadArticles(channelId, currentPage);
                } else {
                    // Example: after an answer of page 2 of 5, currentPage is 2 and page 3 is
                    // asked for; once an answer says page 5 of 5, the next end-of-list scroll only
                    // shows the no-more toast.
                    if (pageCount > currentPage) {
                        // currentPage follows the page the answer gives, so a failed page is
                        // asked for again.
                        indexPresenter.loadArticles(channelId, currentPage + 1);
                        // The bottom progress shown here is hidden in loadListData on append, or
                        // in showFailedError.
                        showProgress();

                    } else {
                        showToast(context.getResources().getString(R.string.nomore_loading));

                    }

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {

    }

    @Override
    public void loadListData(JsonObject jsonObject) {

    }


    @Override
    public void loadBannerTop(GetAdvEntity getAdvEntity) {
        // Breeds 05 and 0311 ask for the xpic panels first, and loadXpic then asks for
        // REQUEST_ADVERT, so either way REQUEST_ADVERT is requested. The next request goes out
        // before this answer is shown.
        if (!breedId.equals("05") && !breedId.equals("0311")) {
            requestData(REQUEST_ADVERT);
        } else {
            requestData(REQUEST_BREED);

        }

        //显示品种页最顶部广告条
        if (getAdvEntity.getAdv() != null && getAdvEntity.getAdv().size() > 0) {
            bannerTop.setVisibility(View.VISIBLE);
            bannerTop.setHolderCreator(BannerHolderCreator.class).setSource(getAdvEntity.getAdv()).setIndicator(BannerIndicator.class).startScroll();

        } else {
            if (bannerTop != null) {
                bannerTop.stopScroll();
            }
            bannerTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadBannerMid(GetAdvEntity getAdvEntity) {
        // Only breed 04 requests the futures marquee, after which loadFuturesNcp sets the
        // marquee's visibility.
        if (breedId.equals("04")) {
            requestData(REQUEST_MENU);
        }
        if (getAdvEntity.getAdv() != null && getAdvEntity.getAdv().size() != 0) {
            //显示品种页中部广告条
            bannerMid.setVisibility(View.VISIBLE);
            bannerMid.setHolderCreator(BannerHolderCreator.class).setSource(getAdvEntity.getAdv()).setIndicator(BannerIndicator.class).startScroll();
        } else {
            if (bannerMid != null) {
                bannerMid.stopScroll();
            }
            bannerMid.setVisibility(View.GONE);

        }
    }

    @Override
    public void loadTab(GetBreedIndexEntity breedIndexEntity) {
        // Runs before the null check so the spinner stops even when the index answer is null.
        stopRefreshing();//保证在菜单加载完成后抬起
        if (breedIndexEntity == null) {
            return;
        }
        // Once this is set, showLoading does nothing and showFailedError only shows a toast for
        // the rest of the screen's life.
        this.breedIndexEntity = breedIndexEntity;
        modules = breedIndexEntity.getModules();
        // The adapter is made once and on later answers is handed the new module list.
        if (menuAdapter == null) {
            menuAdapter = new BreedHomeMenuAdapter(context, modules);
            gvMenu.setAdapter(menuAdapter);
        } else {
            menuAdapter.setModules(modules);
        }

        if (tablayout.getTabCount() > 0) {
            tablayout.removeAllTabs();//清空tablayout
        }
        // The old listener is detached before the tabs are added and the new one attached after,
        // so selecting the remembered tab during addTab starts no request; selectChannel at the
        // end makes the single request.
        if (tabSelectedListener != null) {
            tablayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        //获取品种的新闻频道
        articleChannels = breedIndexEntity.getArticleChannels();
        // With no channels the method stops here: the tabs stay empty and no article request is
        // made, and because REQUEST_FUTURES is sent only from loadListData, the rest of the chain
        // does not run.
        if (articleChannels == null || articleChannels.size() == 0) {
            return;
        }
        // Keeps the remembered tab if it still exists; example: selectedTab 3 with two channels
        // falls back to 0.
        if (selectedTab >= articleChannels.size()) {
            selectedTab = 0;
        }
        for (int i = 0; i < articleChannels.size(); i++) {
            if (i == selectedTab) {
                tablayout.addTab(tablayout.newTab().setText(articleChannels.get(i).getName()), i, true);
            } else {
                tablayout.addTab(tablayout.newTab().setText(articleChannels.get(i).getName()), i, false);
            }
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch counts as a refresh, so the new channel's list replaces the old one
                // from page 1.
                refreshing = true;
                selectedTab = tab.getPosition();
                selectChannel(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tablayout.addOnTabSelectedListener(tabSelectedListener);
        selectChannel(selectedTab);
    }

    private void selectChannel(int index) {//点击tab选择频道
        // index must be a valid position in articleChannels; loadTab checks its own value, and tab
        // positions come from the same list.
        channelType = articleChannels.get(index).getType();
        channelId = articleChannels.get(index).getId();
        channelName = articleChannels.get(index).getName();
        requestData(REQUEST_ARTICLES);

    }

    @Override
    public void loadListData(GetArticleByChannelEntity information) {
        // The branch follows refreshing as it stands when the answer arrives; refreshing is
        // cleared only at the end of this method.
        if (refreshing) {
            articles = information.getArticles();
        } else {
            hideProgress();//隐藏底部正在加载数据的提示
            // Appends to the same list object the adapter already holds.
            articles.addAll(information.getArticles());
        }


        try {
            // A page number that fails to parse leaves currentPage as it was.
            currentPage = Integer.parseInt(information.getPage());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pageCount = 1;
        }

        try {
            // A total that fails to parse becomes 1, and since currentPage is at least 1, later
            // end-of-list scrolls only show the no-more toast until the next refresh.
            pageCount = Integer.parseInt(information.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pageCount = 1;
        }

        // For types other than 0 and 10 the list is left as it was, but the rest of the method
        // still runs.
        if ("0".equals(channelType)) {//0-普通类型
            showArticleList();
        } else if ("10".equals(channelType)) {//10-直播
            showLiveList();
        }

        // Cleared only after the list is shown, so showArticleList and showLiveList can still tell
        // a refresh from an append; from here on, end-of-list scrolls may request more.
        refreshing = false;
        // Every article answer, appended pages included, sends this banner request that continues
        // the chain.
        requestData(REQUEST_FUTURES);
    }

    private void showArticleList() {//展示文章列表

        // On append the existing adapter gets the extended list, and the article manager is
        // attached and made current again.
        if (articleAdapter != null && !refreshing) {//如果文章adapter有了，而且在加载更多
            currentLayoutManager = articleLayoutManager;
            recyclerview.setLayoutManager(currentLayoutManager);
            articleAdapter.setArticles(articles);
        } else {//还没有adapter，或者刚进行了刷新操作
            // A rebuild first drops the live list's header decoration and touch listener, so
            // neither acts on article rows.
            if (stickyHeaderDecoration != null) {
                recyclerview.removeItemDecoration(stickyHeaderDecoration);
            }
            if (articleClickListener != null) {
                recyclerview.removeOnItemTouchListener(articleClickListener);
            }
            articleAdapter = new BreedHomeArticleListAdapter(context, articles);
            // A fresh manager for each rebuild; it is also stored in articleLayoutManager so later
            // appends can reattach it.
            currentLayoutManager = articleLayoutManager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(currentLayoutManager);
            recyclerview.setAdapter(articleAdapter);
            articleAdapter.setItemClickListener(this);
        }
    }

    private void showLiveList() {//展示直播列表
        if (liveAdapter != null && !refreshing) {//直播adapter有了，而且在加载更多
            currentLayoutManager = liveLayoutManager;
            recyclerview.setLayoutManager(currentLayoutManager);
            liveAdapter.setArticles(articles);
        } else {//刚进行了刷新操作
            // Removing the old decoration and listener before adding new ones leaves exactly one
            // of each on the list after a rebuild.
            if (stickyHeaderDecoration != null) {
                recyclerview.removeItemDecoration(stickyHeaderDecoration);
            }
            if (articleClickListener != null) {
                recyclerview.removeOnItemTouchListener(articleClickListener);
            }
            liveAdapter = new LiveListAdapter(context, articles);
            // The decoration is given the live adapter, so it is built after the adapter and
            // re-created whenever the adapter is.
            stickyHeaderDecoration = new AdapterItemDecoration(liveAdapter);
            recyclerview.addItemDecoration(stickyHeaderDecoration);//设置头布局
            currentLayoutManager = liveLayoutManager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(currentLayoutManager);
            recyclerview.setAdapter(liveAdapter);
            articleClickListener = new ListDividerDecoration(context, new ListDividerDecoration.DividerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // A row without its own url opens a web info page for the row's share url,
                    // with type 4 and the channel name as title; a row with a url is passed on as
                    // the article itself, marked type 0.
                    if (StringUtils.isEmpty(articles.get(position).getUrl())) {
                        WebInfoEntity webInfo = new WebInfoEntity();
                        webInfo.setId(articles.get(position).getId());
                        webInfo.setType("4");
                        webInfo.setUrl(articles.get(position).getShareUrl());
                        webInfo.setTitle(channelName);
                        bundle.putSerializable("webinfo", webInfo);
                    } else {
                        articles.get(position).setType("0");
                        articles.get(position).setChannelName(channelName);
                        articles.get(position).setUrl(articles.get(position).getUrl());
                        bundle.putSerializable("article", articles.get(position));
                    }
                    openActivity(WebViewActivity.class, bundle);
                }
            });
            recyclerview.addOnItemTouchListener(articleClickListener);
        }
    }

    @Override
    public void loadFuturesNcp(GetFuturesNcpEntity getFuturesNcpEntity) {

        // A null entity or a null key list hides the marquee and returns before any text is built.
        if (getFuturesNcpEntity != null && getFuturesNcpEntity.getKeys() != null) {
            llMarquee.setVisibility(View.VISIBLE);
        } else {
            llMarquee.setVisibility(View.GONE);
            return;
        }

        StringBuffer text = new StringBuffer("");
        List<int[]> list = new ArrayList<int[]>();
        // Builds one string of all keys and records, per key, where its coloured part starts and
        // ends and which colour it takes.
        for (int i = 0; i < getFuturesNcpEntity.getKeys().size(); i++) {
            int index[] = new int[3];
            GetFuturesNcpEntity.Key key = getFuturesNcpEntity.getKeys().get(i);
            String itemString;
            int color = 0;
            float value = 0;
            try {
                // A raise that fails to parse stays 0 and is drawn in the neutral title colour.
                value = Float.parseFloat(key.getRaise().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (value < 0) {
                color = R.color.price_color_green;
            } else if (value > 0) {
                color = R.color.font_text_red;
            } else {
                color = R.color.font_text_title;
            }
            itemString = key.getName() + " " + key.getPrice() + " " + key.getRaise() + " " + key.getPercent();
            // The span starts at the item's offset in text plus the first place the price text
            // appears in the item, and ends at the item's end. Example: text already holds 20
            // chars and the item is "AB 100 -2 -1%" (13 chars), so the span runs from 23 to 33 in
            // green, since -2 < 0.
            index[0] = text.length() + itemString.indexOf(key.getPrice());
            index[1] = text.length() + itemString.length();
            index[2] = color;
            list.add(index);
            text.append(itemString);
            // Four spaces go between items but none after the last, and since separators are
            // appended after each item's end offset, no span covers them.
            if (i != getFuturesNcpEntity.getKeys().size() - 1) {
                text.append("    ");
            }
        }
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Spans are set only after the whole string is built, from the recorded offsets; index[2]
        // holds a colour resource id, which is resolved here.
        for (int i = 0; i < list.size(); i++) {
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(list.get(i)[2])), list.get(i)[0], list.get(i)[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvScroll.setText(style);
    }

    @Override
    public void loadXpic(GetXpicEntity getXpicEntity) {
        //左右摇摆图展示
        requestData(REQUEST_ADVERT);
        // Both panels need at least two data entries: entry 0 feeds the left banner and entry 1
        // the right, and any further entries are ignored.
        if (getXpicEntity != null && getXpicEntity.getDatas() != null && getXpicEntity.getDatas().size() > 1) {
            bannerLeft.setVisibility(View.VISIBLE);
            bannerRight.setVisibility(View.VISIBLE);
            bannerLeftLine.setVisibility(View.VISIBLE);
            bannerRightLine.setVisibility(View.VISIBLE);
            bannerLeft.setHolderCreator(BannerHolderCreator.class).setSource(buildBreedIndexList(breedId, getXpicEntity.getDatas().get(0))).setIndicator(BreedIndexPageTransformer.class).startScroll();
            bannerRight.setHolderCreator(BannerHolderCreator.class).setSource(buildBreedIndexList(breedId, getXpicEntity.getDatas().get(1))).setIndicator(BreedIndexPageTransformer.class).startScroll();

        } else {
            if (bannerLeft != null) {
                bannerLeft.stopScroll();
            }
            if (bannerRight != null) {
                bannerRight.stopScroll();
            }
            bannerLeft.setVisibility(View.GONE);
            bannerRight.setVisibility(View.GONE);
            bannerLeftLine.setVisibility(View.GONE);
            bannerRightLine.setVisibility(View.GONE);

        }
    }

    /**
     * Wraps one xpic entry as a one-item list, so each side banner has a single page; the breed id
     * is copied onto it.
     */
    private List<BreedIndexBean> buildBreedIndexList(String breedId, GetXpicEntity.DatasBean breedIndexDatasEntity) {
        List<BreedIndexBean> list = new ArrayList<>();
        BreedIndexBean breedIndexBean = new BreedIndexBean();
        breedIndexBean.setBreedId(breedId);
        breedIndexBean.setName(breedIndexDatasEntity.getName());
        breedIndexBean.setAlias(breedIndexDatasEntity.getAlias());
        breedIndexBean.setPercent(breedIndexDatasEntity.getPercent());
        breedIndexBean.setRaise(breedIndexDatasEntity.getRaise());
        breedIndexBean.setValue(breedIndexDatasEntity.getValue());
        breedIndexBean.setUrl(breedIndexDatasEntity.getUrl());
        list.add(breedIndexBean);
        return list;
    }

    //</editor-fold>

    @OnClick({R.id.rl_back,
            R.id.ll_future,
            R.id.iv_gotop,
            R.id.rl_f})
    public void onClick(View view) {
        // The tracing enter and exit calls bracket the switch, so each click is recorded whether
        // or not an id matches.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_future://期货品种列表
                openActivity(FuturesActivity.class);
                break;
            case R.id.iv_gotop://回到顶部
                // Expanding the bar and scrolling the list to 0 together bring back the top of the
                // page; the button is hidden at once.
                appbar.setExpanded(true);
                recyclerview.scrollToPosition(0);
                ivGotop.setVisibility(View.GONE);
                break;
            case R.id.rl_f://搜索品种
                Bundle bundle = new Bundle();
                bundle.putBoolean("flag", true);
                openActivity(SearchActivity.class, bundle);

                break;

            default:
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick2(View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter position indexes articles; the article is given the current channel's type
        // and name before it is sent.
        articles.get(position).setType(channelType);
        articles.get(position).setChannelName(channelName);
        bundle.putSerializable("article", articles.get(position));
        openActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (parent.getId() == R.id.gv_menu) {//品种菜单
            Bundle bundle = new Bundle();
            // Module type 13 opens the price screen for that module with source 3 and position 0;
            // any other type opens a channel screen described by a ChannelsBean.
            if ("13".equals(modules.get(position).getType())) {//现货报价
                bundle.putString("source", "3");
                bundle.putInt("pos", 0);
                bundle.putString("breedId", modules.get(position).getId());
                bundle.putString("breedName", modules.get(position).getName());
                bundle.putString("title", breedName);
                openActivity(BreedActivity.class, bundle);
            } else {
                ChannelsBean channelsBean = new ChannelsBean();
                channelsBean.setId(modules.get(position).getId());
                channelsBean.setName(modules.get(position).getName());
                channelsBean.setType(modules.get(position).getType());
                bundle.putSerializable("channelsBean", channelsBean);
                bundle.putString("breedName", breedName);
                openActivity(BreedChannelSonActivity.class, bundle);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    //<editor-fold desc="overwrite_2" defaultstate="collapsed">

    public void stopRefreshing() {
        if (swiperefreshlayout != null) {
            // Posting defers the change to the view's message queue, so it runs on the UI thread
            // after work already queued there.
            swiperefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    swiperefreshlayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // The full-screen loading state is shown only until the first index answer arrives; later
        // loads keep the content on screen.
        if (breedIndexEntity == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errorMsg) {
        // Before the first index answer the base error view is shown; after it, only a toast, so
        // the loaded content stays visible.
        if (breedIndexEntity == null) {
            super.showFailedError(errorMsg);
        }else{
            showToast(errorMsg);
        }
        // Resets request state so a failed refresh or page load does not block the next
        // end-of-list request, and both the spinner and the bottom progress go away.
        refreshing = false;
        hideProgress();
        stopRefreshing();
    }

    @Override
    public void nonpermissions(EBPriceNoPermissionEntity ebPriceNoPermissionEntity) {

    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first; then each banner stops scrolling, drops its child
        // views and is set to null, and the null checks skip any banner already cleared.
        if (indexPresenter != null) {
            indexPresenter.cancelRequests();
        }
        if (breedPresenter != null) {
            breedPresenter.cancelRequests();
        }
        if(bannerTop !=null){
            bannerTop.stopScroll();
            bannerTop.removeAllViews();
            bannerTop = null;
        }
        if(bannerLeft != null){
            bannerLeft.stopScroll();
            bannerLeft.removeAllViews();
            bannerLeft = null;
        }
        if(bannerMid !=null){
            bannerMid.stopScroll();
            bannerMid.removeAllViews();
            bannerMid = null;
        }
        if(bannerRight !=null){
            bannerRight.stopScroll();
            bannerRight.removeAllViews();
            bannerRight = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPageSource() {
        return sourceFrom;
    }

    @Override
    public String getPageKey() {
        return pageId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base class has created the screen; each lifecycle hook below
        // reports the activity class name to the tracing library around the base call.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    //</editor-fold>
}
