/*
 * Lets the user drill down a three-level breed tree, or pick from a grid of recent breeds. The
 * choice is written into the caller's PriceEntity, which is posted on the default EventBus before
 * the activity finishes. initViews compares two stored version strings. If they match and the
 * cache holds "marketBreed", the first list is filled from the cache; otherwise the presenter
 * loads the tree. loadListData caches a fetched tree and copies the version into the "cur"
 * preference, so the next open can skip the network. Breed history is always requested separately
 * and arrives in loadBreedLogs.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedLogsEntity;
import com.milalin.android.steelpad.bean.BreedsEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.BreedPresenter;
import com.milalin.android.steelpad.presenter.impl.BreedPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.BreedListAdapter;
import com.milalin.android.steelpad.ui.adapter.BreedLogsListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetBreedByParentIdView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.cache.DataCache;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>Description:</b>  三级选择品种<br>
 */
@NBSInstrumented
public class ChooseThreeBreedFragment extends BaseFragment implements AdapterView.OnItemClickListener, IGetBreedByParentIdView {

    /**
     * Type codes for requestData; any value other than REQUEST_BREEDS or REQUEST_BREED_LOGS cleans
     * the breed cache.
     */
    private static final int REQUEST_BREEDS = 0;
    private static final int REQUEST_CLEAN_CACHE = 1;
    private static final int REQUEST_BREED_LOGS = 2;
    private BreedPresenter presenter = null;
    private List<BreedsEntity> breeds;
    /**
     * The tree currently shown, from the cache or the network; showFailedError also checks it to
     * tell whether data is on screen.
     */
    private GetBreedAndLogsEntity breedsAndLogs;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.lv1)
    XListView lv1;
    @BindView(R.id.lv2)
    XListView lv2;
    @BindView(R.id.lv3)
    XListView lv3;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_historydata)
    LinearLayout llHistorydata;
    @BindView(R.id.ln_search)
    LinearLayout lnSearch;
    /**
     * Obtained in initViews; stores the tree under the key "marketBreed".
     */
    private DataCache cache;
    private BreedListAdapter firstAdapter;
    private BreedListAdapter secondAdapter;
    private BreedListAdapter thirdAdapter;
    /**
     * Children of the tapped first-level row, backing lv2; thirdLevelBreeds holds the children of
     * the tapped second-level row, backing lv3.
     */
    private List<BreedsEntity.SonEntity> secondLevelBreeds;
    private List<BreedsEntity.SonEntity.SonsEntity> thirdLevelBreeds;
    /**
     * Read from the arguments, then updated with the chosen breed id and name and posted as the
     * event itself.
     */
    private PriceEntity priceEntity;
    private BreedLogsListAdapter breedLogsAdapter;
    private BreedLogsEntity breedLogsEntity;

    public static ChooseThreeBreedFragment newInstance(PriceEntity priceEntity) {
        Bundle args = new Bundle();
        // Stored as a Serializable so readArguments can read it back when the fragment is
        // recreated.
        args.putSerializable("priceEntity", priceEntity);
        ChooseThreeBreedFragment fragment = new ChooseThreeBreedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            priceEntity = (PriceEntity) bundle.getSerializable("priceEntity");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return lnRoot;
    }

    @Override
    protected void initViews() {
        if (cache == null) {
            cache = DataCache.getInstance(context);
        }
        lnSearch.setVisibility(View.GONE);
        lv1.setPullRefreshEnable(false);
        lv1.setPullLoadEnable(false);
        lv2.setPullRefreshEnable(false);
        lv2.setPullLoadEnable(false);
        lv3.setPullRefreshEnable(false);
        lv3.setPullLoadEnable(false);
        lv1.setOnItemClickListener(this);
        lv2.setOnItemClickListener(this);
        lv3.setOnItemClickListener(this);
        gv.setOnItemClickListener(this);
        if (presenter == null) {
            presenter = new BreedPresenterImpl(this);
        }
        // 品种版本号一致时优先使用缓存
        if (!PreferenceUtils.getString(context, "com.milalin.android.steelpad.marketBreedVersion", "").equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.marketBreedVersioncur", ""))) {
            LogUtils.debug("品种版本号不一致，从网络加载");
            requestData(REQUEST_BREEDS);
        } else {
            breedsAndLogs = (GetBreedAndLogsEntity) cache.getAsObject("marketBreed");
            // A missing cache entry still falls back to the network, even when the versions match.
            if (breedsAndLogs != null) {
                LogUtils.debug("获取缓存数据");
                breeds = breedsAndLogs.getBreeds();
                loadDataOnce();
            } else {
                LogUtils.debug("没有获取到缓存数据，从网络加载");
                requestData(REQUEST_BREEDS);
            }
        }
        // History is requested whichever source supplied the tree.
        requestData(REQUEST_BREED_LOGS);
        // Tapping the empty-history view cleans the cache; cleanBreedCache then hides the history
        // panel.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                requestData(REQUEST_CLEAN_CACHE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosebreed;
    }

    @Override
    public void requestData(int type) {
        if (type == REQUEST_BREEDS) {
            presenter.loadBreedList();
        } else if (type == REQUEST_BREED_LOGS) {
            presenter.loadBreedLogs();
        } else {
            presenter.cleanBreedCache();
        }
    }

    @Override
    public void loadListData(GetBreedAndLogsEntity breedsAndLogs) {
        // The tree is put in the cache before the version is marked current. A matching version on
        // the next open then comes with a cache write already attempted.
        this.breedsAndLogs = breedsAndLogs;
        breeds = breedsAndLogs.getBreeds();
        cache.put("marketBreed", breedsAndLogs);
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.marketBreedVersioncur", PreferenceUtils.getString(context, "com.milalin.android.steelpad.marketBreedVersion", ""));
        loadDataOnce();
    }

    @Override
    public void loadBreedLogs(BreedLogsEntity breedLogsEntity) {
        // llHistorydata is checked for null because unbind sets it to null. The panel is shown
        // only for a non-null, non-empty log list, yet the grid adapter receives the list either
        // way.
        this.breedLogsEntity = breedLogsEntity;
        if (this.breedLogsEntity == null) {
            if (llHistorydata != null)
                llHistorydata.setVisibility(View.GONE);
        } else {
            if (this.breedLogsEntity.getBreedLogs() != null && this.breedLogsEntity.getBreedLogs().size() > 0) {
                if (llHistorydata != null)
                    llHistorydata.setVisibility(View.VISIBLE);
            } else {
                if (llHistorydata != null)
                    llHistorydata.setVisibility(View.GONE);
            }

            if (breedLogsAdapter == null) {
                breedLogsAdapter = new BreedLogsListAdapter(context, this.breedLogsEntity.getBreedLogs());
                gv.setAdapter(breedLogsAdapter);
            } else {
                breedLogsAdapter.setLogs(this.breedLogsEntity.getBreedLogs());
            }
        }
    }

    @Override
    public void getBreedByParentId(GetBreedAndLogsEntity breedsEntity) {

    }

    @Override
    public void cleanBreedCache(BaseEntity baseEntity) {
        showToast("清除成功");
        if (llHistorydata != null)
            llHistorydata.setVisibility(View.GONE);
    }

    @Override
    public void showFailedError(String message) {
        if (breedsAndLogs == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // List rows are offset by one, so position - 1 is the data index; grid positions index the
        // logs directly.
        switch (parent.getId()) {
            case R.id.lv1://一级品种列表
                // Tapping a first-level row loads its children into lv2 and clears the
                // second-level check. It also empties lv3, so third-level rows from the old branch
                // disappear.
                firstAdapter.setCheckedPosition(position - 1);
                secondLevelBreeds = breedsAndLogs.getBreeds().get(position - 1).getSon();
                if (secondAdapter == null) {
                    secondAdapter = new BreedListAdapter(context, null, secondLevelBreeds, null);
                    lv2.setAdapter(secondAdapter);
                } else {
                    secondAdapter.setData(null, secondLevelBreeds, null);
                }
                secondAdapter.setCheckedPosition(-1);
                if (thirdAdapter != null)
                    thirdAdapter.setData(null, null, null);
                break;
            case R.id.lv2://二级品种列表
                // Tapping a second-level row loads its children into lv3; for example, position 2
                // shows secondLevelBreeds.get(1)'s children.
                secondAdapter.setCheckedPosition(position - 1);
                thirdLevelBreeds = secondLevelBreeds.get(position - 1).getSon();
                if (thirdAdapter == null) {
                    thirdAdapter = new BreedListAdapter(context, null, null, thirdLevelBreeds);
                    lv3.setAdapter(thirdAdapter);
                } else {
                    thirdAdapter.setData(null, null, thirdLevelBreeds);
                }
                break;
            case R.id.lv3:
                // The chosen third-level id and name are written into priceEntity, which is then
                // posted and the activity closed.
                priceEntity.setBreedId(thirdLevelBreeds.get(position-1).getId());
                priceEntity.setBreedName(thirdLevelBreeds.get(position-1).getName());
                EventBus.getDefault().post(priceEntity);
                getActivity().finish();
                break;
            case R.id.gv:
                // A history entry is posted the same way, using its own id and name.
                priceEntity.setBreedId(breedLogsEntity.getBreedLogs().get(position).getId());
                priceEntity.setBreedName(breedLogsEntity.getBreedLogs().get(position).getName());
                EventBus.getDefault().post(priceEntity);
                getActivity().finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Shows breeds in lv1, building the first adapter once and refilling it on later calls; it is
     * used for both cached and fetched trees.
     */
    public void loadDataOnce() {
        if (firstAdapter == null) {
            firstAdapter = new BreedListAdapter(context, breeds, null, null);
            lv1.setAdapter(firstAdapter);
        } else {
            firstAdapter.setData(breeds, null, null);
        }
    }


    @Override
    public void onDestroy() {
        // Outstanding presenter requests are cancelled before the base teardown runs.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
