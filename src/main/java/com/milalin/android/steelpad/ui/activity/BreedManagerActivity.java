/*
 * Lets the user manage breed subscriptions: subscribed breeds appear in a grid inside a list
 * header, and unsubscribed ones in the list below it. initViews builds both adapters and starts a
 * two-step load: it asks the presenter for unsubscribed breeds, and once breedUnsubQuery receives
 * them, it asks for subscribed ones. Subscribe and batch-save callbacks restart that chain. A
 * header label acts as both edit-mode toggle and save button, and an EventBus subscription
 * registered in onStart can switch it into the saving state.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.RecyclerView.ItemDecoration;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedSubedEntity;
import com.milalin.android.steelpad.bean.BreedUnsubEntity;
import com.milalin.android.steelpad.bean.EBE.BreedManagerNotifyEditorEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.presenter.BreedManagerPresenter;
import com.milalin.android.steelpad.presenter.BreedManagerPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.BreedDiffCallback;
import com.milalin.android.steelpad.ui.adapter.BreedManageAdapter;
import com.milalin.android.steelpad.ui.adapter.BreedNonSubListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.touch.ItemTouchCallback;
import com.milalin.android.steelpad.ui.viewinterface.IBreedManagerView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class BreedManagerActivity extends BaseActivity implements IBreedManagerView, TraceFieldInterface {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.lv)
    XListView lv;

    /**
     * Built over unsubBreeds; after each refill, that same list is passed again through setBreeds.
     */
    private BreedNonSubListAdapter nonSubAdapter;
    private BreedManageAdapter subedAdapter;
    private ItemDecoration itemDecoration;
    private TextView editorText;
    private RecyclerView myRecyclerView;
    private TextView tipsText;
    private LinearLayout moreLayout;
    private View headerView;
    private BreedManagerPresenter presenter;
    /**
     * Flags for requestData: TYPE_ALL starts with the unsubscribed load, and TYPE_UNSUB triggers
     * the subscribed load.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_UNSUB = 1;
    private static final int TYPE_SUBED = 2;
    private BreedUnsubEntity unsubEntity;
    private BreedSubedEntity subedEntity;
    /**
     * Key returned by getPageKey; it stays empty until initViews assigns it.
     */
    private String pageCode = "";

    /**
     * Backing lists are created once and never reassigned in this class; callbacks clear and
     * refill them in place.
     */
    private List<BreedUnsubEntity.BreedsBean> unsubBreeds = new ArrayList<>();
    private List<BreedSubedEntity.BreedsBean> subedBreeds = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // A refresh event is posted on every destroy, whether or not anything was saved on this
        // screen.
        EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[2]));

        if (presenter != null) {
            // Stops outstanding loads before the views go away; presenter may still be null if
            // initViews never ran.
            presenter.cancelRequests();
        }
        // Pairs with the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_breedmanager;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    @Override
    protected void initViews() {
        pageCode = "15";
        tvTitle.setText("定制品种");
        // The second toolbar slot is hidden here; a tap on it would fall to the default branch of
        // onClick anyway.
        rlS.setVisibility(View.GONE);

        //设置adapter
         nonSubAdapter = new BreedNonSubListAdapter(context, unsubBreeds);
        // Inflated with no parent, so the header root's XML layout params are not applied at
        // inflation time.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_breednonsub_headerview, null);
        editorText = (TextView) headerView.findViewById(R.id.tv_editor);
        tipsText = (TextView) headerView.findViewById(R.id.tv_tips);
        moreLayout = (LinearLayout) headerView.findViewById(R.id.ln_more);

        // The label doubles as state: while it reads the done text, a tap saves; otherwise a tap
        // toggles edit mode. subedAdapter and myRecyclerView are assigned further down in
        // initViews, and that works because a tap can only arrive after this method returns.
        editorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (editorText.getText().toString().contains("完成")) {
                    // Joins ids with a leading comma and then strips it. For example, ids 7 and 12
                    // give ",7,12" and then "7,12". An empty grid yields an empty string, which
                    // shows the error toast instead of calling the presenter.
                    StringBuffer breedIds = new StringBuffer();
                    for (int i = 0; i < subedAdapter.getBreeds().size(); i++) {
                        breedIds.append(",").append(subedAdapter.getBreeds().get(i).getId());
                    }
                    String idStr = breedIds.toString();
                    if (!StringUtils.isEmpty(idStr) && idStr.length() > 1) {
                        if (presenter != null) {
                            presenter.batchSubscribe(idStr.substring(1));
                        }
                    } else {
                        showToast("品种个数异常，请联系客服人员~");
                    }
                } else {
                    // The returned flag picks the label: true sets the done text that the branch
                    // above checks for, and false restores the sort/delete text.
                    if (subedAdapter.toggleEditMode(myRecyclerView)) {
                        editorText.setText("完成");
                    } else {
                        editorText.setText("排序/删除");
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        myRecyclerView = (RecyclerView) headerView.findViewById(R.id.ryc_my);
        // Four-column vertical grid; the same ItemTouchHelper attached here is also handed to the
        // adapter.
        myRecyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(myRecyclerView);
        subedAdapter = new BreedManageAdapter(context, itemTouchHelper, subedBreeds);
        subedAdapter.setItemClickListener(new BreedManageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A tap removes an item only in edit mode, detected again from the label text;
                // removal edits subedBreeds and refreshes the whole adapter.
                if (editorText.getText().toString().contains("完成")) {
                    subedBreeds.remove(postion);
                    subedAdapter.notifyDataSetChanged();
                }
            }
        });
        myRecyclerView.setAdapter(subedAdapter);

        lv.addHeaderView(headerView);
        lv.setAdapter(nonSubAdapter);
        // Pull-to-refresh and load-more are both off, so data reloads only through requestData.
        lv.setPullRefreshEnable(false);
        lv.setPullLoadEnable(false);

        // requestData dereferences presenter without a null check, so the presenter must exist
        // before the first request below.
        if (presenter == null) {
            presenter = new BreedManagerPresenterImpl(this);
        }

        requestData(TYPE_ALL);

    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isNeedStatistics() {
        return super.isNeedStatistics();
    }

    protected boolean isNeedLoadMore() {
        return false;
    }

    @Override
    public void requestData(int flag) {
        switch (flag) {
            case TYPE_ALL:
                // One TYPE_ALL call refreshes both lists: breedUnsubQuery follows up with
                // TYPE_UNSUB, which loads the subscribed list.
                presenter.loadUnsubscribed();
                break;
            case TYPE_UNSUB:
                presenter.loadSubscribed();
                break;
            case TYPE_SUBED:
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                //电话咨询
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void breedUnsubQuery(BreedUnsubEntity entity) {
        // Storing the entity records that a first load succeeded, which makes showFailedError
        // toast instead of deferring to the base class. The list is refilled in place, so
        // nonSubAdapter keeps seeing the same instance.
        unsubEntity = entity;
        unsubBreeds.clear();
        unsubBreeds.addAll(entity.getBreeds());
        nonSubAdapter.setBreeds(unsubBreeds);
        requestData(TYPE_UNSUB);
    }

    @Override
    public void breedSubedQuery(BreedSubedEntity entity) {
        subedEntity = entity;

        // The diff must be computed against the adapter's current list before setBreeds replaces
        // it; detectMoves is true, so reordered breeds are dispatched as moves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BreedDiffCallback(subedAdapter.getBreeds(), entity.getBreeds()),
                        true);

        subedAdapter.setBreeds(entity.getBreeds());
        diffResult.dispatchUpdatesTo(subedAdapter);
    }

    @Override
    public void breedSubCreateSuccess() {
        requestData(TYPE_ALL);
    }

    @Override
    public void breedSubBatchCreateSuccess() {
        // After a successful batch save, edit mode is toggled again and the label follows the
        // returned flag before both lists reload.
        if (subedAdapter.toggleEditMode(myRecyclerView)) {
            editorText.setText("完成");
        } else {
            editorText.setText("排序/删除");
        }
        requestData(TYPE_ALL);
    }

    @Override
    public void showFailedError(String msg) {
        // Until unsubscribed data has arrived, the base class handles the failure; later failures
        // only toast, so the lists already shown stay in place.
        if (unsubEntity == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
    }

    public void submitBreedValue(int groupPosition, int childPosition) {
        // groupPosition indexes unsubBreeds and childPosition indexes that group's value list; a
        // group index outside unsubBreeds throws IndexOutOfBoundsException.
        String id = unsubBreeds.get(groupPosition).getValue().get(childPosition).getId();
        String name = unsubBreeds.get(groupPosition).getValue().get(childPosition).getName();
        if (presenter != null) {
            presenter.subscribe(id, name);
        }
    }

    @Subscribe
    public void onEditorCompleted(BreedManagerNotifyEditorEntity entity) {
        // Any posted BreedManagerNotifyEditorEntity forces the done text, so the next tap on the
        // label saves the grid order; such events arrive only while registered, from onStart until
        // onDestroy.
        editorText.setText("完成");
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the tracing agent before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void showLoading() {
        // The base loading UI appears only while the unsubscribed list is empty, so reloads after
        // the first result keep the list on screen.
        if (unsubBreeds == null || unsubBreeds.size() == 0) {
            super.showLoading();
        }
    }

    /**
     * Empties the lower list and swaps the "more" block for the tips text; showMoreView reverses
     * that swap.
     */
    public void showEmptyTips() {
        unsubBreeds.clear();
        nonSubAdapter.setBreeds(unsubBreeds);
        moreLayout.setVisibility(View.GONE);
        tipsText.setVisibility(View.VISIBLE);
    }

    public void showMoreView() {
        moreLayout.setVisibility(View.VISIBLE);
        tipsText.setVisibility(View.GONE);
    }

    @Override
    public String getPageKey() {
        return pageCode;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
