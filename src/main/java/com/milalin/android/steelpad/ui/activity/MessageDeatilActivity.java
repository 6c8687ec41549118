/*
 * Shows the message contents of one package, whose id and name come from the launch extras, in a
 * pull-to-refresh list, with an advert banner and an open-rights prompt that stay hidden until the
 * server says otherwise. initViews sets the views to that hidden state and creates the presenter.
 * initData then asks the presenter for the contents, the banner and, when needed, the read mark.
 * The presenter answers through loadGetSmsConList, loadBanner and showFailedError. A pull-down
 * reloads only the contents, and onDestroy cancels pending requests before the base teardown runs.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetSmsContentEntity;
import com.milalin.android.steelpad.presenter.MessageContract;
import com.milalin.android.steelpad.presenter.MessagePresenter;
import com.milalin.android.steelpad.ui.adapter.SmsContentAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IMessageViewCon;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 短信详情：套餐的短信内容，未开通权限时提示开通；从未读套餐或推送进入时标为已读
 */
public class MessageDeatilActivity extends BaseActivity implements IMessageViewCon, XListView.XListViewListener {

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
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.ll_openrights)
    LinearLayout llOpenrights;
    @BindView(R.id.tv_openrights)
    TextView tvOpenrights;
    @BindView(R.id.btn_openright)
    TextView btnOpenright;
    @BindView(R.id.im_feedback)
    ImageView imFeedback;
    @BindView(R.id.banner_adv)
    ImageBanner bannerAdv;
    @BindView(R.id.fm_banner)
    FrameLayout fmBanner;

    private MessageContract presenter;
    private SmsContentAdapter adapter;
    /**
     * Last contents received, or null until the first successful load; showFailedError uses it to
     * tell a first-load failure from a refresh failure, and the open-rights click reads its
     * business type id from it.
     */
    private GetSmsContentEntity smsContent;
    /**
     * The three extras default to empty strings, so the equals and isEmpty checks below never see
     * null.
     */
    private String packId = "";
    private String packName = "";
    private String notice = "";

    @Override
    protected void readArguments(Bundle extras) {
        packId = extras.getString("packId", "");
        packName = extras.getString("name", "");
        notice = extras.getString("notice", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    @Override
    protected void initViews() {
        // The name from the extras is shown until loadGetSmsConList replaces it with a non-empty
        // name from the server.
        tvTitle.setText(packName);
        rlS.setVisibility(View.INVISIBLE);
        llOpenrights.setVisibility(View.GONE);
        fmBanner.setVisibility(View.GONE);
        // requestData always reloads the whole list for packId with no page argument, so only
        // pull-down refresh is enabled.
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        // The null check keeps the existing presenter if initViews runs again.
        if (presenter == null) {
            presenter = new MessagePresenter(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadSmsContent(packId);
        presenter.loadBanner(packId, "7");
        // 未读套餐打开后标为已读
        if (notice.equals("1") && !StringUtils.isEmpty(getCurrentUserId())) {
            presenter.loadNotice(packId);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Cancelling here stops request callbacks from reaching an activity that is being
            // destroyed.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void requestData(int requestCode) {
        // requestCode is ignored; only the contents are reloaded, never the banner or the read
        // mark.
        presenter.loadSmsContent(packId);
    }

    @Override
    public void onRefresh() {
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in initViews, so this only clears the list's loading state if it
        // ever fires.
        stopListLoading();
    }

    private void stopListLoading() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            // The last-refresh label shows month-day hour:minute for the moment loading stopped.
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void loadGetSmsConList(GetSmsContentEntity entity) {
        // The indicator is cleared first, so it also stops when the early no-rights return below
        // is taken.
        stopListLoading();
        smsContent = entity;
        if (!StringUtils.isEmpty(entity.getPackName())) {
            tvTitle.setText(entity.getPackName());
        }
        // 没有权限时只显示开通提示
        if (!entity.getHasRight().equals("1")) {
            llOpenrights.setVisibility(View.VISIBLE);
            tvOpenrights.setText("您还没有开通该短信套餐的权限");
            btnOpenright.setText("立即开通");
            // Returning here leaves any list from an earlier load as it was; only the prompt is
            // shown.
            return;
        }
        llOpenrights.setVisibility(View.GONE);
        if (adapter == null) {
            // The adapter is built on the first load that has rights and takes the title text
            // current at that moment; later loads only swap its list.
            adapter = new SmsContentAdapter(this, entity.getPackContents(), getSupportFragmentManager(), TAG, tvTitle.getText().toString(), "");
            lv.setAdapter(adapter);
        } else {
            adapter.setSmsList(entity.getPackContents());
        }
        // A null or empty list still goes through the adapter first, then the empty state is
        // shown.
        if (entity.getPackContents() == null || entity.getPackContents().size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void loadnoticeSms(BaseEntity entity) {

    }

    @Override
    public void loadBanner(GetAdvEntity entity) {
        // Without adverts, scrolling is stopped before hiding so the banner does not keep cycling
        // while invisible.
        if (entity.getAdv() == null || entity.getAdv().size() == 0) {
            bannerAdv.stopScroll();
            fmBanner.setVisibility(View.GONE);
            return;
        }
        fmBanner.setVisibility(View.VISIBLE);
        bannerAdv.setHolderCreator(BannerHolderCreator.class)
                .setSource(entity.getAdv())
                .setIndicator(BannerIndicator.class)
                .startScroll();
    }

    @Override
    public void showFailedError(String message) {
        stopListLoading();
        // Only when nothing has ever loaded does the base error view replace the screen; after
        // that, errors become a toast over the current content.
        if (adapter == null && smsContent == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s, R.id.ll_openrights, R.id.im_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // 从推送打开时没有上一页，先回到启动页
                if (ActivityCollector.getInstance().getActivityCount() <= 1) {
                    openActivity(IntroActivity.class);
                }
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.ll_openrights:
                // Stops here when checkLogin returns false, and the same check guards feedback
                // below.
                if (!checkLogin()) {
                    return;
                }
                Bundle payBundle = new Bundle();
                // Before the first load this sends an empty business type id; with breedId empty,
                // OnlinePayActivity loads by business type.
                payBundle.putString("businessTypeId", smsContent == null ? "" : smsContent.getBusinessTypeId());
                payBundle.putString("breedId", "");
                openActivity(OnlinePayActivity.class, payBundle);
                break;
            case R.id.im_feedback:
                if (!checkLogin()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // These fixed values are passed as they stand; only objectId varies, carrying this
                // package's id.
                bundle.putString("type", "03");
                bundle.putString("objectId", packId);
                bundle.putString("channelId", "");
                bundle.putString("contentType", "1");
                bundle.putString("objectType", "5");
                openActivity(AddFeedbackActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
