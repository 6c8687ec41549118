/*
 * Builds the community tab. A header fragment goes into fm_top, and a ViewPager under a TabLayout
 * holds two CommunityListFragment pages. Both pages report scrolling to handleScroll, which slides
 * the rlLv container up to hide the header or back down to show it, tracked by scrollVisible. The
 * title bar's first button opens search, and iv_create opens the new-post screen only after a
 * login check.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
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
import com.milalin.android.steelpad.ui.activity.CreatethreadActivity;
import com.milalin.android.steelpad.ui.activity.SqSearchActivity;
import com.milalin.android.steelpad.ui.adapter.FixedTitlePagerAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityHomeFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityListFragment;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment implements Animator.AnimatorListener {
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.fm_top)
    FrameLayout fmTop;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.rl_lv)
    RelativeLayout rlLv;

    /**
     * Either found in the child fragment manager by its class-name tag or newly created in
     * loadData.
     */
    private Fragment homeFragment;
    private CommunityListFragment allListFragment;
    private CommunityListFragment followListFragment;
    private FixedTitlePagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    boolean searchFlag;

    @Override
    protected void readArguments(Bundle arguments) {
        // A missing "flag" key reads as false.
        searchFlag = arguments.getBoolean("flag");
    }

    @Override
    protected void loadData() {
        super.loadData();
        FragmentTransaction trransaction = getChildFragmentManager().beginTransaction();
        // The tag used here is the class name, the same tag used when adding below, so an instance
        // already held by the child manager is reused instead of added twice.
        homeFragment = getChildFragmentManager().findFragmentByTag(CommunityHomeFragment.class.getName());
        if (homeFragment == null) {
            homeFragment = CommunityHomeFragment.newInstance();
        }
        // A fragment not yet attached is added into fm_top; one already attached is only shown.
        if (!homeFragment.isAdded()) {
            trransaction.add(R.id.fm_top, homeFragment, homeFragment.getClass().getName()).commit();
        } else {
            trransaction.show(homeFragment).commit();
        }
        fragments = new ArrayList<>();
        // The two list pages are created with the values "" and "1", passed as they stand. Both
        // forward their scroll events to handleScroll.
        allListFragment = CommunityListFragment.newInstance("");
        allListFragment.setScrollListener(new CommunityListFragment.ScrollListener() {
            @Override
            public void onScroll(EBScrollEntity ebScrollEntity) {
                handleScroll(ebScrollEntity);
            }
        });
        followListFragment = CommunityListFragment.newInstance("1");
        followListFragment.setScrollListener(new CommunityListFragment.ScrollListener() {
            @Override
            public void onScroll(EBScrollEntity ebScrollEntity) {
                handleScroll(ebScrollEntity);
            }
        });
        fragments.add(allListFragment);
        fragments.add(followListFragment);
        // Page order follows the list: position 0 is allListFragment and position 1 is
        // followListFragment.
        pagerAdapter = new FixedTitlePagerAdapter(getChildFragmentManager(), context, fragments);
        vp.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(vp);
        // Each tab gets the adapter's custom view. The listener below expects a tv_tab text view
        // inside it.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        // On selection the listener pages the ViewPager itself with smooth scrolling, then colors
        // the selected tab's text red and the unselected tab's text with the body color.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.font_text_body));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

    @Override
    protected View getLoadingTarget() {
        return vp;
    }

    @Override
    protected void initViews() {
        rlBack.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        tvTitle.setText("社区");
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.search_icon));
        // Search opens SqSearchActivity with "flag" set to true in its bundle.
        rlF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("flag", true);
                openActivityWithBundle(SqSearchActivity.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }


    @Override
    public void requestData(int id) {
    }

    /**
     * 点击发贴
     */
    @OnClick(R.id.iv_create)
    public void onClick() {
        // The new-post screen opens only when checkLogin returns true.
        if (checkLogin()) {
            openActivity(CreatethreadActivity.class);
        }
    }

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

    /**
     * Records whether the header is currently shown. Because it starts as true, a first "visible"
     * event changes nothing.
     */
    private boolean scrollVisible = true;

    public void handleScroll(EBScrollEntity ebScrollEntity) {
        // Acts only when the reported state differs from the stored one, so repeated events of the
        // same kind are ignored.
        if (scrollVisible != ebScrollEntity.isVisible()) {
            scrollVisible = !scrollVisible;
            float start = 0.0f, end = 0.0f;
            if (ebScrollEntity.isVisible()) {
                // Showing the header slides rlLv from one header height above back down to 0 and
                // restores its full height.
                start = -fmTop.getHeight();
                end = 0;
                rlLv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                start = 0;
                end = -fmTop.getHeight();
                // Hiding the header slides rlLv up by the header height and fixes its height to
                // scaled 1334 minus the status bar height minus scaled 90.
                rlLv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoLayoutUtils.scaleHeight(1334) - ScreenUtils.getInstance().getStatusBarHeight(context) - AutoLayoutUtils.scaleHeight(90)));
            }
            // For a header 300 px tall, hiding animates translationY from 0 to -300 over 200 ms
            // with an accelerate-decelerate curve.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlLv, "translationY", start, end);
            animator.setDuration(200);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            animator.addListener(this);
        }
    }

    @Override
    protected String getPageKey() {
        return "3";
    }
}
