/*
 * Lists yellow-page company entries in a paged pull-to-refresh list, with a keyword search box, a
 * side drawer holding a filter fragment, and an advertising banner as a list header. Requests go
 * through YellowPagePresenter, which answers through the IYellowPageView callbacks
 * queryYellowPage, loadBanner and showFailedError. Search and filter changes arrive as EventBus
 * events: the keyboard search, the clear button and closing the drawer all post an
 * EBYellowSearchEntity, and onSearchEvent decides whether it changes the filters and then reloads
 * page 1. Paging state in currentPage, totalCount and members is shared between the load callback
 * and onLoadMore, and each first-page result also triggers a banner reload.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.EBE.EBYellowSearchEntity;
import com.milalin.android.steelpad.bean.EBE.EBgqAndYellowEntity;
import com.milalin.android.steelpad.bean.EBE.EBgqAndYellowisopenEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.bean.SpotsEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.bean.YellowPageEntity;
import com.milalin.android.steelpad.presenter.YellowPagePresenter;
import com.milalin.android.steelpad.presenter.YellowPagePresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.activity.YellowDetailActivity;
import com.milalin.android.steelpad.ui.adapter.YellowAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.YellowNoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.filter.YellowMainFilterFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IYellowPageView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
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
public class YellowpagePublicFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IYellowPageView {
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ln_filter)
    LinearLayout lnFilter;//筛选
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;//侧滑
    @BindView(R.id.fm_yellowfilter)
    FrameLayout fmFilter;
    @BindView(R.id.rl_del)
    RelativeLayout mRlDel;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_searchfilter)
    TextView tvSearchfilter;
    @BindView(R.id.ln_searchfilter)
    LinearLayout lnSearchfilter;

    private YellowMainFilterFragment filterFragment;

    private YellowAdapter adapter;
    private List<MembersEntity.MembersBean> members;
    private YellowPagePresenter presenter;
    /**
     * requestData types: REQUEST_REFRESH queries the list page in currentPage, any other value
     * loads the banner. REQUEST_LOAD_MORE is only used for the banner request; paging further goes
     * straight through onLoadMore.
     */
    private static final int REQUEST_REFRESH = 0;
    private static final int REQUEST_LOAD_MORE = 1;

    /**
     * cityFilter and breedFilter are sent with each query and set from the names in onSearchEvent;
     * areaFilter is never changed in this class.
     */
    private String cityFilter = "";//城市类别
    private String breedFilter = "";//品种类别
    private String areaFilter = "";
    private String searchKeyword = "";//查询关键字
    /**
     * One-based page of the last result; queryYellowPage overwrites it with the server's page, and
     * onLoadMore asks for currentPage + 1.
     */
    private int currentPage = 1;

    /**
     * Total match count reported by the server; once members reaches it, pull-to-load is turned
     * off.
     */
    private int totalCount = 1;
    private View bannerHeader;
    private ImageBanner banner;
    private View bannerContainer;

    private FragmentTransaction transaction = null;//管理Fragment
    /**
     * Set by onSearchEvent when it applies a change, so the drawer close that follows does not
     * post a second search; that close clears it again.
     */
    private boolean filterChanged = false;
    /**
     * Last applied breed and city selection, compared with each incoming search event to skip
     * repeats.
     */
    private String breedId = "";
    private String breedName = "";
    private String cityName = "";

    public static YellowpagePublicFragment newInstance() {
        Bundle args = new Bundle();
        YellowpagePublicFragment fragment = new YellowpagePublicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageKey() {
        return pageKey;
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected void loadData() {
        requestData(REQUEST_REFRESH);
        super.loadData();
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
    protected int getLayoutId() {
        return R.layout.activity_yellowpage;
    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    @Override
    protected void initViews() {
        // getPageKey returns this value, so it holds only once initViews has run.
        pageKey = "13";
        lnSearchfilter.setVisibility(View.GONE);
        lnFilter.setVisibility(View.VISIBLE);
        // Presenter and banner header live in fields and are created only when null. onDestroyView
        // resets bannerHeader, so a recreated list gets a fresh header instead of none.
        if (presenter == null) {
            presenter = new YellowPagePresenter(this);
        }
        //广告
        if (bannerHeader == null) {
            bannerHeader = View.inflate(context, R.layout.layout_list_banner, null);
            banner = (ImageBanner) bannerHeader.findViewById(R.id.banner);
            bannerContainer = bannerHeader.findViewById(R.id.fm_banner);
            // Stays hidden until loadBanner receives at least one advert.
            bannerContainer.setVisibility(View.GONE);
            // Header rows come before the data rows, which is why onItemClick maps list positions
            // to members by subtracting 2.
            lv.addHeaderView(bannerHeader);
        }

        lv.setOnItemClickListener(this);
        //Pull
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setDividerHeight(0);
        //搜索 的删除按钮
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is updated on every edit, so any later query uses it even if the
                // search key was never pressed.
                searchKeyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text; INVISIBLE keeps its space in
                // the layout.
                if (StringUtils.isEmpty(s.toString())) {
                    mRlDel.setVisibility(View.INVISIBLE);
                } else {
                    mRlDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    // Posts empty filters with type yellowserch, which onSearchEvent always
                    // accepts, so a keyboard search clears breed and city and reloads page 1 with
                    // the current keyword.
                    EventBus.getDefault().post(new EBYellowSearchEntity("", "", "", "yellowserch"));

                    // The progress is hidden again by queryYellowPage or showFailedError.
                    showProgress();
                    return true;
                }
                return false;
            }
        });
        //Drawer的监听
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //不是点击搜索关闭的抽屉
                if (!filterChanged){
                    // A close that did not follow an applied search posts the stored breed and
                    // city; onSearchEvent reloads only if they differ from its stored values or
                    // the type is yellowserch.
                    EventBus.getDefault().post(new EBYellowSearchEntity(breedId, breedName, cityName));
                }else{
                    // Consumes the flag so the next close behaves normally.
                    filterChanged = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        if (filterFragment == null) {
            filterFragment = YellowMainFilterFragment.newInstance("yellowfilter", "");
        }

        // A filter fragment left from an earlier view is replaced by a new one, added under the
        // same tag.
        transaction = getActivityFragmentManager().beginTransaction();
        if (filterFragment.isAdded()) {
            transaction.remove(filterFragment);
            filterFragment = YellowMainFilterFragment.newInstance("yellowfilter", "");
        }
        transaction.add(R.id.fm_yellowfilter, filterFragment, "yellowMainFilterFragment");
        // The remove and add are committed in one transaction that is kept off the back stack, so
        // Back does not undo it.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public void requestData(int type) {
        if (type == REQUEST_REFRESH) {
            //页面数据请求
            presenter.queryYellowPage(cityFilter, breedFilter, areaFilter, searchKeyword, "" + currentPage);
        } else {
            //广告数据请求
            presenter.loadBanner("9", "");//9  黄页广告位
        }
    }

    @OnClick({R.id.ln_filter, R.id.rl_del, R.id.im_applyin})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ln_filter:
                drawerlayout.openDrawer(fmFilter);
                // Tells subscribers that the drawer is now open.
                EventBus.getDefault().post(new EBgqAndYellowisopenEntity(true));
                break;
            case R.id.rl_del://删除搜索
                // setText fires the TextWatcher, which already empties searchKeyword and hides
                // this button; the event then reloads page 1 with no keyword and no filters.
                etSearch.setText("");
                searchKeyword = etSearch.getText().toString();
                EventBus.getDefault().post(new EBYellowSearchEntity("", "", "", "yellowserch"));
                break;
            case R.id.im_applyin://申请入驻
                YellowNoticeDialogFragment.newInstance("2").show(getActivityFragmentManager(), "");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Positions 0 and 1 are header rows; data item i sits at position i + 2, so position 5
        // opens members.get(3).
        if (position - 2 < 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        if (checkLogin()) {
            // Entries with a link URL open in the web view titled with the member name; the rest
            // open the detail screen by memberId.
            if (!StringUtils.isEmpty(members.get(position - 2).getLinkUrl())) {

            WebInfoEntity webInfoEntity=new WebInfoEntity();
            webInfoEntity.setTitle(members.get(position - 2).getMemberName());
            webInfoEntity.setType("-1");
            webInfoEntity.setUrl(members.get(position - 2).getLinkUrl());
            Bundle bundle = new Bundle();
            bundle.putSerializable("webinfo",webInfoEntity);
            openActivityWithBundle(WebViewActivity.class, bundle);
            } else {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", members.get(position - 2).getMemberId());
            openActivityWithBundle(YellowDetailActivity.class, bundle);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void queryYellowPage(YellowPageEntity entity) {
        hideProgress();
        onFirstHidden();
        // Both values come as strings; a non-numeric one throws NumberFormatException here.
        totalCount = Integer.parseInt(entity.getCount());
        currentPage = Integer.parseInt(entity.getPage());//第一次是1起

        // The first result creates the adapter and requests the banner. Later, page "1" replaces
        // the list and reloads the banner, and any other page appends. With 25 matches at 10 per
        // page, pages 1, 2 and 3 give 10, 20 and 25 members, and the third turns load-more off.
        if (adapter == null) {
            members = entity.getMembers();
            adapter = new YellowAdapter(context, members,getActivityFragmentManager());
            lv.setAdapter(adapter);
            //广告数据请求
            requestData(REQUEST_LOAD_MORE);
        } else {
            if (entity.getPage().equals("1")) {
                members = entity.getMembers();
                requestData(REQUEST_LOAD_MORE);//广告加载
            } else {
                members.addAll(entity.getMembers());
            }
            adapter.setMembers(members);
        }

        if (members.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }

        // The empty message depends on whether a keyword was in use.
        if (members.size() == 0) {
            if(!StringUtils.isEmpty(searchKeyword)){
                showToast("搜索不到任何内容，请换个词试试哟");
            }else {
                showToast("暂无内容");
            }
        }
    }

    @Override
    public void getMemberById(MembersEntity entity) {
    }

    @Override
    public void queryYellowPagedata(SpotsEntity entity) {

    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity entity) {
    }

    @Override
    public void removeFavoriteData(BaseEntity entity) {
    }

    @Override
    public void createLinkman(BaseEntity entity) {

    }

    @Override
    public void loadBanner(GetAdvEntity entity) {
        // With no adverts the banner stops scrolling and is hidden, so a stale banner is not left
        // showing.
        if (entity.getAdv() == null || entity.getAdv().size() == 0) {
            if (banner != null) {
                banner.stopScroll();
            }
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        banner.setHolderCreator(BannerHolderCreator.class)
                .setSource(entity.getAdv())
                .setIndicator(BannerIndicator.class)
                .startScroll();
    }

    @Override
    public void onDestroyView() {
        // Cancels the presenter and unregisters from EventBus before the views are released;
        // registration happens again in onStart.
        if (presenter != null) {
            presenter.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Lets the next initViews build a new header for the new list.
        bannerHeader = null;
        super.onDestroyView();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // A page "1" result replaces the list rather than appending to it.
        currentPage = 1;
        requestData(REQUEST_REFRESH);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Nothing left to load, so only the load indicator is stopped.
        if (members.size() >= totalCount) {
            onFirstHidden();
        } else {
            // Requests the next page directly; currentPage advances only when the result arrives
            // in queryYellowPage.
            presenter.queryYellowPage(cityFilter, breedFilter, areaFilter, searchKeyword, "" + (currentPage + 1));
        }
    }

    private void onFirstHidden() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            // Stops both indicators and stamps the refresh time as month-day hour:minute.
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        //只在第一次加载的时候显示
        if (members == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errorMsg) {
        //首次加载异常
        if (members == null) {
            super.showFailedError(errorMsg);
        } else {
            showToast(errorMsg);
        }
        onFirstHidden();
        hideProgress();
    }

    public void toggleFilter(boolean isHide) {
        // true opens the filter drawer; false closes every drawer.
        if (isHide) {
            drawerlayout.openDrawer(fmFilter);
        } else {
            drawerlayout.closeDrawers();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against registering twice when onStart runs again without the view being
        // destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //搜索
    @Subscribe
    public void onSearchEvent(EBYellowSearchEntity ebGqSearchEntity) {
        // Every search event closes the drawer first, even one that is then ignored.
        toggleFilter(false);
        // Applies the event when its type is yellowserch or when breed id, breed name or city
        // differs from the stored values. With stored breed "" and an event breed "A", it applies;
        // the same values with another type are ignored.
        if(ebGqSearchEntity.getType().equals("yellowserch") ||
                (!breedId.equals(ebGqSearchEntity.getBreedId()) || !breedName.equals(ebGqSearchEntity.getBreedName()) || !cityName.equals(ebGqSearchEntity.getCityName()))){
            filterChanged = true;
            breedId = ebGqSearchEntity.getBreedId();
            breedName = ebGqSearchEntity.getBreedName();
            cityName = ebGqSearchEntity.getCityName();
            // The filter button is outlined blue when neither breed nor city is set, and filled
            // with a white icon and text otherwise.
            if (StringUtils.isEmpty(ebGqSearchEntity.getBreedName()) && StringUtils.isEmpty(ebGqSearchEntity.getCityName())) {
                lnFilter.setBackgroundResource(R.drawable.bg_line_blue);
                mIvFilter.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gq_filter_blue));
                mTvFilter.setTextColor(getResources().getColor(R.color.bg_blue));
            } else {

                lnFilter.setBackgroundResource(R.drawable.bg_bubble_blue);
                mIvFilter.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gq_filter_white));
                mTvFilter.setTextColor(getResources().getColor(R.color.white));
            }
            // The query filters by the breed and city names, not by breedId.
            cityFilter =ebGqSearchEntity.getCityName() ;
            breedFilter =ebGqSearchEntity.getBreedName() ;
            currentPage = 1;
            requestData(REQUEST_REFRESH);
        }
    }

    //筛选关闭
    @Subscribe
    public void onFilterClosedEvent(EBgqAndYellowEntity ebgqFilterCloseEntity) {
        // Only an event flagged as closed shuts the drawer.
        if (ebgqFilterCloseEntity.isClosed()) {
            toggleFilter(false);
        }
    }
}
