/*
 * Lets the user tick breeds from grouped lists, keeps a running price total against a single vip
 * package, and posts the chosen selection on the EventBus before closing. initViews calls
 * onRefresh, and the presenter's loadBreeds answers in loadListData, which resets the adapter data
 * and re-ticks what initialSelection held. Single ticks arrive as EBSelectBreedEntity events in
 * onBreedChecked, the whole-list row runs selectAll, and the confirm row runs submitSelection.
 * Each path keeps selectedBreeds, totalPrice, the ValueBean checked flags and the vip flag
 * mirrored in checkbox in step. EventBus registration spans onStart to onDestroy.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBSelectBreedEntity;
import com.milalin.android.steelpad.bean.GetAllBreedsEntity;
import com.milalin.android.steelpad.bean.SerializableMap;
import com.milalin.android.steelpad.bean.ValueBean;
import com.milalin.android.steelpad.presenter.IBreedPresenter;
import com.milalin.android.steelpad.presenter.SelectBuyBreedPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.SelectbuybreedListAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ISelectBuyBreedView;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class SelectbuybreedActivity extends BaseActivity implements ISelectBuyBreedView, SwipeRefreshLayout.OnRefreshListener,
        TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_inte)
    TextView tvInte;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.ryc)
    RecyclerView ryc;
    @BindView(R.id.swipefreshlayout)
    SwipeRefreshLayout swipefreshlayout;
    @BindView(R.id.rl_allbreed)
    RelativeLayout rlAllbreed;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;


    private SelectbuybreedListAdapter adapter;
    private GetAllBreedsEntity breedsEntity;
    private List<GetAllBreedsEntity.AllBreedsBean> allBreeds;

    /**
     * Selection handed in by the caller, keyed by business type id; it stays null without a
     * bundle, and then loadListData restores nothing.
     */
    private Map<String, ValueBean> initialSelection;
    private List<ValueBean> valueBeans;

    /**
     * Current picks keyed by business type id, so ticking the same breed twice keeps one entry.
     */
    private Map<String, ValueBean> selectedBreeds = new HashMap<>();
    /**
     * Sum of the ticked breeds' prices, each parsed from its price string.
     */
    private float totalPrice = 0;
    /**
     * Nothing sets this back to true, so the over-price notice appears at most once per activity
     * instance.
     */
    private boolean alertShown = true;
    private IBreedPresenter presenter;

    private static final int LOAD_BREEDS = 0;

    /**
     * onStart and onDestroy register and unregister with EventBus directly.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void readArguments(Bundle data) {
        // A bundle, when given, must carry a SerializableMap under valueBeanMap, because its map
        // is read without a null check.
        if (data != null) {
            SerializableMap tmpmap = (SerializableMap) data.getSerializable("valueBeanMap");
            initialSelection = tmpmap.getMap();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbuybreed;
    }

    @Override
    protected View getContentView() {
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("");
        tvInte.setText("");

        ryc.setLayoutManager(new LinearLayoutManager(mContext));
        ryc.setItemAnimator(new DefaultItemAnimator());

        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        swipefreshlayout.requestDisallowInterceptTouchEvent(true);

        if (presenter == null) {
            presenter = new SelectBuyBreedPresenterImpl(this);
        }
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();


    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int requestType) {
        switch (requestType) {
            case LOAD_BREEDS:
                presenter.loadBreeds();
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_allbreed})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, SelectbuybreedActivity.this);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Confirming with nothing ticked only shows a notice.
                if (selectedBreeds.size() == 0) {
                    showNoticeDialog("请至少选择一个品种");
                } else {
                    submitSelection();
                }
                break;
            case R.id.rl_allbreed:
                // Before the first load there is nothing to toggle; the trace exit still runs so
                // that enter and exit stay paired.
                if (allBreeds == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The vip flag is flipped first and the checkbox copies it, so selectAll then
                // ticks or unticks every breed to match.
                breedsEntity.getVip().setChecked(!breedsEntity.getVip().isChecked());
                checkbox.setChecked(breedsEntity.getVip().isChecked());
                selectAll(checkbox.isChecked());
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void submitSelection() {
        // If the ticked breeds cost at least the vip price, only the vip package is posted, as one
        // ValueBean under its own id; for example, a vip price of 300 and a ticked total of 320
        // sends the vip entry.
        if (totalPrice >= Float.parseFloat(breedsEntity.getVip().getPrice())) {
            Map<String, ValueBean> map = new HashMap<>();
            map.put(breedsEntity.getVip().getBusinessTypeId(), new ValueBean("", breedsEntity.getVip().getPrice(),
                    breedsEntity.getVip().getName(), breedsEntity.getVip().getBusinessTypeId(), true));
            EventBus.getDefault().post(map);
            finish();
        } else {
            // Otherwise, a key in the selection that matches the compared literal blocks
            // submission with a notice; without such a key the selection map itself is posted.
            boolean canSelectAll = false;
            for (Map.Entry<String, ValueBean> entry : selectedBreeds.entrySet()) {
                if (entry.getKey().equals("")) {
                    canSelectAll = true;
                }
            }
            if (canSelectAll) {
                showNoticeDialog("");
            } else {
                EventBus.getDefault().post(selectedBreeds);
                finish();
            }
        }

    }

    private void selectAll(boolean check) {
        // The total is rebuilt from zero: ticking adds every price and id, while unticking removes
        // every id and leaves the total at 0.
        totalPrice = 0;
        for (int i = 0; i < allBreeds.size(); i++) {
            for (int j = 0; j < allBreeds.get(i).getValue().size(); j++) {
                ValueBean breed = (ValueBean) allBreeds.get(i).getValue().get(j);
                breed.setChecked(check);
                if (check) {
                    totalPrice += Float.parseFloat(breed.getPrice());
                    selectedBreeds.put(breed.getBusinessTypeId(), breed);
                } else {
                    selectedBreeds.remove(breed.getBusinessTypeId());
                }
                adapter.setBreeds(allBreeds);
            }
        }
    }

    @Override
    public void loadListData(final GetAllBreedsEntity entity) {
        stopRefreshing();
        breedsEntity = entity;
        allBreeds = entity.getAllBreeds();
        // The header shows the vip name and price from the response.
        tvNote.setText(entity.getVip().getName());
        tvTotalprice.setText(""+entity.getVip().getPrice()+"");
        if (adapter == null) {
            adapter = new SelectbuybreedListAdapter(mContext, allBreeds);
            ryc.setAdapter(adapter);
        } else {
            adapter.setBreeds(allBreeds);
        }

        // A reload brings the breeds unticked, so the selection and its total start again.
        totalPrice = 0;
        selectedBreeds.clear();
        if (initialSelection != null) {
            // If the incoming selection holds the vip id, every breed is ticked; otherwise exactly
            // the breeds whose ids it holds are ticked and summed, so prices 100 and 50 give 150.
            if (initialSelection.get(entity.getVip().getBusinessTypeId()) == null) {
                for (int i = 0; i < allBreeds.size(); i++) {
                    for (int j = 0; j < allBreeds.get(i).getValue().size(); j++) {
                        ValueBean breed = (ValueBean) allBreeds.get(i).getValue().get(j);
                        //初始化处于选中状态的品种
                        if (initialSelection.get(breed.getBusinessTypeId()) != null) {
                            breed.setChecked(true);
                        } else {
                            breed.setChecked(false);
                        }
                        //计算总价
                        if (breed.isChecked()) {
                            totalPrice += Float.parseFloat(breed.getPrice());
                            selectedBreeds.put(breed.getBusinessTypeId(), breed);
                        }

                    }
                }
            } else {
                selectAll(true);
            }
            LogUtils.debug(totalPrice + "");
            // The checkbox and vip flag are synced only when an initial selection exists.
            checkbox.setChecked(isAllChecked());
            breedsEntity.getVip().setChecked(checkbox.isChecked());
        }
    }

    @Override
    public void onRefresh() {
        requestData(LOAD_BREEDS);
    }

    public void stopRefreshing() {
        if (swipefreshlayout != null) {
            // setRefreshing(false) is posted to the view's queue rather than called in place.
            swipefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    swipefreshlayout.setRefreshing(false);
                }
            });
        }
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SelectbuybreedActivity.this.getClass().getName());
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check prevents a
        // second registration.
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
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onBreedChecked(EBSelectBreedEntity entity) {
        // The event's group and child positions index allBreeds directly.
        ValueBean child = (ValueBean) allBreeds.get(entity.getGroupPosition()).getValue().get(entity.getChildPosition());
        child.setChecked(entity.isChecked());
        checkbox.setChecked(isAllChecked());
        breedsEntity.getVip().setChecked(checkbox.isChecked());
        // The total changes by this breed's price alone: ticking adds the price and the id,
        // unticking subtracts the price and removes the id.
        if (child.isChecked()) {
            totalPrice += Float.parseFloat(child.getPrice());
            selectedBreeds.put(child.getBusinessTypeId(), child);
        } else {
            totalPrice -= Float.parseFloat(child.getPrice());
            selectedBreeds.remove(child.getBusinessTypeId());
        }
        // Example: with a vip price of 300, ticking 200 and then 120 reaches 320 and shows the
        // notice; later crossings show nothing because alertShown stays false.
        if (alertShown && totalPrice >= Float.parseFloat(breedsEntity.getVip().getPrice())) {
            showNoticeDialog("您所选品种总价已超过" + breedsEntity.getVip().getName() + "");
            alertShown = false;
        }
    }

    private boolean isAllChecked() {
        boolean result = false;
        // Returns at the first unticked breed; with no breeds the loops never run and the result
        // is true.
        for (int i = 0; i < allBreeds.size(); i++) {
            for (int j = 0; j < allBreeds.get(i).getValue().size(); j++) {
                ValueBean breed = (ValueBean) allBreeds.get(i).getValue().get(j);
                if (!breed.isChecked()) {
                    return result;
                }
            }
        }
        result = true;
        return result;
    }

    @Override
    public void showLoading() {
        // Full-screen loading appears only before the first data; later refreshes use the swipe
        // indicator.
        if (allBreeds == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String msg) {
        // With data already shown, a failure is only a toast, so the list stays visible.
        if (allBreeds == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(SelectbuybreedActivity.this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(SelectbuybreedActivity.this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(SelectbuybreedActivity.this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SelectbuybreedActivity.this.getClass().getName());
        super.onStop();
    }

}
