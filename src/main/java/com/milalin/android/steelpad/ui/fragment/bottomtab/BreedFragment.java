/*
 * Shows subscribable items grouped in an expandable list, together with an advert banner and a
 * search box that switches to a flat list of matching items. Page 0 of requestData loads the
 * groups and any other page loads adverts; the presenter replies through getBreedBelowDatas and
 * getAdvDatas. Once groups exist, typing, the search key and the clear and search buttons each run
 * filterBreeds, which fills filteredValues and flips between the two lists. Subscribe and
 * unsubscribe results arrive in createSuccess and deleteSuccess, which update the item last
 * recorded by onChildClick or onSelectionChanged and post a refresh event.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedBelowEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.presenter.BreedBelowPresenter;
import com.milalin.android.steelpad.presenter.BreedBelowPresenterImpl;
import com.milalin.android.steelpad.ui.activity.BreedActivity;
import com.milalin.android.steelpad.ui.activity.BreedHomeActivity;
import com.milalin.android.steelpad.ui.adapter.BreedBelowAdapter;
import com.milalin.android.steelpad.ui.adapter.FilerBreedAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IBreedBelowView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 品种
 */
@NBSInstrumented
public class BreedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, BreedBelowAdapter.OnChildClickListener, FilerBreedAdapter.SelectionListener, IBreedBelowView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;

    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ln_filter)
    LinearLayout lnFilter;
    @BindView(R.id.tv_searchfilter)
    TextView tvSearchfilter;
    @BindView(R.id.ln_searchfilter)
    LinearLayout lnSearchfilter;
    @BindView(R.id.ln_search)
    LinearLayout lnSearch;

    @BindView(R.id.banner)
    ImageBanner banner;
    @BindView(R.id.fm_banner)
    FrameLayout fmBanner;
    @BindView(R.id.ll_nodatas)
    LinearLayout llNodatas;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lv)
    ExpandableListView lv;
    @BindView(R.id.swipefreshlayout)
    SwipeRefreshLayout swipefreshlayout;

    private BreedBelowAdapter breedAdapter;

    private BreedBelowPresenter presenter;

    /**
     * Stays null until the first list response arrives. showLoading, showFailedError and every
     * search path check it to tell a first load apart from a later one.
     */
    private List<BreedBelowEntity.DataBean> groups;

    /**
     * Last text of the search box, set by the text watcher and reused by the search key and the
     * search and clear buttons.
     */
    private String searchKeyword;

    /**
     * Item last tapped in the grouped list, recorded by onChildClick and used by createSuccess and
     * deleteSuccess when not filtering.
     */
    private int groupPosition;
    private int childPosition;

    /**
     * Built on the first non-empty search and reused afterwards through updateValues.
     */
    private FilerBreedAdapter filterAdapter;
    /**
     * Sent with advert requests; both stay empty in this class.
     */
    private String filterKeyword = "";
    private String filterType = "";


    private static final int STATUS_IDLE = 0;
    private static final int STATUS_ACTIVE = 1;

    /**
     * Shows the loading view only before the first list arrives, so refreshes over existing data
     * do not cover it.
     */
    @Override
    public void showLoading() {
        if (groups == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errorMsg) {

        // Before any data, the error replaces the content; once groups exist, it appears only as a
        // toast over the list. In both cases the refresh spinner is stopped.
        if (groups == null) {
            super.showFailedError(errorMsg);
        } else {
            showToast(errorMsg);
        }
        hideProgress();
        loadDataOnce();
    }

    /**
     * True while a non-empty keyword is applied. It decides which list is shown, which list the
     * subscription results update, and whether pull-to-refresh reloads.
     */
    private boolean isFiltering = false;

    @Override
    protected void readArguments(Bundle arguments) {

    }
    /**
     * Matches by case-sensitive substring on each item's name, across all groups in order. For
     * example, the keyword "ab" against names "abc", "xab" and "AB" keeps the first two. An empty
     * keyword leaves filteredValues as it was and only switches back to the grouped list.
     */
    private void filterBreeds(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            isFiltering = false;
            llNodatas.setVisibility(View.GONE);
        } else {
            // Rebuilt from scratch on every call, so earlier matches are dropped.
            filteredValues = new ArrayList<>();
            isFiltering = true;

            //非分组
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).getValue().size(); j++) {
                    if (groups.get(i).getValue().get(j).getName().contains(keyword)) {
                        filteredValues.add(groups.get(i).getValue().get(j));
                    }
                }
            }

            //检索
            if (filterAdapter == null) {
                filterAdapter = new FilerBreedAdapter(context, filteredValues, presenter, this);
                listview.setAdapter(filterAdapter);
            } else {
                filterAdapter.updateValues(filteredValues);
            }
            // An empty result shows the no-data view over the flat list.
            if (filteredValues.size() == 0) {
                llNodatas.setVisibility(View.VISIBLE);
            } else {
                llNodatas.setVisibility(View.GONE);
            }


        }

        toggleListView(isFiltering);
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestData(0);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads the groups on every return to view, not only on the first load.
        requestData(0);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected View getLoadingTarget() {
        return swipefreshlayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getCurrentUserId() {
        return super.getCurrentUserId();
    }

    @Override
    protected void initViews() {
        // Hides two header controls and clears the title.
        rlBack.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        tvTitle.setText("");
        //-------refresh layout
        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        swipefreshlayout.requestDisallowInterceptTouchEvent(true);

        //检索
        listview.setOnItemClickListener(this);


        // Created only once, so it survives repeated initViews calls.
        if (presenter == null) {
            presenter = new BreedBelowPresenterImpl(this);
        }

        //-------search
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every change, so each keystroke refilters; before the first
                // list arrives, the keyword is only stored.
                searchKeyword = s.toString();
                if (groups != null) {
                    filterBreeds(searchKeyword);
                }
                // The clear button is shown only while the box holds text.
                if (StringUtils.isEmpty(s.toString())) {
                    rlDel.setVisibility(View.INVISIBLE);
                } else {
                    rlDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                switch (actionId) {
                    // Consumes the search action after hiding the keyboard; other actions return
                    // false so their default handling runs.
                    case EditorInfo.IME_ACTION_SEARCH:
                        //隐藏软键盘
                        PhoneUtils.getInstance().setSoftInputVisible(context, false);
                        if (groups != null) {
                            filterBreeds(searchKeyword);
                        }
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_breedbelow_tab;
    }

    @Override
    public void requestData(int page) {
        // Page 0 asks for the grouped list; any other value asks for adverts with the current
        // filter keyword and type. Calls made after onDestroy do nothing, because the presenter is
        // nulled there.
        if (presenter != null) {
            if (page == 0) {
                presenter.loadBreedBelow();
            } else {
                presenter.loadAdv(filterKeyword, filterType);
            }

        }
    }

    @Override
    public void getBreedBelowDatas(BreedBelowEntity breedBelowEntity) {
        loadDataOnce();
        hideProgress();
        groups = breedBelowEntity.getData();
        // A new adapter is made when none exists or when the expandable list has none attached;
        // otherwise the existing adapter receives the new groups.
        if (breedAdapter == null || (null != lv && lv.getAdapter() == null)) {
            breedAdapter = new BreedBelowAdapter(groups, context, presenter, this);
            if (null != lv) {
                lv.setAdapter(breedAdapter);
            }
        } else {
            breedAdapter.setGroups(groups);
        }

        // Derives each item's subscribed flag from its subId: an empty subId marks the item
        // unsubscribed, and any other value marks it subscribed.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getValue().size(); j++) {
                if (StringUtils.isEmpty(groups.get(i).getValue().get(j).getSubId())) {
                    groups.get(i).getValue().get(j).setIssub(false);
                } else {
                    groups.get(i).getValue().get(j).setIssub(true);
                }
            }
        }


        // Every group is expanded, so all items show without tapping headers.
        int groupCount = groups.size();
        if (groupCount > 0) {
            for (int i = 0; i < groupCount; i++) {
                if (null != lv) {
                    lv.expandGroup(i);
                }
            }
        }

    }

    @Override
    public void getAdvDatas(GetAdvEntity advBean) {
        // With no adverts, the banner frame is hidden and scrolling stops. Otherwise the banner
        // gets the adverts plus its holder and indicator types, then starts scrolling.
        if (advBean.getAdv() == null || advBean.getAdv().size() == 0) {
            if (null != banner) {
                banner.stopScroll();
            }
            fmBanner.setVisibility(View.GONE);

        } else {
            fmBanner.setVisibility(View.VISIBLE);
            banner.setHolderCreator(BannerHolderCreator.class).setSource(advBean.getAdv()).setIndicator
                    (BannerIndicator.class).startScroll();
        }
    }

    @Override
    public void createSuccess() {//订阅
        showToast("");
        // Updates the item in whichever list is showing: while filtering, the row last reported by
        // onSelectionChanged; otherwise, the child recorded by onChildClick. The flag is set
        // locally without reloading the list, then the event uses the third entry of
        // REFRESH_TYPES.
        if (isFiltering) {
            filteredValues.get(filterPosition).setIssub(true);
            filterAdapter.updateValues(filteredValues);

        } else {

            groups.get(groupPosition).getValue().get(childPosition).setIssub(true);
            breedAdapter.setGroups(groups);

        }

        //刷新首页
        EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[2]));
    }

    @Override
    public void deleteSuccess() {//取订阅
        showToast("");
        // Mirrors createSuccess, clearing the flag on the same item.
        if (isFiltering) {
            filteredValues.get(filterPosition).setIssub(false);
            filterAdapter.updateValues(filteredValues);

        } else {

            groups.get(groupPosition).getValue().get(childPosition).setIssub(false);
            breedAdapter.setGroups(groups);

        }

        //刷新首页
        EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[2]));

    }

    /**
     * Matches from the last non-empty search. Positions in the flat list index into it, as
     * onItemClick and the subscription callbacks rely on.
     */
    private List<BreedBelowEntity.DataBean.ValuesBean> filteredValues;

    private int filterPosition;

    @Override
    public void onSelectionChanged(int position) {
        // Records only the row; the result callbacks read it later.
        filterPosition = position;
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        // Records only the position, for the later result callbacks.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @OnClick({R.id.rl_f, R.id.rl_del, R.id.ln_searchfilter})
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the handler.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_f:
                //联系电话
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_del:
                if (groups != null) {
                    filterBreeds(searchKeyword);
                }
                // Clearing the box fires the text watcher, which refilters with an empty keyword
                // and switches back to the grouped list. The filter call just before this still
                // uses the old keyword.
                etSearch.setText("");
                break;
            case R.id.ln_searchfilter:
                //搜索
                if (groups != null) {
                    filterBreeds(searchKeyword);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Four fixed ids open BreedHomeActivity, and every other item opens BreedActivity with an
        // extra "pos" of 0. Both pass the id, the name and a source of "3".
        if (filteredValues.get(position).getId().equals("0311") || filteredValues.get(position).getId().equals("05") || filteredValues.get(position).getId().equals("04") || filteredValues.get(position).getId().equals("08")) {
            Bundle bundle = new Bundle();


            bundle.putString("breedId", filteredValues.get(position).getId());
            bundle.putString("breedName", filteredValues.get(position).getName());
            bundle.putString("source", "3");
            openActivityWithBundle(BreedHomeActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("breedId", filteredValues.get(position).getId());
            bundle.putString("breedName", filteredValues.get(position).getName());
            bundle.putInt("pos", 0);
            bundle.putString("source", "3");
            openActivityWithBundle(BreedActivity.class, bundle);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Exactly one of the two lists is visible at a time.
     */
    private void toggleListView(boolean isFiltering) {
        if (isFiltering) {
            lv.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            lv.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
            presenter = null;
        }

        // After the requests are cancelled, the banner stops scrolling and loses its child views
        // before it is dropped.
        if (banner != null) {
            banner.stopScroll();
            banner.removeAllViews();
            banner = null;
        }

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the groups only while the grouped list is showing.
        if (!isFiltering) {
            requestData(0);
        }
    }

    public void loadDataOnce() {
        // Posts the spinner stop to the layout's queue instead of running it inline, and does
        // nothing once the layout field is cleared.
        if (swipefreshlayout != null) {
            swipefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    swipefreshlayout.setRefreshing(false);
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled when the view goes, but the presenter is kept so a
        // rebuilt view can reuse it.
        if (null != presenter) {
            presenter.cancelRequests();
        }
        super.onDestroyView();
    }

    @Override
    protected String getPageKey() {
        // A fixed key, unlike LiveFragment, which sets its key in initViews.
        return "4";
    }

}
