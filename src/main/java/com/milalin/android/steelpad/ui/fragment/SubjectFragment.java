/*
 * Shows a paged, pull-to-refresh list of subjects loaded through SubjectPresenterImpl, with a list
 * header that holds a search box and two banners kept hidden. loadData, onRefresh and the search
 * actions all ask the presenter for a page using the current keyword. The presenter answers
 * through getSubject on success or showFailedError on failure; both stop the list's refresh and
 * load-more indicators. page, count, keyword and subjects are shared state: each response sets
 * page and count, which decide whether load-more stays on, and a page "1" response replaces the
 * list while later pages append to it. Tapping a row opens the subject's web link if it has one,
 * otherwise a detail screen.
 */
package com.milalin.android.steelpad.ui.fragment;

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
import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.SubjectPresenterImpl;
import com.milalin.android.steelpad.ui.activity.SubjectDetailActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.SubjectAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.view.xbanner.item.XpicBanner;
import com.milalin.android.steelpad.ui.viewinterface.ISubjectView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class SubjectFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, ISubjectView {

    @BindView(R.id.lv)
    XListView lv;

    /**
     * Passed as pageCode to requestData, whose body does not read it; the page actually requested
     * comes from the page field.
     */
    private static final int DEFAULT_CODE = 0;

    private String channelId = "";// 频道Id
    private String breedId = "";   // 品种Id
    private String breedName = "";    // 品种名称
    private String pageType = ""; //  页面类型

    /**
     * Page number reported by the last response; onRefresh resets it to 1, and onLoadMore asks for
     * page + 1 without changing it until the reply arrives.
     */
    private int page = 1;
    /**
     * Total item count reported by the server; once subjects holds at least this many,
     * pull-to-load is switched off.
     */
    private int count = 1;
    /**
     * Null until the first successful response, and showLoading and showFailedError use that null
     * to tell a first load from a later refresh.
     */
    private List<SubjectEntity.SubjectsBean> subjects;
    private SubjectAdapter subjectAdapter;
    private SubjectPresenterImpl subjectPresenter;
    /**
     * Search text sent with every request; empty means no filter, and only the header's clear,
     * search and keyboard actions change it.
     */
    private String keyword = "";

    private View headerView;

    private View bannerContainer;
    private ImageBanner imageBanner;
    private View xpicBannerContainer;
    private XpicBanner xpicBanner;
    // 搜索
    private EditText searchEditText;
    private View clearButton;
    private LinearLayout searchFilterLayout;


    /**
     * Puts only breedName in the arguments, so readArguments leaves channelId, breedId and
     * pageType at their "" defaults.
     */
    public static SubjectFragment newInstanceByBreed(String breedName) {
        Bundle bundle = new Bundle();
        bundle.putString("breedName", breedName);
        SubjectFragment subjectFragment = new SubjectFragment();
        subjectFragment.setArguments(bundle);
        return subjectFragment;
    }


    /**
     * The bundle keys here must match the ones readArguments reads back.
     */
    public static SubjectFragment newInstance(String pageType, String channelId,
                                              String breedId, String breedName) {
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        bundle.putString("channelId", channelId);
        bundle.putString("breedId", breedId);
        bundle.putString("breedName", breedName);
        SubjectFragment subjectFragment = new SubjectFragment();
        subjectFragment.setArguments(bundle);
        return subjectFragment;
    }


    @Override
    protected void readArguments(Bundle bundle) {
        // With no bundle, all four fields keep their initial "" values.
        if (bundle != null) {
            channelId = bundle.getString("channelId", "");
            breedId = bundle.getString("breedId", "");
            breedName = bundle.getString("breedName", "");
            pageType = bundle.getString("pageType", "");
        }
    }


    /**
     * First request: page 1 with the current keyword.
     */
    @Override
    protected void loadData() {
        super.loadData();
        requestData(DEFAULT_CODE);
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

    /**
     * Enables both pull gestures and routes list events to this fragment; the presenter is created
     * only once, so running initViews again keeps the same presenter and its pending requests.
     */
    @Override
    protected void initViews() {
        pageKey = "9";
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        if (subjectPresenter == null) {
            subjectPresenter = new SubjectPresenterImpl(this);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject;
    }


    /**
     * Always loads the page held in the page field with the current keyword.
     */
    @Override
    public void requestData(int pageCode) {
        subjectPresenter.loadSubjects(keyword, page);
    }


    /**
     * Success callback: stops the indicators, stores the server's page and count, then builds,
     * replaces or extends the list.
     */
    @Override
    public void getSubject(SubjectEntity subjectInfoBean) {
        loadDataOnce();
        hideProgress();
        // Integer.parseInt throws NumberFormatException if the response carries a non-numeric page
        // or count.
        page = Integer.parseInt(subjectInfoBean.getPage());
        count = Integer.parseInt(subjectInfoBean.getCount());
        // The adapter and header are built on the first response, or whenever the list has no
        // adapter; createHeaderView runs on each such rebuild.
        if (subjectAdapter == null || lv.getAdapter() == null) {
            subjects = subjectInfoBean.getSubjects();
            subjectAdapter = new SubjectAdapter(context, subjects);
            lv.setAdapter(subjectAdapter);
            createHeaderView();
        } else {
            // A page "1" response (refresh or new search) replaces the list; any other page is
            // appended, so subjects grows across pages.
            if (subjectInfoBean.getPage().equals("1")) {
                subjects = subjectInfoBean.getSubjects();
                subjectAdapter.setSubjects(subjects);
            } else {
                subjects.addAll(subjectInfoBean.getSubjects());
                subjectAdapter.setSubjects(subjects);
            }
        }
        // Example: count 25 with pages of 10 items; after page 2 the size is 20, which is below
        // 25, so load-more stays on; after page 3 the size reaches 25 and it is switched off.
        if (subjects.size() >= count) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // The empty placeholder is shown only when there is no keyword; an empty search result
        // leaves just the header with no rows.
        if (subjects.size() == 0 && StringUtils.isEmpty(keyword)) {
            showEmpty();
        }
    }


    /**
     * Resetting page to 1 makes the request ask for the first page, whose reply replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        requestData(DEFAULT_CODE);
    }

    /**
     * Called on success, on failure and when load-more has nothing left, so the list's spinners
     * always stop and the refresh time is stamped.
     */
    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("", Locale.CHINA).format(new Date()));
        }
    }


    /**
     * Before any data has arrived the base error view is used; after that a toast keeps the
     * existing list visible.
     */
    @Override
    public void showFailedError(String info) {
        if (subjects == null) {
            super.showFailedError(info);
        } else {
            showToast(info);
        }
        loadDataOnce();
        hideProgress();
    }


    /**
     * The base loading view is shown only before the first data, so later refreshes do not cover
     * the list.
     */
    @Override
    public void showLoading() {
        if (subjects == null) {
            super.showLoading();
        }
    }


    /**
     * Example: page 2 with fewer items than count requests page 3; when the list is already full,
     * the indicators are simply stopped.
     */
    @Override
    public void onLoadMore() {
        if (subjects.size() >= count) {
            loadDataOnce();
        } else {
            subjectPresenter.loadSubjects(keyword, page + 1);
        }
    }


    /**
     * Pending requests are cancelled before the base teardown, so no callback reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (subjectPresenter != null) {
            subjectPresenter.cancelRequests();
        }
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Bundle bundle = null;
        // 列表前两项为刷新头和搜索头
        position = position - 2;
        // Example: tapping position 2 opens subjects[0]; positions 0 and 1 are the headers and
        // open nothing.
        if (position >= 0) {
            // A non-empty web link opens WebViewActivity with a WebInfoEntity of type "0";
            // otherwise the whole subject is passed under "data" to SubjectDetailActivity.
            if (!StringUtils.isEmpty(subjects.get(position).getWebLink())) {
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setUrl(subjects.get(position).getWebLink());
                webInfo.setTitle(subjects.get(position).getTitle());
                webInfo.setId(subjects.get(position).getId());
                webInfo.setType("0");
                bundle = new Bundle();
                bundle.putSerializable("webinfo", webInfo);
                openActivityWithBundle(WebViewActivity.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putSerializable("data", subjects.get(position));
                openActivityWithBundle(SubjectDetailActivity.class, bundle);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }


    /**
     * Inflates the search header, hides both banner containers, adds the header to the list, then
     * wires the clear button, the search button and the keyboard search action.
     */
    @Override
    public void createHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_articlelist_header, null);
        bannerContainer = headerView.findViewById(R.id.fm_banner);
        xpicBannerContainer = headerView.findViewById(R.id.fm_banner_xpic);
        xpicBanner = (XpicBanner) headerView.findViewById(R.id.banner_xpic);
        imageBanner = (ImageBanner) headerView.findViewById(R.id.banner);
        xpicBannerContainer.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.GONE);

        lv.addHeaderView(headerView);

        clearButton = headerView.findViewById(R.id.rl_del);
        // searchEditText is assigned further down this method; the listener reads it only when
        // clicked, after this method has finished.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing the text also triggers afterTextChanged, which hides the clear button.
                searchEditText.setText("");
                keyword = "";
                onRefresh();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        searchFilterLayout = (LinearLayout) headerView.findViewById(R.id.ln_searchfilter);
        searchFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Both branches set keyword before calling onRefresh, so the new request already
                // uses it; the keyboard is hidden only when there is text.
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    keyword = "";
                    onRefresh();
                } else {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    keyword = searchEditText.getText().toString();
                    onRefresh();
                }
                showProgress();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        searchEditText = (EditText) headerView.findViewById(R.id.et_search);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear button's space in the layout, so the search row does
                // not shift as the user types.
                if (StringUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    keyword = searchEditText.getText().toString();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected String getPageKey() {
        return pageKey;
    }

    /**
     * Example: channelId "12" and pageType "a" give "12_a"; an empty pageType gives just "12".
     */
    @Override
    protected String getTrackName() {
        if (!StringUtils.isEmpty(pageType)) {
            return channelId + "_" + pageType;
        } else {
            return channelId;
        }
    }

    @Override
    protected String getBreedId2() {
        return breedId;
    }

    /**
     * Returns the subType field inherited from BaseFragment, which this class never sets.
     */
    @Override
    protected String getSubType() {
        return subType;
    }
}
