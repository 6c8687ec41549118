/*
 * Shows one breed's message list in a pull-to-refresh, load-more XListView, paged through
 * MessageHotPresenter. loadData, onRefresh and onLoadMore ask the presenter for pages of breedId,
 * and the presenter answers through the IMessageViewHot callbacks: loadMessageByBreed stores the
 * returned page and count and either creates the adapter or replaces or extends the list.
 * getPosition stores a row index that loadSubSms and loadUnSms use to change that row's subId.
 * Errors and loading are shown full-page only before the first list arrives.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetRecommendSmsEntity;
import com.milalin.android.steelpad.bean.GetSearchSmsEntity;
import com.milalin.android.steelpad.bean.SmsEntity;
import com.milalin.android.steelpad.presenter.MessageHotPresenter;
import com.milalin.android.steelpad.ui.activity.MessageDeatilActivity;
import com.milalin.android.steelpad.ui.adapter.MessageRightListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetposition;
import com.milalin.android.steelpad.ui.viewinterface.IMessageViewHot;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BreedMessageFragment extends BaseFragment implements XListView.XListViewListener, IGetposition,IMessageViewHot {

    private static final int FIRST_PAGE = 0;
    private MessageHotPresenter presenter = null;
    private MessageRightListAdapter adapter;
    @BindView(R.id.lv)
    XListView lv;
    /**
     * Starts at 1, is overwritten from each response, and is the page number requestData sends.
     */
    private int page = FIRST_PAGE + 1;
    /**
     * Total from the last response; onLoadMore stops once messages holds this many rows.
     */
    private int totalCount = 1;
    /**
     * Null until the first response, which lets showFailedError and showLoading tell a first load
     * from later ones.
     */
    private List<SmsEntity> messages;
    private String breedId = "";
    private String channelId = "";
    private String pageType = "";
    /**
     * Row index set through getPosition and used by loadSubSms and loadUnSms.
     */
    private int selectedPosition=0;
    /**
     * Sets only breedId, so readArguments leaves channelId and pageType empty.
     */
    public static BreedMessageFragment newInstanceByBreed(String breedId) {
        Bundle b = new Bundle();
        b.putString("breedId", breedId);
        BreedMessageFragment f = new BreedMessageFragment();
        f.setArguments(b);
        return f;
    }
    public static BreedMessageFragment newInstance(String channelId,String breedId,String pageType){
        Bundle b = new Bundle();
        b.putString("channelId", channelId);
        b.putString("breedId", breedId);
        b.putString("pageType", pageType);
        BreedMessageFragment f = new BreedMessageFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (null != bundle) {
            // Missing keys default to empty strings.
            channelId = bundle.getString("channelId", "");
            breedId = bundle.getString("breedId", "");
            pageType = bundle.getString("pageType", "");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // requestData asks for the page held in page, which is 1 until a response arrives.
        requestData(FIRST_PAGE);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    @Override
    protected void initViews() {
        presenter = new MessageHotPresenter(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Bundle bundle = new Bundle();
                // List positions run one ahead of messages indices, and position 0 opens nothing.
                if (position - 1 >= 0) {
                    bundle.putString("packId", messages.get(position - 1).getId());
                    bundle.putString("name", messages.get(position - 1).getName());
                    bundle.putString("notice", "");
                    openActivityWithBundle(MessageDeatilActivity.class, bundle);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void stopListLoading() {

        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("", Locale.CHINA)
                    .format(new Date()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_breedmessage;
    }

    @Override
    public void requestData(int breedPosition) {
            // Uses the page field for breedId; onRefresh resets it to 1 first, and
            // loadMessageByBreed overwrites it from each response.
            presenter.loadBreedMessages(breedId, page);
    }
    @Override
    public void showFailedError(String msg) {
        // Before any list, the inherited full-page error is shown; afterwards a toast keeps the
        // list visible. Both paths end the pull states and hide progress.
        if (messages == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
        stopListLoading();
        hideProgress();
    }

    @Override
    public void showLoading() {
        if (messages == null) {
            super.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Pending presenter requests are cancelled before the base teardown runs.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void loadMessageByBreed(GetRecommendSmsEntity entity) {
        stopListLoading();
        // Both values arrive as strings; a non-numeric one throws NumberFormatException here,
        // before the list changes.
        page = Integer.parseInt(entity.getPage());
        totalCount = Integer.parseInt(entity.getCount());

        // The first response builds the adapter around the returned list; later, page "1" replaces
        // the list and any other page appends, e.g. pages 1, 2 and 3 of 10 rows give 30 rows.
        if (adapter == null) {
            messages = entity.getSms();
            adapter = new MessageRightListAdapter("1", context, messages, presenter,this);
            lv.setAdapter(adapter);
        } else {
            if (entity.getPage().equals("1")) {
                messages = entity.getSms();
            } else {
                messages.addAll(entity.getSms());
            }
            adapter.setData("", messages);
        }
    }
    @Override
    public void loadBanner(GetAdvEntity entity) {
    }

    @Override
    public void getPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public void loadRecommendSmsList(GetRecommendSmsEntity entity) {

    }

    @Override
    public void loadsearchSmsList(GetSearchSmsEntity entity) {

    }

    @Override
    public void loadSubSms(BaseEntity entity) {
        showToast("");
        // Sets subId to "1" on the row at selectedPosition and refreshes the adapter; loadUnSms
        // does the same with "0".
        messages.get(selectedPosition).setSubId("1");
        adapter.setData("", messages);
    }

    @Override
    public void loadUnSms(BaseEntity entity) {
        showToast("");
        messages.get(selectedPosition).setSubId("0");
        adapter.setData("", messages);
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so requestData reloads from the start; its response, page "1", then
        // replaces the list.
        page=FIRST_PAGE + 1;
        requestData(FIRST_PAGE);
    }
    @Override
    public  void  onLoadMore(){
        // Example: totalCount 25 with 20 rows loaded asks for page + 1; with 25 rows it only ends
        // the load-more state.
        if (messages.size() >= totalCount) {
            stopListLoading();
        } else {
            presenter.loadBreedMessages(breedId, page + 1);
        }
    }

    @Override
    protected String getPageKey(){
        return pageKey;
    }

    @Override
    protected String getBreedId2() {
        return breedId;
    }

    @Override
    protected String getTrackName() {

        // Example: channelId "7" and pageType "hot" give "7_hot"; an empty pageType gives "7".
        return !StringUtils.isEmpty(pageType) ? channelId + "_" + pageType : channelId;
    }

    @Override
    protected String getSubType() {
        return subType;
    }

}
