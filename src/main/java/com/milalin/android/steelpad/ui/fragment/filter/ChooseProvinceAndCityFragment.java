/*
 * Shows a two-column province and city picker with a grid of past choices, and reports the pick on
 * the default EventBus before finishing the hosting activity. initViews sets up the lists and asks
 * the presenter for provinces. The presenter replies through loadListData, which fills the
 * province list and the history grid. Tapping a province fills the city list from that province's
 * own cities. Tapping a city or a history entry posts an EBGqProvinceAndCityEntity with the
 * province and city names. Clearing history goes through requestData(REQUEST_CLEAN_CACHE) and
 * clearSuccess, and onDestroy cancels the presenter.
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
import com.milalin.android.steelpad.bean.CityLogsEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqProvinceAndCityEntity;
import com.milalin.android.steelpad.bean.GetProvinceAndCityEntity;
import com.milalin.android.steelpad.presenter.IChooseProvinceAndCityPresenter;
import com.milalin.android.steelpad.presenter.ChooseProvinceAndCityPresenter;
import com.milalin.android.steelpad.ui.adapter.ProvinceAndCityLogsListAdapter;
import com.milalin.android.steelpad.ui.adapter.ProvinceAndCityListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IChooseProvinceAndCityView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>Description:</b> 选择<br>
 */
@NBSInstrumented
public class ChooseProvinceAndCityFragment extends BaseFragment implements AdapterView.OnItemClickListener, IChooseProvinceAndCityView {
    /**
     * Created lazily in initViews and cancelled in onDestroy; it reports back through loadListData
     * and clearSuccess.
     */
    private IChooseProvinceAndCityPresenter presenter;
    @BindView(R.id.ln_search)
    LinearLayout mLnSearch;
    @BindView(R.id.gv)
    GridView mGv;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_historydata)
    LinearLayout mLlHistorydata;
    @BindView(R.id.lv1)
    XListView mLv1;
    @BindView(R.id.lv2)
    XListView mLv2;
    @BindView(R.id.lv3)
    XListView mLv3;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    private ProvinceAndCityListAdapter provinceAdapter;
    private ProvinceAndCityListAdapter cityAdapter;
    @BindView(R.id.tv_breed)
    TextView tvBreed;
    /**
     * Province data from the latest loadListData; rows of mLv1 map to it with an offset of one.
     */
    private List<GetProvinceAndCityEntity.CitysBean> provinces;
    /**
     * Cities of the last tapped province, backing mLv2; null until a province is tapped, so city
     * taps rely on a province tap coming first.
     */
    private List<GetProvinceAndCityEntity.CitysBean.CityBean> selectedCities;
    /**
     * Province name posted together with the chosen city; it stays empty until a province row is
     * tapped.
     */
    private String selectedProvince = "";
    private ProvinceAndCityLogsListAdapter cityLogsAdapter;
    /**
     * History entries behind the grid; assigned only when a response carries at least one entry.
     */
    private List<CityLogsEntity> cityLogs;
    /**
     * Type codes for requestData; any value other than REQUEST_PROVINCES leads to the clear call.
     */
    private static final int REQUEST_PROVINCES = 0;
    private static final int REQUEST_CLEAN_CACHE = 1;

    public static ChooseProvinceAndCityFragment newInstance() {
        Bundle args = new Bundle();
        ChooseProvinceAndCityFragment fragment = new ChooseProvinceAndCityFragment();
        // The empty bundle is passed through setArguments so readArguments receives a non-null
        // Bundle even though this screen reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void readArguments(Bundle bundle) {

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
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        tvBreed.setText("选择城市");
        // Only the province and city levels are used here, so the search bar and the third list
        // are hidden. History also stays hidden until loadListData finds entries.
        mLnSearch.setVisibility(View.GONE);
        // Pull-to-refresh and load-more are turned off on all three lists, since the data arrives
        // in a single response.
        mLv1.setPullRefreshEnable(false);
        mLv1.setPullLoadEnable(false);
        mLv2.setPullRefreshEnable(false);
        mLv2.setPullLoadEnable(false);
        mLv3.setPullRefreshEnable(false);
        mLv3.setPullLoadEnable(false);
        mLlHistorydata.setVisibility(View.GONE);
        mLv3.setVisibility(View.GONE);
        mLv1.setOnItemClickListener(this);
        mLv2.setOnItemClickListener(this);
        // Built only once, so a repeated initViews reuses the same presenter instead of creating
        // another.
        if (presenter == null) {
            presenter = new ChooseProvinceAndCityPresenter(this);
        }
        // The first request is made here, because loadData has no body.
        requestData(REQUEST_PROVINCES);
        // Tapping the empty-history view asks the presenter to clear the history; clearSuccess
        // then hides the panel.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                requestData(REQUEST_CLEAN_CACHE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Grid rows carry no offset, so position indexes cityLogs directly; for example,
                // position 2 posts cityLogs.get(2)'s name with the name of that entry's first
                // city.
                EventBus.getDefault().post(new EBGqProvinceAndCityEntity(cityLogs.get(position).getName(), cityLogs.get(position).getCity().get(0).getName()));
                getActivity().finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chooseprovinceandcity;
    }

    @Override
    public void requestData(int type) {
        if (type == REQUEST_PROVINCES) {
            presenter.loadProvinces("");
        } else {
            presenter.clear("2", "0", "");
        }
    }

    @Override
    public void loadListData(GetProvinceAndCityEntity entity) {
        provinces = entity.getCitys();
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAndCityListAdapter(context, entity.getCitys(), null);
            mLv1.setAdapter(provinceAdapter);
        } else {
            provinceAdapter.updateData(entity.getCitys(), null);
        }
        if (entity.getCityLogs().size() == 0) {
            mLlHistorydata.setVisibility(View.GONE);
        } else {
            mLlHistorydata.setVisibility(View.VISIBLE);
            if (cityLogsAdapter == null) {
                cityLogs = entity.getCityLogs();
                cityLogsAdapter = new ProvinceAndCityLogsListAdapter(context, cityLogs, "public");
                mGv.setAdapter(cityLogsAdapter);
            } else {
                cityLogs = entity.getCityLogs();
                cityLogsAdapter.updateData(cityLogs);
            }
        }
    }

    @Override
    public void clearSuccess(BaseEntity entity) {
        showToast("清除成功");
        mLlHistorydata.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Dispatches on which list was tapped: mLv1 fills the city list and mLv2 posts the result.
        switch (parent.getId()) {
            case R.id.lv1://省份列表
                // Position 0 is not a data row, so the data index is position - 1. Tapping
                // position 3 selects provinces.get(2), and a tap on position 0 does nothing.
                if (position - 1 >= 0) {
                    provinceAdapter.setSelectedPosition(position - 1);
                    selectedCities = provinces.get(position - 1).getCity();
                    selectedProvince = provinces.get(position - 1).getName();
                    if (cityAdapter == null) {
                        cityAdapter = new ProvinceAndCityListAdapter(context, null, selectedCities);
                        mLv2.setAdapter(cityAdapter);
                    } else {
                        cityAdapter.updateData(null, selectedCities);
                    }

                    // Resets the city highlight so a row chosen under the previous province does
                    // not stay marked.
                    cityAdapter.setSelectedPosition(-1);
                }
                break;
            case R.id.lv2://城市列表
                if (position - 1 >= 0) {
                    String breedName = selectedCities.get(position - 1).getName();
                    // A city name containing 全部 is posted as an empty string, so the receiver gets
                    // only the province.
                    if (breedName.contains("全部")) {
                        breedName = "";
                    }
                    EventBus.getDefault().post(new EBGqProvinceAndCityEntity(selectedProvince, breedName));
                    // The picker closes right after the event is posted, so each selection is
                    // delivered exactly once from this screen.
                    getActivity().finish();
                }
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onDestroy() {
        // Pending presenter work is cancelled before the base teardown runs.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }
}
