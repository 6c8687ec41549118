/*
 * Shows a city picker that a ProvincesPresenter feeds: a header row of recently chosen cities, and
 * a letter-indexed list of cities grouped by pinyin. The flagfilter argument picks the mode.
 * "yellowfilter" loads provinces and keeps its history in preferences. "gq_fragment" loads a
 * channel's city list, and its history comes back from the server. Any other value loads the
 * general list and keeps history under a second preference key. initViews wires the views and
 * sends the first request, then loadCityList fills the history grid and the flattened list and
 * records where each letter starts; a pick from the grid or the list posts the yellow or general
 * EventBus event, by mode, and pops the back stack.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.milalin.android.steelpad.bean.EBE.EBGqFilterCityEntity;
import com.milalin.android.steelpad.bean.EBE.EBYellowFilterCityEntity;
import com.milalin.android.steelpad.bean.GetProvincesEntity;
import com.milalin.android.steelpad.presenter.ProvincesContract;
import com.milalin.android.steelpad.presenter.ProvincesPresenter;
import com.milalin.android.steelpad.ui.adapter.ProvinceAndCityLogsListAdapter;
import com.milalin.android.steelpad.ui.adapter.GqFilterCityListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.LetterList;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetProvincesView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class GqFilterSelectCityFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        LetterList.OnTouchingLetterChangedListener,
        IGetProvincesView {
    /**
     * Request kinds for requestData: the first city load, and a server-side history clear that
     * only "gq_fragment" mode sends.
     */
    private static final int REQUEST_INITIAL = 0;
    private static final int REQUEST_REFRESH = 1;
    private View headerView = null;
    private LinearLayout historyLayout;
    private GetProvincesEntity provincesEntity;
    private ProvinceAndCityLogsListAdapter logAdapter;
    private GqFilterCityListAdapter cityAdapter;
    /**
     * Maps each letter label to the list position that setSelection jumps to; loadCityList clears
     * and rebuilds it on every load.
     */
    private Map<String, Integer> indexPositions = new android.support.v4.util.ArrayMap<>();
    /**
     * Flattened rows for the list: a label row holding only a name, then the cities of that group.
     * Cleared and refilled in place on each load.
     */
    private List<GetProvincesEntity.CityBean.CitysBean> cities = new ArrayList<>();
    /**
     * History entries shown in the header grid; grid clicks index into this list by position, so
     * it must match what the grid adapter holds.
     */
    private List<CityLogsEntity> cityLogs;
    /**
     * History JSON read from preferences; it stays null in "gq_fragment" mode, where history
     * arrives with the city list instead.
     */
    private String savedCitiesJson;
    private NonScrollGridView historyGrid;
    private TextView tvEmpty;
    private String flagFilter;
    private String source;
    private TextView tvBreed;
    private ProvincesContract provincesPresenter;
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.index)
    LetterList index;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_city)
    TextView tvCity;
    private String channelId;

    /**
     * Builds the fragment with its three string arguments; flagfilter must be non-null because
     * later code calls equals on it.
     */
    public static GqFilterSelectCityFragment newInstance(String source, String flagFilter, String channelId) {
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("flagfilter", flagFilter);
        args.putString("channelId", channelId);
        GqFilterSelectCityFragment fragment = new GqFilterSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            flagFilter = arguments.getString("flagfilter");
            source = arguments.getString("source");
            channelId = arguments.getString("channelId");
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
        return rlRoot;
    }

    @Override
    protected void initViews() {
        tvCity.setText("选择城市");
        cityLogs = new ArrayList<>();
        // Only the two modes that store history locally read it here; the key depends on whether
        // the mode is "yellowfilter".
        if (!flagFilter.equals("gq_fragment")) {
            if (flagFilter.equals("yellowfilter"))
                savedCitiesJson = PreferenceUtils.getString(context,
                        "com.milalin.android.steelpad.yellowfiltercitys");
            else
                savedCitiesJson = PreferenceUtils.getString(context,
                        "com.milalin.android.steelpad.gqfiltercitys");
        }
        cityLogs.clear();
        // An empty or missing string leaves cityLogs as the empty list, so loadCityList hides the
        // history row.
        if (!StringUtils.isEmpty(savedCitiesJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CityLogsEntity>>() {
            }.getType();
            cityLogs = (List<CityLogsEntity>) (!(gson instanceof Gson) ? gson.fromJson(savedCitiesJson, type)
                    : NBSGsonInstrumentation.fromJson(gson, savedCitiesJson, type));
        }
        index.setOnTouchingLetterChangedListener(this);
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(false);
        // The header holds the history grid and its clear control, so list positions do not equal
        // indexes into cities; onItemClick maps position i to cities[i - 2].
        headerView =
                LayoutInflater.from(context).inflate(R.layout.layout_chooselist_header, null);
        historyGrid =
                (NonScrollGridView) headerView.findViewById(R.id.gv);
        tvEmpty = (TextView) headerView.findViewById(R.id.tv_empty);
        historyLayout = (LinearLayout) headerView.findViewById(R.id.ll_historydata);
        tvBreed = (TextView) headerView.findViewById(R.id.tv_breed);
        tvBreed.setText("选择城市");
        lv.addHeaderView(headerView);
        // Created once and reused; requestData needs it to be set before the call at the end of
        // this method.
        if (provincesPresenter == null) {
            provincesPresenter = new ProvincesPresenter(this);
        }
        // Grid position i maps straight to cityLogs, since the grid adapter is built from that
        // list.
        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                if (!flagFilter.equals("yellowfilter"))
                    EventBus.getDefault().post(new EBGqFilterCityEntity(cityLogs.get(i).getId(), cityLogs.get(i).getName()));
                else
                    EventBus.getDefault().post(new EBYellowFilterCityEntity(cityLogs.get(i).getId(), cityLogs.get(i).getName()));
                getActivityFragmentManager().popBackStack();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Clearing history: the stored modes blank their preference key and hide the row at once,
        // while "gq_fragment" asks the server and hides the row only in clearSuccess.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!flagFilter.equals("gq_fragment")) {
                    if (flagFilter.equals("yellowfilter")) {
                        PreferenceUtils.putString(context,
                                "com.milalin.android.steelpad.yellowfiltercitys", "");
                    } else PreferenceUtils.putString(context,
                            "com.milalin.android.steelpad.gqfiltercitys", "");
                    showToast("清除成功");
                    historyLayout.setVisibility(View.GONE);
                } else {
                    requestData(REQUEST_REFRESH);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        lv.setOnItemClickListener(this);
        // Sent last, after every header view and listener is in place, because loadCityList writes
        // to those header views.
        requestData(REQUEST_INITIAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selectcity;
    }

    @Override
    public void requestData(int type) {
        // REQUEST_INITIAL picks the load call by mode; any other type clears the server-side
        // history for channelId, whatever the mode.
        if (type == REQUEST_INITIAL) {
            if (flagFilter.equals("yellowfilter")) {
                provincesPresenter.getProvinces();
            } else if (flagFilter.equals("gq_fragment")) {
                provincesPresenter.getCityList("1", channelId);
            } else {
                provincesPresenter.getCityList("0", "");
            }
        } else {
            provincesPresenter.clearCache("2", "1", channelId);
        }
    }

    @Override
    public void showFailedError(String error) {
        super.showFailedError(error);
    }

    /**
     * Sorts the groups of provincesEntity in place by pinyin, ignoring case, so the flattening
     * loop in loadCityList emits letters in order. A null pinyin on either side returns 0, and the
     * pair counts as equal.
     */
    public void sortCities() {
        Collections.sort(provincesEntity.getCitys(), new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareCities((GetProvincesEntity.CityBean) o1, (GetProvincesEntity.CityBean) o2);
            }

            public int compareCities(GetProvincesEntity.CityBean city1, GetProvincesEntity.CityBean city2) {
                if (city1.getPinyin() != null && city2.getPinyin() != null) {
                    return city1.getPinyin().compareToIgnoreCase(city2.getPinyin());
                }
                return 0;
            }
        });
    }

    @Override
    public void onLetterSelected(String letter) {
        tvIndex.setText(letter);
        tvIndex.setVisibility(View.VISIBLE);
        tvIndex.setText(letter);
        tvIndex.setVisibility(View.VISIBLE);
        // The history label scrolls to the top, where the header sits; any other letter jumps only
        // when it has a recorded position, so a letter with no cities does nothing.
        if (!"历史".equals(letter) && indexPositions.get(letter) != null) {
            lv.setSelection(indexPositions.get(letter));
        } else if ("历史".equals(letter)) {
            lv.setSelection(0);
        }
    }

    @Override
    public void onFirstHidden() {
        tvIndex.setVisibility(View.GONE);
    }

    @Override
    public void loadCityList(GetProvincesEntity entity) {
        provincesEntity = entity;
        index.setVisibility(View.VISIBLE);
        // In "gq_fragment" mode the history comes from the server response and replaces the empty
        // list that initViews set up.
        if (flagFilter.equals("gq_fragment")) {
            cityLogs = provincesEntity.getProvinceLogs();
        }
        if (cityLogs == null || cityLogs.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            // The adapter is set again even when reused so the grid shows the new list passed to
            // updateData.
            if (logAdapter == null) {
                logAdapter = new ProvinceAndCityLogsListAdapter(context, cityLogs, source);
                historyGrid.setAdapter(logAdapter);
            } else {
                historyGrid.setAdapter(logAdapter);
                logAdapter.updateData(cityLogs);
            }
        }
        //首先进行城市排序
        sortCities();
        cities.clear();
        indexPositions.clear();
        // The first group gets position 1, and each later group gets the size of cities so far
        // plus 2, matching the i - 2 mapping in onItemClick. Example: group A with 3 cities maps A
        // to 1 and leaves 4 rows, so group B maps to 6, which is cities[4], its label row.
        int counter = 1;
        for (int i = 0; i < provincesEntity.getCitys().size(); i++) {
            String initial = provincesEntity.getCitys().get(i).getPinyin();
            GetProvincesEntity.CityBean.CitysBean city = new GetProvincesEntity.CityBean.CitysBean();
            // The label row takes the group's pinyin as its name and gets no id, so onItemClick
            // posts no event for it.
            city.setName(initial);
            cities.add(city);
            cities.addAll(provincesEntity.getCitys().get(i).getCitys());
            indexPositions.put(initial, counter);
            counter = cities.size() + 2;
        }
        if (cityAdapter == null) {
            cityAdapter = new GqFilterCityListAdapter(context, cities);
            lv.setAdapter(cityAdapter);
        } else {
            lv.setAdapter(cityAdapter);
            cityAdapter.setCities(cities);
        }
    }

    @Override
    public void clearSuccess(BaseEntity clearCityResult) {
        showToast("清除成功");
        historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding presenter requests before the base teardown runs.
        if (provincesPresenter != null)
            provincesPresenter.cancelRequests();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // Positions 0 and 1 are not city rows and are ignored. Tapping a label row, whose id is
        // not set, posts nothing but still closes the picker.
        if ((i - 2) >= 0) {
            if (!StringUtils.isEmpty(cities.get(i - 2).getId())) {
                if (!flagFilter.equals("yellowfilter")) {
                    EventBus.getDefault().post(new EBGqFilterCityEntity(cities.get(i - 2).getId(),
                            cities.get(i - 2).getName()));
                } else {
                    EventBus.getDefault().post(new EBYellowFilterCityEntity(cities.get(i - 2).getId(),
                            cities.get(i - 2).getName()));
                }
            }
            getActivityFragmentManager().popBackStack();
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Copies each entry with only its name and id, then returns the JSON for that list; this is
     * the shape initViews parses back from preferences, and an empty list gives "[]".
     */
    private static String serializeLogs(List<CityLogsEntity> cityLogs) {
        Gson gson = new Gson();
        List<CityLogsEntity> temps = new ArrayList<>();
        for (int i = 0; i < cityLogs.size(); i++) {
            temps.add(new CityLogsEntity(cityLogs.get(i).getName(), cityLogs.get(i).getId()));
        }
        return !(gson instanceof Gson) ? gson.toJson(temps) : NBSGsonInstrumentation.toJson(gson, temps);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure,R.id.rl_choseflag})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only cancel acts, popping the back stack; clicks on tv_sure and rl_choseflag are bound
        // to this method too, but they fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                getActivityFragmentManager().popBackStack();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }
}
