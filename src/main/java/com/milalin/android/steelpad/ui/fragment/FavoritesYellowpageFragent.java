/*
 * Shows the user's favorited directory members as a paged pull-to-refresh list with favoriteType
 * "3" and an empty keyword, deletes one after a long press and confirmation, and opens a tapped
 * member either as a web page or as a detail screen. The presenter built in initViews sends each
 * request, and queryFavoriteYellowPage receives the results, storing page and count, replacing or
 * extending members and switching load-more on or off. A refresh resets page to 1, load-more asks
 * for page + 1, and a confirmed delete sends selectedFavoriteId and then refreshes. members stays
 * null until the first successful page, and the loading and error display branch on that.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.content.Intent;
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
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.IFavoritesPresenter;
import com.milalin.android.steelpad.presenter.FavoritesPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.activity.YellowDetailActivity;
import com.milalin.android.steelpad.ui.adapter.YellowpageAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 黄页
 */
@NBSInstrumented
public class FavoritesYellowpageFragent extends BaseFragment implements AdapterView.OnItemClickListener,
        TwoButtonDialogFragment.DialogActionListener, XListView.XListViewListener, IFavoritesView {


    /**
     * Actions for requestData: REQUEST_REFRESH loads the current page, and any other value reaches
     * the default branch, which deletes selectedFavoriteId.
     */
    private static final int REQUEST_REFRESH = 0;
    protected static final int REQUEST_LOAD_MORE = 1;
    /**
     * 黄页中默认的favoritetype为3
     */
    private String favoriteType = "3";
    /**
     * 关键字
     */
    private String keyword = "";
    /**
     * 滚动加载视图
     */
    @BindView(R.id.lv)
    XListView lv;
    /**
     * 适配器
     */
    private YellowpageAdapter adapter;
    private IFavoritesPresenter presenter;

    /**
     * 当前是第几页数据
     */
    private int page = 1;
    /**
     * 总条数
     */
    private int count = 1;
    /**
     * 删除的条目ID
     */
    private String selectedFavoriteId;
    /**
     * Null until the first response; it is the list the adapter shows, replaced by page-1
     * responses and extended in place by later pages.
     */
    private List<FavoritesYellowEntity.MembersBean> members;
    /**
     * Created in initViews, shown on each long press, with this fragment receiving its button
     * clicks.
     */
    private TwoButtonDialogFragment deleteDialog;

    public static FavoritesYellowpageFragent loadDataOnce() {
        // The empty bundle becomes the arguments, and readArguments ignores it.
        Bundle bundle = new Bundle();
        FavoritesYellowpageFragent yellowpageFragent = new FavoritesYellowpageFragent();
        yellowpageFragent.setArguments(bundle);
        return yellowpageFragent;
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
        // The presenter is created only if none exists, so a repeated initViews reuses it.
        if (presenter == null) {
            presenter = new FavoritesPresenter(this);
        }
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(FavoritesYellowpageFragent.this);
        lv.setOnItemClickListener(this);
        lv.setDividerHeight(0);
        deleteDialog = TwoButtonDialogFragment.newInstance("是否删除收藏", "是", "否", false);
        deleteDialog.setDialogActionListener(this);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map to members at position minus one, so position 1 selects the first
                // member; its favorite id is kept until the dialog confirms.
                selectedFavoriteId = members.get(position - 1).getFavoriteId();
                deleteDialog.show(getFragmentManager(), "");
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favoritesyellow;
    }

    @Override
    public void requestData(int action) {
        switch (action) {
            case REQUEST_REFRESH:
                // Sends the fixed type and keyword with the page as text, so page 1 is "1".
                presenter.loadFavoriteYellowPage(favoriteType, keyword, page + "");
                break;
            default:
                presenter.removeFavoriteById(selectedFavoriteId);
                break;
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Shared by pull-to-refresh, onVisible and a finished delete: page goes back to 1 before
        // the request so the next response replaces the list.
        requestData(REQUEST_REFRESH);
    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity entity) {

    }

    @Override
    public void removeFavoriteData(BaseEntity entity) {
        showToast("删除成功");
        onRefresh();
    }

    @Override
    public void queryFavoritePricePage(FavoritesEntity pricesEntity) {

    }

    @Override
    public void queryFavoritePageData(FavoritesEntity pricesEntity) {

    }

    @Override
    public void queryFavoriteYellowPage(FavoritesYellowEntity yellowEntity) {
        hideProgress();
        onFirstHidden();
        // page and count are parsed from the response strings; a non-numeric value makes parseInt
        // throw NumberFormatException.
        page = Integer.parseInt(yellowEntity.getPage());
        count = Integer.parseInt(yellowEntity.getCount());
        // The adapter is rebuilt when none exists or when the list view no longer has one set, so
        // the new list is attached to the view again.
        if (adapter == null || lv.getAdapter() == null) {
            members = yellowEntity.getMembers();
            adapter = new YellowpageAdapter(context,members);
            lv.setAdapter(adapter);
        } else {
            // Page "1" replaces the list, and other pages are appended: 15 members plus a page of
            // 15 gives 30.
            if (yellowEntity.getPage().equals("1")) {
                members = yellowEntity.getMembers();
                adapter.setMembers(members);
            } else {
                members.addAll(yellowEntity.getMembers());
                adapter.setMembers(members);
            }
        }
        // Load-more stays on while fewer members are held than count: count 20 with 15 held keeps
        // it on, and 20 held turns it off.
        if (members.size() >= count) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // An empty result shows the base class's empty view.
        if (members.size() == 0) {
            showEmpty();
        }
    }

    /**
     * 隐藏下拉上拉视图的读取状态
     */
    private void onFirstHidden() {
        // Skips view work once lv is null after unbinding.
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                    .format(new Date()));
        }
    }

    @Override
    public void showFailedError(String error) {
        // Before any data, the base class's full error state is used; once a list exists, a toast
        // reports the error and the list stays.
        if (members == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        onFirstHidden();
        hideProgress();
    }

    @Override
    public void showLoading() {
        // The loading view appears only before the first data arrives.
        if (members == null) {
            super.showLoading();
        }
    }

    @Override
    public void onLoadMore() {
        // With every member loaded, only the footer's loading state is stopped; otherwise page + 1
        // is requested, and page changes when the response arrives.
        if (members.size() >= count) {
            onFirstHidden();
        } else {
            presenter.loadFavoriteYellowPage(favoriteType, keyword, (page + 1) + "");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A member with a non-empty link opens in WebViewActivity, titled with its name and typed
        // "-1"; a member without one opens YellowDetailActivity with its memberId.
        if (!StringUtils.isEmpty(members.get(position - 1).getLinkUrl())) {
            WebInfoEntity webInfoEntity = new WebInfoEntity();
            webInfoEntity.setTitle(members.get(position - 1).getMemberName());
            webInfoEntity.setType("-1");
            webInfoEntity.setUrl(members.get(position - 1).getLinkUrl());
            Bundle bundle = new Bundle();
            bundle.putSerializable("webinfo", webInfoEntity);
            openActivityWithBundle(WebViewActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("memberId",members.get(position - 1).getMemberId());
            openActivityWithBundle(YellowDetailActivity.class,bundle);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * An empty override: results delivered to this fragment are ignored, and super is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // REQUEST_LOAD_MORE goes to requestData's default branch, which removes the selected
        // favorite.
        requestData(REQUEST_LOAD_MORE);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}
