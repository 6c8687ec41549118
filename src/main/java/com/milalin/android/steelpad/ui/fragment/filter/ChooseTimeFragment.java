/*
 * Lists the history markets passed in as arguments. When one is tapped, its market id is set on
 * the passed PriceEntity, the entity is posted on the default EventBus and the hosting activity
 * finishes. Nothing is fetched: requestData and the load hooks have empty bodies, so all data
 * comes through newInstance.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.HistoryMarketsEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.adapter.TimeListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import android.support.v7.widget.DividerItemDecoration;
import com.milalin.android.steelpad.ui.view.ItemClickSupport;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>Description:</b> 筛选历史日期<br>
 */

public class ChooseTimeFragment extends BaseFragment {
    @BindView(R.id.ryc)
    RecyclerView ryc;
    private TimeListAdapter timeAdapter;
    private PriceEntity priceEntity;
    private List<HistoryMarketsEntity> historyMarkets;

    public static ChooseTimeFragment newInstance(PriceEntity priceEntity, List<HistoryMarketsEntity> historyMarkets) {
        Bundle args = new Bundle();
        args.putSerializable("priceEntity", priceEntity);
        // The list is cast to Serializable, so a non-null list must be a Serializable
        // implementation such as ArrayList, or the cast throws ClassCastException.
        args.putSerializable("historyMarkets", (Serializable) historyMarkets);
        ChooseTimeFragment fragment = new ChooseTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            priceEntity = (PriceEntity) bundle.getSerializable("priceEntity");
            // Unchecked cast back to the list type stored by newInstance.
            historyMarkets = (List<HistoryMarketsEntity>) bundle.getSerializable("historyMarkets");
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
        // The loading state is shown over the RecyclerView itself.
        return ryc;
    }

    @Override
    protected void initViews() {
        ryc.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ryc.setItemAnimator(new DefaultItemAnimator());
        ryc.setHasFixedSize(true);
        // The orientation 1 equals DividerItemDecoration.VERTICAL, which matches the vertical
        // layout manager above.
        ryc.addItemDecoration(new DividerItemDecoration(context, 1));
        ItemClickSupport.addTo(ryc).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // RecyclerView positions have no header offset, so position indexes historyMarkets
                // directly; only the market id changes on priceEntity before it is posted.
                priceEntity.setMarketId(historyMarkets.get(position).getMarketId());
                EventBus.getDefault().post(priceEntity);
                getActivity().finish();
            }
        });
        // The adapter is reused if initViews runs again; its list contents are swapped and it is attached to the new view.
        if (timeAdapter == null) {
            timeAdapter = new TimeListAdapter(context, historyMarkets);
            ryc.setAdapter(timeAdapter);
        } else {
            timeAdapter.setHistoryList(historyMarkets);
            ryc.setAdapter(timeAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosetime;
    }

    @Override
    public void requestData(int type) {

    }
}
