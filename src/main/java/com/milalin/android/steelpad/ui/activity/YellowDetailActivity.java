/*
 * Shows the detail page for one member. The id comes from the launch extras, a presenter fetches
 * the member, and getMemberById fills the header image, company name, tab pager and favorite icon
 * from the first entry of the response. Clicking the favorite view goes through requestData, which
 * asks the presenter to create or remove a favorite; createFavoriteData and removeFavoriteData
 * then update isFavorite, favoriteId and the icon together. loadingType is shared between the
 * click handler and showLoading to keep the loading view hidden during favorite requests. The
 * lifecycle overrides report each stage to a tracing engine, and onDestroy cancels the presenter.
 */
package com.milalin.android.steelpad.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.bean.SpotsEntity;
import com.milalin.android.steelpad.bean.YellowPageEntity;
import com.milalin.android.steelpad.presenter.YellowPagePresenter;
import com.milalin.android.steelpad.presenter.YellowPagePresenter;
import com.milalin.android.steelpad.ui.adapter.CompanyPagerAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IYellowPageView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

@NBSInstrumented
public class YellowDetailActivity extends BaseActivity implements IYellowPageView, TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.im_gxt)
    ImageView imGxt;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.conpneyname)
    TextView conpneyname;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.im_baocuo)
    ImageView imBaocuo;
    /**
     * isFavorite and favoriteId are set together, from the member response or from the success
     * callbacks. A removal sends favoriteId, so it must hold the id from the latest response.
     */
    private boolean isFavorite = false;
    /**
     * Request kinds for requestData. Any value other than 0 or 1 is treated as a removal.
     */
    private final static int TYPE_LOAD_MEMBER = 0, TYPE_ADD_FAVORITE = 1, TYPE_REMOVE_FAVORITE = 2;
    /**
     * Sent as the first argument of every create-favorite request; nothing in this class changes
     * it.
     */
    private String memberType = "3";
    private CompanyPagerAdapter pagerAdapter;
    private YellowPagePresenter presenter;
    private MembersEntity membersEntity;
    /**
     * Starts empty and is filled from the member response or from a create-favorite result.
     */
    private String favoriteId = "";
    /**
     * Set in readArguments; stays empty when the activity starts without extras.
     */
    private String memberId = "";
    private List<MembersEntity.ErrorOptions> errorOptions;
    // "1" shows the loading view, "0" suppresses it for favorite requests
    private String loadingType = "1";

    @Override
    protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void readArguments(Bundle extras) {
        // Bundle.getString returns null when the key is missing, so memberId can be null even when
        // extras are present, and that null is passed to the presenter.
        if (null != extras) {
            memberId = extras.getString("memberId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yellowdetails;
    }

    @Override
    protected View getContentView() {
        return llLoading;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The icon starts with the drawable paired with isFavorite false, and rl_s is hidden.
        // getMemberById later sets the icon from server data.
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.shoucnagmr));
        rlS.setVisibility(View.GONE);
        // Created once and kept for the favorite requests and for cancellation in onDestroy.
        if (null == presenter) {
            presenter = new YellowPagePresenter(this);
        }
        requestData(TYPE_LOAD_MEMBER);
        tvTitle.setText("黄页");
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int type) {
        if (type == TYPE_LOAD_MEMBER) {
            LogUtils.debug(memberId);
            presenter.getMemberById(memberId);

        } else if (type == TYPE_ADD_FAVORITE) {
            // Only the first member in the response is used; onClick guards against a null
            // membersEntity, and an empty member list is skipped here.
            if (membersEntity.getMembers() == null || membersEntity.getMembers().size() == 0) {
                return;
            }
            // Sends memberType, the first member's id and name, and an empty final argument.
            presenter.createFavorite(memberType, membersEntity.getMembers().get(0).getMemberId(), membersEntity.getMembers().get(0).getMemberName(), "");

        } else {
            // Sends favoriteId as last set by the member response or a create result. If neither
            // has set it, the empty string is sent.
            presenter.removeFavorite(favoriteId);

        }
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s, R.id.im_baocuo})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Favorite clicks are ignored until the member response has set membersEntity.
                if (membersEntity != null) {
                    if (!isFavorite) {
                        // Set before the request, so any showLoading call during it skips the
                        // loading view. Nothing in this class sets it back to "1".
                        loadingType = "0";
                        // The flag flips when the request succeeds, in step with the icon.
                        requestData(TYPE_ADD_FAVORITE);
                    } else {
                        loadingType = "0";
                        requestData(TYPE_REMOVE_FAVORITE);
                    }
                }
                break;
            case R.id.im_baocuo:
                bundle = new Bundle();
                // membersEntity is passed as a Serializable extra under "membersBean". imBaocuo is
                // made visible in getMemberById once a response has arrived.
                bundle.putSerializable("membersBean", membersEntity);
                openActivity(YellowErrorActivity.class, bundle);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity result) {
        // Stores the new favoriteId so a later click can remove it, and switches the icon to the
        // drawable paired with isFavorite true.
        hideProgress();
        favoriteId = result.getFavoriteId();
        isFavorite = true;
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.shouchangxz));
        showToast("收藏成功");
    }

    @Override
    public void showFailedError(String loadFailText) {
        // Before any member has loaded, the base class handles the failure. Afterwards a failure
        // shows only a toast.
        if (membersEntity == null) {
            super.showFailedError(loadFailText);
        } else {
            showToast(loadFailText);
        }
    }

    @Override
    public void removeFavoriteData(BaseEntity result) {
        // Clears isFavorite but leaves favoriteId as it was; the next successful add replaces it
        // with the new id.
        hideProgress();
        isFavorite = false;
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.shoucnagmr));
        showToast("已删除收藏");
    }

    @Override
    public void createLinkman(BaseEntity result) {
        showToast("收藏联系人成功");
    }

    @Override
    public void loadBanner(GetAdvEntity entity) {

    }

    @Override
    public void queryYellowPage(YellowPageEntity entity) {

    }

    @Override
    public void getMemberById(MembersEntity entity) {
        // The response is stored before the empty-list check. Favorite clicks and the error page
        // therefore act even when the member list is empty, and those favorite clicks then stop in
        // requestData.
        this.membersEntity = entity;
        errorOptions = entity.getErrorOptions();
        if (membersEntity != null) {
            imBaocuo.setVisibility(View.VISIBLE);
        }
        if (entity.getMembers() == null || entity.getMembers().size() == 0) {
            return;
        }
        // An empty picture URL uses the local bg_yellow_detail bitmap. Otherwise Picasso loads the
        // URL in RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888, with the same
        // drawable as placeholder and error image.
        if (StringUtils.isEmpty(entity.getMembers().get(0).getPicUrl())) {
            mIvImg.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.bg_yellow_detail));
        } else {
            Picasso.with(mContext)
                    .load(entity.getMembers().get(0).getPicUrl())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.bg_yellow_detail)
                    .error(R.drawable.bg_yellow_detail)
                    .into(mIvImg);
        }
        // The adapter receives the whole response plus the first member's isGxt value.
        pagerAdapter = new CompanyPagerAdapter(mContext, getSupportFragmentManager(), membersEntity, entity.getMembers().get(0).getIsGxt());
        viewpager.setAdapter(pagerAdapter);

        // Pages within three positions of the current one are kept attached rather than destroyed
        // when the user moves between tabs.
        viewpager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(viewpager);
        // setupWithViewPager has just created one tab per adapter page, so the custom views can
        // only be attached after it.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        // The listener moves the pager itself with a smooth scroll and recolors the custom tab's
        // text: bg_red for the selected tab, font_text_body for the one being left. Each custom
        // view from getTabView must contain tv_gqandyellowtab.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab)).setTextColor(YellowDetailActivity.this.mContext.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab)).setTextColor(YellowDetailActivity.this.mContext.getResources().getColor(R.color.font_text_body));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // An empty favoriteId from the server means not favorited. Otherwise the id is kept so a
        // removal can send it.
        if (StringUtils.isEmpty(membersEntity.getMembers().get(0).getFavoriteId())) {
            isFavorite = false;
            ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.shoucnagmr));
        } else {
            isFavorite = true;
            ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.shouchangxz));
            favoriteId = membersEntity.getMembers().get(0).getFavoriteId();
        }
        // imGxt is hidden only when isGxt is exactly "0"; any other value shows it.
        if (entity.getMembers().get(0).getIsGxt().equals("0")) {
            imGxt.setVisibility(View.GONE);
        } else {

            imGxt.setVisibility(View.VISIBLE);
        }
        conpneyname.setText(entity.getMembers().get(0).getMemberName());
    }

    @Override
    public void queryYellowPagedata(SpotsEntity result) {

    }

    @Override
    public void showLoading() {
        // Only "1" lets the base loading view appear; the favorite branch of onClick sets "0".
        if (loadingType.equals("1")) {
            super.showLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has created the presenter.
        if (null != presenter) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has returned.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();

    }

    @Override
    public void onStart() {
        // This hook, like onPostCreate, onPostResume and onStop, reports to the tracing engine
        // before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
