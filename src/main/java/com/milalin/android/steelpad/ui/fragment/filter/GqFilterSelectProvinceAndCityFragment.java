/*
 * Lets the user pick a province and then a city as a filter, and reports the choice by posting an
 * EBGqProvinceAndCityFilterCityEntity on the default EventBus before popping this fragment off the
 * back stack. The flagFilter argument decides where the history grid comes from. With
 * "gq_fragment" it comes from the response handed to loadListData; with any other value, initViews
 * reads a JSON list from preferences. initViews creates the presenter and asks it for provinces,
 * and loadListData fills lv1. A click in lv1 fills lv2 with that province's cities, and a click in
 * lv2 completes the choice.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CityLogsEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqProvinceAndCityFilterCityEntity;
import com.milalin.android.steelpad.bean.GetProvinceAndCityEntity;
import com.milalin.android.steelpad.presenter.IChooseProvinceAndCityPresenter;
import com.milalin.android.steelpad.presenter.ChooseProvinceAndCityPresenter;
import com.milalin.android.steelpad.ui.adapter.ProvinceAndCityListAdapter;
import com.milalin.android.steelpad.ui.adapter.ProvinceAndCityLogsListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IChooseProvinceAndCityView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地区城市
 */

public class GqFilterSelectProvinceAndCityFragment extends BaseFragment implements AdapterView.OnItemClickListener, IChooseProvinceAndCityView {

    /**
     * Request kinds for requestData: SOURCE_DEFAULT loads the province list, and any other value,
     * such as SOURCE_ALT, asks the presenter to clear the history.
     */
    private static final int SOURCE_DEFAULT = 0;
    private static final int SOURCE_ALT = 1;


    @BindView(R.id.gv)
    NonScrollGridView gv;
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
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.ln_search)
    LinearLayout lnSearch;
    @BindView(R.id.tv_breed)
    TextView tvBreed;
    @BindView(R.id.tv_cityandbreed)
    TextView tvCityandbreed;
    @BindView(R.id.ln_filter)
    LinearLayout lnFilter;
    @BindView(R.id.rl_chosebreed)
    LinearLayout rlChosebreed;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Province list shown in lv1; each loadListData replaces it wholesale, and onItemClick reads
     * it by index, so it must match what the province adapter shows.
     */
    private List<GetProvinceAndCityEntity.CitysBean> provinces = new ArrayList<>();
    /**
     * Stays null until a province is clicked; lv2 clicks index into it.
     */
    private List<GetProvinceAndCityEntity.CitysBean.CityBean> selectedCities; //二级城市
    /**
     * Prefixed to every choice posted from lv2.
     */
    private String selectedProvince = ""; //一级城市

    private String source;
    private String flagFilter;
    private String channelId;
    /**
     * History entries shown in gv; grid clicks index into this list, so it must be the same list
     * the logs adapter holds.
     */
    private List<CityLogsEntity> cityLogs;

    /**
     * Filled from preferences only outside "gq_fragment" mode; left null otherwise, which keeps
     * the grid hidden until loadListData runs.
     */
    private String cityLogsJson;

    private IChooseProvinceAndCityPresenter presenter;

    private ProvinceAndCityListAdapter provinceAdapter;
    private ProvinceAndCityListAdapter cityAdapter;
    private ProvinceAndCityLogsListAdapter logsAdapter;

    /**
     * The keys written here must match the ones readArguments reads; the filter flag is stored
     * under "flagfilter".
     */
    public static GqFilterSelectProvinceAndCityFragment newInstance(String source, String flagFilter, String channelId) {
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("flagfilter", flagFilter);
        args.putString("channelId", channelId);

        GqFilterSelectProvinceAndCityFragment fragment = new GqFilterSelectProvinceAndCityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Missing keys fall back to an empty string, so a given Bundle never leaves these fields
        // null.
        if (arguments != null) {
            source = arguments.getString("source", "");
            flagFilter = arguments.getString("flagfilter", "");
            channelId = arguments.getString("channelId", "");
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

        tvCityandbreed.setText("选择城市");
        cityLogs = new ArrayList<>();

        if (!flagFilter.equals("gq_fragment")) {
            cityLogsJson = PreferenceUtils.getString(context, "com.milalin.android.steelpad.gqfiltercitys");
        }
        cityLogs.clear();
        if (!StringUtils.isEmpty(cityLogsJson)) {
            llHistorydata.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // The TypeToken lets Gson rebuild a List<CityLogsEntity> rather than a list of untyped
            // maps.
            cityLogs = gson.fromJson(cityLogsJson, new TypeToken<List<CityLogsEntity>>() {
            }.getType());
            // The adapter is built once and reused; later calls reattach it and refresh it with
            // the new list.
            if (logsAdapter == null) {
                logsAdapter = new ProvinceAndCityLogsListAdapter(context, cityLogs, source);
                gv.setAdapter(logsAdapter);
            } else {
                gv.setAdapter(logsAdapter);
                logsAdapter.updateData(cityLogs);
            }

        } else {
            llHistorydata.setVisibility(View.GONE);
        }

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flagFilter.equals("gq_fragment")) {
                    // In "gq_fragment" mode, an entry whose first city has an empty name posts
                    // just its name; otherwise it posts "name·city", so name A with first city B
                    // gives "A·B". Other modes post only the name. Every grid choice then pops
                    // this fragment.
                    if (StringUtils.isEmpty(cityLogs.get(position).getCity().get(0).getName())) {
                        EventBus.getDefault().post(new EBGqProvinceAndCityFilterCityEntity(cityLogs.get(position).getName()));
                    } else {
                        EventBus.getDefault().post(new EBGqProvinceAndCityFilterCityEntity(cityLogs.get(position).getName() + "·" + cityLogs.get(position).getCity().get(0).getName()));
                    }
                } else {
                    EventBus.getDefault().post(new EBGqProvinceAndCityFilterCityEntity(cityLogs.get(position).getName()));
                }

                getFragmentManager().popBackStack();
            }
        });

        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preference history is wiped locally, while server history is cleared through
                // requestData(SOURCE_ALT). The toast and the hiding of the grid happen at once,
                // without waiting for clearSuccess.
                if (!flagFilter.equals("gq_fragment")) {
                    PreferenceUtils.putString(context, "com.milalin.android.steelpad.gqfiltercitys", "");
                } else {
                    requestData(SOURCE_ALT);
                }
                showToast("清除成功");
                llHistorydata.setVisibility(View.GONE);
            }
        });

        tvBreed.setText("选择城市");
        lnSearch.setVisibility(View.GONE);

        // The presenter must exist before requestData, which calls it directly; it is kept across
        // repeated initViews calls.
        if (presenter == null) {
            presenter = new ChooseProvinceAndCityPresenter(this);
        }
        requestData(SOURCE_DEFAULT);

        // Pull-to-refresh and load-more are off on all three lists, and lv3 is hidden, so only the
        // two-level province and city path is used.
        lv1.setPullRefreshEnable(false);
        lv1.setPullLoadEnable(false);
        lv2.setPullRefreshEnable(false);
        lv2.setPullLoadEnable(false);
        lv3.setPullRefreshEnable(false);
        lv3.setPullLoadEnable(false);
        lv3.setVisibility(View.GONE);

        // Both lists share onItemClick, which tells them apart by view id.
        lv1.setOnItemClickListener(this);
        lv2.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gqfilterselectbreed;
    }

    @Override
    public void requestData(int source) {

        if (source == SOURCE_DEFAULT) {
            presenter.loadProvinces(channelId);
        } else {
            presenter.clear("2", "1", channelId);
        }
    }

    @Override
    public void showFailedError(String msg) {
        // A null provinces list, which loadListData can set from the response, means no lists are
        // loaded, so the base class handles the error; otherwise a toast keeps the loaded lists
        // visible.
        if (provinces == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Both lists ignore position 0 and map position i to index i-1, so a click at position 3
        // selects provinces.get(2).
        switch (adapterView.getId()) {
            case R.id.lv1://一级省份列表
                if (i - 1 < 0) {
                    return;
                }
                provinceAdapter.setSelectedPosition(i - 1);
                selectedCities = provinces.get(i - 1).getCity();
                selectedProvince = provinces.get(i - 1).getName();
                // The city adapter is created once with a null province list, then reattached to
                // lv2 and refreshed on each province click.
                if (cityAdapter == null) {
                    cityAdapter = new ProvinceAndCityListAdapter(context, null, selectedCities);
                    lv2.setAdapter(cityAdapter);
                } else {
                    lv2.setAdapter(cityAdapter);
                }

                cityAdapter.updateData(null, selectedCities);
                // Clears the city highlight so no city looks chosen for the new province.
                cityAdapter.setSelectedPosition(-1);

                break;
            case R.id.lv2://二级城市列表

                if (i - 1 < 0) {
                    return;
                }
                String citybean = selectedCities.get(i - 1).getName();
                // A city name containing "全部" stands for the whole province, so the province name
                // replaces it: province P then posts "P·P".
                if (citybean.contains("全部")) {
                    citybean = selectedProvince;
                }
                EventBus.getDefault().post(new EBGqProvinceAndCityFilterCityEntity(selectedProvince + "·" + citybean));
                getFragmentManager().popBackStack();

                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }

    @Override
    public void loadListData(GetProvinceAndCityEntity data) {
        // Provinces are always replaced. History is taken from the response only in "gq_fragment"
        // mode; other modes keep the preference history set up in initViews.
        provinces = data.getCitys();
        if (flagFilter.equals("gq_fragment")) {

            cityLogs = data.getCityLogs();
            // The grid is shown when the returned history has any entry and hidden when it is
            // empty.
            if (cityLogs.size() > 0) {
                llHistorydata.setVisibility(View.VISIBLE);
            } else {
                llHistorydata.setVisibility(View.GONE);
            }

            if (logsAdapter == null) {
                logsAdapter = new ProvinceAndCityLogsListAdapter(context, cityLogs, flagFilter);
                gv.setAdapter(logsAdapter);
            } else {
                gv.setAdapter(logsAdapter);
                logsAdapter.updateData(cityLogs);
            }
        }
        // The same create-once, refresh-later pattern as the other adapters, passing null for the
        // city list.
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAndCityListAdapter(context, provinces, null);
            lv1.setAdapter(provinceAdapter);
        } else {
            lv1.setAdapter(provinceAdapter);

            provinceAdapter.updateData(provinces, null);
        }
    }

    @Override
    public void clearSuccess(BaseEntity obj) {

    }

    @OnClick({R.id.rl_title, R.id.rl_chosebreed})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
