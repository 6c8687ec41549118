/*
 * Shows one market's price table, with a fixed first-column header, a horizontally scrolling row
 * of filter headers, ad and xpic banners, and comment, feedback, chart and subscription actions.
 * Requests go through PricePresenter using the parameters held in priceEntity. The response comes
 * back to loadListData, which parses it into marketEntity, keeps the raw JSON, rebuilds the header
 * row, and feeds PriceListAdapter. Later changes arrive as EventBus events: filter picks, new
 * breed or city choices, subscription refreshes, new replies and VIP updates. Each event either
 * re-queries the presenter or re-slices the stored JSON. The pageType argument decides when the
 * first request fires and which events, banners and stored preferences apply.
 */
package com.milalin.android.steelpad.ui.fragment.price;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.bean.EBE.EBPriceNoPermissionEntity;
import com.milalin.android.steelpad.bean.EBE.EBPriceUpdateVipEntity;
import com.milalin.android.steelpad.bean.EBE.EBSubMarketRefreshPriceEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetMarketEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.bean.HeadsEntity;
import com.milalin.android.steelpad.bean.HistoryMarketsEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.PricePresenter;
import com.milalin.android.steelpad.presenter.PricePresenterImpl;
import com.milalin.android.steelpad.ui.activity.AddFeedbackActivity;
import com.milalin.android.steelpad.ui.activity.ChooseBreedActivity;
import com.milalin.android.steelpad.ui.activity.ChooseCityActivity;
import com.milalin.android.steelpad.ui.activity.ChooseTimeActivity;
import com.milalin.android.steelpad.ui.activity.OnlinePayActivity;
import com.milalin.android.steelpad.ui.activity.PriceChartActivity;
import com.milalin.android.steelpad.ui.activity.ReplyActivity;
import com.milalin.android.steelpad.ui.activity.SubMarketActivity;
import com.milalin.android.steelpad.ui.adapter.PriceFilterAdapter;
import com.milalin.android.steelpad.ui.adapter.PriceListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.CreateCommentDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.PriceFirstIntoDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import com.milalin.android.steelpad.ui.view.ItemClickSupport;
import com.milalin.android.steelpad.ui.view.dialog.LoadingDialog;
import com.milalin.android.steelpad.ui.view.XScrollView.InterceptScrollContainer;
import com.milalin.android.steelpad.ui.view.XScrollView.VHScrollView;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.model.XpicBannerGroup;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.XpicBanner;
import com.milalin.android.steelpad.ui.viewinterface.IPriceView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:用于承载行情数据，不同类型的行情数据添加不同的参数区分此页面实例
 */
@NBSInstrumented
public class PriceFragment extends BaseFragment implements IPriceView {

    /**
     * Passed by loadData and initViews; requestData builds its query from priceEntity alone and
     * does not read this argument.
     */
    public static final int DEFAULT_POSITION = 0;
    private TextView              titleView;
    private PriceFilterAdapter    filterAdapter;
    /**
     * Filters of the header whose dialog was opened last. The click handlers set it,
     * showFilterDialog and the dialog's item listener read it, and ownsFilter uses it to accept
     * only filter events whose entries came from this list.
     */
    private List<HeadsEntity.FilterEntity> filterList;
    /**
     * History list from the latest response, handed to the time, breed and city chooser screens
     * through buildChooseBundle.
     */
    private List<HistoryMarketsEntity> historyMarkets;
    /**
     * Raw response kept alongside marketEntity so onFilterEvent can rebuild a row subset by index
     * from its "markets" array without a new request.
     */
    private JsonObject        marketJson;
    /**
     * Query parameters read from the arguments. After every successful load they are overwritten
     * with the returned breed, city, market and table, so requestData and the chooser screens
     * start from what is on screen.
     */
    private PriceEntity       priceEntity;
    /**
     * Compared against "breed" and "price" throughout. "breed" pages request in loadData and
     * filter events by channel; "price" pages request in initViews, store the last location and
     * show the first-run dialog.
     */
    private String            pageType;
    /**
     * Created once in initViews. onDestroy cancels its requests and clears it, so no callbacks
     * reach this fragment after destruction.
     */
    private PricePresenter    presenter;
    private PriceListAdapter  listAdapter;
    /**
     * A single bottom sheet reused for every header; showFilterDialog replaces its content view
     * each time it opens.
     */
    private BottomSheetDialog filterDialog;
    /**
     * Replaced with a freshly inflated list on every showFilterDialog, so item listeners must be
     * attached after that call returns.
     */
    private RecyclerView      filterRecycler;
    @BindView(R.id.rv)
    RecyclerView      recyclerView;
    @BindView(R.id.rl_root)
    RelativeLayout    rlRoot;
    @BindView(R.id.rl_nopermission)
    RelativeLayout    rlNopermission;
    @BindView(R.id.tv_nopermission)
    TextView          tvNopermission;
    @BindView(R.id.btn_nopermission)
    Button            btnNopermission;
    @BindView(R.id.iv_logo)
    ImageView         ivLogo;
    @BindView(R.id.banner_adv)
    ImageBanner       bannerAdv;
    @BindView(R.id.fm_banner)
    FrameLayout       fmBanner;
    @BindView(R.id.banner_xpic)
    XpicBanner        bannerXpic;
    @BindView(R.id.fm_banner_xpic)
    FrameLayout       fmBannerXpic;
    @BindView(R.id.iv_formhead)
    ImageView         ivFormhead;
    @BindView(R.id.ln_filter_root)
    LinearLayout      lnFilterRoot;
    @BindView(R.id.scrollView)
    VHScrollView      scrollView;
    @BindView(R.id.tv_formhead)
    TextView          tvFormhead;
    @BindView(R.id.iv_chart)
    ImageView         ivChart;
    @BindView(R.id.container)
    InterceptScrollContainer container;
    /**
     * Loading dialog field; it starts as null.
     */
    private LoadingDialog         loadingDialog              = null;
    /**
     * Stays null until the first response with a "markets" array. Most click handlers and events
     * check it before reading market fields.
     */
    private GetMarketEntity       marketEntity               = null;
    /**
     * Not a bound view. It holds the header scroll view that the row scroll views and touch
     * forwarding drive.
     */
    private LinearLayout          filterLayout;
    private String                subFlag                    = "0";                   /*定制标志（0未定制行情，1定制行情）*/
    /**
     * Copied from each response. The value "0" hides the breed selector in onFirstHidden, and it
     * is passed to the chooser screens.
     */
    private String                deep                       = "";
    /**
     * Only the exact value "yes" hides the no-permission overlay and lets the chart open. The
     * default "no" keeps the chart locked until a response says otherwise.
     */
    private String                hasRight                   = "no";
    /**
     * Set only for "breed" pages, from the channel's entity. Unlike priceEntity it never changes,
     * so every queryPrice call passes it as the last argument and the xpic groups are tagged with
     * it.
     */
    private String                breedId                    = "";
    private String                breedName                  = "";
    /**
     * Breed of the latest request, event or permission denial. The online-pay button in the
     * no-permission dialog opens with this breed.
     */
    private String                lastBreedId                = "";
    //是否正在查看已定制行情
    private boolean               isVipView = false;
    /**
     * Names of the price and raise headers. updateFilterRow sets them only when there are more
     * than five headers and the adapter receives them, so they must be set before the adapter is
     * built or updated.
     */
    private String                priceHeadName              = "";
    private String                raiseHeadName              = "";
    /**
     * The argument value when given, otherwise the entity's channel; getTrackName builds the
     * tracking name from it.
     */
    private String                channelId                  = "";
    @BindView(R.id.view_pw)
    View              viewPw;
    @BindView(R.id.view_pw1)
    View              viewPw1;
    @BindView(R.id.tv_breed)
    TextView          tvBreed;
    @BindView(R.id.tv_area)
    TextView          tvArea;
    @BindView(R.id.tv_time)
    TextView          tvTime;
    @BindView(R.id.ln_time)
    LinearLayout      mLnTime;
    @BindView(R.id.ln_area)
    LinearLayout      mLnArea;
    @BindView(R.id.ln_breed)
    LinearLayout      lnBreed;
    @BindView(R.id.ln_forumhead)
    LinearLayout      lnForumHead;
    @BindView(R.id.tv_cmlist)
    TextView          tvCmlist;
    @BindView(R.id.tv_comment)
    TextView          tvComment;
    @BindView(R.id.tv_del)
    TextView          tvDel;
    @BindView(R.id.ln_feedback)
    LinearLayout      lnFeedback;
    @BindView(R.id.abl_layout)
    AppBarLayout      appBarLayout;
    @BindView(R.id.tv_view)
    TextView          tvView;

    /**
     * 用于页面已知品种、地区
     */
    public static PriceFragment newInstance(PriceEntity priceEntity, String type) {
        // The keys written here must match the ones readArguments reads back.
        PriceFragment fragment = new PriceFragment();
        Bundle args = new Bundle();
        args.putSerializable("priceEntity", priceEntity);
        args.putString("pageType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 用于展示频道页面数据
     */
    public static PriceFragment newInstance(PriceEntity priceEntity, String type, String channelId) {
        // Same as the two-argument factory, plus a channelId that readArguments prefers over the
        // entity's own channel.
        PriceFragment fragment = new PriceFragment();
        Bundle args = new Bundle();
        args.putSerializable("priceEntity", priceEntity);
        args.putString("pageType", type);
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs with the arguments bundle from newInstance.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            priceEntity = (PriceEntity) bundle.getSerializable("priceEntity");
            pageType = bundle.getString("pageType");
            // Only channel pages keep a fixed breed and channel. On "price" pages breedId,
            // breedName and channelId stay empty strings.
            if (pageType.equals("breed")) {
                breedId = priceEntity.getBreedId();
                breedName = priceEntity.getBreedName();
                channelId = bundle.getString("channelId", "");
                // An empty or missing channelId argument falls back to the channel stored in the
                // entity.
                if (StringUtils.isEmpty(channelId)) {
                    channelId = priceEntity.getChannelId();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Channel pages fire their first request here, while "price" pages fire it from initViews,
        // so each page type requests only once at startup.
        if (pageType.equals("breed")) {
            requestData(DEFAULT_POSITION);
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
        return rlRoot;
    }

    /**
     * Hides the logo until data arrives; loadListData shows it again.
     */
    @Override
    public void showLoading() {
        if (ivLogo != null) {
            ivLogo.setVisibility(View.GONE);
        }
        // A full-page loading view appears only before the first data on a page whose type does
        // not contain "breed". Otherwise a progress indicator is used so loaded content stays
        // visible.
        if (marketEntity == null && !pageType.contains("breed")) {
            super.showLoading();
        } else {
            showProgress();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // filterLayout is not bound by annotation, so it is looked up directly in the inflated
        // view here.
        filterLayout = (LinearLayout) view.findViewById(R.id.ln_filter);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The null check keeps a single presenter across repeated view setup.
        if (presenter == null) {
            presenter = new PricePresenterImpl(this);
        }
        if (pageType.equals("price")) {
            requestData(DEFAULT_POSITION);
        }
        // Interception is turned off so touches reach the list and the header row.
        container.setIntercept(false);
        filterLayout.setFocusable(true);
        filterLayout.setClickable(true);
        // Both the header strip and the list forward their touches to the header scroll view, so a
        // horizontal drag on either one moves the header.
        filterLayout.setOnTouchListener(new TouchListener());
        recyclerView.setOnTouchListener(new TouchListener());
        // The overlay stays hidden until a response reports the user's rights.
        rlNopermission.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price;
    }

    @Override
    public void requestData(int which) {
        // Recorded so a permission dialog raised for this request opens payment for the same
        // breed. The subscription filter is whatever subFlag holds from the last response.
        lastBreedId = priceEntity.getBreedId();
        presenter.queryPrice(priceEntity.getBreedId(), priceEntity.getBreedName(), priceEntity.getCityId(),
                priceEntity.getCityName(), priceEntity.getTableId(), priceEntity.getMarketId(), subFlag, pageType, breedId);
    }

    @OnClick({R.id.ln_time, R.id.ln_breed, R.id.ln_area, R.id.ln_feedback, R.id.tv_del,
            R.id.tv_time, R.id.btn_nopermission, R.id.tv_comment, R.id.tv_cmlist, R.id.tv_view, R.id.iv_chart,
            R.id.tv_breed, R.id.tv_area})
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, which keeps each enter paired with an
        // exit for the click trace engine.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_time:
            case R.id.ln_time:
                // The time, breed and area labels are empty until onFirstHidden fills them from a
                // response, so an empty label means no market has loaded yet.
                if (StringUtils.isEmpty(tvTime.getText().toString())) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // buildChooseBundle also updates priceEntity with the current market before the
                // chooser screen opens.
                bundle = buildChooseBundle("time");
                openActivityWithBundle(ChooseTimeActivity.class, bundle);
                break;
            case R.id.tv_breed:
            case R.id.ln_breed:
                if (StringUtils.isEmpty(tvBreed.getText().toString())) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return ;
                }
                bundle = buildChooseBundle("breed");
                openActivityWithBundle(ChooseBreedActivity.class, bundle);
                break;
            case R.id.ln_area:
            case R.id.tv_area:
                if (StringUtils.isEmpty(tvArea.getText().toString())) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return ;
                }
                bundle = buildChooseBundle("city");
                openActivityWithBundle(ChooseCityActivity.class, bundle);
                break;
            case R.id.ln_feedback:
                // Feedback needs a logged-in user and a loaded market. The market id is sent as
                // the object and the table id as the channel.
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Bundle args = new Bundle();
                args.putString("type", "01");
                args.putString("objectType", "2");
                args.putString("objectId", marketEntity.getMarketId());
                args.putString("channelId", marketEntity.getTableId());
                args.putString("contentType", "1");
                openActivityWithBundle(AddFeedbackActivity.class, args);
                break;
            case R.id.tv_del:
                // Opens subscription management for the current table and market.
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Bundle subMarketBundle = new Bundle();
                subMarketBundle.putString("tableId", marketEntity.getTableId());
                subMarketBundle.putString("tableName", marketEntity.getTableName());
                subMarketBundle.putString("marketId", marketEntity.getMarketId());
                openActivityWithBundle(SubMarketActivity.class, subMarketBundle);
                break;
            case R.id.btn_nopermission:
                // This branch checks the market before the login, unlike the other branches, so an
                // unloaded page shows the error without asking for a login.
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, OnlinePayActivity.class);
                intent.putExtra("breedId", marketEntity.getBreedId());
                context.startActivity(intent);
                break;
            // The comment dialog gets the current topic id and reply count. onReplyCreated later
            // stores the new topic id and count on marketEntity.
            case R.id.tv_comment:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (marketEntity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                CreateCommentDialogFragment.newInstance("", "", marketEntity.getTopicId(),
                        marketEntity.getTableId(), AppConstants.COMMENT_TYPES[3], marketEntity.getMarketId(),
                        marketEntity.getTableName(), marketEntity.getReplyNum(), marketEntity.getObjectCreateId(),
                        marketEntity.getObjectCreateTime()).show(getActivityFragmentManager(), tag);
                break;
            case R.id.tv_cmlist:
                // Viewing the comment list does not require a login, only a loaded market.
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Bundle arg = new Bundle();
                arg.putString("objectType", AppConstants.COMMENT_TYPES[3]);
                arg.putString("objectId", marketEntity.getMarketId());
                arg.putString("objectTitle", marketEntity.getTableName());
                arg.putString("channelId", marketEntity.getTableId());
                arg.putString("objectCreateId", marketEntity.getObjectCreateId());
                arg.putString("objectCreateTime", marketEntity.getObjectCreateTime());
                openActivityWithBundle(ReplyActivity.class, arg);
                break;
            case R.id.tv_view:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An isSub value containing "0" is the full view, whose label offers the
                // subscribed view. Clicking re-queries with flag "1" and sets isVipView; the other
                // case goes back with "0". Table and market ids are sent empty instead of the
                // current ones.
                if (marketEntity.getIsSub().contains("0")) {
                    isVipView = true;
                    presenter.queryPrice(marketEntity.getBreedId(), marketEntity.getBreedName(),
                            marketEntity.getCityId(), marketEntity.getCityName(), "", "", "1", pageType, breedId);
                } else {
                    isVipView = false;
                    presenter.queryPrice(marketEntity.getBreedId(), marketEntity.getBreedName(),
                            marketEntity.getCityId(), marketEntity.getCityName(), "", "", "0", pageType, breedId);
                }
                break;
            case R.id.iv_chart:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (marketEntity == null) {
                    showToast("参数错误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Without rights the permission dialog is raised directly. Its breed matches the
                // current market, so nonpermissions always shows it in this path.
                if (!hasRight.equals("yes")) {
                    nonpermissions(new EBPriceNoPermissionEntity(marketEntity.getBreedId()));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The chart opens only when the response's flag is the exact string "true"; any
                // other value shows the no-data toast.
                if (marketEntity.getIsHasChart().equals("true")) {
                    Bundle chartBundle = new Bundle();
                    chartBundle.putString("tableId", marketEntity.getTableId());
                    chartBundle.putString("tableName", marketEntity.getTableName());
                    openActivityWithBundle(PriceChartActivity.class, chartBundle);
                } else {
                    showToast("暂无走势图数据！");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void loadListData(JsonObject marketJson) {
        // A response without a "markets" array shows only a toast. The toast depends on whether
        // the subscribed view was requested, and marketEntity with all other state keeps its
        // previous values.
        if (marketJson.getAsJsonArray("markets") == null) {
            if (isVipView) {
                toToast("您尚未定制任何规格，点击\"修改/删除定制\"，定制行情数据");
            } else {
                toToast("今日的行情尚未发布,可查看往日行情");
            }
            return;
        }
        //首次进入行情页时弹出提示
        if (pageType.equals("price")) {
            // The first-run flag defaults to true and is cleared before the dialog shows, so the
            // dialog appears at most once even if showing it throws.
            if (PreferenceUtils.getBoolean(context, "com.milalin.android.steelpad.pricefirstinto", true)) {
                //保存状态到配置文件
                PreferenceUtils.putBoolean(context, "com.milalin.android.steelpad.pricefirstinto", false);
                try {
                    PriceFirstIntoDialogFragment.newInstance().show(getChildFragmentManager(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Gson gson = new Gson();
        // Parsed with a new Gson through the instrumentation wrapper. The raw object is kept as
        // well so filters can slice its "markets" array later.
        this.marketEntity = (GetMarketEntity) NBSGsonInstrumentation.fromJson(gson, marketJson, GetMarketEntity.class);
        this.historyMarkets = marketEntity.getHistoryMarkets();
        this.marketJson = marketJson;
        deep = marketEntity.getDeep();
        if (!StringUtils.isEmpty(marketEntity.getToastMsg())) {
            showToast(marketEntity.getToastMsg());
        }
        // The overlay text depends on whether a user id is present: a logged-in user is offered
        // access, otherwise the user is asked to log in.
        hasRight = marketEntity.getHasRight();
        if (hasRight.equals("yes")) {
            rlNopermission.setVisibility(View.GONE);
        } else {
            rlNopermission.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(getCurrentUserId())) {
                tvNopermission.setText("对不起，您没有权限查看该行情");
                btnNopermission.setText("获取权限");
            } else {
                tvNopermission.setText("查看行情价格，请先登录哦~");
                btnNopermission.setText("立即登录");
            }
        }
        // The chart icon is blue when a chart exists and gray otherwise, matching the check in the
        // chart click handler.
        if (marketEntity.getIsHasChart().equals("true")) {
            ivChart.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_chart_blue));
        } else {
            ivChart.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_chart_gray));
        }
        ivLogo.setVisibility(View.VISIBLE);
        // Fills the labels and subFlag first; updateFilterRow then rebuilds the header cells and
        // sets priceHeadName and raiseHeadName, which the adapter needs below.
        onFirstHidden();
        //更新筛选行
        updateFilterRow();
        // The RecyclerView is configured and the adapter built only for the first response; later
        // responses pass the same data through updateData.
        if (listAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
            recyclerView.setHasFixedSize(true);
            List<HeadsEntity> head = marketEntity.getHeads();
            listAdapter = new PriceListAdapter(getActivityFragmentManager(), context, filterLayout, lnFilterRoot, head, marketJson.getAsJsonArray("markets"),
                    marketEntity.getBreedId(), marketEntity.getBreedName(), marketEntity.getCityName(), marketEntity.getTableId(),
                    marketEntity.getMarketId(), marketEntity.getMarketTime(), priceHeadName, raiseHeadName, hasRight);
            /*行内横向滚动同步到筛选行*/
            listAdapter.setScrollCallback(new PriceListAdapter.HolderScrollCallback() {
                @Override
                public void bindScrollView(VHScrollView scrollView) {
                    VHScrollView sc = (VHScrollView) filterLayout.findViewById(R.id.scrollView);
                    scrollView.setScrollListener(new ScrollSync(sc));
                }
            });
            recyclerView.setAdapter(listAdapter);
        } else {
            listAdapter.updateData(filterLayout, lnFilterRoot, marketEntity.getHeads(),
                    marketJson.getAsJsonArray("markets"), marketEntity.getBreedId(), marketEntity.getBreedName(),
                    marketEntity.getCityName(), marketEntity.getTableId(), marketEntity.getMarketId(),
                    marketEntity.getMarketTime(), priceHeadName, raiseHeadName, hasRight);
        }
        // Keeps priceEntity in step with the loaded market, so requestData repeats the current
        // query rather than the original arguments.
        priceEntity.setBreedId(marketEntity.getBreedId());
        priceEntity.setBreedName(marketEntity.getBreedName());
        priceEntity.setCityId(marketEntity.getCityId());
        priceEntity.setCityName(marketEntity.getCityName());
        priceEntity.setMarketId(marketEntity.getMarketId());
        priceEntity.setTableId(marketEntity.getTableId());

        //存储地区信息
        if (pageType.equals("price")) {
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.pricehistorybreedid", marketEntity.getBreedId());
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.pricehistorybreedname", marketEntity.getBreedName());
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.pricehistorycityid", marketEntity.getCityId());
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.pricehistorycityname", marketEntity.getCityName());
        } else if (priceEntity.getmType().equals("6")) {
            presenter.queryXpic(priceEntity.getBreedId());
        }
        //不是频道切换才显示广告
        if (!pageType.equals("breed")) {
            // Ads are requested for the current table, so each response refreshes them.
            presenter.queryBanner(marketEntity.getTableId(), "18");
        }
    }

    @Override
    public void loadXpic(GetXpicEntity xpicEntity) {
        // Null data or an empty list leaves the xpic frame as it was.
        if (xpicEntity != null && xpicEntity.getDatas() != null && xpicEntity.getDatas().size() > 0) {
            fmBannerXpic.setVisibility(View.VISIBLE);
            List<XpicBannerGroup> banners = new ArrayList<>();
            // Items are split into groups of three, with the remainder in one last group. For
            // example, 7 items give [0,3), [3,6) and [6,7); 6 items give two groups and no extra
            // group.
            for (int i = 0; i < xpicEntity.getDatas().size() / 3; i++) {
                XpicBannerGroup xbanner = new XpicBannerGroup();
                xbanner.setBreedId(breedId);
                xbanner.setItems(xpicEntity.getDatas().subList(i * 3, (i * 3) + 3));
                banners.add(xbanner);
            }
            XpicBannerGroup xBanner1 = new XpicBannerGroup();
            if (xpicEntity.getDatas().size() % 3 > 0) {
                xBanner1.setBreedId(breedId);
                int temp = xpicEntity.getDatas().size() % 3;
                xBanner1.setItems(xpicEntity.getDatas().subList(xpicEntity.getDatas().size() - temp, xpicEntity.getDatas().size()));
                banners.add(xBanner1);
            }
            bannerXpic.setSource(banners).setIndicator(BannerIndicator.class).startScroll();
        }
    }

    @Override
    public void loadBanner(GetAdvEntity advs) {
        // With ads the frame shows and scrolls; with none, scrolling stops and the frame is
        // hidden. The null check on bannerAdv covers calls that arrive after onDestroy cleared it.
        if (advs != null && advs.getAdv() != null && advs.getAdv().size() > 0) {
            fmBanner.setVisibility(View.VISIBLE);
            bannerAdv.setHolderCreator(BannerHolderCreator.class).setSource(advs.getAdv())
                    .setIndicator(BannerIndicator.class).startScroll();
        } else {
            if (bannerAdv != null) {
                bannerAdv.stopScroll();
            }
            fmBanner.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe
    public void nonpermissions(EBPriceNoPermissionEntity entity) {
        // The breed is kept even when the dialog is skipped, so a later pay action uses the breed
        // from the latest denial.
        lastBreedId = entity.getBreedId();
        // The event is on the shared bus. The dialog appears only when no market is loaded yet or
        // the denied breed is the one on this page.
        if (marketEntity == null || entity.getBreedId().equals(marketEntity.getBreedId())) {
            // The dialog is posted 200 ms later on a new Handler rather than shown inside the
            // event call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String phone = "";
                    String message = "";
                    // The user's own service contact is used only when both its id and its phone
                    // are non-empty; otherwise the default service number resource is used for
                    // both the message and the dial button.
                    if (!StringUtils.isEmpty(PhoneUtils.getInstance().getServiceId(context))
                            && !StringUtils.isEmpty(PhoneUtils.getInstance().getServiceTel(context))) {
                        message = "收费版块，开通权限请联系客服专员"
                                + PhoneUtils.getInstance().getServiceName(context) + "电话："
                                + PhoneUtils.getInstance().getServiceTel(context) + " 或 在线开通";
                        phone = PhoneUtils.getInstance().getServiceTel(context);
                    } else {
                        message = "收费版块，开通权限请联系客服电话"
                                + context.getResources().getString(R.string.kefu_tel) + "或 在线开通";
                        phone = context.getResources().getString(R.string.kefu_tel);
                    }
                    TwoButtonDialogFragment dialog = TwoButtonDialogFragment.newInstance("提示", message,
                    "在线开通", "拨打电话", "取消", true);
                    // Copied into a final local so the listener can read the number that was
                    // chosen.
                    final String phoneNumber = phone;
                    dialog.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Intent intent = new Intent(context, OnlinePayActivity.class);
                            intent.putExtra("breedId", lastBreedId);
                            context.startActivity(intent);
                        }
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            PhoneUtils.getInstance().callPhone(context, phoneNumber);
                        }
                    });
                    // Any exception from showing the dialog is printed and swallowed, so a failed
                    // show does not crash the page.
                    try {
                        dialog.show(getChildFragmentManager(), tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);
        }
    }

    /**
     * Fills the breed, area, time and comment labels from marketEntity and copies isSub into
     * subFlag, which later requests reuse.
     */
    private void onFirstHidden() {
        if (!StringUtils.isEmpty(marketEntity.getReplyNum())) {
            tvCmlist.setText("评论(" + marketEntity.getReplyNum() + ")");
        }
        // A deep value of "0" hides the breed selector entirely; any other value shows it with the
        // current breed.
        if (!deep.equals("0")) {
            lnBreed.setVisibility(View.VISIBLE);
            tvBreed.setText(marketEntity.getBreedName());
        } else {
            lnBreed.setVisibility(View.GONE);
        }
        tvArea.setText(marketEntity.getCityName());
        tvTime.setText(marketEntity.getMarketTime());
        subFlag = marketEntity.getIsSub();
        // The label names the view a click switches to: showing all offers the subscribed view,
        // and the other way round.
        if (marketEntity.getIsSub().contains("0")) {
            tvView.setText("查看已定制");
        } else {
            tvView.setText("查看全部");
        }
        // Runs last, so its text, which caps large counts at 99+, replaces the one set above.
        updateCommentCount(marketEntity.getReplyNum());
    }

    private void updateFilterRow() {
        // Old cells are removed first, so an empty or missing header list leaves an empty row.
        lnFilterRoot.removeAllViews();
        if (marketEntity == null) {
            return;
        }
        if (marketEntity.getHeads() == null || marketEntity.getHeads().size() <= 0) {
            return;
        }
        //为每个可筛选的标头在首位添加"全部"项
        for (int i = 0; i < marketEntity.getHeads().size(); i++) {
            if (marketEntity.getHeads().get(i).getFilter() != null && marketEntity.getHeads().get(i).getFilter().size() > 0) {
                HeadsEntity.FilterEntity entry = new HeadsEntity.FilterEntity();
                entry.setName("全部");
                entry.setPosition("");
                marketEntity.getHeads().get(i).getFilter().add(0, entry);
            }
        }
        // Header 0 always sits in the fixed cell. Its arrow stays INVISIBLE rather than GONE, so
        // the cell keeps its width.
        tvFormhead.setText(marketEntity.getHeads().get(0).getName());
        if (marketEntity.getHeads().get(0).getFilter() != null && marketEntity.getHeads().get(0).getFilter().size() != 0) {
            ivFormhead.setVisibility(View.VISIBLE);
        } else {
            ivFormhead.setVisibility(View.INVISIBLE);
        }
        lnForumHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The filters are read at click time, from whatever marketEntity holds when the
                // click happens.
                filterList = marketEntity.getHeads().get(0).getFilter();
                if (filterList == null || filterList.size() <= 0) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showFilterDialog(marketEntity.getHeads().get(0).getName());
                // Attached after showFilterDialog because that call creates a new filterRecycler.
                ItemClickSupport.addTo(filterRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Choosing "all" puts the header name back. Every scrolling cell is reset
                        // to its own header name by its tag, so only the fixed column shows a
                        // choice.
                        if (filterList.get(position).getName().equals("全部")) {
                            tvFormhead.setText(marketEntity.getHeads().get(0).getName());
                        } else {
                            tvFormhead.setText(filterList.get(position).getName());
                        }
                        for (int i = 0; i < lnFilterRoot.getChildCount(); i++) {
                            final View layout = lnFilterRoot.getChildAt(i);
                            ((TextView) layout.findViewById(R.id.tv_formhead))
                                    .setText(marketEntity.getHeads().get((Integer) layout.getTag()).getName());
                        }
                        // The chosen entry goes out on EventBus and comes back in onFilterEvent,
                        // which re-filters the rows.
                        EventBus.getDefault().post(filterList.get(position));
                        filterDialog.dismiss();
                    }
                });
                // The dismiss listener swaps the arrow back down; it is replaced on every opening,
                // so it always targets the cell that opened the dialog.
                if (filterDialog != null) {
                    filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ivFormhead.setImageBitmap(BitmapUtils.getInstance()
                                    .readBitmap(context, R.drawable.icon_arrow_gray_down));
                        }
                    });
                }
                ivFormhead.setImageBitmap(BitmapUtils.getInstance()
                        .readBitmap(context, R.drawable.icon_arrow_gray_up));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //超过5列时每列固定宽度，否则600平分给除首列外的各列
        int widthFirst;
        // Counts the header cells that will actually be shown.
        int containers = marketEntity.getHeads().size();
        //超过5列时价格列和涨跌列不单独显示
        if (marketEntity.getHeads().size() > 5) {
            for (int i = 0; i < marketEntity.getHeads().size(); i++) {
                if (marketEntity.getHeads().get(i).getField().equals("price")) {
                    priceHeadName = marketEntity.getHeads().get(i).getName();
                }
                if (marketEntity.getHeads().get(i).getField().equals("raise")) {
                    raiseHeadName = marketEntity.getHeads().get(i).getName();
                }
                if (marketEntity.getHeads().get(i).getField().equals("price")
                        || marketEntity.getHeads().get(i).getField().equals("raise")) {
                    containers--;
                }
            }
        }
        // For example, 8 headers that include price and raise leave 6 cells, which get the fixed
        // width 150 before screen scaling.
        if (containers > 5) {
            widthFirst = 150;
        } else {
            // Divides 600 among every column but the first. With 4 headers each filter column is
            // 600 / 3 = 200 wide. A single header has no filter column; its width is then unused.
            widthFirst = 600 / Math.max(containers - 1, 1);
        }
        // Starts at 1 because header 0 is shown in the fixed tvFormhead cell, not in lnFilterRoot.
        // Price and raise may be skipped, so each child keeps the index of its header as its tag.
        for (int i = 1; i < marketEntity.getHeads().size(); i++) {
            // Mirrors the count above: with five or fewer headers every cell is built, otherwise
            // price and raise are skipped.
            if (marketEntity.getHeads().size() <= 5 || (!marketEntity.getHeads().get(i).getField().equals("price")
                    && !marketEntity.getHeads().get(i).getField().equals("raise"))) {
                View layout = View.inflate(context, R.layout.layout_filter_item, null);
                layout.setClickable(true);
                // Captured by the click listener so it reads this header's filters.
                final int position = i;
                layout.setTag(i);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        AutoLayoutUtils.scaleWidth(widthFirst), LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(linearParams);
                ((TextView) layout.findViewById(R.id.tv_formhead))
                        .setText(marketEntity.getHeads().get(i).getName());
                final View filterItem = layout;
                //标头点击
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        filterList = marketEntity.getHeads().get(position).getFilter();
                        if (filterList != null && filterList.size() > 0) {
                            showFilterDialog(marketEntity.getHeads().get(position).getName());
                            ItemClickSupport.addTo(filterRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                                @Override
                                public void onItemClicked(RecyclerView recyclerView, int p, View v) {
                                    tvFormhead.setText(marketEntity.getHeads().get(0).getName());
                                    for (int l = 0; l < lnFilterRoot.getChildCount(); l++) {
                                        // Compared by reference against the captured cell; the
                                        // matching cell shows the choice, or its header name for
                                        // "all".
                                        if (lnFilterRoot.getChildAt(l) == filterItem) {
                                            if (filterList.get(p).getName().equals("全部")) {
                                                ((TextView) filterItem.findViewById(R.id.tv_formhead))
                                                        .setText(marketEntity.getHeads().get(position).getName());

                                            } else {
                                                ((TextView) filterItem.findViewById(R.id.tv_formhead))
                                                        .setText(filterList.get(p).getName());
                                            }
                                        } else {
                                            ((TextView) lnFilterRoot.getChildAt(l).findViewById(R.id.tv_formhead))
                                                    .setText(marketEntity.getHeads().get((Integer) lnFilterRoot.getChildAt(l).getTag()).getName());
                                        }
                                    }
                                    EventBus.getDefault().post(filterList.get(p));
                                    filterDialog.dismiss();
                                }
                            });
                            if (filterDialog != null) {
                                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        ((ImageView) filterItem.findViewById(R.id.iv_formhead))
                                                .setImageBitmap(BitmapUtils.getInstance()
                                                        .readBitmap(context, R.drawable.icon_arrow_gray_down));
                                    }
                                });
                            }
                            ((ImageView) filterItem.findViewById(R.id.iv_formhead))
                                    .setImageBitmap(BitmapUtils.getInstance()
                                            .readBitmap(context, R.drawable.icon_arrow_gray_up));
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Cells without filters hide their arrow with GONE, unlike the fixed cell.
                if (marketEntity.getHeads().get(i).getFilter() != null
                        && marketEntity.getHeads().get(i).getFilter().size() != 0) {
                    layout.findViewById(R.id.iv_formhead).setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(R.id.iv_formhead).setVisibility(View.GONE);
                }
                lnFilterRoot.addView(layout);
            }
        }
    }

    /**
     * 显示筛选头部dialog
     *
     * @param title 标题
     */
    public void showFilterDialog(String title) {
        // The sheet is created once. A new view, list and title are inflated on every call and set
        // as its content.
        if (filterDialog == null) {
            filterDialog = new BottomSheetDialog(context);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.price_dialogview, null);
        filterRecycler = (RecyclerView) view.findViewById(R.id.recycle_sheet);
        titleView = (TextView) view.findViewById(R.id.tv_titles);
        titleView.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        filterRecycler.setLayoutManager(linearLayoutManager);
        filterRecycler.setItemAnimator(new DefaultItemAnimator());
        filterRecycler.addItemDecoration(new DividerItemDecoration(context, 1));
        filterRecycler.setHasFixedSize(true);
        // The adapter is shared across openings; setFilters points it at the current filterList,
        // so filterList must be assigned before this call.
        if (filterAdapter == null) {
            filterAdapter = new PriceFilterAdapter(context);
        }
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setFilters(filterList);
        filterDialog.setContentView(view);
        filterDialog.show();
    }

    @Override
    public void showFailedError(String msg) {
        // Uses the same rule as showLoading: a full-page error only before the first data on
        // non-channel pages, and a toast otherwise.
        if (marketEntity == null && !pageType.contains("breed")) {
            super.showFailedError(msg);
        } else {
            toToast(msg);
        }
    }
    @Override
    public void toToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onDestroy, and both calls are guarded so
        // repeated lifecycle calls never register twice or unregister twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Besides unregistering, this cancels pending presenter requests and stops both banners
        // before the base class tears down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.cancelRequests();
            presenter = null;
        }
        if (bannerAdv != null) {
            bannerAdv.stopScroll();
            bannerAdv.removeAllViews();
            bannerAdv = null;
        }
        if (bannerXpic != null) {
            bannerXpic.stopScroll();
            bannerXpic.removeAllViews();
            bannerXpic = null;
        }
        super.onDestroy();
    }

    /**
     * Compares by reference, not equality. Every PriceFragment on the shared bus receives each
     * posted filter, so only the instance whose open list holds that exact object reacts.
     */
    private boolean ownsFilter(HeadsEntity.FilterEntity entity) {
        if (filterList == null) {
            return false;
        }
        for (HeadsEntity.FilterEntity f : filterList) {
            if (f == entity) {
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onFilterEvent(HeadsEntity.FilterEntity filterEntity) {
        // Ignores events before the first load and events posted by other fragments' dialogs.
        if (listAdapter == null || marketEntity == null || marketJson == null || !ownsFilter(filterEntity)) {
            return;
        }
        // An empty position is the "all" entry, which restores every row of the stored response.
        if (StringUtils.isEmpty(filterEntity.getPosition())) {
            //为全部
            listAdapter.updateData(filterLayout, lnFilterRoot, marketEntity.getHeads(),
                    marketJson.getAsJsonArray("markets"), marketEntity.getBreedId(), marketEntity.getBreedName(),
                    marketEntity.getCityName(), marketEntity.getTableId(), marketEntity.getMarketId(),
                    marketEntity.getMarketTime(), priceHeadName, raiseHeadName, hasRight);
        } else {
            //不为全部
            String[] pos = filterEntity.getPosition().split(",");
            JsonArray filterJson = new JsonArray();
            for (int i = 0; i < pos.length; i++) {
                //更新显示的行数据
                filterJson.add(marketJson.getAsJsonArray("markets").get(Integer.parseInt(pos[i])));
            }
            listAdapter.updateData(filterLayout, lnFilterRoot, marketEntity.getHeads(),
                    filterJson, marketEntity.getBreedId(), marketEntity.getBreedName(), marketEntity.getCityName(),
                    marketEntity.getTableId(), marketEntity.getMarketId(),
                    marketEntity.getMarketTime(), priceHeadName, raiseHeadName, hasRight);
        }
    }

    @Subscribe
    public void onPriceEvent(PriceEntity priceEvent) {

        // Channel pages ignore choices made for a different channel.
        if (pageType.equals("breed") && !priceEntity.getChannelId().equals(priceEvent.getChannelId())) {
            return;
        }
        // When breed, city id and city name all match, the page re-queries only if the market
        // changed, keeping the chosen table and market. Otherwise it re-queries with empty table
        // and market ids. subFlag is kept in both cases.
        if (marketEntity.getBreedId().equals(priceEvent.getBreedId()) && marketEntity.getCityId().equals(priceEvent.getCityId())
                && marketEntity.getCityName().equals(priceEvent.getCityName())) {
            if (!marketEntity.getMarketId().equals(priceEvent.getMarketId())) {
                lastBreedId = priceEvent.getBreedId();
                presenter.queryPrice(priceEvent.getBreedId(), priceEvent.getBreedName(),
                        priceEvent.getCityId(), priceEvent.getCityName(), priceEvent.getTableId(), priceEvent.getMarketId(),
                        subFlag, pageType, breedId);
            }
        } else {
            lastBreedId = priceEvent.getBreedId();
            presenter.queryPrice(priceEvent.getBreedId(), priceEvent.getBreedName(),
                    priceEvent.getCityId(), priceEvent.getCityName(), "", "", subFlag, pageType, breedId);
        }
    }

    @Subscribe
    public void onSubMarketRefresh(EBSubMarketRefreshPriceEntity entity) {
        if (marketEntity == null) {
            return;
        }
        // The event's subscription flag chooses the view and sets isVipView, so an empty result
        // shows the matching toast in loadListData.
        if (entity.isSub()) {
            isVipView = true;
            presenter.queryPrice(marketEntity.getBreedId(), marketEntity.getBreedName(),
                    marketEntity.getCityId(), marketEntity.getCityName(), "", "", "1", pageType, breedId);
        } else {
            isVipView = false;
            presenter.queryPrice(marketEntity.getBreedId(), marketEntity.getBreedName(),
                    marketEntity.getCityId(), marketEntity.getCityName(), "", "", "0", pageType, breedId);
        }
    }

    @Subscribe
    public void onReplyCreated(CreateReplyEntity replyEntity) {
        // On channel pages, replies for other tables are ignored.
        if (pageType.equals("breed") && !replyEntity.getChannelId().equals(marketEntity.getTableId())) {
            return;
        }
        marketEntity.setReplyNum(replyEntity.getCount());
        // Storing the new topic id lets the next comment dialog join the same topic.
        marketEntity.setTopicId(replyEntity.getId());
        updateCommentCount(replyEntity.getCount());
    }

    @Subscribe
    public void onVipUpdate(EBPriceUpdateVipEntity vipEntity) {
        if (marketEntity == null) {
            return;
        }
        // Re-queries the current market while keeping whichever view, subscribed or all, is on
        // screen.
        if (isVipView) {
            presenter.queryPrice(marketEntity.getBreedId(), marketEntity.getBreedName(),
                    marketEntity.getCityId(), marketEntity.getCityName(), "", "", "1", pageType, breedId);
        } else {
            presenter.queryPrice(marketEntity.getBreedId(), marketEntity.getBreedName(),
                    marketEntity.getCityId(), marketEntity.getCityName(), "", "", "0", pageType, breedId);
        }
    }

    private void updateCommentCount(String count) {
        // An empty count or "0" shows the bare label. For example, "42" shows (42) and "150" shows
        // (99+). A non-numeric count is printed and leaves the label unchanged.
        if (StringUtils.isEmpty(count) || count.equals("0")) {
            tvCmlist.setText("评论");
        } else {
            try {
                int num = Integer.parseInt(count);
                if (num > 99) {
                    tvCmlist.setText("评论(99+)");
                } else {
                    tvCmlist.setText("评论(" + count + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards every touch to the header scroll view and returns false, so the touched view still
     * handles the event normally.
     */
    class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            VHScrollView sc = (VHScrollView) filterLayout.findViewById(R.id.scrollView);
            try {
                sc.onTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Mirrors a row's scroll position onto the header scroll view with a smooth scroll to the same
     * x and y.
     */
    class ScrollSync implements VHScrollView.ScrollListener {

        VHScrollView target;

        public ScrollSync(VHScrollView target) {
            this.target = target;
        }

        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {
            target.smoothScrollTo(x, y);
        }
    }

    /**
     * Returns null when no market has loaded yet. Otherwise it writes the current market into the
     * shared priceEntity and serializes it with deep and the history list.
     */
    private Bundle buildChooseBundle(String from) {
        if (marketEntity == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        // When a channel page opens the breed chooser, the channel's own breed is sent instead of
        // the one shown, so the chooser starts from the channel's breed.
        if (pageType.equals("breed") && from.equals("breed")) {
            priceEntity.setBreedId(breedId);
            priceEntity.setBreedName(breedName);
        } else {
            priceEntity.setBreedId(marketEntity.getBreedId());
            priceEntity.setBreedName(marketEntity.getBreedName());
        }
        priceEntity.setCityId(marketEntity.getCityId());
        priceEntity.setCityName(marketEntity.getCityName());
        priceEntity.setTableId(marketEntity.getTableId());
        priceEntity.setMarketId(marketEntity.getMarketId());
        priceEntity.setIsSub(marketEntity.getIsSub());
        bundle.putString("deep", deep);
        bundle.putSerializable("priceEntity", priceEntity);
        bundle.putSerializable("historyMarkets", (Serializable) historyMarkets);
        return bundle;
    }

    /**
     * Tracking keys are empty on "price" pages; channel pages return their own values.
     */
    @Override
    protected String getPageKey() {
        return pageType.contains("price") ? "" : pageKey;
    }

    @Override
    protected String getBreedId2() {
        // On channel pages this returns the channel's fixed breed, or an empty string if no entity
        // was set.
        return pageType.contains("price") ? "" : priceEntity == null ? "" : breedId;
    }

    /**
     * The tracking name is the channel id, with "_" and mType added when mType is set. For
     * example, channel "12" with mType "6" gives "12_6".
     */
    @Override
    protected String getTrackName() {
        return pageType.contains("price") ? "" : !StringUtils.isEmpty(priceEntity.getmType()) ? channelId + "_" + priceEntity.getmType() : channelId;
    }

    /**
     * Same rule as the other tracking keys: empty for "price" pages, the subtype otherwise.
     */
    @Override
    protected String getSubType() {
        return pageType.contains("price") ? "" : subType;
    }
}
