/*
 * Shows a fixed list of articles passed in as a serialized argument, with pull-to-refresh and
 * load-more both turned off and no data loading of its own. Tapping a row marks that article with
 * type "0" and a channel name. It then opens the article in a PDF viewer when its link or URL ends
 * in ".pdf", or in a web view otherwise.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.ui.activity.PdfviewActvity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 容纳专题详情列表的fragment
 */
@NBSInstrumented
public class SubjectDetailArticleListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    XListView lv;

    private ArticleListAdapter adapter;
    private List<ArticlesEntity> articles;

    public static SubjectDetailArticleListFragment newInstance(List<ArticlesEntity> data) {
        Bundle args = new Bundle();
        // The cast requires the passed list to implement Serializable, as ArrayList does;
        // otherwise it throws ClassCastException.
        args.putSerializable("data", (Serializable) data);
        SubjectDetailArticleListFragment fragment = new SubjectDetailArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            // Unchecked cast back to the list stored by newInstance; articles stays null if there
            // are no arguments.
            articles = (List<ArticlesEntity>) arguments.getSerializable("data");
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

    @Override
    protected void initViews() {
        lv.setPullRefreshEnable(false);
        lv.setPullLoadEnable(false);
        lv.setOnItemClickListener(this);
        // A recreated view reuses the existing adapter, resets its articles and attaches it to the new list view.
        if (adapter == null) {
            adapter = new ArticleListAdapter(context, articles);
            lv.setAdapter(adapter);
        } else {
            adapter.setArticles(articles);
            lv.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subjectdetailarticle;
    }

    @Override
    public void requestData(int flag) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position 0 has no article, so taps on it are ignored; position 1 maps to articles index
        // 0.
        if (position - 1 < 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        Bundle bundle = new Bundle();
        // These setters change the article object held in articles, not a copy, before it is
        // serialized into the bundle.
        articles.get(position - 1).setType("0");
        articles.get(position - 1).setChannelName("专题详情");
        bundle.putSerializable("article", articles.get(position - 1));
        // Example: an empty link URL with a URL ending in ".pdf" opens the PDF viewer, and a link
        // URL ending in ".pdf" also opens it even if the URL does not.
        if (((!StringUtils.isEmpty(articles.get(position - 1).getLinkUrl()) && articles.get(position - 1).getLinkUrl().endsWith(".pdf")) || articles.get(position - 1).getUrl()
                .endsWith(".pdf"))) {
            openActivityWithBundle(PdfviewActvity.class, bundle);
        } else {
            openActivityWithBundle(WebViewActivity.class, bundle);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
