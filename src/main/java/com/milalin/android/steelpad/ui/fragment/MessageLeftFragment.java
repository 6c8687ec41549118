/*
 * Shows the signed-in user's SMS subscriptions as an always-expanded grouped list, with an
 * optional advert banner as the list header. When the fragment loads, is refreshed by swipe or
 * becomes visible, it asks the presenter for the list. A successful list callback then triggers
 * the banner request, so the banner follows the list. The field smsList is null until a list
 * arrives and after a response without one. That null state decides whether loading and errors use
 * the full-page base behaviour or only a toast. An event-bus subscription re-requests the list
 * when a message event arrives and unread packs exist.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBMessageEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;
import com.milalin.android.steelpad.presenter.SubscriptionPresenter;
import com.milalin.android.steelpad.presenter.MessageLeftPresenter;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.ui.adapter.MessageLeftListAdapter;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IMessageLeftView;
import com.milalin.android.steelpad.ui.viewinterface.IMessageViewNotice;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息订阅
 */
@NBSInstrumented
public class MessageLeftFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IMessageLeftView, IMessageViewNotice
{
    /**
     * Any request type other than 0 falls to the default branch of requestData, so this value only
     * needs to differ from REQUEST_ALL.
     */
    private static final int REQUEST_ALL = 0; //刷新订阅列表
    private static final int REQUEST_SECONDARY = 2; //刷新banner

    @BindView(R.id.lv)
    ExpandableListView lv;
    @BindView(R.id.swipefreshlayout)
    SwipeRefreshLayout swipefreshlayout;
    @BindView(R.id.tv_nopermission)
    TextView tvNopermission;
    @BindView(R.id.btn_nopermission)
    Button btnNopermission;
    @BindView(R.id.rl_nopermission)
    RelativeLayout rlNopermission;

    /**
     * Declared as SubscriptionPresenter but always created in initViews as a MessageLeftPresenter.
     * The list adapter gets it too, so unsubscribe actions from rows go through the same
     * presenter.
     */
    private SubscriptionPresenter presenter;
    private MessageLeftListAdapter listAdapter;
    private List<GetSubscriptionSmsEntity.SmsBean> smsList;
    private View bannerContainer;
    private View bannerHeaderView;
    private ImageBanner imageBanner;

    /**
     * Builds the fragment with an empty arguments bundle; readArguments accordingly reads nothing.
     */
    public static MessageLeftFragment loadDataOnce() {
        Bundle args = new Bundle();
        MessageLeftFragment fragment = new MessageLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * 可见时
     */
    @Override
    protected void onVisible() {

        // Same login check as initViews, repeated so the login prompt follows a sign-in or
        // sign-out that happened while the fragment was hidden.
        if (!StringUtils.isEmpty(getCurrentUserId())) {
            rlNopermission.setVisibility(View.GONE);
        } else {
            rlNopermission.setVisibility(View.VISIBLE);
            tvNopermission.setText("要登录才能看到您定制的短信哦~");
            btnNopermission.setText("立即登录");
        }
        // A list request is made on every visibility change, not only the first.
        requestData(REQUEST_ALL);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        // The swipe layout is the view handed to the base class as the loading target.
        return swipefreshlayout;
    }

    @Override
    protected void initViews() {

        if (!StringUtils.isEmpty(getCurrentUserId())) {
            rlNopermission.setVisibility(View.GONE);
        } else {
            rlNopermission.setVisibility(View.VISIBLE);
            tvNopermission.setText("要登录才能看到您定制的短信哦~");
            btnNopermission.setText("立即登录");
        }

        // The banner header is inflated and added only once, so re-running initViews does not
        // stack duplicate headers. It starts hidden and only loadBanner with a non-empty advert
        // list shows it.
        if (bannerHeaderView == null) {

            bannerHeaderView = View.inflate(context, R.layout.layout_list_banner, null);
            imageBanner = (ImageBanner) bannerHeaderView.findViewById(R.id.banner);
            bannerContainer = bannerHeaderView.findViewById(R.id.fm_banner);
            bannerContainer.setVisibility(View.GONE);
            lv.addHeaderView(bannerHeaderView);
        }

        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        swipefreshlayout.requestDisallowInterceptTouchEvent(true);

        if (presenter == null) {
            presenter = new MessageLeftPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_left;
    }

    /**
     * requestData 刷新数据
     *
     * @param requestType
     */
    @Override
    public void requestData(int requestType) {
        switch (requestType) {
            case REQUEST_ALL:
                // Signed-out users send no request, so the list keeps whatever it showed before.
                if (!StringUtils.isEmpty(getCurrentUserId())) {
                    presenter.loadSubscribers(); //加载订阅列表
                }
                break;
            default:
                // Banner requests always pass the same fixed arguments.
                presenter.fetchBanner("7", "");
        }
    }

    /**
     * 是否存在未读消息
     *
     * @param list
     * @return
     */
    public boolean hasNoticePacks(List<GetSubscriptionSmsEntity.SmsBean> list) {
        // Stops at the first pack whose isNotice is "1". For example, groups [A: packs "0","0"],
        // [B: packs "0","1"] return true at B's second pack, and an empty list returns false.
        for (GetSubscriptionSmsEntity.SmsBean smsBean : list) {
            for (GetSubscriptionSmsEntity.SmsBean.PacksBean packBean : smsBean.getPacks()) {
                if (packBean.getIsNotice().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void loadSubscriberList(GetSubscriptionSmsEntity response) {

        //数据显示
        onFirstHidden();
        hideProgress();
        // Assigned before the null check, so a response without a list resets smsList to null and
        // later errors fall back to the full-page error.
        smsList = response.getSms();
        if (response.getSms() == null) {
            showToast("数据获取异常，请稍后再试！");
        } else {
            //编辑列表
            if (listAdapter == null) {
                // The adapter is created once and later fed new data through setData, which keeps
                // the header and scroll state of the same ExpandableListView.
                listAdapter = new MessageLeftListAdapter(context, smsList, presenter);
                if (lv != null) {
                    lv.setAdapter(listAdapter);
                }
            } else {
                listAdapter.setData(smsList, presenter);
            }

            // Every group is expanded after each load, so the list never shows collapsed groups.
            for (int i = 0; i < smsList.size(); i++) {
                if (lv != null) {
                    lv.expandGroup(i);
                }
            }

            //加载banner数据
            requestData(REQUEST_SECONDARY);
        }
    }

    /**
     * 全部已读事件
     *
     * @param messageEntity
     */
    @Subscribe
    public void onEBMessageEvent(EBMessageEntity messageEntity) {

        //未读全部已读
        if (this.smsList != null) {
            if (hasNoticePacks(smsList)) {
                requestData(REQUEST_ALL);
                showToast("所有未读消息被已读");
            } else {
                showToast("当前不存在未读消息");
            }
        }
    }

    @Override
    public void onRefresh() {
        requestData(REQUEST_ALL);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second registration when onStart runs again after the fragment was
        // stopped. Registration lasts until onDestroy, so events also arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Pending requests are cancelled so their callbacks do not reach a fragment whose views
        // are gone.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    public void onFirstHidden() {
        if (swipefreshlayout != null) {
            // Posted to the view's queue so the spinner stops after any pending layout work. The
            // null check is repeated inside because the views may be unbound by the time the
            // runnable runs.
            swipefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    if (swipefreshlayout != null) {
                        swipefreshlayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void showFailedError(String errorContent) {
        // Before any list exists the base class shows its error page; once a list is on screen the
        // error is only toasted so the old data stays visible.
        if (smsList == null) {
            super.showFailedError(errorContent);
        } else {
            //list加载异常
            showToast(errorContent);
        }
        hideProgress();
        onFirstHidden();
    }

    @Override
    public void showLoading() {
        // The base loading display appears only for the first load; later refreshes rely on the
        // swipe spinner.
        if (smsList == null) {
            super.showLoading();
        }
    }

    @Override
    public void loadBanner(GetAdvEntity getAdvResponse) {

        // A null or empty advert list stops scrolling and hides the header instead of showing an
        // empty banner.
        if (getAdvResponse.getAdv() == null || getAdvResponse.getAdv().size() == 0) {

            if (imageBanner != null) {
                imageBanner.stopScroll();
                bannerContainer.setVisibility(View.GONE);
            }
            return;
        }

        bannerContainer.setVisibility(View.VISIBLE);

        imageBanner
                .setHolderCreator(BannerHolderCreator.class)
                .setSource(getAdvResponse.getAdv())
                .setIndicator(BannerIndicator.class)
                .startScroll();
    }

    @Override
    public void unSubSuccess() {
        showToast("退订短信成功！");
        // Reloads the list so the removed subscription disappears.
        requestData(REQUEST_ALL);
    }

    @OnClick({R.id.tv_nopermission, R.id.btn_nopermission})
    public void onClick(View view) {
        // The click-trace enter and exit calls wrap the whole handler so each click is recorded as
        // one event.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Only the button opens login; taps on the prompt text are bound but do nothing.
            case R.id.btn_nopermission:
                openActivity(LoginActivity.class);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }
}
