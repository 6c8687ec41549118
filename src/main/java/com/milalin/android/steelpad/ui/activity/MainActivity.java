/*
 * Runs the app's bottom-tab home screen: six tab views built from TAB_NAMES switch a ViewPager
 * whose fragments sit at the same indices. initData starts HomePagePresenter requests and uploads
 * stored click records. The answers come back through loadListData (update and ad dialogs),
 * loadBottomIco (tab names first, then icons fetched off the main thread) and EventBus events.
 * onBottomIcons swaps in server icons and, when the calendar address changes, rebuilds the later
 * pages, so the fragment list must always keep the tab order.
 */
package com.milalin.android.steelpad.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BottomIcoEntity;
import com.milalin.android.steelpad.bean.EBE.EBBottomIcoBean;
import com.milalin.android.steelpad.bean.EBE.EBCommunityMainEntity;
import com.milalin.android.steelpad.bean.EBE.EBMeetingEntity;
import com.milalin.android.steelpad.bean.EBE.EBPushCommentEntity;
import com.milalin.android.steelpad.bean.GetVersionBottomIcoAdvEntity;
import com.milalin.android.steelpad.presenter.AppStatisticsPresenter;
import com.milalin.android.steelpad.presenter.HomePagePresenter;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.adapter.ListFragmentPagerAdapter;
import com.milalin.android.steelpad.ui.fragment.bottomtab.BreedFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.CalendarFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.CommunityFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.MainFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.MeetingFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.ReportTalkFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.AdvBannerDialog;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.viewinterface.IAppStatisticsView;
import com.milalin.android.steelpad.ui.viewinterface.IHomePageView;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.ApkDownloader;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：底部标签(首页、报告、品种、社区、会议、日历)的页面放在ViewPager里，显示时才加载；
 * 启动时检查新版本、取底部图标和弹窗广告，上传访问记录。
 */
public class MainActivity extends BaseActivity implements IHomePageView, IAppStatisticsView {

    /**
     * Index order here is the page order; TAB_COMMUNITY, TAB_MEETING and TAB_CALENDAR point into
     * both the tab bar and the fragment list.
     */
    private static final String[] TAB_NAMES = {"首页", "报告", "品种", "社区", "会议", "日历"};
    private static final int TAB_COMMUNITY = 3;
    private static final int TAB_MEETING = 4;
    private static final int TAB_CALENDAR = 5;

    private ViewPager viewPager;
    private LinearLayout tabBar;
    private ListFragmentPagerAdapter pagerAdapter;
    /**
     * Pages in tab order; onBottomIcons replaces the list as a whole and reuses the first two
     * fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HomePagePresenter presenter;
    private AppStatisticsPresenter statisticsPresenter;
    /**
     * Null until the server icons arrive; while it is null, selectTab falls back to the default
     * drawables.
     */
    private EBBottomIcoBean bottomIcons;
    private AdvBannerDialog advDialog;
    /**
     * Address the calendar page was built with; onBottomIcons compares against it to decide
     * whether to rebuild the pages. The title starts as the calendar tab name.
     */
    private String calendarUrl = "";
    private String calendarTitle = TAB_NAMES[TAB_CALENDAR];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        tabBar = (LinearLayout) findViewById(R.id.ll_tabs);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Passing the parent with attachToRoot false gives the view tabBar's layout params
            // without adding it; addView below adds it.
            View tab = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabBar, false);
            ((TextView) tab.findViewById(R.id.tv_tab_name)).setText(TAB_NAMES[i]);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without the scroll animation; the page listener then updates the tab
                    // highlight.
                    viewPager.setCurrentItem(position, false);
                }
            });
            tabBar.addView(tab);
        }

        // Fragments are added in TAB_NAMES order, so pager position i matches tab i.
        fragments.add(new MainFragment());
        fragments.add(ReportTalkFragment.newInstance("12", "", TAB_NAMES[1], false));
        addPageFragments(fragments);
        pagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // 离开的页面不销毁：首页的菜单和品种只绑定在第一次生成的头部上
        viewPager.setOffscreenPageLimit(TAB_NAMES.length - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the first tab at start, since onPageSelected does not fire for the initial
        // page.
        selectTab(0);
    }

    /** 品种、社区、会议、日历：底部图标换了日历页面时重新生成 */
    private void addPageFragments(List<Fragment> list) {
        // Appends pages 2 to 5. The calendar page is created with the current calendarUrl and
        // calendarTitle, so it must be rebuilt to show a new address.
        list.add(new BreedFragment());
        CommunityFragment community = new CommunityFragment();
        Bundle args = new Bundle();
        args.putBoolean("flag", true);
        community.setArguments(args);
        list.add(community);
        list.add(MeetingFragment.newInstance());
        list.add(CalendarFragment.newInstance(calendarUrl, calendarTitle));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new HomePagePresenter(this);
        presenter.loadBottomAdv("4", "", PhoneUtils.getInstance().getChannelCode(this));
        presenter.loadBottomIco();

        // Stored click records are uploaded only if there are any; uploadSuccess clears them
        // afterwards.
        String log = ClickTracker.getInstance().getRecords();
        if (!StringUtils.isEmpty(log)) {
            statisticsPresenter = new AppStatisticsPresenter(this);
            statisticsPresenter.uploadLog(log);
        }

        // 点推送冷启动时先到这里，再去看回复
        if ("true".equals(PreferenceUtils.getString(this, "com.milalin.android.steelpad.pushcomment", ""))) {
            // The flag is cleared before handling, so the reply page opens once per push and not
            // on every later start.
            PreferenceUtils.putString(this, "com.milalin.android.steelpad.pushcomment", "");
            onPushComment(new EBPushCommentEntity());
        }
    }

    private void selectTab(int position) {
        // Every tab is redrawn each time, so the previous selection is reset.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            boolean chosen = i == position;
            tab.setSelected(chosen);
            ImageView icon = (ImageView) tab.findViewById(R.id.iv_tab_icon);
            Bitmap bitmap = null;
            // A server bitmap is used when one exists for this index; a missing or failed download
            // leaves bitmap null, and the default drawable is used. For example, with 4 icons from
            // the server, tabs 4 and 5 keep the default images.
            if (bottomIcons != null && i < bottomIcons.getIcoNorList().size()) {
                bitmap = chosen ? bottomIcons.getIcoChooseList().get(i) : bottomIcons.getIcoNorList().get(i);
            }
            if (bitmap != null) {
                icon.setImageBitmap(bitmap);
            } else {
                icon.setImageResource(chosen ? R.drawable.tab_icon_chosen : R.drawable.tab_icon_normal);
            }
        }
    }

    /**
     * 新版本和弹窗广告
     */
    @Override
    public void loadListData(GetVersionBottomIcoAdvEntity bean) {
        // Any difference from the installed version name shows the dialog; an empty curVer skips
        // it.
        if (!StringUtils.isEmpty(bean.getCurVer()) && !bean.getCurVer().equals(PhoneUtils.getVersionName(this))) {
            showUpdateDialog(bean);
        }
        // Ads are shown only when the list is non-empty; the dialog is kept so that onDestroy can
        // dismiss it.
        if (bean.getAdvs() != null && bean.getAdvs().size() > 0) {
            advDialog = new AdvBannerDialog(this, bean.getAdvs());
            advDialog.show();
        }
    }

    private void showUpdateDialog(final GetVersionBottomIcoAdvEntity version) {
        // Only the exact string "true" makes the update forced, which also turns the second button
        // into quitting the app.
        final boolean force = "true".equals(version.getForceUpdate());
        TwoButtonDialogFragment fragment = TwoButtonDialogFragment.newInstance("更新内容", version.getUpdateInfo(), "立即更新", force ? "退出应用" : "暂不更新", false);
        fragment.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                ApkDownloader.getInstance().download(MainActivity.this, version.getCurVerUrl(), version.getCurVer(), version.getForceUpdate());
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
                if (force) {
                    // Declining a forced update closes every activity tracked by
                    // ActivityCollector.
                    ActivityCollector.getInstance().finishAllActivities();
                }
            }
        });
        // Not cancelable, so the user must pick one of the two buttons.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * 底部图标：名字马上换上，图标在后台取到后经 EBBottomIcoBean 换上
     */
    @Override
    public void loadBottomIco(BottomIcoEntity bean) {
        final List<BottomIcoEntity.ModuleBean> modules = bean.getModules();
        if (modules == null || modules.isEmpty()) {
            return;
        }
        // Names are applied in order up to the smaller of the two counts: 8 modules and 6 tabs
        // rename 6 tabs, and blank names keep the default.
        for (int i = 0; i < modules.size() && i < tabBar.getChildCount(); i++) {
            if (!StringUtils.isEmpty(modules.get(i).getName())) {
                ((TextView) tabBar.getChildAt(i).findViewById(R.id.tv_tab_name)).setText(modules.get(i).getName());
            }
        }
        // Picasso's get() loads synchronously and refuses the main thread, so the icons are
        // fetched on a new thread and sent back through EventBus.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The three lists stay parallel by module index, with null for any icon that is
                // missing or failed, so positions line up with the tabs.
                List<Bitmap> normal = new ArrayList<>();
                List<Bitmap> chosen = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                for (BottomIcoEntity.ModuleBean module : modules) {
                    normal.add(readIcon(module.getIco()));
                    chosen.add(readIcon(module.getIcoChoose()));
                    urls.add(StringUtils.nullToEmpty(module.getUrl()));
                }
                EventBus.getDefault().post(new EBBottomIcoBean(normal, chosen, urls));
            }
        }).start();
    }

    private Bitmap readIcon(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        try {
            // Blocks until the image is loaded; any failure is printed and turned into null.
            return Picasso.with(context).load(url).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 换上服务器的图标；会议、日历标签有网址时显示该网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomIcons(EBBottomIcoBean icons) {
        // Redraws the current tab right away with the new icons.
        bottomIcons = icons;
        selectTab(viewPager.getCurrentItem());
        List<String> urls = icons.getUrlList();
        if (urls.size() > TAB_MEETING) {
            // The meeting address is stored even when empty, replacing any earlier value; the
            // meeting page is notified only for a non-empty one.
            PreferenceUtils.putString(this, "com.milalin.android.steelpad.mainiconjson", urls.get(TAB_MEETING));
            if (!StringUtils.isEmpty(urls.get(TAB_MEETING))) {
                EventBus.getDefault().post(new EBMeetingEntity(urls.get(TAB_MEETING)));
            }
        }
        // Pages are rebuilt only when the calendar address differs from the one in use; for
        // example, an empty address at start leaves the pages as they are.
        if (urls.size() > TAB_CALENDAR && !urls.get(TAB_CALENDAR).equals(calendarUrl)) {
            calendarUrl = urls.get(TAB_CALENDAR);
            // The calendar title follows the tab's current label, which loadBottomIco has already
            // set from the server name.
            calendarTitle = ((TextView) tabBar.getChildAt(TAB_CALENDAR).findViewById(R.id.tv_tab_name)).getText().toString();
            List<Fragment> list = new ArrayList<>();
            // The first two fragments are kept; only the breed, community, meeting and calendar
            // pages are recreated.
            list.add(fragments.get(0));
            list.add(fragments.get(1));
            addPageFragments(list);
            fragments = list;
            pagerAdapter.setFragments(fragments);
        }
    }

    /** 社区有新消息时标签上显示红点 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityNotice(EBCommunityMainEntity entity) {
        // The dot shows only for "1"; any other value hides it.
        tabBar.getChildAt(TAB_COMMUNITY).findViewById(R.id.iv_tab_dot)
                .setVisibility("1".equals(entity.getNewForumNotice()) ? View.VISIBLE : View.GONE);
    }

    /** 收到回复推送：登录后看回复 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushComment(EBPushCommentEntity entity) {
        // NotifyActivity opens only when checkLogin returns true.
        if (checkLogin()) {
            openActivity(NotifyActivity.class);
        }
    }

    @Override
    public void uploadSuccess() {
        ClickTracker.getInstance().clear();
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding presenter requests before the activity goes away.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (statisticsPresenter != null) {
            statisticsPresenter.cancelRequests();
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (advDialog != null && advDialog.isShowing()) {
            advDialog.dismiss();
        }
        super.onDestroy();
    }
}
