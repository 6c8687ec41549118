/*
 * Shows a paged list of replies loaded through a topic-page presenter, with pull-to-refresh and
 * pull-up load-more on the list view. A refresh or a reply-created event resets the page to 1 and
 * requests it. Load-more asks for the page after the last one received. Each response replaces the
 * shared reply list when its page is "1" and extends it otherwise. The reply list stays null until
 * the first response, and the loading and error handlers use that to tell the first load from
 * later ones. Each successful response is also re-posted on the default event bus as a notice
 * event.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.bean.NoticeEvent;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.bean.QueryTopicPageEntity;
import com.milalin.android.steelpad.presenter.TopicPagePresenter;
import com.milalin.android.steelpad.presenter.TopicPagePresenterImpl;
import com.milalin.android.steelpad.ui.adapter.ReplyAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IQueryTopicPageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class ReplyFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IQueryTopicPageView {
    @BindView(R.id.lv)
    XListView lv;

    /**
     * Last page number the server reported. Refresh resets it to 1, and load-more requests one
     * past it without changing it until the response arrives.
     */
    private int currentPage = 1;
    /**
     * Total reply count from the last response; load-more is disabled once the held list reaches
     * it.
     */
    private int totalCount = 1;
    private static final int DEFAULT_FLAG = 0;
    private TopicPagePresenter presenter;
    private ReplyAdapter adapter;
    private List<QueryTopicPageEntity.ReplysBean> replys;
    private ArticlesEntity articleEntity;
    private PriceEntity priceEntity;

    public static ReplyFragment newInstance() {
        Bundle args = new Bundle();
        ReplyFragment fragment = new ReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        requestData(DEFAULT_FLAG);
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

    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = new TopicPagePresenterImpl(this);
        }
        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply;
    }

    @Override
    public void requestData(int flag) {
        // The flag is ignored, and the page is sent as a decimal string, so page 1 goes out as
        // "1".
        presenter.queryTopicPage(currentPage + "");
    }

    @Override
    public void queryTopicPage(QueryTopicPageEntity entity) {
        hideProgress();
        onFirstHidden();
        String sysNotice = entity.getSysNotice(); // 系统消息
        String newsNotice = entity.getNewsNotice();
        // Count and page arrive as strings, so a non-numeric value throws NumberFormatException
        // before the list is touched.
        totalCount = Integer.parseInt(entity.getCount());
        currentPage = Integer.parseInt(entity.getPage());
        if (adapter == null) {
            replys = entity.getReplys();
            adapter = new ReplyAdapter(context, replys);
            lv.setAdapter(adapter);
        } else {
            // A page "1" response, from a refresh or a reply event, replaces the list; any other
            // page is appended to the held list.
            if (entity.getPage().equals("1")) {
                replys = entity.getReplys();
                adapter.setReplies(replys);
            } else {
                replys.addAll(entity.getReplys());
                adapter.setReplies(replys);
            }
        }
        // Example: with 10 replies held, a page "2" response of 10 more and a count of "25" gives
        // 20 replies, which is below 25, so load-more stays enabled.
        if (replys.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        if (replys.size() == 0) {
            showEmpty();
        }
        // 发送通知事件
        EventBus.getDefault().post(new NoticeEvent(sysNotice, newsNotice));
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestData(DEFAULT_FLAG);
    }

    @Override
    public void onLoadMore() {
        if (replys.size() >= totalCount) {
            onFirstHidden();
            return;
        }
        // Requests the page after currentPage, e.g. page 3 when page 2 was the last received;
        // currentPage only advances when queryTopicPage parses the response.
        presenter.queryTopicPage((currentPage + 1) + "");
    }

    private void onFirstHidden() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            String dateStr = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
            lv.setRefreshTime(dateStr);
        }
    }

    @Override
    public void showLoading() {
        // 尚无数据时才显示加载状态
        if (replys == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String message) {
        if (replys == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
        onFirstHidden();
        hideProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Subscribe
    public void onCreateReplyEvent(CreateReplyEntity entity) {
        currentPage = 1;
        requestData(DEFAULT_FLAG);
    }
}
