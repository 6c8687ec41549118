/*
 * Shows one market's futures quotes: three headline keys across the top and a pull-to-refresh list
 * of markets below. initViews creates the presenter once and asks it to load the market for
 * requestId, and results come back through the IFuturesView callbacks, of which only
 * loadFuturesMarket, showLoading and showFailedError act here. Each successful load stores the
 * entity, fills or refreshes the list adapter and paints the key prices. Once an entity is stored,
 * loading and errors switch from full-page views to quiet updates. Tapping a row opens a detail
 * screen labelled with this fragment's name and the row's market.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.presenter.FuturesPresenter;
import com.milalin.android.steelpad.presenter.impl.FuturesPresenterImpl;
import com.milalin.android.steelpad.ui.activity.MarketDetailsActivity;
import com.milalin.android.steelpad.ui.adapter.MarketAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IFuturesView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FuturesHangqingFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener, IFuturesView {

    /**
     * requestData ignores its argument, so this value only marks a first-page request; every call
     * reloads the same list.
     */
    private static final int INITIAL_PAGE = 0;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_raise1)
    TextView tvRaise1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_raise2)
    TextView tvRaise2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.tv_raise3)
    TextView tvRaise3;
    @BindView(R.id.lv)
    XListView lv;
    /**
     * Stays empty when no arguments bundle exists; readArguments overwrites it with null if the
     * bundle lacks the key.
     */
    private String requestId = "";
    private FuturesPresenter presenter;
    private MarketAdapter marketAdapter;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    private String name;
    /**
     * Null until the first successful load; showLoading and showFailedError test it to choose
     * between full-page states and lighter feedback.
     */
    private FuturesEntity futuresEntity;
    private List<FuturesEntity.Markets> markets;
    private List<FuturesEntity.Keys> keys;

    /**
     * The keys written here must match the ones readArguments reads back, since arguments are how
     * the values survive fragment recreation.
     */
    public static FuturesHangqingFragment newInstance(String requestId, String name) {
        Bundle bundle = new Bundle();
        FuturesHangqingFragment fragment = new FuturesHangqingFragment();
        bundle.putString("requestId", requestId);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            requestId = bundle.getString("requestId");
            name = bundle.getString("name");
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
        return llLoading;
    }


    @Override
    protected void initViews() {
        // Reused if initViews runs again for a recreated view, so the fragment keeps one presenter
        // for its whole life.
        if (presenter == null)
            presenter = new FuturesPresenterImpl(this);
        requestData(INITIAL_PAGE);
        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        // Load-more stays off because onLoadMore does nothing and one request returns the whole
        // market list.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        lv.setDividerHeight(0);
    }

    @Override
    public void onRefresh() {
        requestData(INITIAL_PAGE);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hangqing;
    }

    @Override
    public void requestData(int nextPage) {
        presenter.loadFuturesMarket(requestId);
    }

    @Override
    public void loadFuturesTabResearch(FuturesEntity futuresEntity) {

    }

    @Override
    public void loadFuturesTab(FuturesEntity futuresEntity) {

    }

    @Override
    public void showLoading() {
        // Only the first load shows the loading view; later refreshes keep the current content and
        // rely on the pull header.
        if (futuresEntity == null) {
            super.showLoading();
        }
    }

    @Override
    public void loadFuturesMarket(FuturesEntity futuresEntity) {
        // Runs first so the pull header stops and shows the current time even when the entity
        // carries no markets.
        loadDataOnce();
        this.futuresEntity = futuresEntity;
        // The first load creates the adapter; later loads reuse it with new data.
        if (marketAdapter == null) {
            markets = futuresEntity.getMarkets();
            marketAdapter = new MarketAdapter(markets, context);
            // lv is null when a result arrives after the view was unbound; the adapter is still
            // built, and the next load takes the else branch, which attaches it.
            if (lv != null)
                lv.setAdapter(marketAdapter);
        } else {
            markets = futuresEntity.getMarkets();
            if (lv != null) {
                lv.setAdapter(marketAdapter);
                marketAdapter.setData(markets);
            }
        }
        // Must be assigned before showKeyPrices, because updateRaiseColor reads this field rather
        // than the parameter.
        keys = futuresEntity.getKeys();
        showKeyPrices(keys);
        // An entity without a market list shows the empty view too.
        if (markets == null || markets.size() == 0) {
            showEmpty();
        }
    }

    private void loadDataOnce() {
        if (lv != null) {
            lv.stopRefresh();
            // Stamps the current month, day, hour and minute on the refresh header.
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }


    @Override
    public void loadFuturesDetail(FuturesEntity futuresEntity) {

    }

    /**
     * Needs at least three keys; with null or fewer the header keeps the previous values, and keys
     * past the third are ignored. A failing setText stops the remaining texts, but colours are
     * still applied afterwards.
     */
    public void showKeyPrices(List<FuturesEntity.Keys> keys) {
        if (keys != null) {
            if (keys.size() >= 3) {
                try {
                    tvName1.setText(keys.get(0).getName());
                    tvName2.setText(keys.get(1).getName());
                    tvName3.setText(keys.get(2).getName());
                    tvPrice1.setText(keys.get(0).getPrice());
                    tvPrice2.setText(keys.get(1).getPrice());
                    tvPrice3.setText(keys.get(2).getPrice());
                    tvRaise1.setText(keys.get(0).getRaise() + "       " + keys.get(0).getPercent());
                    tvRaise2.setText(keys.get(1).getRaise() + "       " + keys.get(1).getPercent());
                    tvRaise3.setText(keys.get(2).getRaise() + "       " + keys.get(2).getPercent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateRaiseColor(0, tvPrice1, tvRaise1);
                updateRaiseColor(1, tvPrice2, tvRaise2);
                updateRaiseColor(2, tvPrice3, tvRaise3);
            }
        }
    }

    /**
     * Parses key i's raise as a float: above zero gives one colour, below zero another, and
     * exactly zero (for example "0.00") a third colour plus a placeholder raise text. A null or
     * non-numeric raise lands in the catch, shows a toast and leaves the colours unchanged.
     */
    private void updateRaiseColor(int i, TextView priceView, TextView raiseView) {
        try {
            //根据指数涨幅控制文字颜色展示
            if (Float.parseFloat(keys.get(i).getRaise()) > 0) {
                priceView.setTextColor(Color.parseColor("#FFEC2220"));
                raiseView.setTextColor(Color.parseColor("#FFEC2220"));
            } else if (Float.parseFloat(keys.get(i).getRaise()) < 0) {
                priceView.setTextColor(Color.parseColor("#FF2C9A00"));
                raiseView.setTextColor(Color.parseColor("#FF2C9A00"));
            } else {
                priceView.setTextColor(Color.parseColor("#FF666666"));
                raiseView.setTextColor(Color.parseColor("#FF666666"));
                raiseView.setText("0          -");
            }
        } catch (Exception e) {
            showToast("解析指数失败");
        }
    }

    @Override
    public void onDestroy() {
        // Presenter is null if initViews never ran; pending requests are cancelled before the base
        // teardown.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // 列表带下拉刷新头部，位置减一
        bundle.putString("futuresname", name + "-" + markets.get(i - 1).getName());
        bundle.putString("code", markets.get(i - 1).getCode());
        openActivityWithBundle(MarketDetailsActivity.class, bundle);
    }

    @Override
    public void showFailedError(String shoeMsg) {
        // With data already shown, a failure only toasts and keeps the list; without data the
        // full-page error is used. Both paths stop the refresh header.
        if (futuresEntity == null) {
            super.showFailedError(shoeMsg);
        } else {
            showToast(shoeMsg);
        }
        loadDataOnce();
    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }
}
