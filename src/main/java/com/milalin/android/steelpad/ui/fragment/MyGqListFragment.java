/*
 * Shows one paged list of the user's listings for the status passed to newInstance. The status
 * "-1" uses the presenter's page-only query, and any other value uses the status query.
 * loadListData replaces the list on page 1 or appends later pages, and switches load-more off once
 * the server's count is reached. Item actions arrive as EventBus events carrying an id and a
 * position, and are forwarded to the presenter only while the fragment is visible. The success
 * callbacks then update or remove the row at the stored position.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBMyGqListEntity;
import com.milalin.android.steelpad.bean.GetMyGqListEntity;
import com.milalin.android.steelpad.presenter.GqListContract;
import com.milalin.android.steelpad.presenter.GqListPresenter;
import com.milalin.android.steelpad.ui.adapter.MyGqListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetGqListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyGqListFragment extends BaseFragment implements XListView.XListViewListener, IGetGqListView {
    private static final int DEFAULT_POSITION = 0;
    private MyGqListAdapter adapter;
    private GetMyGqListEntity listEntity;
    private List<GetMyGqListEntity.GqsBean> gqList;
    private GqListContract presenter;
    /**
     * Empty until readArguments runs; "-1" selects the page-only query.
     */
    private String status = "";

    private int currentPage = 1;
    private int totalCount = 1;
    /**
     * Row index taken from the last event, which the success callbacks update or remove.
     */
    private int selectedPosition = DEFAULT_POSITION;
    /**
     * True while shown; it gates both incoming events and the success callbacks, so a hidden
     * instance neither starts actions nor applies their results.
     */
    private boolean isActive;

    public MyGqListFragment() {
        // Required empty public constructor
    }

    public static MyGqListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        MyGqListFragment fragment = new MyGqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            status = bundle.getString("status", "");
        }
    }

    @BindView(R.id.lv)
    XListView mLv;

    /**
     * Requests the current page and marks the fragment active.
     */
    @Override
    protected void loadData() {
        requestData(0);
        isActive = true;
    }


    /**
     * Reloads from page 1 on every show, so the list picks up changes made elsewhere.
     */
    @Override
    protected void onVisible() {
        onRefresh();
        isActive = true;
    }

    @Override
    protected void onInvisible() {
        isActive = false;
    }

    @Override
    protected View getLoadingTarget() {
        return mLv;
    }

    @Override
    protected void initViews() {
        if (presenter == null)
            presenter = new GqListPresenter(this);
        mLv.setPullRefreshEnable(true);
        mLv.setPullLoadEnable(true);
        mLv.setXListViewListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_gq_list;
    }

    /**
     * Only type 0 is handled; any other value sends nothing.
     */
    @Override
    public void requestData(int requestType) {
        switch (requestType) {
            case 0:
                if (status.equals("-1"))
                    presenter.loadGqListByPage(currentPage);
                else {
                    presenter.loadGqListByStatus(status, currentPage);
                }
                break;
        }
    }

    /**
     * An answer with null gqs only ends the pull animations and updates the page numbers.
     * Otherwise, page "2" with 10 items is appended to the 10 already held, and with count 20
     * load-more then turns off. An empty result shows the empty view.
     */
    @Override
    public void loadListData(GetMyGqListEntity entity) {
        listEntity = entity;
        loadDataOnce();
        currentPage = Integer.parseInt(entity.getPage());
        totalCount = Integer.parseInt(entity.getCount());
        if (entity.getGqs() != null) {
            if (adapter == null) {
                gqList = entity.getGqs();
                adapter = new MyGqListAdapter(context, gqList, status);
                mLv.setAdapter(adapter);
            } else {
                if (entity.getPage().equals("1"))
                    gqList = entity.getGqs();
                else
                    gqList.addAll(entity.getGqs());
                adapter.setGqList(gqList);
            }
            if (gqList.size() >= totalCount) {
                mLv.setPullLoadEnable(false);
            } else {
                mLv.setPullLoadEnable(true);
            }
            if (gqList. size() == 0)
                showEmpty();


        }
    }

    /**
     * Marks the selected row as dealt with "1" and toasts its title; nothing happens while no list
     * is loaded or the fragment is hidden.
     */
    @Override
    public void dealFinishSuccess() {
        if (gqList != null)
        if (isActive) {
            gqList.get(selectedPosition).setDealFlag("1");
            adapter.setGqList(gqList);
            showToast(gqList.get(selectedPosition).getTitle() + "已成交！");
        }

    }

    /**
     * Sets the selected row's refreshed flag to "true" and toasts its title, under the same guards
     * as dealFinishSuccess.
     */
    @Override
    public void freshSuccess() {
        if (gqList != null)
        if(isActive){
            gqList.get(selectedPosition).setIsRefreshed("true");
            adapter.setGqList(gqList);
            showToast(gqList.get(selectedPosition).getTitle() + "已刷新！");
        }

    }

    @Override
    public void deleteSuccess() {
        if (gqList !=null)
        if(isActive){
            // The title is read before the row is removed so the toast names it.
            showToast(gqList.get(selectedPosition).getTitle() + "已删除！");
            gqList.remove(selectedPosition);
            adapter.setGqList(gqList);
        }

    }

    @Override
    public void removeSuccess() {
        if (gqList !=null)
         if(isActive){
            // The toast reads the title before the row leaves the list and the adapter is
            // refreshed.
            showToast(gqList.get(selectedPosition).getTitle() + "已取消收藏");
            gqList.remove(selectedPosition);
            adapter.setGqList(gqList);
        }
    }

    /**
     * Always asks for page 1 directly rather than through requestData; currentPage is then set
     * from the answer.
     */
    @Override
    public void onRefresh() {

        if (status.equals("-1"))
            presenter.loadGqListByPage(1);
        else {
            presenter.loadGqListByStatus(status, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // A null gqList means no list has loaded yet, so there is nothing more to load.
        if (gqList == null || gqList.size() >= totalCount) {
            loadDataOnce();
        } else {
            if (status.equals("-1"))
                presenter.loadGqListByPage(currentPage + 1);
            else {
                presenter.loadGqListByStatus(status, currentPage + 1);
            }
        }
    }

    /**
     * Ends the refresh and load-more animations and sets the header time to now as MM-dd HH:mm; it
     * sends no request.
     */
    private void loadDataOnce() {
        if (mLv != null) {
            mLv.stopRefresh();
            mLv.stopLoadMore();
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            String time = format.format(new Date());
            mLv.setRefreshTime(time);
        }
    }

    /**
     * The loading view is shown only before the first list arrives.
     */
    @Override
    public void showLoading() {
        if (gqList == null) {
            super.showLoading();
        }
    }

    /**
     * Before any list has loaded, the base error state is shown; afterwards only a toast appears,
     * and the pull animations end either way.
     */
    @Override
    public void showFailedError(String message) {
        if (gqList == null)
        super.showFailedError(message);
        else
            showToast(message);
        loadDataOnce();
    }

    /**
     * Registers for events on each start, and the guard stops a second start from registering
     * twice. The fragment stays registered until onDestroy, so events can still arrive while it is
     * hidden and are filtered by isActive.
     */
    @Override
    public void onStart() {
        super.onStart();

        //注册事件总线的订阅者
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        //将订阅者从事件总线中移除
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null)
            presenter.cancelRequests();
        super.onDestroy();
    }

    /**
     * The position is stored first so the matching success callback acts on that row. Each flag
     * set on the event sends its own request, so one event can start several actions.
     */
    @Subscribe
    public void onMyGqEvent(EBMyGqListEntity entity) {
        if (isActive) {
            selectedPosition = entity.getPosition();
         if (entity.isFinish())
                presenter.dealFinish(entity.getId());
            if (entity.isFresh())
                presenter.freshGqItem(entity.getId());
            if (entity.isDelete())
                presenter.deleteGqItem(entity.getId());
            if (entity.isRemove())
                presenter.removeGqItem(entity.getId());
        }
    }
}
