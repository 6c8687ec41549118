/*
 * Shows the paged reply list for one object, identified by objectType and objectId, in a
 * pull-to-refresh XListView, and opens a dialog to post a new reply. initViews creates the
 * presenter and asks for page 1; the presenter answers through loadListData, showLoading or
 * showFailedError. loadListData records currentPage and totalCount, and onLoadMore uses them to
 * ask for the next page or to stop. A CreateReplyEntity event on EventBus reloads page 1; the
 * activity stays registered from onStart until onDestroy.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.bean.QueryReplyPageEntity;
import com.milalin.android.steelpad.presenter.ReplyPresenterImpl;
import com.milalin.android.steelpad.presenter.ReplyPresenter2;
import com.milalin.android.steelpad.ui.adapter.ReplyListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.CreateCommentDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IReplyView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class ReplyActivity extends BaseActivity implements XListView.XListViewListener, IReplyView, TraceFieldInterface {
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
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;
    @BindView(R.id.ln_publish)
    LinearLayout lnPublish;


    /**
     * Created in initViews only if still null, and its requests are cancelled in onDestroy.
     */
    private ReplyPresenter2 presenter;
    //当前页
    private int currentPage = 1;
    //总条数
    private int totalCount = 1;
    /**
     * The only request code requestData handles; any other code does nothing.
     */
    private static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Start as empty strings so they hold a value even when readArguments gets no bundle.
     */
    private String objectType="";
    private String objectId="";
    private String objectTitle="";
    private String objectCreateId="";
    private String objectCreateTime="";
    private String channelId="";


    /**
     * Null until the first page arrives; showLoading, showFailedError and onLoadMore treat null as
     * nothing loaded yet.
     */
    private List<QueryReplyPageEntity.ReplysEntity> replys;
    private ReplyListAdapter adapter;
    /**
     * Last page received; publishing needs it for the topic id and reply count.
     */
    private QueryReplyPageEntity pageEntity;

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // With no bundle every field keeps its default.
        if (savedInstanceState != null) {
            objectType = savedInstanceState.getString("objectType","");
            objectId = savedInstanceState.getString("objectId","");
            channelId=savedInstanceState.getString("channelId","");
            objectTitle=savedInstanceState.getString("objectTitle","");
            objectCreateId=savedInstanceState.getString("objectCreateId");
            objectCreateTime=savedInstanceState.getString("objectCreateTime");
        }
    }



    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentlist;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false; this activity registers itself with EventBus in onStart instead.
        return false;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("评论列表");
        rlS.setVisibility(View.GONE);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        // An existing presenter is kept, so a repeated initViews call reuses it.
        if (presenter == null) presenter = new ReplyPresenterImpl(this);
        requestData(DEFAULT_REQUEST_CODE);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case DEFAULT_REQUEST_CODE:
                // Always asks for page 1, so a refresh replaces the list rather than appending to
                // it.
                presenter.queryReplies(objectType,objectId, 1);
                break;
        }
    }
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s, R.id.ln_publish})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        InputMethodManager imm=(InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // tv_title and rl_s are bound to this method but match no case, so clicks on them only
        // pass through the trace calls.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the number stored in the kefu_tel string resource.
                PhoneUtils.getInstance().callPhone(mContext,getResources().getString(R.string.kefu_tel));
                break;
            case R.id.ln_publish:
                // Publishing needs a logged-in user and a loaded page; without either the click
                // does nothing more.
                if(!checkLogin()) {
                    break;
                }
                if(pageEntity==null){
                    break;
                }
                // Gives the dialog the object's identity plus the current topic id and reply
                // count.
                CreateCommentDialogFragment.newInstance("", "", pageEntity.getTopicId(),channelId,objectType,objectId, objectTitle,pageEntity.getReplyNum(),objectCreateId,objectCreateTime).show(getSupportFragmentManager(), TAG);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onRefresh() {
        requestData(DEFAULT_REQUEST_CODE);
    }

    @Override
    public void onLoadMore() {
        // replys is only set once a page has loaded; a load-more before that only stops the
        // indicator.
        if (replys == null || replys.size() >= totalCount) {
            finishRefresh();
        } else {
            // With currentPage 2, totalCount 25 and 20 replies held, this asks for page 3, which
            // loadListData then appends.
            presenter.queryReplies(objectType,objectId, currentPage + 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    /**
     * 停止所有的刷新滚动事件
     */
    private void finishRefresh() {
        // Stops both the pull-down and pull-up indicators and stamps the refresh time as month-day
        // hour:minute in the Chinese locale.
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new Date()));
    }

    @Override
    public void loadListData(QueryReplyPageEntity pagebean) {
        // Stored first so the publish button can use the latest page.
        pageEntity = pagebean;
        //停止所有的刷新滚动吧
        finishRefresh();
        // count and page arrive as strings and must be decimal integers; parseInt throws
        // NumberFormatException otherwise.
        totalCount = Integer.parseInt(pagebean.getCount());
        currentPage = Integer.parseInt(pagebean.getPage());
        // A non-empty reply number is shown in parentheses, so "12" gives 用户评论(12); otherwise only
        // the bare label is shown.
        if (!StringUtils.isEmpty(pagebean.getReplyNum())) {
            tvNumber.setText("用户评论(" + pagebean.getReplyNum() + ")");
        } else {
            tvNumber.setText("用户评论");
        }
        // The first result builds the adapter and attaches it to the list; later results only
        // change its data.
        if (adapter == null) {
            replys = pagebean.getReplys();
            adapter = new ReplyListAdapter(mContext, pagebean.getReplys(),pagebean.getTopicId(),channelId,objectType,objectId,objectTitle,pagebean.getReplyNum(),
                    objectCreateId,objectCreateTime);
            lv.setAdapter(adapter);
        } else {
            // Page "1" replaces the list, which covers pull-to-refresh and the reload after a new
            // reply; any other page is appended.
            if (pagebean.getPage().equals("1")) {
                replys = pagebean.getReplys();
                adapter.setReplies(replys);
            } else {
                replys.addAll(pagebean.getReplys());
                adapter.setReplies(replys);
            }
        }
        // With totalCount 25 and 20 replies held, pull-up loading stays on; once 25 are held it is
        // turned off.
        if (replys.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // An empty result switches to the empty view.
        if (replys.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void showLoading() {
        // The full loading view appears only before the first page; later requests rely on the
        // list's own indicators.
        if (replys == null)
            super.showLoading();
    }

    @Override
    public void showFailedError(String msg) {
        // Before any data the base error view takes the screen; after that the list stays and the
        // message is shown as a toast.
        if (replys == null){
            super.showFailedError(msg); 
        }else {
            finishRefresh();
            showToast(msg);
        }
    }

    @Subscribe
    public void onCreateReplyEvent(CreateReplyEntity entity) {
        // Reloading page 1 brings a newly posted reply into the list.
        requestData(DEFAULT_REQUEST_CODE);
    }

    @Override
    public void onStart() {
        // Reports the start to the app state monitor before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The check avoids registering twice when the activity restarts, since EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop means reply events still reload the list while
        // the activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any requests the presenter still has open before the activity is torn down.
        if (presenter != null) presenter.cancelRequests();
        super.onDestroy();
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
