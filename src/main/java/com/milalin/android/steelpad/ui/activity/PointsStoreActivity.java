/*
 * Shows the points mall in a WebView, with swipeable tabs from PointsTabAdapter below it.
 * initViews sets up the WebView and the tabs. initData creates the presenter and asks it to
 * auto-login with the current user id, and dbAutoLogin loads the URL it returns into the WebView.
 * A tab listener recolours the custom tab views when the selection changes, and onDestroy cancels
 * pending requests.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.DuibaEntity;
import com.milalin.android.steelpad.bean.GetPointsMallEntity;
import com.milalin.android.steelpad.presenter.IPointsMallPresenter;
import com.milalin.android.steelpad.presenter.PointsMallPresenter;
import com.milalin.android.steelpad.ui.adapter.PointsTabAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IPointsMallView;
import com.milalin.android.steelpad.utils.PhoneUtils;

/**
 * 积分商城：上方为商城页面（兑吧免登录地址），下方为兑换记录和积分明细两个标签页
 */
public class PointsStoreActivity extends BaseActivity implements IPointsMallView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.webView)
    WebView webView;

    private IPointsMallPresenter presenter;
    private PointsTabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_store;
    }

    @Override
    protected View getContentView() {
        return webView;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("积分商城");
        rlS.setVisibility(View.GONE);
        // JavaScript is switched on for the mall page, and a plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_points);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_points);
        tabAdapter = new PointsTabAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager because that call creates the tabs from
        // the adapter, so tabs do not exist before it.
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(tabAdapter.createTabView(i));
        }
        // 选中的标签为红色，其余为正文色
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Colours change only through these callbacks, so the tab selected at start keeps the
            // colour createTabView gave it.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabColor(tab, R.color.bg_red);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabColor(tab, R.color.font_text_body);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setTabColor(TabLayout.Tab tab, int colorId) {
        // Tabs without a custom view are skipped; colorId is a colour resource id resolved through
        // getResources.
        if (tab.getCustomView() != null) {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(colorId));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = new PointsMallPresenter(this);
        }
        requestData(0);
    }

    @Override
    public void requestData(int requestCode) {
        // requestCode is ignored; each request is the auto-login call, and its URL comes back
        // through dbAutoLogin.
        presenter.autoLogin(getCurrentUserId());
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
    }

    @Override
    public void loadListData(GetPointsMallEntity bean) {
    }

    @Override
    public void dbAutoLogin(DuibaEntity bean) {
        // The URL is loaded exactly as the presenter supplied it.
        webView.loadUrl(bean.getUrl());
    }
}
