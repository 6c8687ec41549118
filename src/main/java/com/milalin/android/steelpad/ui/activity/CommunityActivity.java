/*
 * Builds the community screen: a header fragment placed in fmTop above a two-page ViewPager of
 * post lists, with a tab strip whose custom labels turn red when selected. Both list fragments
 * send scroll events into onScrollEntityChanged, which slides the rlLv container up by the
 * header's height to cover it, or back down to reveal it, and resizes the container to match.
 * topBarVisible is the shared state that lets only a change in reported visibility start a slide.
 * rlF gets its own listener that opens search, while back and create clicks reach the
 * ButterKnife-bound onClick.
 */
package com.milalin.android.steelpad.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBScrollEntity;
import com.milalin.android.steelpad.ui.adapter.FixedTitlePagerAdapter;
import com.milalin.android.steelpad.ui.fragment.CommunityHomeFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityListFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;

import java.util.ArrayList;

public class CommunityActivity extends BaseActivity implements Animator.AnimatorListener {

    private CommunityHomeFragment homeFragment;
    private CommunityListFragment hotPostsFragment, allPostsFragment;
    private ArrayList<Fragment> fragments;
    private FixedTitlePagerAdapter adapter;
    /**
     * Set from the "flag" boolean in readArguments.
     */
    boolean flag;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.fm_top)
    FrameLayout fmTop;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_lv)
    RelativeLayout rlLv;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.iv_create)
    ImageView ivCreate;


    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // getBoolean yields false when the "flag" key is absent, so flag is only true if a caller
        // put true under that key.
        Bundle bundle = savedInstanceState;
        flag = bundle.getBoolean("flag");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected View getContentView() {
        // The pager is the view handed to the base class as this screen's content.
        return vp;
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType currType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void requestData(int what) {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("社区");
        // INVISIBLE hides rlS but keeps its space in the title bar layout, unlike GONE.
        rlS.setVisibility(View.INVISIBLE);
        // The rlF slot shows the search icon, decoded through BitmapUtils rather than set as a
        // drawable resource.
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.search_icon));
        rlF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with "flag" set to true in its arguments.
                Bundle bundle = new Bundle();
                bundle.putBoolean("flag", true);
                openActivity(SqSearchActivity.class, bundle);
            }
        });


        // The header fragment goes into the fm_top container; commit schedules the add rather than
        // running it immediately.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        homeFragment = CommunityHomeFragment.newInstance();
        fm.add(R.id.fm_top, homeFragment);
        fm.commit();


        fragments = new ArrayList<>();
        // Page 0 is created with an empty argument and page 1 with "1"; both forward every scroll
        // event to the same onScrollEntityChanged, so either list can hide or show the header.
        allPostsFragment = CommunityListFragment.newInstance("");
        allPostsFragment.setScrollListener(new CommunityListFragment.ScrollListener() {
            @Override
            public void onScroll(EBScrollEntity entity) {
                onScrollEntityChanged(entity);
            }
        });

        hotPostsFragment = CommunityListFragment.newInstance("1");
        hotPostsFragment.setScrollListener(new CommunityListFragment.ScrollListener() {
            @Override
            public void onScroll(EBScrollEntity entity) {
                onScrollEntityChanged(entity);
            }
        });
        // The order of adds fixes page indices and tab order: index 0 is allPostsFragment, index 1
        // is hotPostsFragment.
        fragments.add(allPostsFragment);
        fragments.add(hotPostsFragment);
        adapter = new FixedTitlePagerAdapter(getSupportFragmentManager(), context, fragments);
        vp.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the loop below must run after
        // it; it replaces each tab's default view with the adapter's custom view, which must
        // contain R.id.tv_tab for the selection listener's cast.
        tablayout.setupWithViewPager(vp);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }

        // Selecting a tab smooth-scrolls the pager to its index and paints its tv_tab label
        // bg_red; unselecting restores font_text_body. Reselection does nothing.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Starts true because the header is shown when the screen opens; flipped only inside
     * onScrollEntityChanged.
     */
    private boolean topBarVisible = true;

    public void onScrollEntityChanged(EBScrollEntity entity) {
        // Only a change triggers work: if the header is visible and the event reports visible
        // again, nothing happens. Example: topBarVisible true, event not visible, fmTop height 300
        // px, so the flag becomes false and rlLv slides from 0 to -300.
        if (topBarVisible != entity.isVisible()) {
            topBarVisible = !topBarVisible;
            float translateFrom = 0;
            float translateTo = 0;
            if (entity.isVisible()) {
                // Showing reverses the slide, from minus the header height back to 0, and gives
                // rlLv full parent height again.
                translateFrom = -fmTop.getHeight();
                translateTo = 0;
                rlLv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                translateFrom = 0;
                translateTo = -fmTop.getHeight();
                // While hidden, rlLv gets a fixed height: AutoLayoutUtils-scaled 1334 minus the
                // status bar height minus scaled 90. The params are LinearLayout ones, so rlLv's
                // parent has to be a LinearLayout.
                rlLv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AutoLayoutUtils.scaleHeight(1334) - ScreenUtils.getInstance().getStatusBarHeight(context) - AutoLayoutUtils.scaleHeight(90)));
            }
            // translationY moves rlLv over the header without changing layout; fmTop itself stays
            // in place and is covered.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlLv, "translationY", translateFrom, translateTo);
            // Each slide lasts 200 ms and eases in and out.
            animator.setDuration(200);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            animator.addListener(this);
        }
    }


    /**
     * tv_title, rl_f and rl_s are bound here but have no case below, so their clicks end without
     * action in this method.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s, R.id.iv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_create:
                // Creating a post opens CreatethreadActivity only if checkLogin returns true.
                if (checkLogin()) {
                    openActivity(CreatethreadActivity.class);
                }
                break;
        }
    }

    /**
     * These four callbacks are empty, so the listener added to each slide animator takes no
     * action.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


}
