/*
 * Shows one forum thread: a header with the author, title, body and pictures, followed by a paged
 * list of replies under pull-to-refresh. initViews builds the header and presenter and asks for
 * page 1. The presenter answers through loadListData or showFailedError, which keep currentPage,
 * loadedPage, totalPages and isFirstLoad in step, so scrolling to the bottom asks for the next
 * page only when none is pending. Pull-to-refresh and two event-bus events set isFirstLoad again
 * and reload from page 1, replacing the list. The bottom bar opens share and reply dialogs and
 * toggles the favorite through the presenter, using the thread held in threadDetail.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.EBE.EBRfreshEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageByTidEntity;
import com.milalin.android.steelpad.presenter.ICommunityPageDetailPresenter;
import com.milalin.android.steelpad.presenter.CommunityPageDetailPresenter;
import com.milalin.android.steelpad.ui.adapter.CommunityPageDetailListAdapter;
import com.milalin.android.steelpad.ui.adapter.ThreadPageImgListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.ReplyDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.NonScrollListView;
import com.milalin.android.steelpad.ui.view.imageselect.model.LocalMedia;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityPageDetailView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for CommunityPageDetailPresenter and as the reply listener of its row adapter,
 * so every network result comes back through the ICommunityPageDetailView methods below.
 */
@NBSInstrumented
public class CommunitypagedetailActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CommunityPageDetailListAdapter.ReplyListener, ICommunityPageDetailView {

    /**
     * The only mode requestData handles; any other value passed to it does nothing.
     */
    private static final int INITIAL_PAGE = 0;
    /**
     * Type code passed to addFavorite when the thread itself is favorited.
     */
    private static final String FAVORITE_TYPE_THREAD = "4";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.swipefreshlayout)
    SwipeRefreshLayout swipefreshlayout;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Inflated once in initViews and added as the list's first row, so list positions and getCount
     * include it.
     */
    private View headerView = null;
    private CircleImageview headImage;
    private ImageView levelIcon;
    private TextView nameText;
    private TextView timeText;
    private TextView pageTitleText;
    private TextView contentText;
    private NonScrollListView imageListView;
    private ThreadPageImgListAdapter threadImageAdapter;
    private CommunityPageDetailListAdapter replyListAdapter;

    private ICommunityPageDetailPresenter presenter;
    /**
     * Stays empty if the launching bundle has no threadId; it is sent unchanged with every page
     * request.
     */
    private String threadId = "";
    /**
     * currentPage is the page last requested and loadedPage the page last delivered; they differ
     * while a request is in flight.
     */
    private int currentPage = 1;
    private int loadedPage = 1;
    /**
     * Page count from the last response; it falls back to 1 when unparsable, which stops further
     * paging.
     */
    private int totalPages = 1;
    /**
     * True means the next response replaces the reply list; false means it is appended to it.
     * It turns false only once a response has been handled; until then scrolling to the bottom
     * asks for nothing, so a pending first load or refresh still replaces the list.
     */
    private boolean isFirstLoad = true;
    /**
     * Null until the first response arrives; showLoading and showFailedError use that to choose
     * the full-screen state over keeping the list visible.
     */
    private List<BbsReplysEntity> replies;
    /**
     * Latest response; while it is null the share, reply and favorite clicks do nothing.
     */
    private QueryBbsReplyPageByTidEntity threadDetail;
    /**
     * Non-empty picture URLs of the thread in order, handed whole to the image viewer and rebuilt
     * in fillHeaderData.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Last index found by findImageIndex; it is kept between calls and returned when no URL
     * matches.
     */
    private int matchedImageIndex = 0;
    /**
     * Picture list of the thread including entries with empty URLs, so its positions match the
     * rows of the header image list.
     */
    List<QueryBbsReplyPageByTidEntity.ThreadBean.PicturesBean> pictures;

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isLoginRequired() {
        // The page opens without a login; only reply and favorite check it, at click time.
        return false;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing key yields an empty id rather than null.
            threadId = arguments.getString("threadId", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communitypagedetail;
    }

    @Override
    protected View getContentView() {
        return swipefreshlayout;
    }

    @Override
    protected void initViews() {
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
        // The second toolbar button is hidden, and the first slot carries the share icon and
        // action.
        rlS.setVisibility(View.GONE);
        tvTitle.setText("帖子详情");
        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        swipefreshlayout.requestDisallowInterceptTouchEvent(true);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Fires only when scrolling stops with the last row visible; the header counts
                    // in getCount, so a short list also triggers this. Nothing is asked for until a
                    // first load or refresh has been handled; see isFirstLoad.
                    if (!isFirstLoad && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        requestData(INITIAL_PAGE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Guarded so a repeated initViews does not add the header a second time.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.layout_communitypagedetail_headerview, null);
            headImage = (CircleImageview) headerView.findViewById(R.id.iv_head);
            levelIcon = (ImageView) headerView.findViewById(R.id.iv_level);
            nameText = (TextView) headerView.findViewById(R.id.tv_name);
            timeText = (TextView) headerView.findViewById(R.id.tv_time);
            pageTitleText = (TextView) headerView.findViewById(R.id.tv_pagetitle);
            contentText = (TextView) headerView.findViewById(R.id.tv_content);
            imageListView = (NonScrollListView) headerView.findViewById(R.id.lv_img);
            imageListView.setOnItemClickListener(this);
            lv.addHeaderView(headerView);
        }
        if (presenter == null) {
            presenter = new CommunityPageDetailPresenter(this);
        }
        // isFirstLoad is still true here, so this asks for page 1.
        requestData(INITIAL_PAGE);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int mode) {
        switch (mode) {
            case INITIAL_PAGE:
                if (isFirstLoad) {
                    currentPage = 1;
                    loadedPage = 1;
                    presenter.loadReplyPage(threadId, currentPage);
                } else {
                    // A page still in flight is left to arrive; a failed page was rolled back in
                    // showFailedError, so it is asked for again instead of skipped.
                    if (currentPage != loadedPage){
                        return;
                    }
                    if (totalPages > currentPage) {
                        currentPage += 1;
                        presenter.loadReplyPage(threadId, currentPage);
                        showProgress();
                    } else {
                        // Reached once the last known page is loaded, including when totalPages
                        // fell back to 1.
                        showToast(context.getResources().getString(R.string.nomore_loading));
                    }
                }

                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.tv_title, R.id.rl_s, R.id.tv_reply, R.id.iv_collection})
    public void onClick(View view) {
        // Each return path calls the matching exit, so every enter call is paired.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                if (threadDetail != null) {
                    // Shares the thread's id, title, body and share URL, with the remaining
                    // arguments fixed.
                    ShareDialogFragment.newInstance(threadDetail.getThreadId(), threadDetail.getThread().getTitle(),
                            threadDetail.getThread().getContent(), threadDetail.getThread().getShareUrl(), "7", "", "")
                            .show(getSupportFragmentManager(), TAG);
                }
                break;
            case R.id.tv_reply:
                // On false the click ends here; checkLogin decides whether to go on.
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (threadDetail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Builds a reply target for the thread itself, with an empty reply id and the
                // thread author's name and user id; onReply instead passes the entity of a reply
                // row.
                BbsReplysEntity entity = new BbsReplysEntity();
                entity.setThreadId(threadDetail.getThreadId());
                entity.setId("");
                entity.setNikeName(threadDetail.getThread().getNikeName());
                entity.setUserId(threadDetail.getThread().getUserId());
                ReplyDialogFragment.newInstance(entity).show(getSupportFragmentManager(), "ReplyDialogFragment");
                break;
            case R.id.iv_collection:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (threadDetail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An empty favorite id means the thread is not favorited, so the click adds it;
                // otherwise it removes by that id. favoriteSuccess and removeFavoriteSuccess
                // update the id so the next click toggles the other way.
                if (StringUtils.isEmpty(threadDetail.getThread().getFavoriteId())) {
                    presenter.addFavorite(FAVORITE_TYPE_THREAD, threadDetail.getThreadId(), threadDetail.getThread().getTitle());
                } else {
                    presenter.removeFavorite(threadDetail.getThread().getFavoriteId());
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void loadListData(QueryBbsReplyPageByTidEntity entity) {
        // Every response, first page or later, replaces threadDetail, so the header is redrawn
        // from the newest page.
        threadDetail = entity;
        stopRefreshing();
        hideProgress();
        if (isFirstLoad) {
            replies = entity.getBbsReplys();
        } else {
            // Appends into the list object taken from the first page, which the adapter also
            // holds; appends are asked for only once a first page has arrived.
            replies.addAll(entity.getBbsReplys());
        }
        // Only now does the requested page count as loaded; see requestData.
        loadedPage = currentPage;
        // The response is handled, so later scrolls load more pages and append them.
        isFirstLoad = false;

        try {
            // pagenum arrives as a string; for example "3" lets scrolling request pages 2 and 3.
            totalPages = Integer.parseInt(entity.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }

        // Created once; later responses hand it the same appended list, or the new first-page list
        // after a refresh, through setData.
        if (replyListAdapter == null) {
            replyListAdapter = new CommunityPageDetailListAdapter(context, replies, entity.getThreadId());
            lv.setAdapter(replyListAdapter);
        } else {
            replyListAdapter.setData(replies, entity.getThreadId());
        }
        replyListAdapter.setReplyListener(this);
        // The favorite icon follows whether the thread carries a favorite id.
        if (StringUtils.isEmpty(entity.getThread().getFavoriteId())) {
            ivCollection.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_collection));
        } else {
            ivCollection.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.shoucang));
        }

        fillHeaderData();
        // ivLogo is hidden in showLoading and shown again once data is on screen.
        ivLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void favoriteSuccess(CreateFavoriteEntity entity) {
        showToast("收藏成功");
        // Storing the new id makes the next click on the favorite icon remove it.
        threadDetail.getThread().setFavoriteId(entity.getFavoriteId());
        ivCollection.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.shoucang));
    }

    @Override
    public void removeFavoriteSuccess() {
        showToast("取消收藏成功");
        // Clearing the id makes the next click add the favorite again.
        threadDetail.getThread().setFavoriteId("");
        ivCollection.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_collection));
    }

    private void fillHeaderData() {
        String faceIco = threadDetail.getThread().getFaceIco();
        // An empty avatar URL gets the default image; otherwise Picasso loads it with that same
        // image as placeholder and error fallback, decoded as RGB_565 to use two bytes per pixel
        // instead of four.
        if (StringUtils.isEmpty(faceIco)) {
            headImage.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
        } else {
            Picasso.with(context)
                    .load(faceIco)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.viptouxiang)
                    .error(R.drawable.viptouxiang)
                    .into(headImage);
        }

        if (threadDetail.getThread().getUserType().contains("2")){
            levelIcon.setVisibility(View.VISIBLE);
        }else {
            levelIcon.setVisibility(View.GONE);
        }
        nameText.setText(threadDetail.getThread().getNikeName());
        timeText.setText(threadDetail.getThread().getCreatedTime());
        // Body and title are parsed as HTML rather than shown as raw markup.
        contentText.setText(HtmlUtils.fromHtml(threadDetail.getThread().getContent()));
        pageTitleText.setText(HtmlUtils.fromHtml(threadDetail.getThread().getTitle()));
        pictures = threadDetail.getThread().getPictures();
        // If pictures is null, the previous images and mediaList stay as they were.
        if (pictures != null) {
            mediaList.clear();
            for (int i = 0;i<pictures.size();i++) {
                // Empty URLs are left out of mediaList but kept in pictures, which is why
                // findImageIndex maps positions by URL rather than by index.
                if (!StringUtils.isEmpty(pictures.get(i).getUrl())) {
                    mediaList.add(new LocalMedia(pictures.get(i).getUrl()));
                }
            }
            if (threadImageAdapter == null) {
                threadImageAdapter = new ThreadPageImgListAdapter(context, pictures);
                imageListView.setAdapter(threadImageAdapter);
            } else {
                threadImageAdapter.setPictures(pictures);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Setting isFirstLoad makes requestData reset both counters and makes loadListData replace
        // the list when page 1 arrives; the event subscribers below reuse this path.
        isFirstLoad = true;
        requestData(INITIAL_PAGE);
    }

    @Override
    public void showFailedError(String e) {
        // Before any data has loaded the base error state is shown; after that a toast keeps the
        // list on screen. Rolling currentPage back to loadedPage means that after a failed page 2
        // the next bottom scroll asks for page 2 again.
        if (replies == null) {
            super.showFailedError(e);
        } else {
            showToast(e);
        }
        currentPage = loadedPage;
        hideProgress();
        stopRefreshing();
    }

    @Override
    public void showLoading() {
        if (ivLogo != null){
            ivLogo.setVisibility(View.GONE);
        }
        // The base loading state is used only before the first page arrives, so refreshes and
        // later pages keep the list visible.
        if (replies == null) {
            super.showLoading();
        }

    }

    /**
     * Posted to the layout's queue so the spinner is stopped on a later pass of the UI thread;
     * null-checked because unbind clears the bound field.
     */
    public void stopRefreshing() {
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
    public void onReply(BbsReplysEntity entity) {
        // Called by the reply adapter for a reply row; the entity it passes becomes the reply
        // target.
        ReplyDialogFragment.newInstance(entity).show(getSupportFragmentManager(), "ReplyDialogFragment");
    }

    /*
    * 事件总线
    * */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // onStart runs on every return to the foreground, so registration happens only when not
        // yet registered; it is undone in onDestroy, not onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshEvent(EBRfreshEntity ebRfreshEntity) {
        // Any EBRfreshEntity event reloads the thread from page 1.
        onRefresh();
    }

    @Subscribe
    public void onRefreshMainEvent(EBRefreshMainEntity ebRefreshEntity) {
        // Only events whose type equals the first entry of AppConstants.REFRESH_TYPES reload; all
        // others are ignored.
        if (ebRefreshEntity.getType().equals(AppConstants.REFRESH_TYPES[0])) {
            onRefresh();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view,position,this);
        // position indexes pictures, the unfiltered list behind the image rows, so rows with empty
        // URLs open nothing. Otherwise the whole mediaList and the clicked URL's index within it
        // go to ImageselctActivity.
        if (StringUtils.isEmpty(pictures.get(position).getUrl())) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("imagelist", (Serializable) mediaList);
        bundle.putInt("position", findImageIndex(position));
        openActivity(ImageselctActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Scans all of mediaList and keeps the last index whose path equals the URL at position.
     * Example: pictures [a, "", b] gives mediaList [a, b], so position 2 (b) maps to index 1.
     */
    public int findImageIndex(int position) {
        for (int i = 0;i<mediaList.size();i++) {
            if (pictures.get(position).getUrl().equals(mediaList.get(i).getPath())) {
                matchedImageIndex = i;
            }
        }
        return matchedImageIndex;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the share library after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data) ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts with the class name after the base onCreate, as in the other lifecycle
        // hooks below.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        // Reports the stop before the base onStop, matching the start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
