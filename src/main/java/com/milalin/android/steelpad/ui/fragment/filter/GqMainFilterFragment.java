/*
 * Shows a filter panel where the user picks a breed and a city. Child picker fragments open in the
 * activity's R.id.fm_filter container and send their choices back over EventBus. Each choice lands
 * in the breedId/breedName/cityId/cityName fields, and loadDataOnce redraws the two labels from
 * those fields. Confirming posts an EBGqSearchEntity. Unless flagFilter is "gq_fragment",
 * confirming also prepends the choices to recent-history lists kept as JSON in preferences, under
 * keys picked by flagFilter. The fragment registers with EventBus in onStart and unregisters in
 * onDestroy, so onSearchRequested also receives the event this fragment posts itself.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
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
import com.milalin.android.steelpad.bean.EBE.EBGqFilterBreedEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqFilterCityEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqProvinceAndCityFilterCityEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqSearchEntity;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GqMainFilterFragment extends BaseFragment {

    @BindView(R.id.tv_breed)
    TextView tvBreed;
    @BindView(R.id.rl_breed)
    RelativeLayout rlBreed;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.backview)
    View mBackview;


    /**
     * Read from the "flagfilter" argument. The code compares it with "yellowfilter",
     * "gqcityfilter" and "gq_fragment" to choose which city picker opens, which preference keys
     * hold history, and whether confirming saves history.
     */
    private String flagFilter;
    private String channelId;

    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;


    /**
     * Pickers are created on the first tap and then reused, so reopening one shows the same
     * instance.
     */
    private GqFilterSelectBreedFragment breedFragment;
    private GqFilterSelectCityFragment cityFragment;

    /**
     * Current selection. Empty strings mean no filter: loadDataOnce shows the "all" placeholder
     * for them, and tv_cancel restores them.
     */
    private String breedId = "";
    private String breedName = "";
    private String cityId = "";
    private String cityName = "";

    /**
     * Raw JSON read from preferences. It is also the text searched for an existing name before a
     * new entry is inserted.
     */
    private String breedHistoryJson;
    private String cityHistoryJson;
    /**
     * Working lists, cleared or replaced by the decoded history on each save.
     */
    List<BreedLogsBean> breedLogs = new ArrayList<>();
    private List<CityLogsEntity> cityLogs = new ArrayList<>();
    private List<CityLogsEntity.City> cityList = new ArrayList<>();

    /**
     * Used instead of cityFragment when flagFilter is "gqcityfilter" or "gq_fragment".
     */
    private GqFilterSelectProvinceAndCityFragment provinceCityFragment;

    /**
     * Stores both values under "flagfilter" and "channelId"; readArguments reads them back with
     * the same keys, so the two must stay in step.
     */
    public static GqMainFilterFragment newInstance(String  flagFilter,String  channelId) {
        Bundle args = new Bundle();
        args.putString("flagfilter",flagFilter);
        args.putString("channelId",channelId);
        GqMainFilterFragment fragment = new GqMainFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            flagFilter=bundle.getString("flagfilter");
            channelId=bundle.getString("channelId");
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

    /**
     * tv_cancel works as a reset button, so its label is set here at view setup.
     */
    @Override
    protected void initViews() {
        tvCancel.setText("重置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gqmainfilter;
    }

    @Override
    public void requestData(int initData) {

    }

    /**
     * One handler serves all five bound views, told apart by id; backview has no case of its own
     * and falls through to default.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_breed, R.id.rl_city,R.id.backview})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset clears the selection and redraws the labels only. Nothing is posted, so
            // subscribers keep the previous filter until tv_sure is tapped.
            case R.id.tv_cancel:
                breedId = "";
                breedName = "";
                cityId = "";
                cityName = "";
                loadDataOnce();
                break;
            case R.id.tv_sure:
                // Every branch posts an event with breedId, breedName and cityName; cityId is not
                // sent.
                if (flagFilter.equals("yellowfilter")) {
                    EventBus.getDefault().post(new EBGqSearchEntity(breedId, breedName, cityName));
                } else if (flagFilter.equals("gq_fragment")) {
                    EventBus.getDefault().post(new EBGqSearchEntity(breedId, breedName, cityName));
                } else {
                    EventBus.getDefault().post(new EBGqSearchEntity(breedId, breedName, cityName));
                }
                // In "gq_fragment" mode the method returns right after posting, so no history is
                // written.
                if (flagFilter.equals("gq_fragment")) {
                    return;
                }
                // Breed history is saved before city history, and both pick their preference keys
                // from flagFilter.
                saveBreedHistory();
                onFirstHidden();
                break;
            case R.id.rl_breed:
                // The isAdded check stops a second tap from adding the same picker again while it
                // is already showing.
                if (breedFragment == null) {
                    breedFragment = GqFilterSelectBreedFragment.newInstance("filter", flagFilter,channelId);
                }
                if (breedFragment.isAdded()) {
                    return;
                }
                // The picker is added on top of fm_filter rather than replacing it, and goes on
                // the back stack, so Back or the popBackStack in onSearchRequested removes it.
                fragmentTransaction = getActivityFragmentManager().beginTransaction();
                fragmentTransaction
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out,
                                R.anim.right_in, R.anim.right_out)
                        .add(R.id.fm_filter, breedFragment, "gqFilterSelectBreedFragment").addToBackStack(null).commit();
                break;
            case R.id.rl_city:
                // These two modes use the province-and-city picker; the return below keeps control
                // from falling through to the plain city picker.
                if (flagFilter.equals("gqcityfilter") || flagFilter.equals("gq_fragment")) {
                    if (provinceCityFragment==null){
                        provinceCityFragment = GqFilterSelectProvinceAndCityFragment.newInstance("filter", flagFilter,channelId);
                    }
                    if (provinceCityFragment.isAdded()) {
                        return;
                    }
                    fragmentTransaction = getActivityFragmentManager().beginTransaction();
                    fragmentTransaction
                            .setCustomAnimations(R.anim.right_in, R.anim.right_out,
                                    R.anim.right_in, R.anim.right_out)
                            .add(R.id.fm_filter, provinceCityFragment, "gqFilterSelectBreedFragment").addToBackStack(null).commit();
                    return;
                }
                // Every other flag, "yellowfilter" included, uses the plain city picker.
                if (cityFragment == null) {
                    cityFragment = GqFilterSelectCityFragment.newInstance("filter", flagFilter,channelId);
                }
                if (cityFragment.isAdded()) {
                    return;
                }
                fragmentTransaction = getActivityFragmentManager().beginTransaction();
                fragmentTransaction
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out,
                                R.anim.right_in, R.anim.right_out)
                        .add(R.id.fm_filter, cityFragment, "gqFilterSelectCityFragment").addToBackStack(null).commit();
                break;
            default:

                break;
        }

    }

    // Saves the selected city into the recent-city history.
    private void onFirstHidden() {
        // "yellowfilter" and "gqcityfilter" each read their own key; for any other flag
        // cityHistoryJson keeps whatever value it held. The write below goes to the yellow key for
        // "yellowfilter" and to the gq key otherwise.
        if (flagFilter.equals("yellowfilter"))
            cityHistoryJson = PreferenceUtils.getString(context, "com.milalin.android.steelpad.yellowfiltercitys");
        else if (flagFilter.equals("gqcityfilter")) {
            cityHistoryJson = PreferenceUtils.getString(context, "com.milalin.android.steelpad.gqfiltercitys");
        }

        // With no stored JSON the list starts empty; otherwise it is replaced by the list Gson
        // decodes.
        cityLogs.clear();
        if (!StringUtils.isEmpty(cityHistoryJson)) {
            Gson gson1 = new Gson();
            List<CityLogsEntity> lis = gson1.fromJson(cityHistoryJson, new TypeToken<List<CityLogsEntity>>() {
            }.getType());
            cityLogs = lis;
            LogUtils.debug("" + cityLogs.size());
        }
        // The duplicate test is a substring search on the stored JSON text. With nine entries the
        // one at index 8 is dropped and the new city goes to index 0, leaving nine.
        if (!cityHistoryJson.contains(cityName)) {
            if (cityLogs.size() > 8) {
                cityLogs.remove(8);
                cityLogs.add(0, new CityLogsEntity(cityName, cityId));
            } else {
                cityLogs.add(0, new CityLogsEntity(cityName, cityId));
            }

            // toCityJson copies each entry's name and id before serialising.
            String json = toCityJson(cityLogs);

            if (flagFilter.equals("yellowfilter")) {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.yellowfiltercitys", json);
            } else {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.gqfiltercitys", json);
            }
        }
    }

    /**
     * Same scheme as the city history: when more than eight are stored the entry at index 8 is
     * removed, so the list stays capped at nine with the newest first.
     */
    private void saveBreedHistory() {

        // Only "yellowfilter" and "gqcityfilter" have breed keys. For any other flag,
        // breedHistoryJson keeps its prior value and the write at the end is skipped.
        if (flagFilter.equals("yellowfilter"))
            breedHistoryJson = PreferenceUtils.getString(context, "com.milalin.android.steelpad.yellowfilterbreedes");
        else if (flagFilter.equals("gqcityfilter")) {
            breedHistoryJson = PreferenceUtils.getString(context, "com.milalin.android.steelpad.gqfilterbreedes");
        }

        breedLogs.clear();
        if (!StringUtils.isEmpty(breedHistoryJson)) {
            Gson gson1 = new Gson();
            List<BreedLogsBean> lis = gson1.fromJson(breedHistoryJson, new TypeToken<List<com.milalin.android.steelpad.bean.BreedLogsBean>>() {
            }.getType());
            breedLogs = lis;
            LogUtils.debug("" + breedLogs.size());
        }
        // Same substring test on the raw JSON as for cities.
        if (!breedHistoryJson.contains(breedName)) {
            if (breedLogs.size() > 8) {
                breedLogs.remove(8);
                breedLogs.add(0, new BreedLogsBean(breedId, breedName));
            } else {
                breedLogs.add(0, new BreedLogsBean(breedId, breedName));
            }
            String json = toBreedJson(breedLogs);

            if (flagFilter.equals("gqcityfilter"))
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.gqfilterbreedes", json);
            else if (flagFilter.equals("yellowfilter")) {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.yellowfilterbreedes", json);
            }
        }
    }

    /**
     * Serialises fresh copies that hold only each entry's id and name. BreedLogsBean takes (id,
     * name), while CityLogsEntity takes (name, id).
     */
    private static String toBreedJson(List<BreedLogsBean> jsonBean) {
        Gson gson = new Gson();
        List<BreedLogsBean> list = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {
            BreedLogsBean bean = new BreedLogsBean(jsonBean.get(i).getId(), jsonBean.get(i).getName());
            list.add(bean);
        }

        LogUtils.debug(gson.toJson(list));
        return gson.toJson(list);
    }

    private static String toCityJson(List<CityLogsEntity> jsonBean) {
        Gson gson = new Gson();
        List<CityLogsEntity> list = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {
            CityLogsEntity bean = new CityLogsEntity(jsonBean.get(i).getName(), jsonBean.get(i).getId());
            list.add(bean);
        }
        LogUtils.debug(gson.toJson(list));
        return gson.toJson(list);
    }

    /**
     * onStart can run many times, and EventBus throws if a subscriber registers twice, hence the
     * isRegistered guard.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only here means events still arrive while the fragment is stopped.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Receives the breed picker's choice, updates only the breed fields and redraws; the city
     * fields are left as they are.
     */
    @Subscribe
    public void onBreedSelected(EBGqFilterBreedEntity result) {
        breedId = result.getBreedId();
        breedName = result.getBreedName();
        LogUtils.debug(result.getBreedName());
        loadDataOnce();
    }

    /**
     * Receives the plain city picker's choice; the breed fields are untouched.
     */
    @Subscribe
    public void onCitySelected(EBGqFilterCityEntity result) {
        cityId = result.getCityId();
        cityName = result.getCityName();
        loadDataOnce();
    }

    // Shows the current breed and city selection in the labels.
    public void loadDataOnce() {

        // An empty name shows the "all" placeholder.
        if (StringUtils.isEmpty(breedName)) {
            tvBreed.setText("全部品种");
        } else {
            tvBreed.setText(breedName);
        }

        if (StringUtils.isEmpty(cityName)) {
            tvCity.setText("全部城市");
        } else {
            // In the province modes, a name like "A·A" is split at the dot: index 1 gives one="A"
            // and tow="A", so only "A" is shown. "A·B" is shown unchanged.
            if (flagFilter.equals("gq_fragment") || flagFilter.equals("gqcityfilter")) {
                if (!StringUtils.isEmpty(cityName)) {
                    // "Province·City": show a single name when both parts are equal
                    if (cityName.contains("·")){
                        int index=cityName.indexOf("·");
                        String one=cityName.substring(index+1,cityName.length());
                        String tow=cityName.substring(0,index);
                        if (one.equals(tow)){
                            tvCity.setText(tow);
                        }else {
                            tvCity.setText(cityName);
                        }
                    }else {
                        tvCity.setText(cityName);
                    }
                }
            } else {
                tvCity.setText(cityName);
            }
        }
    }


    /**
     * Also receives the event posted by tv_sure. An empty breedId clears both breed fields. The
     * event carries no city id, so cityId changes only when the city name is empty, which clears
     * both city fields. The final pop closes the topmost picker, if any.
     */
    @Subscribe
    public void onSearchRequested(EBGqSearchEntity result) {
        breedId = result.getBreedId();
        breedName = result.getBreedName();
        cityName = result.getCityName();
        if (StringUtils.isEmpty(result.getBreedId())) {
            breedId = "";
            breedName = "";
        }

        if (StringUtils.isEmpty(result.getCityName())) {
            cityId = "";
            cityName = "";
        }
        loadDataOnce();

        if (getActivityFragmentManager().getBackStackEntryCount() > 0) {
            getActivityFragmentManager().popBackStack();
        }

    }

    /**
     * The province picker supplies only a name, so cityId keeps its earlier value.
     */
    @Subscribe
    public void onProvinceCitySelected(EBGqProvinceAndCityFilterCityEntity result) {
        cityName = result.getName();
        loadDataOnce();
        Log.e("8888888888", cityName);
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }
}
