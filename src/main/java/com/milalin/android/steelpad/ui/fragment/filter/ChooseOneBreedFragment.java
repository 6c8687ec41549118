/*
 * Shows a single list of breeds for the PriceEntity given in arguments and returns the chosen
 * breed through EventBus. initViews hides the second and third lists, the search bar and the
 * history block, then creates a BreedPresenterImpl and passes it the entity's breed id through
 * loadBreedByParentId. The result arrives in getBreedByParentId, which fills lv1. Tapping a row
 * writes that breed's id and name into priceEntity, posts it and finishes the host activity.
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
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetBreedByParentIdView;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ChooseOneBreedFragment extends BaseFragment implements AdapterView.OnItemClickListener,IGetBreedByParentIdView {


    /**
     * The only request type this fragment handles; requestData ignores any other value.
     */
    private static final int REQUEST_REFRESH = 0;
    @BindView(R.id.lv1)
    XListView lv1;
    @BindView(R.id.lv2)
    XListView lv2;
    @BindView(R.id.lv3)
    XListView lv3;
    private BreedListAdapter breedAdapter;
    /**
     * The same list the adapter shows, kept so onItemClick can map a row back to its breed.
     */
    private List<BreedsEntity> breeds;
    private BreedPresenter breedPresenter;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;
    @BindView(R.id.ll_historydata)
    LinearLayout llHistorydata;
    @BindView(R.id.ln_search)
    LinearLayout lnSearch;
    private PriceEntity priceEntity;
    /**
     * Breed id taken from the argument in initViews and sent as the parent id on every refresh.
     */
    private String breedId;

    public static ChooseOneBreedFragment newInstance(PriceEntity param1) {
        Bundle args = new Bundle();
        args.putSerializable("priceEntity", param1);
        ChooseOneBreedFragment fragment = new ChooseOneBreedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            priceEntity = (PriceEntity) arguments.getSerializable("priceEntity");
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
        // Only lv1 is used: both pull gestures are switched off on all three lists, and lv2, lv3,
        // search and history stay hidden.
        lnSearch.setVisibility(View.GONE);
        lv1.setPullRefreshEnable(false);
        lv1.setPullLoadEnable(false);
        lv2.setPullRefreshEnable(false);
        lv2.setPullLoadEnable(false);
        lv3.setPullRefreshEnable(false);
        lv3.setPullLoadEnable(false);
        llHistorydata.setVisibility(View.GONE);
        lv1.setOnItemClickListener(this);
        lv2.setVisibility(View.GONE);
        lv3.setVisibility(View.GONE);
        if (breedPresenter == null) {
            breedPresenter = new BreedPresenterImpl(this);
        }
        breedId = priceEntity.getBreedId();
        requestData(REQUEST_REFRESH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosebreed;
    }

    @Override
    public void requestData(int requestType) {
        LogUtils.debug(breedId);
        if (requestType == REQUEST_REFRESH) {
            breedPresenter.loadBreedByParentId(breedId);
        }
    }

    @Override
    public void loadListData(GetBreedAndLogsEntity data) {

    }

    @Override
    public void loadBreedLogs(BreedLogsEntity breedLogsEntity) {

    }

    @Override
    public void getBreedByParentId(GetBreedAndLogsEntity data) {
        // The field and the adapter receive the same list, so an lv1 position indexes breeds
        // directly once the one-row offset is removed.
        breeds = data.getBreeds();
        if (breedAdapter == null) {
            breedAdapter = new BreedListAdapter(context, data.getBreeds(), null, null);
            lv1.setAdapter(breedAdapter);
        } else {
            breedAdapter.setData(data.getBreeds(), null, null);
        }


    }

    @Override
    public void cleanBreedCache(BaseEntity baseEntity) {
        // Only reports the result and hides the history block; no list is reloaded.
        showToast("清除成功");
        llHistorydata.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Pending presenter requests are cancelled before the base class destroys the fragment.
        if (breedPresenter != null) {
            breedPresenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Switching on the parent's id keeps lv1's handling separate; taps from any other list do
        // nothing.
        switch (parent.getId()) {
            case R.id.lv1:
                // Positions run one ahead of breeds, so tapping position 1 selects breeds.get(0).
                // The priceEntity from the arguments is updated in place and posted as the result.
                priceEntity.setBreedId(breeds.get(position - 1).getId());
                priceEntity.setBreedName(breeds.get(position - 1).getName());
                EventBus.getDefault().post(priceEntity);
                getActivity().finish();
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
