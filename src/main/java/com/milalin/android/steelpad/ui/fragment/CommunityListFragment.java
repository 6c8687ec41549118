/*
 * Shows a paged list of community threads, optionally filtered by the digest argument, with
 * pull-to-refresh and pull-to-load-more driven by XListView and a presenter. Responses arrive in
 * loadListData, which updates totalCount and currentPage from the server strings. It replaces the
 * list on page one, appends otherwise, and enables load-more only while fewer threads than the
 * total are held. When no digest is set, a header with a hot-threads list is added and filled once
 * through loadHotListData. Vertical swipes on the list are reported to an optional ScrollListener.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.bean.EBE.EBScrollEntity;
import com.milalin.android.steelpad.bean.QueryBbsThreadPageEntity;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;
import com.milalin.android.steelpad.presenter.CommunityListPresenter;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.ui.adapter.CommunityListAdapter;
import com.milalin.android.steelpad.ui.adapter.HotsBbsListAdapter;
import com.milalin.android.steelpad.ui.view.NonScrollListView;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityListView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description: 社区主页，帖子首页Fragment
 */
@NBSInstrumented
public class CommunityListFragment extends BaseFragment implements View.OnTouchListener, AdapterView.OnItemClickListener, XListView.XListViewListener, ICommunityListView {

    @BindView(R.id.lv)
    XListView lv;
    private static final int TYPE_BBS = 0;
    private static final int TYPE_HOT = 1;
    private View headerView = null;
    private NonScrollListView hotListView;
    private CommunityListAdapter adapter;
    private HotsBbsListAdapter hotAdapter;
    private CommunityListPresenter presenter;
    /**
     * Both start at 1 and are overwritten from each response's count and page strings; a string
     * that fails to parse keeps the previous value.
     */
    private int totalCount = 1;
    private int currentPage = 1;
    /**
     * Y position of the last ACTION_DOWN, compared against the ACTION_UP position.
     */
    private float touchStartY = 0;
    private ScrollListener scrollListener;
    private String digest="";
    /**
     * Stays null until the first list response, so showLoading and showFailedError use null to
     * mean nothing has been shown yet.
     */
    private List<BbsThreadsEntity>threads;
    private List<QueryHotBbsThreadPageEntity.HotBbsThreadsEntity>hotThreads;
    public static CommunityListFragment newInstance(String dg) {
        Bundle bundle = new Bundle();
        bundle.putString("digest",dg);
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            // A missing key gives an empty digest, which means no filter and a hot-threads header.
            digest=args.getString("digest", "");
        }
    }

    @Override
    protected void loadData() {
        requestData(TYPE_BBS);
    }

    @Override
    protected void onVisible() {
        onRefresh();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communityhomeleft;
    }

    @Override
    protected void initViews() {
        lv.setPullLoadEnable(true);
        lv.setPullRefreshEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnTouchListener(this);
        // the hot threads header is only shown when no digest filter is set
        if (headerView == null&& StringUtils.isEmpty(digest)) {
            // Inflated without a parent so it can be passed to addHeaderView; hotListView exists
            // only when this header does.
            headerView = View.inflate(context, R.layout.layout_hotnote, null);
            hotListView = (NonScrollListView) headerView.findViewById(R.id.lv_hot);
            hotListView.setOnItemClickListener(this);
            lv.addHeaderView(headerView);
        }
        if (presenter==null)presenter=new CommunityListPresenter(this);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action=event.getAction();
        float y=event.getY();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                touchStartY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (scrollListener != null) {
                    // Only moves longer than 8 pixels count: pressing at 100 and lifting at 120
                    // reports true, lifting at 80 reports false, and lifting at 105 reports
                    // nothing.
                    if (y > touchStartY && Math.abs(y - touchStartY) > 8) {
                        scrollListener.onScroll(new EBScrollEntity(true));
                    } else if (y < touchStartY && Math.abs(y - touchStartY) > 8) {
                        scrollListener.onScroll(new EBScrollEntity(false));
                    }
                }
                break;
        }
        // Returning false leaves the event to the list, so scrolling and item clicks still work.
        return false;
    }

    @Override
    public void requestData(int type) {
        switch (type)
        {
            case TYPE_BBS:
                // Uses currentPage, which holds the page number of the last response.
                presenter.loadThreadList("", digest, currentPage);
                break;
            case TYPE_HOT:
                // Hot threads are fetched only without a digest and only until a response has
                // stored them, so later page-one loads skip the request.
                if (StringUtils.isEmpty(digest)&&hotThreads == null){
                    presenter.loadHotThreadList();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1, and loadListData then replaces the list instead of
        // appending.
        presenter.loadThreadList("",digest,1);
    }

    @Override
    public void onLoadMore() {
        // When the held threads reach totalCount, only the spinners are stopped; otherwise the
        // next page is requested, so currentPage 2 asks for page 3.
        if (threads.size() >= totalCount) {
            loadDataOnce();
        }else {
            presenter.loadThreadList("",digest,currentPage+1);
        }
    }

    /**
     * Ends both the refresh and load-more animations and sets the refresh time label from the
     * current time; runs after every list response and error.
     */
    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.CHINA);
            lv.setRefreshTime(dateFormat.format(new Date()));
        }
    }

    @Override
    public void loadListData(QueryBbsThreadPageEntity entity) {
        // Spinners stop before the null check, so a null response still ends them.
        loadDataOnce();
        if (null!=entity)
        {
            try {
                totalCount=Integer.parseInt(entity.getCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                currentPage=Integer.parseInt(entity.getPage());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A missing adapter marks the first response: its list becomes the adapter's data, and
            // the hot threads are requested once it is in place.
            if (adapter == null) {
                threads = entity.getBbsThreads();
                adapter = new CommunityListAdapter(context, threads);
                lv.setAdapter(adapter);
                requestData(TYPE_HOT);
            } else {
                // Page "1" means a refresh, so the list is replaced and the hot request retried;
                // any other page is appended to the held list.
                if (entity.getPage().equals("1"))
                {
                    threads = entity.getBbsThreads();
                    requestData(TYPE_HOT);
                }
                else {
                    threads.addAll(entity.getBbsThreads());
                }
                adapter.setThreads(threads);
            }
            // With totalCount 30, holding 30 threads disables load-more and holding 20 keeps it
            // on.
            if (threads.size() >= totalCount) {
                lv.setPullLoadEnable(false);
            } else {
                lv.setPullLoadEnable(true);
            }
            // An empty result switches the fragment to its empty state.
            if (threads.size() == 0){
                showEmpty();
            }
        }
    }

    @Override
    public void loadHotListData(QueryHotBbsThreadPageEntity entity) {
        if (null!=entity)
        {
            // Storing a non-null list here makes later TYPE_HOT requests skip the call.
            hotThreads = entity.getHotBbsThreads();
            if (hotAdapter == null) {
                hotAdapter = new HotsBbsListAdapter(context, hotThreads);
                hotListView.setAdapter(hotAdapter);
            } else {
                hotAdapter.setThreads(hotThreads);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        switch (adapterView.getId()) {
            case R.id.lv:
                Bundle bundle = new Bundle();
                // positions are shifted by the list header, plus the hot threads header when present
                if (digest.contains("1"))
                {
                    bundle.putString("threadId", this.threads.get(i-1).getId());
                }else {
                    bundle.putString("threadId", this.threads.get(i-2).getId());
                }
                openActivityWithBundle(CommunitypagedetailActivity.class, bundle);
                break;
            // The hot list has no header, so its position indexes hotThreads directly.
            case R.id.lv_hot:
                bundle = new Bundle();
                bundle.putString("threadId", hotThreads.get(i).getId());
                openActivityWithBundle(CommunitypagedetailActivity.class, bundle);
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void showLoading() {
        // The full loading view appears only before the first data arrives; later loads rely on
        // the list's own spinners.
        if (threads==null) super.showLoading();
    }

    @Override
    public void showFailedError(String errorMsg) {
        // Before any data arrives, the error replaces the content; afterwards it appears as a
        // toast over the existing list. Spinners are stopped either way.
        if (threads==null) super.showFailedError(errorMsg);else showToast(errorMsg);
        loadDataOnce();
    }

    @Override
    public void onDestroy(){
        // The presenter is cancelled both here and in onDestroyView, so cancel may run twice.
        if (null != presenter)presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView(){
        if (null != presenter)presenter.cancel();
        super.onDestroyView();
    }

    /**
     * Receives the swipe direction from onTouch: true when the finger moved down the screen by
     * more than 8 pixels, false when it moved up.
     */
    public interface ScrollListener {
        void onScroll(EBScrollEntity entity);
    }
}
