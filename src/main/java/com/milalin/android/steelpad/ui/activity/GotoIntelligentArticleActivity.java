/*
 * Shows the articles for one BreedKnowledgeEntity channel. readArguments takes the channel and a
 * title suffix from the bundle. initViews puts one of two lists into fm_content: a channel-tabbed
 * article list if the channel reports sub-channels, otherwise a plain article list. The back
 * button finishes the screen, and rl_f dials the support number.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListWithChannelFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;

public class GotoIntelligentArticleActivity extends BaseActivity {
    /**
     * Kept as is when no bundle arrives; with a bundle it becomes this prefix plus " - " and the
     * passed title, or plus " - " alone if "title" is missing.
     */
    private String title = "品种知识";
    /**
     * initViews needs this on a fresh start; it is set only when readArguments receives a bundle
     * holding "datas".
     */
    private BreedKnowledgeEntity.Channels.Son channelSon;
    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        if ( savedInstanceState != null )
        {
            this.title   = "品种知识 - " + savedInstanceState.getString("title","");
            this.channelSon = (BreedKnowledgeEntity.Channels.Son) savedInstanceState.getSerializable("datas");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gotoarticle;
    }

    @Override
    protected View getContentView() {
        // No content view is handed to the base class.
        return null;
    }

    @Override
    protected void initViews() {
        this.rlS.setVisibility(View.GONE);
        this.tvTitle.setText(title);
        // A recreated screen keeps the fragment restored into fm_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_content) != null) {
            return;
        }
        // Reached only when fm_content is empty, so each fresh start adds exactly one fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the exact string "yes" picks the channel-tabbed list; any other value, including
        // null, gives the plain list.
        if ( "yes".equals( this.channelSon.getHaveSonChannel() ) )
        {
            // Passes the channel id, false and the flag "schoolflag" to the channel-tabbed
            // fragment.
            transaction.add( R.id.fm_content , ArticleListWithChannelFragment.newInstance(this.channelSon.getId(),false,"schoolflag") );
        } else {
            // Passes "0", the channel id, the fixed section title and false to the plain list.
            transaction.add( R.id.fm_content ,  ArticleListFragment.newInstance("0",this.channelSon.getId(),"品种知识",false) );
        }
        // The transaction is committed here in initView.
        transaction.commit();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void requestData(int what) {

    }

    @OnClick({R.id.rl_back,R.id.rl_f})
    public void onClick( View view ){
        switch ( view.getId() )
        {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context,getResources().getString(R.string.kefu_tel));
                break;
        }
    }

    /**
     * These fields are set by the generated view binding.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.fm_content)
    FrameLayout fmContent;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
}
