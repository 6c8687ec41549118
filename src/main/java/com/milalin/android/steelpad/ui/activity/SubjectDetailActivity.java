/*
 * Shows one subject's sections as tabs, each with its own article list. The subject comes from the
 * "data" extra. initData calls requestData, which asks SubjectDetailPresenterImpl for the sections
 * by subject id, and the presenter answers through getSections. That callback builds the pager
 * adapter, links the TabLayout to the pager, gives each tab a custom view and recolours tab labels
 * as the selection changes. onDestroy cancels any pending presenter requests.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.SectionsEntity;
import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.presenter.SubjectDetailPresenter;
import com.milalin.android.steelpad.presenter.SubjectDetailPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.SubjectTabAdapter;
import com.milalin.android.steelpad.ui.viewinterface.ISubjectDetailView;

/**
 * 专题详情：专题的各个栏目作为tab，每个栏目下是其文章列表
 */
public class SubjectDetailActivity extends BaseActivity implements ISubjectDetailView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;

    /**
     * Null when the extra is missing. In that case the title falls back to a default and no
     * request is made.
     */
    private SubjectEntity.SubjectsBean subject;
    private SubjectDetailPresenter presenter;
    private SubjectTabAdapter tabAdapter;

    @Override
    protected void readArguments(Bundle extras) {
        subject = (SubjectEntity.SubjectsBean) extras.getSerializable("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjectdetail;
    }

    @Override
    protected View getContentView() {
        return vp;
    }

    @Override
    protected void initViews() {
        rlF.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        tvTitle.setText(subject == null ? "专题详情" : subject.getTitle());
        // Created once. A repeated initViews keeps the existing presenter and its pending
        // requests.
        if (presenter == null) {
            presenter = new SubjectDetailPresenterImpl(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // requestData ignores the request code, so 0 carries no meaning here.
        requestData(0);
    }

    @Override
    public void requestData(int requestCode) {
        // Without a subject nothing is loaded, and the screen stays as initViews left it.
        if (subject != null) {
            presenter.loadSections(subject.getId());
        }
    }

    @Override
    public void getSections(SectionsEntity sections) {
        // A null or empty section list shows the empty state and leaves the pager without an
        // adapter.
        if (sections.getSections() == null || sections.getSections().size() == 0) {
            showEmpty();
            return;
        }
        tabAdapter = new SubjectTabAdapter(context, getSupportFragmentManager(), sections.getSections());
        vp.setAdapter(tabAdapter);
        tablayout.setupWithViewPager(vp);
        // setupWithViewPager重建了tab，之后才能设置自定义的tab视图
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            // Every index below getTabCount has a tab, so getTabAt is non-null here. After this
            // loop, every tab has a custom view.
            tablayout.getTabAt(i).setCustomView(tabAdapter.createTabView(i));
        }
        // This listener is added after setupWithViewPager, so it runs alongside the pager link and
        // only adds the smooth scroll and the colour change. The tab already selected at this
        // point gets no callback, so its starting colour is whatever createTabView gave it.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null because the loop above gave every tab a view
                // containing tv_gqandyellowtab.
                vp.setCurrentItem(tab.getPosition(), true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab)).setTextColor(getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab)).setTextColor(getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Pending section requests are cancelled before the activity itself is torn down.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
