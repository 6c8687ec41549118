/*
 * Lets the user pick a breed from a three-level list (lv1 top level, lv2 children, lv3
 * grandchildren) or from a grid of earlier picks, then hands the choice to other screens over
 * EventBus. The arguments source and flagFilter pick the mode: a source containing "publish" posts
 * a SonsEntity and finishes the activity, other sources post EBGqFilterBreedEntity or
 * EBYellowFilterBreedEntity and pop the back stack, and "gq_fragment" stops at the second level.
 * initViews asks GqBreedPresenter for data through requestData, and the presenter answers through
 * the IGetGqBreedView callbacks, which fill the adapters and store breedData for the click
 * handlers. Earlier picks come either from the presenter or from a JSON list in preferences,
 * depending on the mode.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.os.Handler;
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
import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedLogsBean;
import com.milalin.android.steelpad.bean.BreedsEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqFilterBreedEntity;
import com.milalin.android.steelpad.bean.EBE.EBYellowFilterBreedEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.bean.GetGqPublishBreedLogsEntity;
import com.milalin.android.steelpad.presenter.GqBreedContract;
import com.milalin.android.steelpad.presenter.GqBreedPresenter;
import com.milalin.android.steelpad.ui.adapter.BreedListAdapter;
import com.milalin.android.steelpad.ui.adapter.BreedLogsListAdapter;
import android.widget.ArrayAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetGqBreedView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选界面（选择品种）
 */
public class GqFilterSelectBreedFragment extends BaseFragment implements AdapterView.OnItemClickListener, IGetGqBreedView {

    /**
     * Request codes for requestData: the initial breed tree, clearing history on the server (the
     * empty-text click), and loading publish history.
     */
    private static final int REQUEST_LOAD = 0;
    private static final int REQUEST_RELOAD = 1;
    private static final int REQUEST_PUBLISH = 2;

    /**
     * One adapter per column; each is created on first data and then reused through setData.
     */
    private BreedListAdapter breedAdapter;
    private BreedListAdapter sonAdapter;
    private BreedListAdapter grandsonAdapter;

    // 搜索框的联想列表
    private ArrayAdapter<String> searchAdapter;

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
    /**
     * Children of the row last tapped in lv1 and of the row last tapped in lv2; the lv2 and lv3
     * click handlers index into these.
     */
    private List<BreedsEntity.SonEntity> sonList;
    private List<BreedsEntity.SonEntity.SonsEntity> grandsonList;
    /**
     * Parallel lists filled by onFirstHidden: searchNames.get(i) is the name of searchSons.get(i),
     * which lets a picked suggestion be mapped back to its entity.
     */
    private List<String> searchNames = new ArrayList<String>() ;
    private List<BreedsEntity.SonEntity.SonsEntity> searchSons= new ArrayList<BreedsEntity.SonEntity.SonsEntity>();
    private String source = "";
    /**
     * Entries shown in the history grid gv; the gv click handler reads from it by position, so it
     * has to match the list held by logsAdapter.
     */
    List<BreedLogsBean> breedLogs = new ArrayList<>();
    private BreedLogsListAdapter logsAdapter;
    private String flagFilter;
    private String channelId;
    /**
     * Last tree from loadBreed or loadSigleBreed; lv1 clicks and onFirstHidden read it, and
     * showFailedError treats null as nothing loaded yet.
     */
    private GetBreedAndLogsEntity breedData;
    /**
     * 控制器
     */
    private GqBreedContract presenter;

    /**
     * Stores the three strings under the keys readArguments reads back.
     */
    public static GqFilterSelectBreedFragment newInstance(String source, String flagFilter,String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("flagfilter", flagFilter);
        bundle.putString("channelId", channelId);
        GqFilterSelectBreedFragment gqFilterSelectBreedFragment = new GqFilterSelectBreedFragment();
        gqFilterSelectBreedFragment.setArguments(bundle);
        return gqFilterSelectBreedFragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Bundle.getString with a default returns "" for a missing or null value; flagFilter has
        // no other default, so initViews needs a bundle.
        if (bundle != null) {
            source = bundle.getString("source", "");
            flagFilter = bundle.getString("flagfilter","");
            channelId = bundle.getString("channelId", "");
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
        // The presenter has to exist before requestData below; it is created once and kept if
        // initViews runs again.
        if (presenter == null) {
            presenter = new GqBreedPresenter(this);
        }
        // In "gq_fragment" mode the second level is the final choice, so the third column is
        // hidden.
        if(flagFilter.equals("gq_fragment")){
            lv3.setVisibility(View.GONE);
        }else {
            lv3.setVisibility(View.VISIBLE);
        }
        // Both requests start here: the breed tree for the columns and the history for the grid.
        requestData(REQUEST_LOAD);
        loadDataOnce();
        // Publish mode hides the title bar and leaves the search box to loadBreed, which shows it
        // once the tree has arrived; other modes show the title and hide search.
        if (source.contains("publish")){
            rlTitle.setVisibility(View.GONE);
        }else {
            rlTitle.setVisibility(View.VISIBLE);
            lnSearch.setVisibility(View.GONE);
        }
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // A history tap reads id and name from breedLogs at the tapped position
                    // directly, with no offset, unlike the three columns.
                    if (source.contains("publish")){
                        final BreedsEntity.SonEntity.SonsEntity son = new BreedsEntity.SonEntity.SonsEntity();
                        son.setId(breedLogs.get(position).getId());
                        son.setName(breedLogs.get(position).getName());
                        // The post is queued to run 200 ms later on this thread's looper, after
                        // finish() has already been requested.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(son);
                            }
                        }, 200);
                        getActivity().finish();
                    }else{
                        // Every non-publish mode except "yellowfilter" posts the Gq event type.
                        if(!flagFilter.equals("yellowfilter")){
                            EventBus.getDefault().post(new EBGqFilterBreedEntity(breedLogs.get(position).getId(),breedLogs.get(position).getName()));
                        }else{
                            EventBus.getDefault().post(new EBYellowFilterBreedEntity(breedLogs.get(position).getId(),breedLogs.get(position).getName()));
                        }
                        getActivityFragmentManager().popBackStack();
                    }
            }
        });
        // Pull-to-refresh and load-more are turned off on all three columns.
        lv1.setPullRefreshEnable(false);
        lv1.setPullLoadEnable(false);
        lv2.setPullRefreshEnable(false);
        lv2.setPullLoadEnable(false);
        lv3.setPullRefreshEnable(false);
        lv3.setPullLoadEnable(false);
        // All three columns share onItemClick below, which tells them apart by view id.
        lv1.setOnItemClickListener(this);
        lv2.setOnItemClickListener(this);
        lv3.setOnItemClickListener(this);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Where history lives on the server (publish or "gq_fragment") the clear goes
                // through the presenter and the UI changes in cleanBreedCache; otherwise the
                // matching preference key is overwritten with an empty string and the grid is
                // hidden at once.
                if (source.contains("publish") || flagFilter.equals("gq_fragment")){
                    requestData(REQUEST_RELOAD);
                }else{
                    if(!flagFilter.equals("yellowfilter")){
                        PreferenceUtils.putString(context, "com.milalin.android.steelpad.gqfilterbreedes","");
                    }else{
                        PreferenceUtils.putString(context, "com.milalin.android.steelpad.yellowfilterbreedes","");
                    }
                    showToast("清除成功");
                    llHistorydata.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Fills the history grid: only a source exactly equal to "publish" asks the presenter, while
     * "yellowfilter" and "gqcityfilter" read a Gson-encoded List<BreedLogsBean> from preferences.
     */
    private void loadDataOnce(){
        // Empties the list logsAdapter may already hold before it is replaced.
        breedLogs.clear();
        if (source.equals("publish")){
            requestData(REQUEST_PUBLISH);
        }else{
            if(flagFilter.equals("yellowfilter")){
                historyJson = PreferenceUtils.getString(context,"com.milalin.android.steelpad.yellowfilterbreedes");
            }else if(flagFilter.equals("gqcityfilter")){
                historyJson = PreferenceUtils.getString(context, "com.milalin.android.steelpad.gqfilterbreedes");
            }
            // An empty or missing JSON string leaves breedLogs as the cleared list, so the grid is
            // hidden below.
            if (!StringUtils.isEmpty(historyJson)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<BreedLogsBean>>() {
                }.getType();
                // Replaces breedLogs with a new list, so logsAdapter has to be handed it through
                // setLogs or a new adapter.
                breedLogs = gson.fromJson(historyJson,type);
                LogUtils.debug(breedLogs.size()+"");
            }
            if (breedLogs.size() == 0){
                llHistorydata.setVisibility(View.GONE);
            }else{
                llHistorydata.setVisibility(View.VISIBLE);
                if (logsAdapter==null){
                    logsAdapter = new BreedLogsListAdapter(context,breedLogs);
                    gv.setAdapter(logsAdapter);
                }else{
                    gv.setAdapter(logsAdapter);
                    logsAdapter.setLogs(breedLogs);
                }
            }
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gqfilterselectbreed;
    }

    /**
     * Maps a request code to a presenter call: REQUEST_LOAD fetches the whole tree, or only the
     * channel's tree in "gq_fragment" mode; REQUEST_PUBLISH fetches publish history; any other
     * code clears history on the server, and does nothing for modes that are neither publish nor
     * "gq_fragment".
     */
    @Override
    public void requestData(int type) {
        if (type == REQUEST_LOAD) {
            if(!flagFilter.equals("gq_fragment")){
                presenter.getBreeds();
            }else{
                presenter.getSingleBreed(channelId);
            }
        }else if (type == REQUEST_PUBLISH){
            presenter.getGqPublishBreedLogs();
        } else {
            if (source.contains("publish")){
                presenter.cleanBreedCache("1","0","");
            }else if (flagFilter.equals("gq_fragment")){
                presenter.cleanBreedCache("1","1",channelId);
            }

        }
    }
    /**
     * Callback after a server-side history clear; the response body is not inspected.
     */
    @Override
    public void cleanBreedCache(BaseEntity baseEntity) {
            showToast("清除成功");
            llHistorydata.setVisibility(View.GONE);
    }


    /**
     * Shows or hides the history grid from publish history; a null or empty list hides it,
     * otherwise breedLogs and logsAdapter are updated together.
     */
    @Override
    public void getGqPublishBreedLogs(GetGqPublishBreedLogsEntity getGqPublishBreedLogsEntity) {
        if (getGqPublishBreedLogsEntity.getBreedLogs() == null || getGqPublishBreedLogsEntity.getBreedLogs().size() == 0){
            llHistorydata.setVisibility(View.GONE);
        }else{
            llHistorydata.setVisibility(View.VISIBLE);
            if (logsAdapter==null){
                breedLogs = getGqPublishBreedLogsEntity.getBreedLogs();
                logsAdapter = new BreedLogsListAdapter(context,breedLogs);
                gv.setAdapter(logsAdapter);
            }else{
                breedLogs = getGqPublishBreedLogsEntity.getBreedLogs();
                gv.setAdapter(logsAdapter);
                logsAdapter.setLogs(breedLogs);
            }
        }
    }
    /**
     * Callback for the single-channel tree in "gq_fragment" mode; handles the history sent with it
     * the same way as getGqPublishBreedLogs, then fills lv1, leaving lv2 and lv3 to later taps.
     */
    @Override
    public void loadSigleBreed(GetBreedAndLogsEntity breedData) {
        this.breedData = breedData;
        if (breedData.getBreedLogs() == null || breedData.getBreedLogs().size() == 0){
            llHistorydata.setVisibility(View.GONE);
        }else{
            llHistorydata.setVisibility(View.VISIBLE);
            if (logsAdapter==null){
                breedLogs = breedData.getBreedLogs();
                logsAdapter = new BreedLogsListAdapter(context,breedLogs);
                gv.setAdapter(logsAdapter);
            }else{
                breedLogs = breedData.getBreedLogs();
                gv.setAdapter(logsAdapter);
                logsAdapter.setLogs(breedLogs);
            }
        }
        if (breedAdapter == null) {
            // Only the first list slot is set, so this adapter shows top-level breeds; the second
            // and third slots serve lv2 and lv3.
            breedAdapter = new BreedListAdapter(context, breedData.getBreeds(), null, null);
            lv1.setAdapter(breedAdapter);
        } else {
            lv1.setAdapter(breedAdapter);
            breedAdapter.setData(breedData.getBreeds(), null, null);
        }
    }

    @Override
    public void showFailedError(String error) {
        // Before any tree has loaded, the base class handling runs; once breedData is set the
        // error is only a toast.
        if (breedData == null){
            super.showFailedError(error);
        }else {
            showToast(error);
        }
    }

    /**
     * Callback for the full tree: stores it, fills lv1, and in publish mode shows the search box
     * and builds its suggestions.
     */
    @Override
    public void loadBreed(GetBreedAndLogsEntity breedData) {
        this.breedData = breedData;
        if (breedAdapter == null) {
            breedAdapter = new BreedListAdapter(context, breedData.getBreeds(), null, null);
            if (lv1 != null) {
                lv1.setAdapter(breedAdapter);
            }
        } else {
            if (lv1 != null) {
                lv1.setAdapter(breedAdapter);
            }
            breedAdapter.setData(breedData.getBreeds(), null, null);
        }

        // 发布入口才显示搜索框
        if (source.contains("publish")) {
            if (lnSearch != null) {
                lnSearch.setVisibility(View.VISIBLE);
                // Each call appends the current tree's grandchildren to the suggestion lists.
                onFirstHidden();
            }
        } else {
            if (lnSearch != null) {
                lnSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending presenter requests before the fragment is torn down.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    /**
     * Cancel returns to the previous fragment without posting any choice.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick() {
        getActivityFragmentManager().popBackStack();
    }


    /**
     * Tapping a column fills the next one; each column's positions are one higher than the data
     * index. For example, tapping position 3 in lv1 checks row 2 and loads
     * getBreeds().get(2).getSon() into lv2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv1:
                breedAdapter.setCheckedPosition(position - 1);
                sonList = breedData.getBreeds().get(position - 1).getSon();
                if (sonAdapter == null) {
                    sonAdapter = new BreedListAdapter(context, null, sonList, null);
                    lv2.setAdapter(sonAdapter);
                } else {
                    lv2.setAdapter(sonAdapter);
                    sonAdapter.setData(null, sonList, null);
                }
                // A new parent clears the lv2 selection and empties lv3, so no grandchildren of
                // the old parent stay listed.
                sonAdapter.setCheckedPosition(-1);

                if (grandsonAdapter != null) {
                    grandsonAdapter.setData(null, null, null);
                }
                break;
            case R.id.lv2:
                //如果没有三级品种直接返回
                if(flagFilter.equals("gq_fragment")){
                    BreedsEntity.SonEntity.SonsEntity son = new BreedsEntity.SonEntity.SonsEntity();
                    son.setId(sonList.get(position -1).getId());
                    son.setName(sonList.get(position -1).getName());
                    EventBus.getDefault().post(new EBGqFilterBreedEntity(sonList.get(position - 1).getId(),sonList.get(position - 1).getName()));
                    getActivityFragmentManager().popBackStack();
                }
                sonAdapter.setCheckedPosition(position - 1);

                grandsonList = sonList.get(position - 1).getSon();
                if (grandsonAdapter == null) {
                    grandsonAdapter = new BreedListAdapter(context, null, null, grandsonList);
                    lv3.setAdapter(grandsonAdapter);
                } else {
                    lv3.setAdapter(grandsonAdapter);
                    grandsonAdapter.setData(null, null, grandsonList);
                }
                break;
            case R.id.lv3:
                // A third-level tap is final: publish mode posts the entity at once, without the
                // 200 ms delay used for history and search picks, and finishes the activity; other
                // modes post the filter event and pop.
                if (source.contains("publish")) {
                    BreedsEntity.SonEntity.SonsEntity sons = new BreedsEntity.SonEntity.SonsEntity();
                    sons.setId(grandsonList.get(position - 1).getId());
                    sons.setName(grandsonList.get(position - 1).getName());
                    EventBus.getDefault().post(sons);
                    getActivity().finish();
                } else {
                    if(!flagFilter.equals("yellowfilter")){
                        EventBus.getDefault().post(new EBGqFilterBreedEntity(grandsonList.get(position - 1).getId(),grandsonList.get(position - 1).getName()));
                    }else {
                        EventBus.getDefault().post(new EBYellowFilterBreedEntity(grandsonList.get(position - 1).getId(),grandsonList.get(position - 1).getName()));
                    }
                    getActivityFragmentManager().popBackStack();

                }
                break;
            default:
                break;

        }
    }

    /**
     * Search and title-area views; lnSearch is shown only in publish mode after the tree loads.
     */
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.ln_search)
    LinearLayout lnSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_cityandbreed)
    TextView tvCityandbreed;
    @BindView(R.id.rl_chosebreed)
    LinearLayout rlChosebreed;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * JSON history read from preferences by loadDataOnce; stays null for flags that have no stored
     * history.
     */
    private String historyJson;


    /**
     * 收集所有三级品种及其名称，作为搜索框的联想数据
     */
    private void onFirstHidden() {
        // Walks all three levels and keeps only third-level entries; a breed with no grandchildren
        // adds nothing. getSon() has to be non-null at each level here.
        for (int i = 0; i < breedData.getBreeds().size(); i++) {
            for (int j = 0; j < breedData.getBreeds().get(i).getSon().size(); j++) {
                for (int k = 0; k < breedData.getBreeds().get(i).getSon().get(j).getSon().size(); k++) {
                    searchSons.add(breedData.getBreeds().get(i).getSon().get(j).getSon().get(k));
                    searchNames.add(breedData.getBreeds().get(i).getSon().get(j).getSon().get(k).getName());
                }
            }
        }
        // Suggestions show names only; the matching entity is found again in the click handler.
        searchAdapter = new ArrayAdapter<>(context, R.layout.layout_autocompleteview, searchNames);
        etSearch.setAdapter(searchAdapter);
        etSearch.setDropDownBackgroundResource(R.color.white);
        etSearch.setDropDownVerticalOffset(AutoLayoutUtils.getScaledSize(30));
        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Maps the picked suggestion text back to an entity through the first
                        // index of that name in searchNames, so duplicate names resolve to the
                        // first one added; if index 4 holds the name, searchSons.get(4) is posted.
                        EventBus.getDefault().post(searchSons.get(searchNames.indexOf(parent.getItemAtPosition(position))));
                    }
                }, 200);
                getActivity().finish();
            }
        });
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }

    /**
     * Title and choose-breed clicks arrive here, but no id is handled, so they do nothing.
     */
    @OnClick({R.id.rl_title, R.id.rl_chosebreed})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
