/*
 * Lets the user pick a city for the PriceEntity passed in arguments and hands the choice back over
 * EventBus. initViews adds a header holding a history grid and a clear action, creates the
 * CityListPresenter and asks it for the cities of the entity's breed. The presenter answers
 * through loadListData, which sorts the pinyin groups, flattens them into cityItems with one
 * marker row per group, and records where each group starts in letterPositions. The side
 * LetterList scrolls to those positions. Tapping a history entry or a city writes its id and name
 * into priceEntity, posts it and finishes the host activity.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.util.ArrayMap;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CityLogsEntity;
import com.milalin.android.steelpad.bean.GetCitysByBreedEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.CityListContract;
import com.milalin.android.steelpad.presenter.CityListPresenter;
import com.milalin.android.steelpad.ui.adapter.CityListAdapter;
import com.milalin.android.steelpad.ui.adapter.ProvinceAndCityLogsListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.LetterList;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetCityView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ChooseCityFragment extends BaseFragment implements View.OnClickListener,
        LetterList.OnTouchingLetterChangedListener, IGetCityView {

    /**
     * Request types for requestData: REFRESH loads the breed's cities, while LOAD_MORE calls the
     * presenter's clearCities instead.
     */
    private static final int REQUEST_REFRESH = 0;
    private static final int REQUEST_LOAD_MORE = 1;

    private View headerView = null;
    private TextView emptyView;
    private TextView headerTitle;

    private View historyLayout;
    private NonScrollGridView historyGrid;
    /**
     * History entries from the latest response; the history grid's click handler indexes this list
     * by grid position.
     */
    private List<CityLogsEntity> cityLogs;
    private ProvinceAndCityLogsListAdapter cityLogsAdapter;

    private CityListAdapter cityAdapter;
    @BindView(R.id.index)
    LetterList index;
    /**
     * Maps each group's pinyin to the list position of its marker row, counting the two header
     * rows in front of cityItems.
     */
    private Map<String, Integer> letterPositions = new ArrayMap<>();
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    /**
     * Flat list backing the city adapter: for each group, a marker entity whose name holds the
     * pinyin, followed by that group's cities.
     */
    private List<GetCitysByBreedEntity.CityEntity.CitysEntity> cityItems = new ArrayList<>();
    private PriceEntity priceEntity;
    private CityListContract cityPresenter;
    /**
     * Latest response; it stays null until the first successful load, and showFailedError checks
     * it to choose between the full error page and a toast.
     */
    private GetCitysByBreedEntity cityData;

    public static ChooseCityFragment newInstance(PriceEntity param1) {
        Bundle args = new Bundle();
        args.putSerializable("priceEntity", param1);
        ChooseCityFragment fragment = new ChooseCityFragment();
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
        return rlRoot;
    }

    @Override
    protected void initViews() {
        index.setOnTouchingLetterChangedListener(this);
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(false);
        // The header is inflated and added only once, so running initViews again does not stack a
        // second header on the list.
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.layout_chooselist_header, null);
            historyLayout = headerView.findViewById(R.id.ll_historydata);
            // History stays hidden until loadListData finds a non-empty log list.
            historyLayout.setVisibility(View.GONE);
            historyGrid = (NonScrollGridView) headerView.findViewById(R.id.gv);
            emptyView = (TextView) headerView.findViewById(R.id.tv_empty);
            emptyView.setOnClickListener(this);
            headerTitle = (TextView) headerView.findViewById(R.id.tv_breed);
            headerTitle.setText("选择城市");
            lv.addHeaderView(headerView);
        }

        if (cityPresenter == null) {
            cityPresenter = new CityListPresenter(this);
        }
        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The chosen entry is copied into the same priceEntity read from the arguments,
                // which is then posted as the result before the activity closes.
                priceEntity.setCityId(cityLogs.get(position).getId());
                priceEntity.setCityName(cityLogs.get(position).getName());
                EventBus.getDefault().post(priceEntity);
                getActivity().finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // list positions are offset by two header views
                if (position - 2 >= 0 && !StringUtils.isEmpty(cityItems.get(position - 2).getName())) {
                    priceEntity.setCityId(cityItems.get(position - 2).getId());
                    priceEntity.setCityName(cityItems.get(position - 2).getName());
                    EventBus.getDefault().post(priceEntity);
                    getActivity().finish();
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Runs last so that the presenter created above already exists when the refresh request is
        // sent.
        requestData(REQUEST_REFRESH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosecity;
    }

    @Override
    public void requestData(int requestType) {
        // Any type other than REQUEST_REFRESH goes to clearCities; in this fragment that request
        // comes from the tv_empty click in the header.
        if (requestType == REQUEST_REFRESH) {
            cityPresenter.loadCitiesByBreed(priceEntity.getBreedId());
        } else {
            cityPresenter.clearCities(priceEntity.getBreedId());
        }
    }

    /**
     * 覆盖showFailedError方法，此页面应该手动控制错误页面展示
     * 如果有缓存数据依然展示缓存数据，并且弹出Toast
     */
    @Override
    public void showFailedError(String message) {
        if (cityData == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
    }

    @Override
    public void loadListData(GetCitysByBreedEntity cityData) {
        this.cityData = cityData;
        if (index != null) {
            index.setVisibility(View.VISIBLE);
        }
        cityLogs = cityData.getCityLogs();
        // Sorts cityData's groups in place by pinyin before they are flattened, so both the list
        // order and the letter positions follow that order.
        loadDataOnce();
        // The grid adapter is created on the first response and refreshed with the new log list on
        // later ones.
        if (cityLogsAdapter == null) {
            cityLogsAdapter = new ProvinceAndCityLogsListAdapter(context, cityLogs, "price");
            historyGrid.setAdapter(cityLogsAdapter);
        } else {
            cityLogsAdapter.updateData(cityLogs);
        }
        if (cityLogs != null && cityLogs.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);

        }
        cityItems.clear();
        letterPositions.clear();
        // Starts at 2 because two header rows precede cityItems in the list. For example, if group
        // A holds three cities, A maps to 2 and cityItems then has four entries, so the next group
        // B maps to 4 + 2 = 6.
        int count = 2;
        for (int i = 0; i < cityData.getCitys().size(); i++) {
            String pinyin = cityData.getCitys().get(i).getPinyin();
            GetCitysByBreedEntity.CityEntity.CitysEntity cit = new GetCitysByBreedEntity.CityEntity.CitysEntity();
            cit.setName(pinyin);
            // cityItems is cleared before the loop, so a second call rebuilds the groups instead of
            // appending them again.
            cityItems.add(cit);
            cityItems.addAll(cityData.getCitys().get(i).getCitys());
            letterPositions.put(pinyin, count);
            count = cityItems.size() + 2;
        }
        // On later responses the same cityItems list is handed to the existing adapter rather than
        // building a new one.
        if (cityAdapter == null) {
            cityAdapter = new CityListAdapter(context, cityItems);
            lv.setAdapter(cityAdapter);
        } else {
            cityAdapter.setCities(cityItems);
        }


    }

    @Override
    public void clearSuccess() {
        // Only the history block is hidden; the city list and cityData are left as they are.
        historyLayout.setVisibility(View.GONE);
    }

    public void loadDataOnce() {
        // Sorts by pinyin, ignoring case; a group with a null pinyin compares as equal to any
        // other group.
        Collections.sort(cityData.getCitys(), new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareCities((GetCitysByBreedEntity.CityEntity) lhs, (GetCitysByBreedEntity.CityEntity) rhs);
            }

            public int compareCities(GetCitysByBreedEntity.CityEntity a,
                                     GetCitysByBreedEntity.CityEntity b) {
                if (a.getPinyin() == null || b.getPinyin() == null)
                    return 0;
                else
                    return a.getPinyin().compareToIgnoreCase(b.getPinyin());
            }
        });

    }

    @Override
    public void onLetterSelected(String letter) {
        tvIndex.setText(letter);
        tvIndex.setVisibility(View.VISIBLE);
        // The history label scrolls to position 0, the top of the list where the header with the
        // history grid sits. Other letters scroll only if loadListData recorded a position for
        // them.
        if ("历史".equals(letter)) {
            lv.setSelection(0);
        } else if (letterPositions.get(letter) != null) {
            lv.setSelection(letterPositions.get(letter));
        }

    }

    @Override
    public void onFirstHidden() {
        // Hides the letter bubble shown by onLetterSelected.
        tvIndex.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_empty:
                requestData(REQUEST_LOAD_MORE);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Outstanding presenter requests are cancelled before the base class tears the fragment
        // down.
        if (cityPresenter != null) {
            cityPresenter.cancelRequests();
        }
        super.onDestroy();
    }
}
