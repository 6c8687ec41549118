/*
 * Shows the user's community page: a header with avatar, badge, nickname and post counts, and a
 * tab strip driving a ViewPager of community pages. initViews fills the header from values saved
 * in preferences, builds the pager once and recolors tab labels as the selection changes. The edit
 * button flips isEdit and posts it on the default EventBus. The activity subscribes to that same
 * event, so its own post comes back through onEditEvent to relabel the button. The subscription
 * starts in onStart and ends in onDestroy, and each lifecycle override also calls the tracing
 * agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.ui.adapter.CommunityPagerAdapter;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class MyCommunityActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_inte)
    TextView tvInte;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_face)
    CircleImageview ivFace;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publishnumber)
    TextView tvPublishnumber;
    @BindView(R.id.tv_replynumber)
    TextView tvReplynumber;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_persondetail)
    RelativeLayout rlPersondetail;
    /**
     * Edit-mode flag shared by onClick, which inverts it, and onEditEvent, which overwrites it
     * from any EBEditEntity posted on the default bus.
     */
    private boolean isEdit = false;
    private CommunityPagerAdapter pagerAdapter;
    /**
     * Returned by getPageKey, so it is "" until initViews assigns it.
     */
    private String pageId = "";

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {

        pageId = "3";
        tvTitle.setText("我的社区");
        tvInte.setText("编辑");

        // Both counts are passed as empty strings, so those fields stay blank until updateUserInfo
        // is called again; the "" defaults keep the isSpecialUser.contains check from meeting
        // null.
        updateUserInfo(PreferenceUtils.getString(context, "com.milalin.android.steelpad.faceIco", ""),
                PreferenceUtils.getString(context, "com.milalin.android.steelpad.isSpecialUser", ""),
                PreferenceUtils.getString(context, "com.milalin.android.steelpad.nickName", ""),
                "", "");
        // The adapter is built only once; if initViews runs again, the existing adapter and pager
        // binding are kept.
        if (pagerAdapter == null) {
            pagerAdapter = new CommunityPagerAdapter(getSupportFragmentManager(), context);
            vp.setAdapter(pagerAdapter);
        }

        // 为TabLayout绑定ViewPager
        tablayout.setupWithViewPager(vp);
        // Keeps up to three pages on each side of the current one alive instead of the default
        // one, so switching between nearby tabs does not rebuild their fragments.
        vp.setOffscreenPageLimit(3);
        // Must follow setupWithViewPager, which creates the tabs from the adapter; custom views
        // set before it would be lost with the tabs it replaces.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }
        // Attached after the tabs already exist, so the tab selected during setup gets no color
        // call from this listener.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                // Assumes every custom tab view contains a TextView with id tv_tab; without one,
                // findViewById gives null and the next line throws.
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                view.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                view.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    /**
     * tv_title is bound to this handler but has no case, and the rl_f case is empty, so clicks on
     * either only produce the trace enter and exit calls.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_persondetail, R.id.tv_inte, R.id.rl_f})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                break;
            // Example: with isEdit false, a click sets it true and posts EBEditEntity(true); under
            // the default posting thread mode onEditEvent runs before post returns and shows "取消"
            // (Cancel). The next click reverses both.
            case R.id.tv_inte:
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                EventBus.getDefault().post(new EBEditEntity(isEdit));
                break;
            case R.id.rl_persondetail:
                openActivity(PersonDetailsActivity.class);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onNetworkRetry() {

    }


    @Override
    public void requestData(int pageNum) {

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus rejects a second
        // register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps the label in step with edit events while
        // the activity is in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Takes the state from the event instead of toggling, so repeated events with the same value
     * leave the label unchanged.
     */
    @Subscribe
    public void onEditEvent(EBEditEntity entity) {
        isEdit = entity.isEdit();
        if (isEdit) {
            tvInte.setText("取消");
        } else {
            tvInte.setText("编辑");
        }

    }

    /**
     * show head image, special user badge, nickname and post counts of user
     *
     * @param faceurl       头像地址
     * @param isSpecialUser 含 "2" 时显示等级图标
     * @param nickname      昵称
     * @param publishNumber 发布数量
     * @param replyNumber   回复数量
     */
    public void updateUserInfo(String faceurl, String isSpecialUser, String nickname,
                               String publishNumber, String replyNumber) {

        // Picasso rejects an empty path, so an empty address is replaced by a non-empty string
        // that is not an image address; the load then ends on the error drawable.
        if (StringUtils.isEmpty(faceurl)) {
            faceurl = "faceIco is null";
        }
        // RGB_565 drops alpha and uses half the memory per pixel of ARGB_8888. The same drawable
        // shows while loading and after a failure.
        Picasso.with(context)
                .load(faceurl)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.viptouxiang)
                .error(R.drawable.viptouxiang)
                .into(ivFace);
        // This is a substring test: "2" or "12" shows the level icon, and "" hides it.
        if (isSpecialUser.contains("2")) {
            ivLevel.setVisibility(View.VISIBLE);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        tvName.setText(nickname);
        tvPublishnumber.setText(publishNumber);
        tvReplynumber.setText(replyNumber);

    }

    @Override
    public String getPageKey() {
        return pageId;
    }

    @Override
    public String getSubType() {
        return "2";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
