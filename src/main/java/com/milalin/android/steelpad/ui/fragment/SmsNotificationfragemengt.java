/*
 * Shows a paged list of push messages of one type, passed in as an argument and loaded through a
 * push-message presenter with pull-to-refresh and pull-up load-more. Refresh resets the page to 1,
 * and load-more asks for the page after the last one received. Each response replaces the list on
 * page "1" and appends to it otherwise, then turns load-more on or off by comparing the list size
 * with the reported total. The message list is null until the first response, and the loading and
 * error handlers use that to choose between a full-screen state and a toast. Tapping a row opens
 * it in a web view unless the type is "0".
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.QueryPushMessagesEntity;
import com.milalin.android.steelpad.presenter.PushMessagesPresenter;
import com.milalin.android.steelpad.presenter.PushMessagesPresenterImpl;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.SmsNotificationAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IQuerPushMessagesView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 短信通知
 */
@NBSInstrumented
public class SmsNotificationfragemengt extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IQuerPushMessagesView {
    @BindView(R.id.lv)
    XListView lv;

    /**
     * Message type read from the "typy" argument, sent with every query and given to the adapter.
     * It stays empty when no arguments are set.
     */
    private String messageType = "";
    private int currentPage = 1;
    private int totalCount = 1;
    private static final int DEFAULT_FLAG = 0;
    private PushMessagesPresenter presenter;
    private SmsNotificationAdapter adapter;
    private List<QueryPushMessagesEntity.PushMessages> pushMessages;

    public static SmsNotificationfragemengt newInstance(String type) {
        Bundle args = new Bundle();
        // This key must match the one readArguments reads.
        args.putString("typy", type);
        SmsNotificationfragemengt fragment = new SmsNotificationfragemengt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            messageType = arguments.getString("typy");
        }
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
            presenter = new PushMessagesPresenterImpl(this);
        }
        // 去掉分隔线
        lv.setDividerHeight(0);

        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smsnotification;
    }

    @Override
    public void requestData(int flag) {
        // The flag is ignored; the type and the current page are sent as strings.
        presenter.queryPushMessages(messageType, currentPage + "");

    }

    @Override
    public void querPushMessagesData(QueryPushMessagesEntity entity) {
        hideProgress();
        stopRefreshing();
        // Non-numeric count or page strings throw NumberFormatException here.
        totalCount = Integer.parseInt(entity.getCount());
        currentPage = Integer.parseInt(entity.getPage());
        if (adapter == null) {
            pushMessages = entity.getPushMessages();
            adapter = new SmsNotificationAdapter(context, pushMessages, messageType);
            lv.setAdapter(adapter);
        } else {
            if (entity.getPage().equals("1")) {
                pushMessages = entity.getPushMessages();
                adapter.setMessages(pushMessages);
            } else {
                pushMessages.addAll(entity.getPushMessages());
                adapter.setMessages(pushMessages);
            }
        }
        // Example: a count of "12" with 12 messages held disables pull-up loading, while 11 held
        // keeps it on.
        if (pushMessages.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        if (pushMessages.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestData(DEFAULT_FLAG);
    }

    @Override
    public void onLoadMore() {
        // When every message is already held, only the indicators are stopped and no request is
        // made.
        if (pushMessages.size() >= totalCount) {
            stopRefreshing();
            return;
        }
        presenter.queryPushMessages(messageType, (currentPage + 1) + "");
    }

    private void stopRefreshing() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            // Stamps the list header with the current month, day, hour and minute.
            String dateStr = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
            lv.setRefreshTime(dateStr);
        }
    }

    @Override
    public void showLoading() {
        // 尚无数据时才显示加载状态
        if (pushMessages == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String message) {
        // A failure before any data arrives shows the base fragment's error state; once data
        // exists, the list is kept and only a toast is shown.
        if (pushMessages == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
        stopRefreshing();
        hideProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Rows of type "0" are not opened, and the trace exit call still runs before returning.
        if (messageType.equals("0")) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        ArticlesEntity articlesEntity = new ArticlesEntity();
        articlesEntity.setTitle("即时新闻");
        articlesEntity.setType("13");
        articlesEntity.setChannelName("消息通知-即时新闻");
        // List positions are one ahead of message indexes, so position 1 maps to pushMessages
        // index 0.
        articlesEntity.setUrl(pushMessages.get(position - 1).getUrl());
        articlesEntity.setShareUrl(pushMessages.get(position - 1).getShareUrl());
        articlesEntity.setId(pushMessages.get(position - 1).getId());
        // The article's menu is hidden when the message carries no article id.
        if (StringUtils.isEmpty(pushMessages.get(position - 1).getArticleId())) {
            articlesEntity.setHideMenu(true);
        } else {
            articlesEntity.setHideMenu(false);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("article", articlesEntity);
        openActivityWithBundle(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }
}
