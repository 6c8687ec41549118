/*
 * Drives the community home screen: a banner of ads plus sign-in, message and personal entries,
 * all fed by a presenter created in initViews. initViews requests the banner, and onResume asks
 * for the notice flag on every resume. The presenter answers through loadBanner, getForumNotice,
 * signSuccess and showFailedError, and getForumNotice toggles the unread dot and rebroadcasts the
 * flag over EventBus. Each entry tap checks login first. Both view and fragment teardown cancel
 * the presenter, and onDestroy also stops and empties the banner.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBCommunityMainEntity;
import com.milalin.android.steelpad.bean.ForumNoticeEntity;
import com.milalin.android.steelpad.bean.ForumSignEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.presenter.CommunityHomePresenter;
import com.milalin.android.steelpad.presenter.CommunityPresenter;
import com.milalin.android.steelpad.ui.activity.CommunityMessageActivity;
import com.milalin.android.steelpad.ui.activity.MyCommunityActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 社区首页，包含广告横幅及签到、消息、我的入口
 */
@NBSInstrumented
public class CommunityHomeFragment extends BaseFragment implements ICommunityView {

    private CommunityHomePresenter presenter;
    @BindView(R.id.iv_commMsg_new)
    ImageView ivCommMsg_new;
    @BindView(R.id.banner)
    ImageBanner mBanner;
    @BindView(R.id.ln_message)
    LinearLayout lnMessage;
    @BindView(R.id.ln_my)
    LinearLayout lnMy;
    @BindView(R.id.ln_signin)
    LinearLayout lnSignin;
    @BindView(R.id.fm_banner)
    FrameLayout mFmBanner;
    /**
     * Last notice flag from the server; only the value "1" shows the unread dot, and it starts at
     * "0".
     */
    private String forumNotice="0";


    public static CommunityHomeFragment newInstance() {
        Bundle args = new Bundle();
        CommunityHomeFragment fragment = new CommunityHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is only created in initViews, so this check skips the notice request while
        // it is still missing.
        if (null!=presenter)
        {
            presenter.loadNotice();
        }
    }

    @Override
    protected void readArguments(Bundle args) {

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
    protected int getLayoutId() {
        return R.layout.fragment_communityhome;
    }

    @Override
    protected View getLoadingTarget() {
        return mFmBanner;
    }

    @Override
    protected void initViews() {
        // Created once and reused, so calling initViews again keeps the same presenter instead of
        // making a second one.
        if (presenter==null)presenter=new CommunityPresenter(this);
        presenter.loadBanner("","");
    }

    @Override
    public void requestData(int type) {

    }

    @Override
    public void showFailedError(java.lang.String errorMsg) {
        showToast(errorMsg);
    }

    @OnClick({R.id.ln_signin, R.id.ln_message, R.id.ln_my})
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole switch, so every branch, including ids
        // not listed, reaches the exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ln_signin:
                // Each entry acts only when checkLogin returns true; otherwise the tap does
                // nothing further here.
                if (this.checkLogin())presenter.signIn();
                break;
            case R.id.ln_message:
                if (this.checkLogin())openActivity(CommunityMessageActivity.class);
                break;
            case R.id.ln_my:
                if (this.checkLogin())openActivity(MyCommunityActivity.class);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void signSuccess(ForumSignEntity forumSignEntity) {
        String integral=forumSignEntity.getSignScore();
        // A null, empty or "0" score is treated as no points earned and shows a fixed notice; a
        // score of "5" with 3 days instead opens the titled dialog with "3" and "5".
        if (StringUtils.isEmpty(integral)||integral.equals("0"))
        {
            NoticeDialogFragment.newInstance("您已经签到过了，每天只能签到一次哟^_^",true).show(getActivityFragmentManager(),tag);
        }
        else
        {
            NoticeDialogFragment.newInstanceWithTitle(forumSignEntity.getDays()+"",integral+"",true).show(getActivityFragmentManager(),tag);
        }

    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {
        // The banner frame is shown and scrolling started only for a non-null, non-empty ad list;
        // otherwise scrolling stops and the frame is hidden with GONE.
        if (null!=getAdvEntity.getAdv() && getAdvEntity.getAdv().size()!=0)
        {
            mFmBanner.setVisibility(View.VISIBLE);
            mBanner.setHolderCreator(BannerHolderCreator.class)
                    .setSource(getAdvEntity.getAdv()).setIndicator(BannerIndicator.class).startScroll();
        }
        else {
            // mBanner is set to null in onDestroy, so it is checked before stopping the scroll.
            if (mBanner!=null)mBanner.stopScroll();
            mFmBanner.setVisibility(View.GONE);

        }
    }

    @Override
    public void getForumNotice(ForumNoticeEntity forumNoticeEntity) {
        if (null!=forumNoticeEntity)
        {
            forumNotice=forumNoticeEntity.getForumNotice();
            // Only "1" counts as unread; any other value hides the dot.
            if (forumNotice.equals("1"))
            {
                ivCommMsg_new.setVisibility(View.VISIBLE);
            }
            else ivCommMsg_new.setVisibility(View.GONE);
            // The same flag is posted on the default EventBus so subscribers elsewhere can mirror
            // the unread state.
            EventBus.getDefault().post(new EBCommunityMainEntity(forumNotice));
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.cancel();
        }
        // The banner is stopped, emptied of its child views and dropped before the base teardown
        // runs.
        if(null != mBanner) {
            mBanner.stopScroll();
            mBanner.removeAllViews();
            mBanner = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView(){
        // Cancelling here as well as in onDestroy means the presenter is cancelled when the view
        // is torn down even if the fragment itself lives on, so cancel may run twice.
        if (null != presenter) {
            presenter.cancel();
        }
        super.onDestroyView();
    }
}
