/*
 * Drives a filter panel where the user picks a breed and a city through child picker fragments and
 * sees the choices on two labels. On confirm it posts a search event and records both choices in
 * capped history lists, stored as JSON in preferences. Picker results arrive as EventBus events
 * that set the shared breed and city fields and refresh the labels through loadDataOnce. The
 * pickers are added to the back stack, and onSearchEvent pops it once a search goes out. The
 * fragment is subscribed from onStart until onDestroy, so events reach it only then.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedLogsBean;
import com.milalin.android.steelpad.bean.CityLogsEntity;
import com.milalin.android.steelpad.bean.EBE.EBYellowFilterBreedEntity;
import com.milalin.android.steelpad.bean.EBE.EBYellowFilterCityEntity;
import com.milalin.android.steelpad.bean.EBE.EBYellowSearchEntity;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class YellowMainFilterFragment extends BaseFragment {

    @BindView(R.id.tv_yellowbreed)
    TextView tvBreed;
    @BindView(R.id.rl_yellowbreed)
    RelativeLayout rlBreed;
    @BindView(R.id.tv_yellowcity)
    TextView tvCity;
    @BindView(R.id.rl_yellowcity)
    RelativeLayout rlCity;
    @BindView(R.id.tv_yellowcancel)
    TextView tvCancel;
    @BindView(R.id.tv_yellowsure)
    TextView tvSure;
    @BindView(R.id.yellowbackview)
    View mBackview;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction transaction = null;

    private GqFilterSelectBreedFragment breedFragment;
    private GqFilterSelectCityFragment cityFragment;

    /**
     * Current selection. Empty strings mean no choice, which loadDataOnce shows as a catch-all
     * label and which the reset button restores.
     */
    private String breedId = "";
    private String breedName = "";
    private String cityId = "";
    private String cityName = "";

    /**
     * Set from the "flagfilter" argument. Only the value "yellowfilter" makes confirm post a
     * search event and makes the history methods read and write preferences.
     */
    private String filterFlag;
    private String channelId;
    /**
     * Raw JSON last read from preferences. The history methods test new names against this text,
     * not against the parsed list.
     */
    private String breedCache = "";
    private String cityCache = "";

    /**
     * Parsed history lists, newest first. When a cache exists they are replaced wholesale by the
     * Gson result.
     */
    List<BreedLogsBean> breedLogs = new ArrayList<>();
    private List<CityLogsEntity> cityLogs = new ArrayList<>();
    private List<CityLogsEntity.City> cities = new ArrayList<>();

    /**
     * The argument keys used here must match the ones read back in readArguments.
     */
    public static YellowMainFilterFragment newInstance(String filterFlag, String channelId) {
        Bundle args = new Bundle();
        args.putString("flagfilter", filterFlag);
        args.putString("channelId", channelId);
        YellowMainFilterFragment fragment = new YellowMainFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            filterFlag = arguments.getString("flagfilter");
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
        return null;
    }

    @Override
    protected void initViews() {
        // Labels the cancel button as a reset, which matches its click branch: it clears the
        // selection instead of closing the panel.
        tvCancel.setText("重置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yellowmainfilter;
    }

    @Override
    public void requestData(int pageIndex) {

    }

    @OnClick({R.id.tv_yellowcancel, R.id.tv_yellowsure, R.id.rl_yellowbreed, R.id.rl_yellowcity,
        R.id.yellowbackview})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears all four selection fields and refreshes the labels. No event is posted and
            // the histories are left untouched.
            case R.id.tv_yellowcancel:
                breedId = "";
                breedName = "";
                cityId = "";
                cityName = "";
                loadDataOnce();
                break;
            case R.id.tv_yellowsure:
                // Subscribers with the default thread mode are called on the posting thread, so
                // this fragment's own onSearchEvent runs inside post(). That pops any open picker
                // and normalizes the fields before the history updates below run.
                if (filterFlag.equals("yellowfilter")) {
                    EventBus.getDefault().post(new EBYellowSearchEntity(breedId, breedName, cityName));
                }
                // Breed history is written first, then city history. Both read the selection
                // fields as onSearchEvent may just have reset them.
                updateBreedHistory();
                onFirstHidden();
                break;
            case R.id.rl_yellowbreed:
                if (breedFragment == null) {
                    breedFragment = GqFilterSelectBreedFragment.newInstance("filter", filterFlag, channelId);
                }
                // isAdded() being true makes a second tap a no-op; adding the same fragment instance
                // again would fail.
                if (breedFragment.isAdded()) {
                    return;
                }
                // The picker is added through the fragment manager this fragment lives in, into
                // container R.id.fm_yellowfilter, sliding in from the right.
                transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.right_in, R.anim.right_out, R.anim.right_in,
                    R.anim.right_out);
                transaction.add(R.id.fm_yellowfilter, breedFragment, "gqFilterSelectBreedFragment");
                // Going on the back stack lets onSearchEvent pop the child picker with getFragmentManager().popBackStack().
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.rl_yellowcity:
                if (cityFragment == null) {
                    cityFragment =
                        GqFilterSelectCityFragment.newInstance("filter", filterFlag, channelId);
                }
                // Same lazy creation and same guard against re-adding as the breed branch.
                if (cityFragment.isAdded()) {
                    return;
                }
                transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.right_in, R.anim.right_out, R.anim.right_in,
                    R.anim.right_out);
                transaction.add(R.id.fm_yellowfilter, cityFragment, "gqFilterSelectCityFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Records the confirmed city in the city history: load it, prepend the city if it is new, cap
     * the list, then save.
     */
    private void onFirstHidden() {
        if (filterFlag.equals("yellowfilter")) {
            // cityCache is only read when filterFlag is "yellowfilter"; for any other flag it
            // keeps its prior value, which starts out empty, and the contains check further down
            // dereferences it.
            cityCache = PreferenceUtils.getString(context, "com.milalin.android.steelpad.yellowfiltercitys");
        }
        cityLogs.clear();
        if (!StringUtils.isEmpty(cityCache)) {
            cityLogs = new Gson().fromJson(cityCache, new TypeToken<List<CityLogsEntity>>() {
            }.getType());
            LogUtils.debug(cityLogs.size() + "");
        }

        // contains tests the raw JSON text, so a city whose name appears anywhere in it, even
        // inside another entry, is not added again.
        if (!cityCache.contains(cityName)) {
            // Caps the history at nine entries. With nine stored, index 8 is dropped and the new
            // city is prepended, leaving nine. With eight or fewer, the list just grows by one.
            if (cityLogs.size() > 8) {
                cityLogs.remove(8);
                cityLogs.add(0, new CityLogsEntity(cityName, cityId));
            } else {
                cityLogs.add(0, new CityLogsEntity(cityName, cityId));
            }
            // The list is serialized for any flag but stored only under "yellowfilter".
            String json = cityLogsToJson(cityLogs);
            if (filterFlag.equals("yellowfilter")) {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.yellowfiltercitys", json);
            }

        }
    }

    /**
     * Runs the same load, prepend-if-new, cap and save cycle as onFirstHidden, applied to the
     * breed.
     */
    private void updateBreedHistory() {
        if (filterFlag.equals("yellowfilter")) {
            breedCache = PreferenceUtils.getString(context, "com.milalin.android.steelpad.yellowfilterbreedes");
        }
        breedLogs.clear();
        if (!StringUtils.isEmpty(breedCache)) {
            breedLogs = new Gson().fromJson(breedCache, new TypeToken<List<BreedLogsBean>>() {
            }.getType());
            LogUtils.debug(breedLogs.size() + "");
        }

        // Same substring test on the raw JSON as for cities, here against breedName.
        if (!breedCache.contains(breedName)) {//没找到就添加
            if (breedLogs.size() > 8) {
                breedLogs.remove(8);
                breedLogs.add(0, new BreedLogsBean(breedId, breedName));
            } else {
                breedLogs.add(0, new BreedLogsBean(breedId, breedName));
            }
            String json = breedLogsToJson(breedLogs);
            if (filterFlag.equals("yellowfilter")) {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.yellowfilterbreedes", json);
            }

        }
    }


    /**
     * Rebuilds each entry from its id and name alone before serializing it.
     */
    private static String breedLogsToJson(List<BreedLogsBean> logs) {
        Gson gson = new Gson();
        List<BreedLogsBean> temp = new ArrayList<>();
        for (int i = 0; i < logs.size(); i++) {
            temp.add(new BreedLogsBean(logs.get(i).getId(), logs.get(i).getName()));
        }
        LogUtils.debug(gson.toJson(temp));
        return gson.toJson(temp);
    }

    /**
     * CityLogsEntity takes the name first and then the id, the reverse of BreedLogsBean.
     */
    private static String cityLogsToJson(List<CityLogsEntity> logs) {
        Gson gson = new Gson();
        List<CityLogsEntity> temp = new ArrayList<>();
        for (int i = 0; i < logs.size(); i++) {
            temp.add(new CityLogsEntity(logs.get(i).getName(), logs.get(i).getId()));
        }
        LogUtils.debug(gson.toJson(temp));
        return gson.toJson(temp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded so that calling onStart() again does not register this object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy() and only while registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onBreedSelected(EBYellowFilterBreedEntity entity) {
        breedId = entity.getBreedId();
        breedName = entity.getBreedName();
        LogUtils.debug(entity.getBreedName());
        loadDataOnce();
    }

    @Subscribe
    public void onCitySelected(EBYellowFilterCityEntity entity) {
        cityId = entity.getCityId();
        cityName = entity.getCityName();
        loadDataOnce();
    }

    /**
     * Shows each chosen name, or a catch-all label when the name is empty. Called after every
     * change to the selection.
     */
    public void loadDataOnce() {
        if (StringUtils.isEmpty(breedName)) {
            tvBreed.setText("全部品种");
        } else {
            tvBreed.setText(breedName);
        }
        if (StringUtils.isEmpty(cityName)) {
            tvCity.setText("全部城市");
        } else {
            tvCity.setText(cityName);
        }
    }

    @Subscribe
    public void onSearchEvent(EBYellowSearchEntity entity) {
        breedId = entity.getBreedId();
        breedName = entity.getBreedName();
        cityName = entity.getCityName();

        if (StringUtils.isEmpty(entity.getBreedId())) {
            breedId = "";
            breedName = "";
        }
        if (StringUtils.isEmpty(entity.getCityName())) {
            cityId = "";
            cityName = "";
        }
        loadDataOnce();
        // Pops only the top entry, which closes the most recently opened picker. With an empty
        // back stack nothing is popped.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
    }
}
