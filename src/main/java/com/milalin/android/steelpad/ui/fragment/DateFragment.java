/*
 * Shows the user's rights in an XListView, either the valid list or the invalid list depending on
 * the flag read from the fragment's arguments. Loading, becoming visible and pull-to-refresh all
 * go through requestData to the presenter. The presenter's getUserRights callback stops the
 * refresh and builds a fresh RightsAdapter from the chosen list. Tapping a row opens
 * OnlinePayActivity with that right's business type id. The last received entity also marks that
 * data exists: once it is set, loading and error callbacks no longer replace the list with the
 * base class's full-screen states.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.UserRightsEntity;
import com.milalin.android.steelpad.presenter.IUserRightsPresenter;
import com.milalin.android.steelpad.presenter.UserRightsPresenter;
import com.milalin.android.steelpad.ui.activity.OnlinePayActivity;
import com.milalin.android.steelpad.ui.adapter.RightsAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetUserRightView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户权限列表，flag 为 "1" 时显示有效权限，否则显示失效权限
 */

public class DateFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IGetUserRightView {

    /**
     * Every caller here passes this value, and requestData does not branch on it.
     */
    private static final int MODE_REFRESH = 0x00;

    @BindView(R.id.listview) XListView listview;

    /**
     * The list is chosen only by an exact match with VALID_FLAG, so any other value, INVALID_FLAG
     * included, selects the invalid list.
     */
    public static final String VALID_FLAG = "1";
    public static final String INVALID_FLAG = "2";

    private RightsAdapter rightsAdapter;
    private String flag;
    private IUserRightsPresenter presenter;

    /**
     * Only the list matching flag is ever assigned in this fragment; the other stays null and is
     * handed to RightsAdapter as null.
     */
    private List<UserRightsEntity.ValidRights> validRights;
    private List<UserRightsEntity.InvalidRights> invalidRights;

    /**
     * Null until the first successful response; showLoading and showFailedError test it to choose
     * between the full-screen state and a lighter one.
     */
    private UserRightsEntity userRights;

    /**
     * @param flag 标识
     * @return fragment对象
     */
    public static DateFragment newInstance(String flag) {
        Bundle args = new Bundle();
        // Stored under the "flag" key that readArguments reads back.
        args.putString("flag", flag);
        DateFragment fragment = new DateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
    }

    @Override
    protected void loadData() {
        requestData(MODE_REFRESH);
    }

    @Override
    protected void onVisible() {
        requestData(MODE_REFRESH);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected View getLoadingTarget() {
        return listview;
    }

    @Override
    protected void initViews() {
        listview.setPullRefreshEnable(true);
        // Rights arrive as one entity, so only pull-to-refresh is enabled and onLoadMore is left
        // empty.
        listview.setPullLoadEnable(false);
        listview.setOnItemClickListener(this);
        listview.setXListViewListener(this);
        // The presenter is created once and kept across view rebuilds; it is only detached in onDestroy().
        if (presenter == null) presenter = new UserRightsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_date;
    }

    @Override
    public void requestData(int mode_refresh) {
        // The mode argument is not consulted; each call asks the presenter for the whole rights
        // entity.
        presenter.loadUserRights();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.cancelRequests();
        super.onDestroy();
    }

    @Override
    public void getUserRights(UserRightsEntity mUserRights) {
        // Ends the pull-refresh state and stamps the refresh time before the adapter is replaced.
        loadDataOnce();
        this.userRights = mUserRights;
        if (flag.equals(VALID_FLAG)) {
            validRights = userRights.getValidRights();
            // A new adapter is set on every response, so a refresh replaces the rows rather than
            // merging into them.
            rightsAdapter = new RightsAdapter(context, validRights, invalidRights, flag);
            listview.setAdapter(rightsAdapter);
        } else {
            invalidRights = userRights.getInvalidRights();
            rightsAdapter = new RightsAdapter(context, validRights, invalidRights, flag);
            listview.setAdapter(rightsAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        if (flag.equals(VALID_FLAG) && (validRights != null)) {
            // List positions run one ahead of the data index, so row position 1 reads element 0.
            bundle.putString("businessTypeId", validRights.get(position - 1).getBusinessTypeId());
        }
        if (!flag.equals(VALID_FLAG) && (invalidRights != null)) {
            bundle.putString("businessTypeId", invalidRights.get(position - 1).getBusinessTypeId());
        }
        // breedId is always sent empty from this screen.
        bundle.putString("breedId", "");
        openActivityWithBundle(OnlinePayActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        requestData(MODE_REFRESH);
    }

    @Override
    public void onLoadMore() {

    }

    /* 结束刷新，更新刷新时间 */
    private void loadDataOnce() {
        if (listview != null) {
            listview.stopRefresh();
            listview.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        // After the first result, a reload leaves the current rows visible instead of showing the
        // loading view.
        if (userRights == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String error) {
        if (listview != null) {
            listview.stopRefresh();
        }
        // A failure with nothing loaded shows the base error view; a failure during a later
        // refresh only toasts and keeps the old rows.
        if (userRights == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
    }
}
