/*
 * Runs the home tab: a pull-to-refresh article list whose header carries menus, breed shortcuts,
 * banners and index carousels, all filled from presenter callbacks. Loading starts with
 * requestData(REQUEST_INIT), which asks for the notice/menu/index bundle and the
 * advert-plus-articles bundle. The bundle callback stores volumeXpicIndexNotice and rebinds the
 * header widgets from it. The advert callback replaces the article list, sets the page count and
 * then asks the presenter for its list data. Load-more, the breed popup and the resume-time notice
 * refresh each go through requestData as well, and the callbacks share page, pageCount, breedId,
 * popupOffset and the cached entities.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.AdvBean;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.GetAdvArrayArticleEntity;
import com.milalin.android.steelpad.bean.GetAdvArrayEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetVolumeXpicIndexNoticeEntity;
import com.milalin.android.steelpad.bean.HotArticleUpdateEntity;
import com.milalin.android.steelpad.bean.IndexEntity;
import com.milalin.android.steelpad.bean.IndexNoticeEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.bean.PriceIndexEntity;
import com.milalin.android.steelpad.bean.SonbreedEntity;
import com.milalin.android.steelpad.bean.VersionEntity;
import com.milalin.android.steelpad.bean.VolumeIndexEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.MainContract;
import com.milalin.android.steelpad.presenter.MainPresenter;
import com.milalin.android.steelpad.ui.activity.BreedActivity;
import com.milalin.android.steelpad.ui.activity.BreedHomeActivity;
import com.milalin.android.steelpad.ui.activity.BreedManagerActivity;
import com.milalin.android.steelpad.ui.activity.FuturesActivity;
import com.milalin.android.steelpad.ui.activity.GqAndYellowpageActivity;
import com.milalin.android.steelpad.ui.activity.InformationActivity;
import com.milalin.android.steelpad.ui.activity.MessageActivity;
import com.milalin.android.steelpad.ui.activity.NetInfoActivity;
import com.milalin.android.steelpad.ui.activity.PersonCenterActivity;
import com.milalin.android.steelpad.ui.activity.PriceActivity;
import com.milalin.android.steelpad.ui.activity.SearchActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.activity.zxing.CaptureActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleRecyclerAdapter;
import com.milalin.android.steelpad.ui.adapter.BaseListAdapter;
import com.milalin.android.steelpad.ui.adapter.BreedMenuAdapter;
import com.milalin.android.steelpad.ui.adapter.MainMenuAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.BreedPopupWindow;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.transformer.BreedIndexPageTransformer;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner1;
import com.milalin.android.steelpad.ui.view.xbanner.item.PriceIndexBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.VolumeIndexBanner;
import com.milalin.android.steelpad.ui.viewinterface.IMainView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.RecyclerHelper;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：首页
 */

public class MainFragment extends BaseFragment implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener, OnLoadMoreListener, BaseListAdapter.OnItemClickListener, IMainView {
    /**
     * Layout manager of the outer list; the menu and breed rows in the header get their own
     * horizontal managers below.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager menuLayoutManager;
    private LinearLayoutManager breedLayoutManager;

    private MainMenuAdapter menuAdapter;
    private ArticleRecyclerAdapter articleAdapter;
    private BreedMenuAdapter subBreedAdapter;

    /**
     * Request codes dispatched by requestData; the value chooses which presenter call is made.
     */
    private static final int REQUEST_INIT = 0;
    private static final int REQUEST_REFRESH = 1;
    private static final int REQUEST_LOAD_MORE = 2;
    private static final int REQUEST_SUB_BREED = 3;
    private static final int REQUEST_RESUME = 4;

    /**
     * Last advert/article bundle from the server; showFailedError checks it for null to tell a
     * failed first load from a later failure.
     */
    private GetAdvArrayArticleEntity advArticle;
    private GetVolumeXpicIndexNoticeEntity volumeXpicIndexNotice;
    /**
     * Backing list of the article adapter. bindArticles replaces it with each new first page, and
     * hotArticleUpdate appends later pages to the same list.
     */
    private List<ArticlesEntity> articles;
    private MainContract presenter;
    private List<IndexEntity.SubBreedsBean> subBreeds;
    private PriceEntity priceEntity;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.ln_bottom)
    LinearLayout lnSearch;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;
    @BindView(R.id.ln_live)
    LinearLayout lnLive;
    @BindView(R.id.ln_info)
    LinearLayout lnInfo;
    @BindView(R.id.ln_price)
    LinearLayout lnPrice;
    @BindView(R.id.ln_breed)
    LinearLayout lnBreed;
    @BindView(R.id.ln_msg)
    RelativeLayout lnMsg;
    @BindView(R.id.rt_logo)
    RelativeLayout rtLogo;
    @BindView(R.id.rt_personcenter)
    RelativeLayout rtPersoncenter;
    @BindView(R.id.ln_title)
    RelativeLayout lnTitle;
    @BindView(R.id.iv_msg_new)
    ImageView mIvMsgNew;

    @BindView(R.id.iv_gotop)
    ImageView mIvGotop;
    @BindView(R.id.vBarBg)
    View vBarBg;

    /**
     * Current article page. onRefresh resets it to 1, and hotArticleUpdate sets it from the page
     * number the server reports.
     */
    private int page = 1;
    private String refreshType = "null";
    private String smsNotice = "0";
    private String gySupplyUrl;
    private BreedPopupWindow breedPopup;
    private String breedId;
    /**
     * Child breeds by parent breed id, so a second tap on the same breed opens the popup without a
     * new request.
     */
    private Map<String, List<SonbreedEntity.BreedsBeans>> breedCache = new android.support.v4.util.ArrayMap<>();
    /**
     * Vertical delta of the most recent scroll event, not a total offset; the touch listener reads
     * its sign.
     */
    private int scrollY;
    private int screenHeight;
    private Handler handler = new Handler();
    /**
     * Horizontal anchor for the breed popup, set in the breed click handler before the popup is
     * built.
     */
    private float popupOffset = 0f;
    /**
     * Total page count from the server. Load-more stops once page reaches it, and it falls back to
     * 1 when the value does not parse.
     */
    private int pageCount = 1;

    //滑动View
    private View headerView;
    private LinearLayout moreLayout;
    private AppCompatImageView moreIcon;
    private AppCompatTextView moreText;
    private RecyclerView breedRecyclerView;
    private ImageBanner bannerTop;
    private ImageBanner1 bannerMid;
    private View bannerMidLine;

    private VolumeIndexBanner volumeIndexBanner;
    private PriceIndexBanner priceIndexBanner;

    private RecyclerView menuRecyclerView;

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestData(REQUEST_INIT);
    }

    @Override
    protected View getLoadingTarget() {
        return swipeToLoadLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected String getPageKey() {
        return "1";
    }

    @Override
    protected void initViews() {
        // The height is cached for the scroll listener's one-third-of-screen threshold.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Hides the title bar while a pull-down starts and brings it back half a second after the
        // finger lifts. Returning false lets the layout still handle the touch.
        swipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The title is hidden only when the header sits exactly at the top and the
                        // last scroll moved up or not at all, which is when a drag pulls the
                        // refresh header down.
                        if (headerView.getTop() == 0 && scrollY <= 0) {
                            lnTitle.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The delayed runnable shows the title only if no refresh has started in
                        // the meantime.
                        handler.postDelayed(showTitleRunnable, 500);
                        break;
                }
                return false;
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A canScrollVertically check with direction 1 tells whether the list can still
                // scroll toward its end. Once scrolling stops at the bottom, load-more starts
                // without the user pulling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the last delta is kept; the header's getTop() gives the actual position.
                scrollY = dy;
                // A negative header top means the header has scrolled partly off screen, so the
                // title bar shows and fades in with the distance.
                if (headerView.getTop() < 0) {
                    lnTitle.setVisibility(View.VISIBLE);
                    // With a 1920 px screen the threshold is 640. Beyond it the bars use a fixed
                    // alpha of 220 and the go-to-top button appears.
                    if (Math.abs(headerView.getTop()) >= screenHeight / 3) {
                        mIvGotop.setVisibility(View.VISIBLE);
                        lnTitle.getBackground().setAlpha(220);
                        vBarBg.getBackground().setAlpha(220);
                    } else {
                        mIvGotop.setVisibility(View.GONE);
                        // Below the threshold the alpha is a third of the offset: 300 px gives
                        // alpha 100, and 639 px gives 213, just under the fixed 220.
                        lnTitle.getBackground().setAlpha(Math.abs(headerView.getTop()) / 3);
                        vBarBg.getBackground().setAlpha(Math.abs(headerView.getTop()) / 3);
                    }

                } else if (headerView.getTop() <= 5) {
                    // Reached when the header top is between 0 and 5 px: the title stays but both
                    // backgrounds are fully transparent.
                    lnTitle.setVisibility(View.VISIBLE);
                    lnTitle.getBackground().setAlpha(0);
                    vBarBg.getBackground().setAlpha(0);
                    mIvGotop.setVisibility(View.GONE);
                } else {
                    // A header top above 5 px means the refresh header is pulling the list down,
                    // so the title and the go-to-top button are hidden.
                    lnTitle.setVisibility(View.GONE);
                    mIvGotop.setVisibility(View.GONE);
                }
            }
        });

        // The header is inflated with no parent and then handed to the article adapter, so all
        // views in it are looked up through headerView rather than the fragment's bindings.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mainadapter_header, null);
        moreLayout = (LinearLayout) headerView.findViewById(R.id.ll_more);
        moreIcon = (AppCompatImageView) headerView.findViewById(R.id.iv_more);
        moreText = (AppCompatTextView) headerView.findViewById(R.id.tv_more);
        breedRecyclerView = (RecyclerView) headerView.findViewById(R.id.rcy_breed);
        breedLayoutManager = new LinearLayoutManager(context);
        breedLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        breedRecyclerView.setLayoutManager(breedLayoutManager);

        RecyclerHelper recyclerHelper = new RecyclerHelper();
        recyclerHelper.attach(breedRecyclerView);

        // The "more" entry of the breed row opens breed management, but only after checkLogin
        // passes.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    openActivity(BreedManagerActivity.class);
                }
            }
        });
        bannerTop = (ImageBanner) headerView.findViewById(R.id.banner_top);
        bannerMid = (ImageBanner1) headerView.findViewById(R.id.banner_mid);
        bannerMidLine = (View) headerView.findViewById(R.id.banner_mid_line);
        priceIndexBanner = (PriceIndexBanner) headerView.findViewById(R.id.banner_price_index);
        volumeIndexBanner = (VolumeIndexBanner) headerView.findViewById(R.id.banner_volume_index);
        menuRecyclerView = (RecyclerView) headerView.findViewById(R.id.gv_menu);
        menuLayoutManager = new LinearLayoutManager(context);
        menuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuRecyclerView.setLayoutManager(menuLayoutManager);

        linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        articleAdapter = new ArticleRecyclerAdapter(context);
        // The header must be set on the adapter before the adapter is attached, so the header is
        // position 0 and the articles follow it.
        articleAdapter.setHeaderView(headerView);
        articleAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(articleAdapter);

        // The presenter is created once and kept if initViews runs again.
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        mIvGotop.setVisibility(View.GONE);
    }

    /**
     * Posted from the touch listener on ACTION_UP and run on the handler's thread after 500 ms.
     */
    private Runnable showTitleRunnable = new Runnable() {
        @Override
        public void run() {
            if (!swipeToLoadLayout.isRefreshing()) {
                lnTitle.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 结束下拉刷新并显示标题栏
     */
    public void loadDataOnce() {
        // The view may be gone when a late callback arrives, so the null check skips the work.
        // Posting puts the change on the layout's own queue.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    // This also undoes the title hiding done by the touch listener during a pull.
                    swipeToLoadLayout.setRefreshing(false);
                    lnTitle.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    /**
     * 结束上拉加载更多
     */
    public void onFirstHidden() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Page is reset before the request, so a later load-more asks for page 2 again.
        page = 1;
        requestData(REQUEST_INIT);
    }

    @Override
    public void onLoadMore() {
        requestData(REQUEST_LOAD_MORE);
    }

    /**
     * This is an EventBus entry point, registered and unregistered in onStart, onDestroy and onDestroyView. refreshType is
     * set after the reload has been requested.
     */
    @Subscribe
    public void onRefreshEvent(EBRefreshMainEntity eb) {
        onRefresh();
        refreshType = eb.getType();
    }

    @Override
    public void requestData(int flag) {
        // The flag chooses one presenter call; every result comes back through the IMainView
        // callbacks below.
        switch (flag) {
            case REQUEST_INIT:
                presenter.loadVolumeXpicNotice();
                // The comma list holds the advert type codes that bindAdvBanners handles ("5",
                // "17" and "6").
                presenter.loadAdvArticles("5,17,6", ",,1", 1);
                break;
            case REQUEST_REFRESH:
                // Issued by loadAdvArticle once the advert bundle is bound, so this call follows
                // INIT and is not a separate entry point.
                presenter.loadListData();
                break;
            case REQUEST_LOAD_MORE:
                // With page 1 and pageCount 3, page 2 is requested. Once page equals pageCount,
                // the footer is closed and the "no more" toast is shown.
                if (pageCount > page) {
                    // The next page is requested, and hotArticleUpdate later sets page to the
                    // server's page value.
                    presenter.loadHotArticles(page + 1);
                } else {
                    onFirstHidden();
                    showToast(context.getResources().getString(R.string.nomore_loading));
                }
                break;
            case REQUEST_SUB_BREED:
                presenter.loadSonBreeds(breedId);
                break;
            case REQUEST_RESUME:
                presenter.loadIndexNotice();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadListData(IndexEntity indexEntity) {

    }

    @Override
    public void loadBannerData(GetAdvArrayEntity banner) {
    }

    @Override
    public void loadPriceData(PriceIndexEntity entity) {

    }

    @Override
    public void loadVolumeData(VolumeIndexEntity entity) {

    }

    @Override
    public void loadVolumeXpicIndexNotice(GetVolumeXpicIndexNoticeEntity banner) {
        // The field is stored even when null. onResume then asks for notices only if a non-null
        // bundle arrived.
        volumeXpicIndexNotice = banner;
        // The refresh spinner is stopped for null and non-null results alike.
        loadDataOnce();
        if (banner != null) {
            bindMainMenu();
            bindSubBreeds();
            bindPriceIndex();
            bindVolumeIndex();
        }
    }

    @Override
    public void loadAdvArticle(GetAdvArrayArticleEntity advArticle) {
        // The bundle is stored before the null check, so a null result sets the field back to null
        // and a later failure shows the full error view again.
        this.advArticle = advArticle;
        if (advArticle != null) {
            bindArticles(advArticle);
            bindAdvBanners(advArticle);
            // List data is requested only after the articles and banners from this bundle are
            // bound.
            requestData(REQUEST_REFRESH);
        }
    }

    @Override
    public void loadBannerTop(GetAdvEntity entity) {

    }

    @Override
    public void loadBannerMid(GetAdvEntity entity) {

    }

    @Override
    public void loadBannerDialog(GetAdvEntity entity) {

    }

    @Override
    public void getSonBreeddata(SonbreedEntity entity) {

        // The result is cached under the breedId set by the click handler that started the
        // request.
        breedCache.put(breedId, entity.getBreeds());
        // The last argument is the popup height: screen height minus the header's bottom edge,
        // plus the scaled size of 65 + 3 design units. The same height is used when the cached
        // list is shown.
        breedPopup = new
                BreedPopupWindow(context, entity.getBreeds(), popupOffset, breedRecyclerView, ScreenUtils.getInstance().getScreenHeight(context) - headerView.getBottom() + AutoLayoutUtils.getScaledSize(65 + 3));
        breedPopup.show();
    }

    @Override
    public void hotArticleUpdate(HotArticleUpdateEntity entity) {
        // The load-more footer is closed before any check, so an empty or null response still ends
        // the loading state.
        onFirstHidden();
        if (entity != null && entity.getArticles() != null) {
            try {
                // Page follows the server's reported page, not a local counter, so a repeated or
                // skipped page is corrected on the next load-more.
                page = Integer.parseInt(entity.getPage());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                pageCount = 1;
            }
            try {
                pageCount = Integer.parseInt(entity.getPagenum());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                pageCount = 1;
            }
            // Appending works on the list stored by bindArticles, so an INIT load must have filled
            // it first.
            articles.addAll(entity.getArticles());
            articleAdapter.setData(articles);
        }
    }

    @Override
    public void getVersion(VersionEntity entity) {

    }

    @Override
    public void updateIndexNotice(IndexNoticeEntity entity) {
        // Both the message count and the red dot change only when the response is not null.
        if (entity != null) {
            updateSmsNotice(entity);
            updateRedPoint(entity);
        }
    }

    @Override
    public void subBreedUpdate(List<IndexEntity.SubBreedsBean> moreBreeds) {

    }

    private void bindMainMenu() {
        // The supply URL is saved here and read later by menu position 4.
        gySupplyUrl = volumeXpicIndexNotice.getGySupplyUrl();

        if (!StringUtils.isEmpty(volumeXpicIndexNotice.getDomainUrl())) {
            // The server's domain is stored for the pages that read it.
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.domainurl", volumeXpicIndexNotice.getDomainUrl());
        }
        // Fixed positions in the module list are used: index 2 carries the message count and index
        // 5 is the "more" entry. Lists with fewer than six modules skip this part.
        if (volumeXpicIndexNotice != null && volumeXpicIndexNotice.getModules().size() >= 6) {
            // The message count from the bundle is copied onto module 2; updateSmsNotice later
            // overwrites it with the value from the resume request.
            volumeXpicIndexNotice.getModules().get(2).setFroum(volumeXpicIndexNotice.getSmsNotice());
            moreText.setText(volumeXpicIndexNotice.getModules().get(5).getName());
            // An empty icon URL uses the bundled bitmap. Otherwise Picasso loads the URL and falls
            // back to the same drawable while loading or on error.
            if (StringUtils.isEmpty(volumeXpicIndexNotice.getModules().get(5).getIco())) {
                moreIcon.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.order_logo));
            } else {
                Picasso
                        .with(context)
                        .load(volumeXpicIndexNotice.getModules().get(5).getIco())
                        .placeholder(R.drawable.order_logo)
                        .error(R.drawable.order_logo)
                        .into(moreIcon);
            }

        }
        // The adapter is created on the first bind and later only given the new module list, so
        // the RecyclerView keeps the same adapter.
        if (menuAdapter == null) {
            menuAdapter = new MainMenuAdapter(context, volumeXpicIndexNotice.getModules());
            menuRecyclerView.setAdapter(menuAdapter);
        } else {
            menuAdapter.setModules(volumeXpicIndexNotice.getModules());
        }
        // The listener is replaced on each bind so its clicks read the current gySupplyUrl.
        // Positions 0 to 4 open pages; other positions do nothing here.
        menuAdapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (pos) {
                    case 0: {
                        Bundle bundle = new Bundle();
                        // The price page opens with the last breed and city stored in preferences,
                        // each defaulting to an empty string when none was saved.
                        priceEntity = new PriceEntity();
                        priceEntity.setTitleName("价格");
                        priceEntity.setBreedId(PreferenceUtils.getString(context, "com.milalin.android.steelpad.pricehistorybreedid", ""));
                        priceEntity.setBreedName(PreferenceUtils.getString(context, "com.milalin.android.steelpad.pricehistorybreedname", ""));
                        priceEntity.setCityId(PreferenceUtils.getString(context, "com.milalin.android.steelpad.pricehistorycityid", ""));
                        priceEntity.setCityName(PreferenceUtils.getString(context, "com.milalin.android.steelpad.pricehistorycityname", ""));
                        bundle.putSerializable("priceEntity", priceEntity);
                        openActivityWithBundle(PriceActivity.class, bundle);
                        break;
                    }
                    case 1:
                        openActivity(InformationActivity.class);
                        break;
                    case 2:
                        openActivity(MessageActivity.class);
                        break;
                    case 3:
                        openActivity(FuturesActivity.class);
                        break;
                    case 4:
                        // The supply page gets the URL saved by the last bindMainMenu call.
                        Bundle bundle = new Bundle();
                        bundle.putString("gySupplyUrl", gySupplyUrl);
                        openActivityWithBundle(GqAndYellowpageActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void bindSubBreeds() {
        // The field keeps the list from the latest bundle, which is also the list given to the
        // breed adapter.
        subBreeds = volumeXpicIndexNotice.getSubBreeds();

        if (subBreedAdapter == null) {
            subBreedAdapter = new BreedMenuAdapter(context, subBreeds);
            breedRecyclerView.setAdapter(subBreedAdapter);
        } else {
            subBreedAdapter.setData(subBreeds);
        }
        // Each breed id leads to one of three actions: a popup of child breeds, the breed home
        // page, or the breed list page.
        subBreedAdapter.setOnItemClickListener(new BreedMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, IndexEntity.SubBreedsBean breed) {
                if (breed.getId().equals("01") || breed.getId().equals("02") || breed.getId().equals("03")) {
                    // The popup is anchored at the tapped item's horizontal centre moved left by a
                    // scaled 15 units. For example, left 200 and width 100 give 250 minus that
                    // offset.
                    popupOffset = view.getLeft() + view.getWidth() / 2 - AutoLayoutUtils.getScaledSize(15);
                    breedId = breed.getId();
                    // With no cached list, a request is made and getSonBreeddata shows the popup
                    // when the result arrives; otherwise the cached list opens it right away.
                    if (breedCache.get(breedId) == null) {
                        requestData(REQUEST_SUB_BREED);
                    } else {
                        breedPopup = new
                                BreedPopupWindow(context, breedCache.get(breedId), popupOffset, breedRecyclerView, ScreenUtils.getInstance().getScreenHeight(context) - headerView.getBottom() + AutoLayoutUtils.getScaledSize(65 + 3));
                        breedPopup.show();
                    }
                } else if (breed.getId().equals("04") || breed.getId().equals("05") || breed.getId().equals("08") || breed.getId().equals("0311")) {
                    // These ids open the breed home page, with source "2" like the other branch.
                    Bundle bundle = new Bundle();
                    bundle.putString("breedId", breed.getId());
                    bundle.putString("breedName", breed.getName());
                    bundle.putString("source", "2");
                    openActivityWithBundle(BreedHomeActivity.class, bundle);
                } else {
                    // The remaining ids open the breed page at tab position 0, started through an
                    // explicit Intent rather than the openActivity helpers.
                    Intent intent = new Intent(getActivity(), BreedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "2");
                    bundle.putInt("pos", 0);
                    bundle.putString("breedId", breed.getId());
                    bundle.putString("breedName", breed.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void bindPriceIndex() {
        // The banner is null after onDestroy, so a late callback leaves it alone.
        if (priceIndexBanner != null) {
            // An empty index list stops scrolling but keeps the last pages shown; a non-empty one
            // is rebound and restarted.
            if (volumeXpicIndexNotice.getXpics().size() == 0) {
                if (priceIndexBanner != null) {
                    priceIndexBanner.stopScroll();
                }
            } else {

                // Holder creator, source and indicator are set before startScroll, as the chained
                // calls require here.
                priceIndexBanner
                        .setHolderCreator(BannerHolderCreator.class)
                        .setSource(volumeXpicIndexNotice.getXpics())
                        .setIndicator(BreedIndexPageTransformer.class)
                        .startScroll();
            }
        }
    }

    private void bindVolumeIndex() {
        // Same pattern as bindPriceIndex, applied to the volume list in the bundle.
        if (volumeIndexBanner != null) {
            if (volumeXpicIndexNotice.getDatas().size() == 0) {
                if (volumeIndexBanner != null) {
                    volumeIndexBanner.stopScroll();
                }
            } else {
                volumeIndexBanner
                        .setHolderCreator(BannerHolderCreator.class)
                        .setSource(volumeXpicIndexNotice.getDatas())
                        .setIndicator(BreedIndexPageTransformer.class)
                        .startScroll();
            }
        }
    }

    private void bindAdvBanners(GetAdvArrayArticleEntity advArray) {
        // With no advert groups, the middle banner, its divider and the image banner are hidden.
        // The top banner keeps whatever it showed before.
        if (advArray.getAdvArrays() == null || advArray.getAdvArrays().size() == 0) {
            if (bannerMid != null) {
                bannerMid.stopScroll();
            }
            if (bannerMid != null) {
                bannerMid.setVisibility(View.GONE);
            }
            if (bannerMidLine != null) {
                bannerMidLine.setVisibility(View.GONE);
            }
            if (ivBanner != null) {
                ivBanner.setVisibility(View.GONE);
            }
            return;
        }
        // Any exception while binding is printed and ends the loop, so the advert groups after the
        // failing one are not bound.
        try {
            for (int i = 0; i < advArray.getAdvArrays().size(); i++) {
                // Type "5" feeds the top banner. An empty or null list leaves the banner unchanged
                // instead of hiding it.
                if ("5".equals(advArray.getAdvArrays().get(i).getType())) {
                    if (advArray.getAdvArrays().get(i).getAdv() != null) {
                        if (advArray.getAdvArrays().get(i).getAdv().size() > 0 && bannerTop != null) {
                            bannerTop
                                    .setHolderCreator(BannerHolderCreator.class)
                                    .setSource(advArray.getAdvArrays().get(i).getAdv())
                                    .setIndicator(BannerIndicator.class)
                                    .startScroll();
                        }
                    }
                } else if ("6".equals(advArray.getAdvArrays().get(i).getType())) {
                    // Type "6" shows the middle banner and its divider when it has adverts, and
                    // stops and hides both otherwise.
                    if (advArray.getAdvArrays().get(i).getAdv() != null
                            && advArray.getAdvArrays().get(i).getAdv().size() != 0) {
                        if (bannerMid != null) {
                            bannerMid.setVisibility(View.VISIBLE);
                            bannerMidLine.setVisibility(View.VISIBLE);
                            bannerMid
                                    .setHolderCreator(BannerHolderCreator.class)
                                    .setSource(advArray.getAdvArrays().get(i).getAdv())
                                    .setIndicator(BannerIndicator.class)
                                    .startScroll();
                        }
                    } else {
                        if (bannerMid != null) {
                            bannerMid.stopScroll();
                            bannerMid.setVisibility(View.GONE);
                        }
                        bannerMidLine.setVisibility(View.GONE);
                    }
                } else if ("17".equals(advArray.getAdvArrays().get(i).getType())) {
                    // Type "17" drives the single image banner from the first advert in its list;
                    // the list is final so the click listener can read it.
                    final List<AdvBean> advList = advArray.getAdvArrays().get(i).getAdv();

                    if (advList == null || advList.size() == 0) {
                        ivBanner.setVisibility(View.GONE);
                    } else {
                        // The first advert's url is the image that Glide loads. An empty url hides
                        // the view but the click listener is still set.
                        if (StringUtils.isEmpty(advList.get(0).getUrl())) {
                            ivBanner.setVisibility(View.GONE);
                        } else {
                            ivBanner.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(context).load(advList.get(0).getUrl()).into(ivBanner);
                        }

                        // The click re-checks the url, so a hidden or empty banner opens nothing.
                        ivBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (StringUtils.isEmpty(advList.get(0).getUrl())) {
                                    return;
                                }
                                Intent intent = new Intent(context, WebViewActivity.class);
                                WebInfoEntity wie = new WebInfoEntity();
                                wie.setId(advList.get(0).getId());
                                wie.setType("17");
                                // The web page receives the advert's src as its URL, while url is
                                // the image address loaded above.
                                wie.setUrl(advList.get(0).getSrc());
                                wie.setTitle(advList.get(0).getTitle());
                                intent.putExtra("webinfo", wie);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Binding errors are only printed; the articles bound earlier stay in place.
            e.printStackTrace();
        }
    }

    private void bindArticles(GetAdvArrayArticleEntity articleEntity) {
        // Null articles leave the list, the page count and the adapter unchanged.
        if (articleEntity.getArticles() != null) {
            try {
                // A pagenum that does not parse sets pageCount to 1, which turns later load-more
                // requests into the "no more" toast.
                pageCount = Integer.parseInt(articleEntity.getPagenum());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                pageCount = 1;
            }

            // The list is replaced by reference and not copied, so hotArticleUpdate appends to the
            // object from this response.
            articles = articleEntity.getArticles();
            articleAdapter.setData(articles);
        }
    }

    @OnClick({R.id.tv_search, R.id.rt_logo, R.id.rt_personcenter, R.id.iv_gotop})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Smooth-scrolls to position 0, the header, which the scroll listener then treats as
            // the top.
            case R.id.iv_gotop:
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                break;
            case R.id.rt_logo:
                if ("yes".equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.showqr", ""))) {
                    openActivity(CaptureActivity.class);
                } else {
                    // 2 秒内连点三次进入网络信息页
                    System.arraycopy(logoClickTimes, 1, logoClickTimes, 0, logoClickTimes.length - 1);
                    // The last three click times are kept oldest first. Clicks at 1000, 1800 and
                    // 2600 ms give 1000 > 2600 − 2000, so the third click opens the page.
                    logoClickTimes[logoClickTimes.length - 1] = SystemClock.uptimeMillis();
                    // The array starts as zeros, so the first two clicks cannot pass this check
                    // while uptime is above 2000 ms.
                    if (logoClickTimes[0] > SystemClock.uptimeMillis() - 2000) {
                        openActivity(NetInfoActivity.class);
                    }
                }
                break;
            case R.id.rt_personcenter:
                if (checkLogin()) {
                    openActivity(PersonCenterActivity.class);
                }
                break;
            case R.id.tv_search:
                bundle = new Bundle();
                bundle.putBoolean("flag", true);
                openActivityWithBundle(SearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(int pos, Object o) {
        // The tapped item is changed in place, which also sets type and channel on the object held
        // in the list.
        Bundle bundle = new Bundle();
        ArticlesEntity articlesEntity = (ArticlesEntity) o;
        articlesEntity.setType("0");
        articlesEntity.setChannelName("首页-热点推荐");
        bundle.putSerializable("article", articlesEntity);
        openActivityWithBundle(WebViewActivity.class, bundle);
    }

    /**
     * Click times for the logo, oldest first, moved along one slot per click in onClick.
     */
    long[] logoClickTimes = new long[3];

    @Override
    public void showFailedError(String msg) {
        // Before any advert bundle has arrived, the base class error view is shown. After that,
        // the loaded content stays and only a toast appears.
        if (advArticle == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
        // The refresh and load-more indicators are both closed, since either request may have
        // failed.
        loadDataOnce();
        onFirstHidden();
    }

    @Override
    public void showLoading() {
        // The base loading view is shown only while there are no articles, so a refresh or
        // load-more does not cover the list.
        if (articles == null || articles.size() <= 0) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notices are refreshed only after the main bundle has arrived, since updateSmsNotice
        // writes into its module list and the menu adapter.
        if (volumeXpicIndexNotice != null) {
            requestData(REQUEST_RESUME);
        }
        // The logo icon follows the same preference that onClick checks for the logo, so the icon
        // matches what a tap does.
        if ("yes".equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.showqr", ""))) {
            ivLogo.setImageResource(R.drawable.icon_scaner);
        } else {
            ivLogo.setImageResource(R.drawable.logo);
        }

        // Glide requests are resumed here and paused in onDestroy; both calls are made only on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).resumeRequests();
        }
    }

    @Override
    public void onPause() {
        // Open refresh and load-more states are cleared before super.onPause().
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second register on repeated onStart, which EventBus would reject for a
        // subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // onDestroyView has usually unregistered already, so the check skips a second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Glide is called with the application context, so the pause affects that context's
        // requests.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).pauseRequests();
        }
        // Pending presenter requests are cancelled before the banners are cleared, so a late
        // callback has less to find.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (breedPopup != null) {
            breedPopup.dismiss();
        }
        // Each banner is stopped, emptied and set to null; the bind methods check for null and
        // skip a destroyed banner.
        if (bannerTop != null) {
            bannerTop.stopScroll();
            bannerTop.removeAllViews();
            bannerTop = null;
        }
        if (bannerMid != null) {
            bannerMid.stopScroll();
            bannerMid.removeAllViews();
            bannerMid = null;
        }
        if (volumeIndexBanner != null) {
            volumeIndexBanner.stopScroll();
            volumeIndexBanner.removeAllViews();
            volumeIndexBanner = null;
        }
        if (priceIndexBanner != null) {
            priceIndexBanner.stopScroll();
            priceIndexBanner.removeAllViews();
            priceIndexBanner = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops refresh events for a view that has been destroyed but whose
        // fragment may still exist.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (breedPopup != null) {
            breedPopup.dismiss();
        }
        super.onDestroyView();
    }

    private void updateRedPoint(IndexNoticeEntity entity) {
        // Only the value "1" shows the dot; null or any other value hides it.
        if (entity.getMyNotice() != null && entity.getMyNotice().equals("1")) {
            if (ivRedpoint != null) {
                ivRedpoint.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivRedpoint != null) {
                ivRedpoint.setVisibility(View.GONE);
            }
        }
    }

    private void updateSmsNotice(IndexNoticeEntity entity) {
        if (entity != null) {
            // The stored count is later read by nothing but this method, which copies it onto
            // module 2.
            smsNotice = entity.getSmsNotice();
            // The size check matches bindMainMenu, and the adapter is refreshed so the message
            // entry shows the new count.
            if (volumeXpicIndexNotice != null && volumeXpicIndexNotice.getModules().size() >= 6) {
                volumeXpicIndexNotice.getModules().get(2).setFroum(smsNotice);
                menuAdapter.setModules(volumeXpicIndexNotice.getModules());
            }
        }
    }
}
