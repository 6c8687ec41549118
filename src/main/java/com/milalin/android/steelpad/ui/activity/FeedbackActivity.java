/*
 * Shows a feedback conversation list with a banner header that starts hidden, and opens an image
 * viewer when a feed with an image is tapped. When imageSelectEnabled is true, each onResume asks
 * the presenter for feeds. loadFeeds then refreshes the adapter, rebuilds localMediaList, and only
 * after that requests the banner, so the banner always follows the feeds. SelectImageEntity events
 * that arrive through EventBus change imageSelectEnabled. The bus registration is made in onStart
 * and removed in onDestroy. The tv_feedback button opens SuggestBackActivity with the four saved
 * strings.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.SelectImageEntity;
import com.milalin.android.steelpad.bean.getFeedsEntity;
import com.milalin.android.steelpad.presenter.FeedsContract;
import com.milalin.android.steelpad.presenter.FeedsPresenter;
import com.milalin.android.steelpad.ui.adapter.FeedsAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.imageselect.model.LocalMedia;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IGetFeedsView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 意见反馈
 */
@NBSInstrumented
public class FeedbackActivity extends BaseActivity implements IGetFeedsView, TraceFieldInterface {
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    private View headerView;
    private ImageBanner headerBanner;
    private View bannerContainer;
    /**
     * These are the action codes for requestData. TYPE_TEXT fetches feeds, and any other value
     * fetches the banner.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * Stays null until the first loadFeeds. showLoading, showFailedError and the item listener
     * treat null as nothing loaded yet.
     */
    List<getFeedsEntity.FeedsBean> feeds;
    private FeedsAdapter feedAdapter;
    private FeedsContract presenter;

    /**
     * These are read only from savedInstanceState. On a first launch they stay null, and those
     * nulls are put into the bundle for SuggestBackActivity.
     */
    private String objectType;
    private String contentType;
    private String channelId;
    private String objectId;

    /**
     * Image paths of the feeds that have images, in feed order. The list is rebuilt on every
     * loadFeeds and passed whole to the image viewer.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            objectType = savedInstanceState.getString("objectType");
            contentType = savedInstanceState.getString("contentType");
            channelId = savedInstanceState.getString("channelId");
            objectId = savedInstanceState.getString("objectId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    /**
     * Keeps its value between calls, so findMediaIndex returns the last match it found when the
     * current search finds nothing.
     */
    private int selectedIndex = 0;
    private boolean imageSelectEnabled = true;  //返回页面时是否重新加载数据

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on the first show and on every return to the screen. Reloading stops only
        // after a SelectImageEntity event sets the flag to false.
        if (imageSelectEnabled) requestData(TYPE_TEXT);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("意见反馈");
        rlS.setVisibility(View.GONE);
        // Pull refresh and pull load are off, so the list is refreshed only through onResume.
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(false);

        // The null check keeps a repeated initViews from adding a second header. The banner stays
        // hidden until loadBanner receives ads.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.layout_list_banner, null);
            headerBanner = (ImageBanner) headerView.findViewById(R.id.banner);
            bannerContainer = headerView.findViewById(R.id.fm_banner);
            bannerContainer.setVisibility(View.GONE);
            lv.addHeaderView(headerView);
        }


        // requestData uses presenter, so this line must have run before any request is made.
        if (presenter == null) {
            presenter = new FeedsPresenter(this);
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // the list has two header rows before the first feed
                if (feeds == null || position < 2 || position - 2 >= feeds.size()
                        || StringUtils.isEmpty(feeds.get(position - 2).getImage())) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("imagelist", (Serializable) localMediaList);
                // The whole media list is sent, and the position is translated from a feed index
                // to an index in that list.
                bundle.putInt("position", findMediaIndex(position - 2));
                openActivity(ImageselctActivity.class, bundle);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    /**
     * Scans every media path, and the last one equal to the feed's image wins. For example, if
     * feeds[4] has image b and the media list is [a, b, c], the result is 1. If nothing matches,
     * the previous selectedIndex (initially 0) comes back. The feed at position must be non-null
     * and have an image.
     */
    public int findMediaIndex(int position) {
        for (int i = 0; i < localMediaList.size(); i++) {
            if (feeds.get(position).getImage().equals(localMediaList.get(i).getPath())) {
                selectedIndex = i;
            }
        }

        return selectedIndex;
    }

    @Override
    protected void onDestroy() {

        // Stops the presenter's pending requests before the activity is torn down.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        super.onDestroy();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType networkType) {

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void requestData(int action) {
        // TYPE_TEXT loads the feed list, and every other value asks for the banner with these
        // fixed arguments.
        if (action == TYPE_TEXT) {
            presenter.getFeeds();
        } else {
            presenter.getBanner("3", "");
        }
    }

    @Override
    public void showFailedError(String e) {

        // Before the first load, the base class's error display is used. After that, only a toast
        // appears, so the list already shown stays visible.
        if (feeds == null) {
            super.showFailedError(e);
        } else {
            showToast(e);
        }
    }

    @Override
    public void showLoading() {
        // The loading display appears only for the first load. Later reloads from onResume run
        // without it.
        if (feeds == null) {
            super.showLoading();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_s, R.id.rl_f, R.id.tv_feedback})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // rl_s does nothing. tv_title is also listed in @OnClick but has no case, so tapping
            // it has no effect.
            case R.id.rl_s:
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.tv_feedback:
                Bundle bundle = new Bundle();
                bundle.putString("contentType", contentType);
                bundle.putString("objectType", objectType);
                bundle.putString("objectId", objectId);
                bundle.putString("channelId", channelId);
                openActivity(SuggestBackActivity.class, bundle);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void loadFeeds(getFeedsEntity obj) {
        // The list is replaced as a whole, and the adapter receives the new reference on both the
        // first and later loads.
        feeds = obj.getFeeds();

        if (feedAdapter == null) {
            feedAdapter = new FeedsAdapter(feeds, context);
            lv.setAdapter(feedAdapter);
            // After each load the list jumps toward its end, using the adapter's count.
            lv.setSelection(feedAdapter.getCount() - 1);
        } else {
            feedAdapter.setFeeds(feeds);
            lv.setSelection(feedAdapter.getCount() - 1);
        }

        // Cleared first so media indices follow the current feeds. For example, feeds [text, a,
        // text, b] give [a, b].
        localMediaList.clear();
        for (int i = 0; i < feeds.size(); i++) {
            if (!StringUtils.isEmpty(feeds.get(i).getImage())) {
                localMediaList.add(new LocalMedia(feeds.get(i).getImage()));
            }
        }

        // The banner is requested after every feed load, so it refreshes as often as the feeds do.
        requestData(TYPE_IMAGE);
    }

    @Override
    public void loadBanner(GetAdvEntity obj) {
        // A null or empty ad list stops the banner's scrolling and hides its container.
        if (obj.getAdv() == null || obj.getAdv().size() == 0) {
            if (headerBanner != null) {
                headerBanner.stopScroll();
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            // The holder creator, source and indicator are set before startScroll begins the
            // rotation.
            bannerContainer.setVisibility(View.VISIBLE);
            headerBanner
                    .setHolderCreator(BannerHolderCreator.class)
                    .setSource(obj.getAdv())
                    .setIndicator(BannerIndicator.class)
                    .startScroll();
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();

        // The check keeps repeated onStart calls from registering twice. Unregistering happens
        // only in onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context);
        }
    }

    @Subscribe
    public void onSelectImageEvent(SelectImageEntity event) {
        // A false value makes the next onResume skip the reload, and a true value turns reloading
        // back on.
        imageSelectEnabled = event.isImageselect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
