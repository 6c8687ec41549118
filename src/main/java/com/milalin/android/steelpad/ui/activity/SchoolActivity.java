/*
 * Shows a tools screen with a title, a row of tappable tiles and an advertisement banner whose
 * contents come from a SchoolPresenter. initViews sets the title and page key, creates the
 * presenter and asks it for advertisements. The presenter answers through loadBanner or
 * showFailedError. Taps on the bound tiles arrive in onClick, which closes the screen, dials the
 * support number from resources, or opens WebViewActivity with a WebInfoEntity. onDestroy cancels
 * any requests the presenter still has open.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.SchoolPresenter;
import com.milalin.android.steelpad.presenter.SchoolPresenterImpl;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.ISchoolView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;

public class SchoolActivity extends BaseActivity implements ISchoolView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.banner)
    ImageBanner mBanner;
    @BindView(R.id.fm_banner)
    FrameLayout mFmBanner;
    /**
     * Created in initViews, or reused if already set, and null until then, which is why onDestroy
     * checks it before use.
     */
    private SchoolPresenter presenter;
    /**
     * Empty until initViews sets it to "16"; getPageKey returns whatever it holds at the time of
     * the call.
     */
    private String pageId = "";

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // This runs before super.onDestroy, while the activity is still intact.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected View getContentView() {
        return mFmBanner;
    }

    @Override
    protected void initViews() {
        pageId = "16";
        tvTitle.setText("工具");
        // The rl_s tile is always hidden on this screen, whatever the layout declares.
        rlS.setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new SchoolPresenterImpl(this);
        }
        // Nothing is shown yet; the banner is filled or hidden later, when the presenter calls
        // loadBanner, or an error toast appears through showFailedError.
        presenter.loadAdvertisement("10", "");
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int refreshType) {

    }

    @Override
    public void showFailedError(String error) {
        showToast(error);
    }

    @OnClick({R.id.rl_back, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the number held in the kefu_tel string resource.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_3:
                WebInfoEntity webInfoEntity = new WebInfoEntity();
                webInfoEntity.setTitle("汇率换算");
                webInfoEntity.setType("-1");
                // The URL is the stored domain plus a fixed path; if no domain has been stored,
                // the empty default leaves only the path.
                webInfoEntity.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") + "/v4/app/exchange/compute.ms");
                Bundle bundle = new Bundle();
                bundle.putSerializable("webinfo", webInfoEntity);
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_4:
                WebInfoEntity webInfoEntity2 = new WebInfoEntity();
                webInfoEntity2.setTitle("钢材重量计算器");
                webInfoEntity2.setType("-1");
                // Built the same way as the rl_3 page, with the same type and bundle key but a
                // different path and title.
                webInfoEntity2.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") + "/v4/newSteelCalculatorWx/index.html");
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("webinfo", webInfoEntity2);
                openActivity(WebViewActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void getBreedKnowledgedata(BreedKnowledgeEntity breedKnowledgeEntity) {

    }

    @Override
    public void loadBanner(GetAdvEntity advData) {
        // A null or empty list takes the else branch, so an empty response hides the banner frame
        // instead of showing it blank.
        if (advData.getAdv() != null && advData.getAdv().size() > 0) {
            mFmBanner.setVisibility(View.VISIBLE);
            // Holder creator, source and indicator are all set on the chain before startScroll
            // begins cycling the images.
            mBanner.setHolderCreator(BannerHolderCreator.class).setSource(advData.getAdv()).setIndicator(BannerIndicator.class).startScroll();
        } else {
            if (mBanner != null) {
                // Scrolling is stopped before the frame is hidden, so a banner that was running
                // from an earlier response does not keep cycling out of sight.
                mBanner.stopScroll();
            }
            mFmBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageKey() {
        return pageId;
    }
}
