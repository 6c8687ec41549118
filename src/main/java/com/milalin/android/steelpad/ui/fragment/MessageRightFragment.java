/*
 * Shows a paged, pull-to-refresh list of information items with an optional banner header above
 * it. The list holds either hot recommendations or the results for a typed keyword. Requests go
 * out through the presenter built in initViews, and answers come back through the IMessageViewHot
 * callbacks. Those callbacks replace the list on page 1, append to it on later pages, and then
 * turn load-more on or off by comparing the list size with the server's total. The isDefaultMode,
 * isSearchMode and searchKeyword fields decide which query refresh and load-more repeat, and each
 * recommendation answer also triggers a banner fetch.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetRecommendSmsEntity;
import com.milalin.android.steelpad.bean.GetSearchSmsEntity;
import com.milalin.android.steelpad.bean.SmsEntity;
import com.milalin.android.steelpad.presenter.MessageHotPresenter;
import com.milalin.android.steelpad.ui.activity.MessageDeatilActivity;
import com.milalin.android.steelpad.ui.adapter.MessageRightListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IGetposition;
import com.milalin.android.steelpad.ui.viewinterface.IMessageViewHot;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class MessageRightFragment extends BaseFragment implements AdapterView.OnItemClickListener, IGetposition, IMessageViewHot {

    /**
     * 资讯类型 1推荐 2搜索
     */
    private static final String TYPE_RECOMMEND = "1";
    private static final String TYPE_SEARCH = "2";
    /**
     * 请求类型 0推荐 1 搜索
     */
    private static final int MODE_RECOMMEND = 0;
    private static final int MODE_SEARCH = 1;
    /**
     * requestData treats this mode as the banner fetch rather than a list query, and
     * loadRecommendSmsList requests it after each recommendation page.
     */
    private static final int MODE_SUBSCRIPTION = 2;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.im_gotop)
    ImageView imGotop;

    @BindView(R.id.iv_del)
    ImageView ivDel;

    @BindView(R.id.ln_service)
    LinearLayout lnService;

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.tuijian)
    TextView tuijian;
    @BindView(R.id.tv_searchfilter)
    TextView tvSearchfilter;
    @BindView(R.id.ln_searchfilter)
    LinearLayout lnSearchfilter;

    private MessageRightListAdapter adapter = null;
    private MessageHotPresenter presenter = null;

    /**
     * Stays null until the first list answer arrives; loadData, showLoading and showFailedError
     * use that null to tell a first load from a later one.
     */
    private List<SmsEntity> smsList = null;
    /**
     * Last page the server reported; callers set it back to 1 before a new query, and load-more
     * asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Item total reported by the server; once smsList.size() reaches it, load-more is switched
     * off.
     */
    private int totalCount = 1;
    private View headerView;
    private ImageBanner bannerView;
    private View bannerContainer;
    /**
     * Keyword of the query the list currently shows. Load-more pages this value rather than the
     * live text box, and a recommendation request clears it.
     */
    private String searchKeyword;
    /**
     * Index into smsList stored by getPosition; loadSubSms and loadUnSms mark the item at this
     * index.
     */
    private int selectedPosition;
    /**
     * Set again when the box is emptied or the ll area is tapped, and cleared when a search
     * starts.
     */
    private boolean isDefaultMode = true;
    /**
     * Stays true after a search until the ll area is tapped, even if the box is edited in between.
     */
    private boolean isSearchMode = false;
    private InputMethodManager inputMethodManager;

    public MessageRightFragment() {
        // Required empty public constructor
    }

    public static MessageRightFragment newInstance() {

        Bundle args = new Bundle();
        MessageRightFragment fragment = new MessageRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    /**
     * Only the first load requests recommendations; once smsList holds an answer, the current list
     * is kept.
     */
    @Override
    protected void loadData() {
        if(smsList == null){
            requestData(MODE_RECOMMEND);
        }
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

    /**
     * Wires the search box, the filter button, the back-to-top button and the list listeners,
     * creates the presenter, and adds the banner header hidden until loadBanner has entries.
     */
    @Override
    protected void initViews() {
        ivDel.setVisibility(View.INVISIBLE);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(new XListView.XListViewListener() {
            // Refresh repeats the search only in search mode with text still in the box; otherwise
            // it falls back to recommendations. For example, after the box is emptied
            // isDefaultMode is true again, so the first branch runs.
            @Override
            public void onRefresh() {
                currentPage = 1;//设置默认初始页码为第一页
                if(isDefaultMode){//如果处于默认状态
                    //热门推荐
                    tuijian.setText("热门推荐");
                    requestData(MODE_RECOMMEND);
                }else if(isSearchMode && !StringUtils.isEmpty(etSearch.getText().toString())){//如果处于搜索状态并且输入框内不为空
                    requestData(MODE_SEARCH);
                }else{
                    //热门推荐
                    tuijian.setText("热门推荐");
                    requestData(MODE_RECOMMEND);
                }


            }

            @Override
            public void onLoadMore() {

                // When every item is already held, the pull is just ended; with 20 items and
                // totalCount 20 no request goes out. Otherwise the next page of the same query is
                // asked for, using searchKeyword so text typed since the search does not change
                // the paged query.
                if(smsList.size()>= totalCount){
                    //停止刷新和加载
                    onFirstHidden();
                }else{
                    if(isSearchMode && !StringUtils.isEmpty(searchKeyword)){//如果处于搜索状态并且列表为搜索结果
                        presenter.searchSms(searchKeyword,(currentPage +1));
                    }else{
                        presenter.loadRecommendSms((currentPage +1));
                    }
                }

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the ll area and returns to default mode; any text shows the
                // ll area and the delete icon.
                if (s.length() == 0) {
                    ll.setVisibility(View.INVISIBLE);
                    isDefaultMode = true;
                } else{
                    ll.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; other actions return
                // false and are left to the system. Empty text reloads recommendations without
                // changing the mode flags, while non-empty text enters search mode, restarts at
                // page 1 and scrolls to the top.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏键盘
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);

                    if(StringUtils.isEmpty(etSearch.getText().toString())){
                        //热门推荐
                        tuijian.setText("热门推荐");

                        currentPage = 1;
                        requestData(MODE_RECOMMEND);

                    }else{
                        isSearchMode = true;
                        isDefaultMode = false;
                        //查询结果
                        tuijian.setText("查询结果");

                        currentPage = 1;
                        requestData(MODE_SEARCH);
                        lv.setSelection(0);
                    }
                    return true;
                }
                return false;
            }
        });

        // Does the same as the keyboard search action, but hides the keyboard through the input
        // method manager using the clicked view's window token.
        lnSearchfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if(StringUtils.isEmpty(etSearch.getText().toString())){
                    //热门推荐
                    tuijian.setText("热门推荐");

                    currentPage = 1;
                    requestData(MODE_RECOMMEND);
                }else{
                    isSearchMode = true;
                    isDefaultMode = false;
                    //查询结果
                    tuijian.setText("查询结果");

                    currentPage = 1;
                    requestData(MODE_SEARCH);
                    lv.setSelection(0);
                }


            }

        });

        imGotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv.setSelection(0);
            }
        });

        lv.setOnScrollListener(new XListView.XListViewScrollListener() {
            @Override
            public void onXScroll(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }


        });

        // The presenter is created once and kept if initViews runs again.
        if(presenter==null){
            presenter =new MessageHotPresenter (this);
        }

        lv.setOnItemClickListener(this);

        //添加顶部轮播图
        if(headerView == null){
            // The null check keeps the banner header from being added to the list a second time
            // when the views are set up again.
            headerView = View.inflate(context, R.layout.layout_list_banner,null);
            bannerView = (ImageBanner) headerView.findViewById(R.id.banner);
            bannerContainer = headerView.findViewById(R.id.fm_banner);
            bannerContainer.setVisibility(View.GONE);
            lv.addHeaderView(headerView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_right;
    }

    /**
     * Every list mode reads currentPage as the caller left it, so callers reset it to 1 before
     * starting a new query; the banner mode ignores it.
     */
    @Override
    public void requestData(int requestType) {
        switch (requestType) {
            case MODE_RECOMMEND://热门
                // The list now holds recommendations, so load-more must not page the old search.
                searchKeyword = null;
                presenter.loadRecommendSms(currentPage);
                break;
            case MODE_SEARCH://搜索
                // Search snapshots the box text into searchKeyword, which load-more later pages.
                searchKeyword = etSearch.getText().toString();
                presenter.searchSms(searchKeyword,currentPage);
                break;
            case MODE_SUBSCRIPTION:
                //获取广告栏
                presenter.fetchBanner("7","1");
                break;
            default:

                break;
        }
    }

    /**
     * Handles clicks on the ll area and the ln_service area.
     */
    @OnClick({R.id.ll, R.id.ln_service})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll:
                // Tapping ll leaves search mode and empties the box, which also fires the text
                // watcher. It then reloads recommendations from page 1 and scrolls to the top.
                isSearchMode = false;
                isDefaultMode = true;
                currentPage = 1;
                etSearch.setText("");
                requestData(MODE_RECOMMEND);
                tuijian.setText("热门推荐");
                lv.setSelection(0);
                break;
            case R.id.ln_service:
                // Dials the service number held in the string resources.
                PhoneUtils.getInstance().callPhone(context,getResources().getString(R.string.kefu_tel));
                break;
            default:
                break;
        }
    }

    /**
     * The first answer creates the adapter; later answers replace the list when the server reports
     * page 1 and append otherwise. Load-more is then enabled only while items remain: 40 of 55
     * held keeps it on, 55 of 55 turns it off.
     */
    @Override
    public void loadRecommendSmsList(GetRecommendSmsEntity entity) {
        onFirstHidden();
        // Page and count arrive as strings; a non-numeric value makes parseInt throw
        // NumberFormatException.
        currentPage = Integer.parseInt(entity.getPage());
        totalCount = Integer.parseInt(entity.getCount());
        if(adapter == null){
            smsList = entity.getSms();
            adapter = new MessageRightListAdapter(TYPE_RECOMMEND,context,smsList,presenter,this);
            // lv becomes null once the binding is unbound, so each list update is guarded.
            if(lv != null){
                lv.setAdapter(adapter);
            }
        }else{
            if(entity.getPage().equals("1")){
                smsList = entity.getSms();
                if(lv != null){
                    adapter.setData(TYPE_RECOMMEND,smsList);
                }
            }else{
                smsList.addAll(entity.getSms());
                if(lv != null){
                    adapter.setData(TYPE_RECOMMEND,smsList);
                }
            }
        }
        if(smsList.size()>=totalCount){
            if(lv != null){
                lv.setPullLoadEnable(false);
            }
        }else{
            if(lv != null){
                lv.setPullLoadEnable(true);
            }
        }
        requestData(MODE_SUBSCRIPTION);
    }

    /**
     * Ends both the refresh and load-more animations and stamps the refresh header with the
     * current time as MM-dd HH:mm. It is called from each list answer, from failures, and when
     * load-more finds nothing left.
     */
    private void onFirstHidden(){
        if(lv != null){
            lv.stopRefresh();
            lv.stopLoadMore();
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            String time = format.format(new Date());
            lv.setRefreshTime(time);
        }
    }

    /**
     * Uses the same rule as loadRecommendSmsList, replacing the list on page 1 and appending later
     * pages. Unlike it, this shows a toast when the whole list is empty and fetches no banner.
     */
    @Override
    public void loadsearchSmsList(GetSearchSmsEntity entity) {
        onFirstHidden();
        currentPage = Integer.parseInt(entity.getPage());
        totalCount = Integer.parseInt(entity.getCount());
        if(adapter == null){
            smsList = entity.getSms();
            adapter = new MessageRightListAdapter(TYPE_RECOMMEND,context,smsList,presenter,this);
            lv.setAdapter(adapter);

        }else{
            if(entity.getPage().equals("1")){
                smsList = entity.getSms();
                adapter.setData(TYPE_RECOMMEND,smsList);
            }else{
                smsList.addAll(entity.getSms());
                adapter.setData(TYPE_RECOMMEND,smsList);
            }
        }
        if(smsList.size() == 0){
            showToast("搜索不到任何内容，请换个词试试哟");
        }
        if(smsList.size()>=totalCount){
            lv.setPullLoadEnable(false);
        }else{
            lv.setPullLoadEnable(true);
        }

    }

    /**
     * Marks the item at selectedPosition as subscribed with "1" and refreshes the adapter,
     * whichever mode is active.
     */
    @Override
    public void loadSubSms(BaseEntity entity) {
        showToast("订制成功");
        if(isSearchMode){
            smsList.get(selectedPosition).setSubId("1");
            adapter.setData(TYPE_RECOMMEND,smsList);
        }else{
            smsList.get(selectedPosition).setSubId("1");
            adapter.setData(TYPE_RECOMMEND,smsList);
        }
    }

    /**
     * Marks the item at selectedPosition as unsubscribed with "0" and refreshes the adapter.
     */
    @Override
    public void loadUnSms(BaseEntity entity) {
        showToast("退订成功");
        if(isSearchMode){
            smsList.get(selectedPosition).setSubId("0");
            adapter.setData(TYPE_RECOMMEND,smsList);
        }else{
            smsList.get(selectedPosition).setSubId("0");
            adapter.setData(TYPE_RECOMMEND,smsList);
        }
    }

    @Override
    public void loadMessageByBreed(GetRecommendSmsEntity entity) {

    }

    /**
     * A null or empty ad list stops the banner scroll and hides its container. Otherwise the
     * container is shown, and the banner is given the holder creator, the ads and the indicator
     * before scrolling starts.
     */
    @Override
    public void loadBanner(GetAdvEntity entity) {
        if(entity.getAdv() == null || entity.getAdv().size()== 0){
            if(bannerView != null){
                bannerView.stopScroll();
                bannerContainer.setVisibility(View.GONE);
            }
        }else{
            bannerContainer.setVisibility(View.VISIBLE);
            bannerView.setHolderCreator(BannerHolderCreator.class)
                    .setSource(entity.getAdv())
                    .setIndicator(BannerIndicator.class)
                    .startScroll();
        }
    }

    /**
     * Adapter positions run two rows ahead of smsList, and those leading rows include the banner
     * header added in initViews. Taps there are ignored, and position 2 maps to index 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position - 2 < 0){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("packId",smsList.get(position - 2).getId());
        bundle.putString("name",smsList.get(position - 2).getName());
        bundle.putString("notice","0");
        openActivityWithBundle(MessageDeatilActivity.class,bundle);
    }

    /**
     * The adapter was handed this fragment as its IGetposition; the stored row is the one the next
     * subscribe or unsubscribe result updates.
     */
    @Override
    public void getPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Before any list has loaded, the base class shows its error state; afterwards the list stays
     * and only a toast appears. Either way, the pull indicators and the progress view are cleared.
     */
    @Override
    public void showFailedError(String message) {
        if(smsList == null){
            super.showFailedError(message);
        }else{
            showToast(message);
        }
        onFirstHidden();
        hideProgress();
    }

    /**
     * The loading view appears only on the first load, so refreshes and page loads keep the list
     * on screen.
     */
    @Override
    public void showLoading() {
        if(smsList == null){
            super.showLoading();
        }
    }

    /**
     * Pending presenter requests are cancelled before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        if(presenter != null){
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }
}
