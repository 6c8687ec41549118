/*
 * Shows the user's favorited price entries as a paged pull-to-refresh list filtered by marketType
 * "2" and an empty keyword, deletes one after a long press and confirmation, and opens a tapped
 * entry in PriceActivity. The presenter built in initViews sends each request, and
 * queryFavoritePricePage receives the results, storing page and count, replacing or extending
 * priceList and switching load-more on or off. A refresh resets page to 1, load-more asks for page
 * + 1, and a confirmed delete sends selectedObjectId and then refreshes. priceList stays null
 * until the first successful page, and the loading and error display branch on that.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.FavoritesEntity;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.IFavoritesPresenter;
import com.milalin.android.steelpad.presenter.FavoritesPresenter;
import com.milalin.android.steelpad.ui.activity.PriceActivity;
import com.milalin.android.steelpad.ui.adapter.favoritesPriceAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 价格
 */
@NBSInstrumented
public class FavoritesPricefragemengt extends BaseFragment implements AdapterView.OnItemClickListener,
        TwoButtonDialogFragment.DialogActionListener,XListView.XListViewListener,IFavoritesView {

    /**
     * Actions for requestData: REQUEST_REFRESH loads the current page, and every other value falls
     * to the default branch, which removes selectedObjectId.
     */
    private static final int REQUEST_REFRESH = 0;
    private static final int REQUEST_LOAD_MORE = 1;
    /**
     * 行情类型
     */
    private String marketType ="2";
    /**
     * 关键字
     */
    private String keyword ="";
    /**
     * 滚动加载视图
     */
    @BindView(R.id.lv)
    XListView lv;
    /**
     * 适配器
     */
    private favoritesPriceAdapter adapter;
    private IFavoritesPresenter presenter;
    /**
     * Built in initViews with this fragment as its listener, and shown on each long press.
     */
    private TwoButtonDialogFragment deleteDialog;
    /**
     * 删除的条目ID
     */
    private String selectedObjectId;
    /**
     * 当前是第几页数据
     */
    private int page = 1;
    /**
     * 总条数
     */
    private int count = 1;
    /**
     * Null until the first response; after a page-1 response it is the list the adapter shows, and
     * later pages are appended to it in place.
     */
    private List<FavoritesEntity.FavoritePrice> priceList;

    public static FavoritesPricefragemengt loadDataOnce() {
        // The bundle is empty, and readArguments ignores it.
        Bundle bundle = new Bundle();
        FavoritesPricefragemengt fragemengt = new FavoritesPricefragemengt();
        fragemengt.setArguments(bundle);
        return fragemengt;
    }
    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {
        requestData(REQUEST_REFRESH);
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible it reloads the list from page 1.
        onRefresh();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    @Override
    protected void initViews() {
        // Creates the presenter only on the first call, so repeated initViews keeps one instance.
        if (presenter == null) {
            presenter = new FavoritesPresenter(this);
        }
        deleteDialog = TwoButtonDialogFragment.newInstance("是否删除收藏", "是", "否", false);
        deleteDialog.setDialogActionListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(FavoritesPricefragemengt.this);
        lv.setOnItemClickListener(this);
        // Divider height 0 removes the gaps between rows.
        lv.setDividerHeight(0);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map to priceList at position minus one, so position 1 selects the first
                // entry; the object id waits for the dialog's positive button.
                selectedObjectId = priceList.get(position - 1).getObjectId();
                deleteDialog.show(getFragmentManager(),"");
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prices;
    }

    @Override
    public void requestData(int action) {
        switch (action) {
            case REQUEST_REFRESH:
                // Sends the fixed market type and keyword with the page number as text, so page 1
                // is "1".
                presenter.loadFavoritePricePage(marketType,keyword,page+"");

                break;
            default:
                // Deletes by the selected object id, passing the fixed second argument "6".
                presenter.removeFavoriteByObject(selectedObjectId,"6");
                break;
        }

    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity entity) {

    }

    @Override
    public void removeFavoriteData(BaseEntity entity) {
        showToast("删除成功");
        // Reloads from page 1 after a delete so the removed entry disappears.
        onRefresh();
    }

    @Override
    public void queryFavoritePricePage(FavoritesEntity pricesEntity) {
        onFirstHidden();
        hideProgress();
        // page and count come from the response as strings; a non-numeric value makes parseInt
        // throw NumberFormatException.
        page = Integer.parseInt(pricesEntity.getPage());
        count = Integer.parseInt(pricesEntity.getCount());
        // The first response creates the adapter around the returned list.
        if (adapter == null) {
            priceList = pricesEntity.getFavoriteMarket();
            adapter = new favoritesPriceAdapter(context,priceList);
            lv.setAdapter(adapter);
        } else {
            // Page "1" replaces the list, and other pages are added to the end: 10 entries plus a
            // page of 10 gives 20.
            if (pricesEntity.getPage().equals("1")) {
                priceList = pricesEntity.getFavoriteMarket();
                adapter.setItems(priceList);
            } else {
                priceList.addAll(pricesEntity.getFavoriteMarket());
                adapter.setItems(priceList);
            }
        }

        // Load-more is on only while fewer entries are held than count: count 12 with 10 held
        // keeps it on, and 12 held turns it off.
        if (priceList.size() >= count) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // An empty result shows the base class's empty view.
        if (priceList.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void queryFavoritePageData(FavoritesEntity pricesEntity) {

    }

    @Override
    public void queryFavoriteYellowPage(FavoritesYellowEntity yellowEntity) {

    }
    @Override
    public void onRefresh() {
        page = 1;
        requestData(REQUEST_REFRESH);
    }

    /**
     * 隐藏下拉上拉视图的读取状态
     */
    private void onFirstHidden() {
        // Skipped once lv is null after unbinding, so a late callback touches no view.
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                    .format(new Date()));
        }
    }

    @Override
    public void showFailedError(String error) {
        // Before any data, the base class's full error state is shown; once a list exists, a toast
        // reports the error and the list stays visible.
        if (priceList == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        onFirstHidden();
        hideProgress();
    }

    @Override
    public void showLoading() {
        // The loading view appears only before the first data, so later reloads leave the list on
        // screen.
        if (priceList == null) {
            super.showLoading();
        }
    }

    @Override
    public void onLoadMore() {
        // With every entry loaded, only the footer's loading state is stopped; otherwise page + 1
        // is requested, and page itself updates when the response arrives.
        if (priceList.size() >= count) {
            onFirstHidden();
        } else {
            presenter.loadFavoritePricePage(marketType,keyword,(page + 1) + "");
        }
    }

    @Override
    public void onDestroy() {
        // Cancels presenter work before the fragment is destroyed.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        PriceEntity priceEntity = new PriceEntity();
        // PriceActivity receives a new PriceEntity under "priceEntity", whose tableId is the
        // tapped entry's object id and whose title is the fixed label.
        priceEntity.setTableId(priceList.get(position-1).getObjectId());
        priceEntity.setTitleName("收藏夹-价格");
        Bundle bundle = new Bundle();
        bundle.putSerializable("priceEntity",priceEntity);
        openActivityWithBundle(PriceActivity.class,bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // REQUEST_LOAD_MORE lands in requestData's default branch, which is the delete request.
        requestData(REQUEST_LOAD_MORE);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}
