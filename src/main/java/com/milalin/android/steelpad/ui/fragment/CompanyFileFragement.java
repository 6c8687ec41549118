/*
 * Shows a member's company profile: registration details as text, plus business and tax licence
 * images that open in an image viewer when tapped. The member id and a flag come from the
 * arguments. When the flag is "0", only a no-content message is shown and nothing is requested.
 * Otherwise loadData asks the presenter for the member detail. getYellowMemberDetail then fills
 * the text views, loads both images with Picasso, and stores the image URLs for the click handler.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.YellowMemberDetailEntity;
import com.milalin.android.steelpad.presenter.CompanyFilePresenter;
import com.milalin.android.steelpad.presenter.YellowMemberDetailPresenter;
import com.milalin.android.steelpad.ui.activity.ImageselctActivity;
import com.milalin.android.steelpad.ui.view.imageselect.model.LocalMedia;
import com.milalin.android.steelpad.ui.viewinterface.IYellowMemberDetailView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CompanyFileFragement extends BaseFragment implements IYellowMemberDetailView{

    /**
     * Passed to requestData, which ignores its mode.
     */
    private static final int DEFAULT_VALUE = 0;
    @BindView(R.id.tv_gxtAge)
    TextView tvGxtAge;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.im_businessLicense)
    ImageView imBusinessLicense;
    @BindView(R.id.im_taxLicense)
    ImageView imTaxLicense;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_registeredCapital)
    TextView tvRegisteredCapital;
    @BindView(R.id.tv_foundDate)
    TextView tvFoundDate;
    @BindView(R.id.tv_companyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_registrationNo)
    TextView tvRegistrationNo;
    @BindView(R.id.tv_legalPerson)
    TextView tvLegalPerson;
    @BindView(R.id.tv_issuingAuthority)
    TextView tvIssuingAuthority;
    @BindView(R.id.tv_companyType)
    TextView tvCompanyType;
    @BindView(R.id.tv_lineOfBusiness)
    TextView tvLineOfBusiness;
    @BindView(R.id.sv_loading)
    ScrollView svLoading;
    @BindView(R.id.tv_licenseEndYear)
    TextView tvLicenseEndYear;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;

    private String memberId;
    private YellowMemberDetailEntity detailEntity;
    /**
     * Declared as CompanyFilePresenter, but holds a YellowMemberDetailPresenter that reports back
     * through this fragment's IYellowMemberDetailView methods.
     */
    private CompanyFilePresenter presenter;

    /**
     * The value "0" selects the no-content view and skips the request; any other value shows the
     * profile.
     */
    private String gxtFlag;

    /**
     * Both values travel in the argument bundle under the keys that readArguments reads back.
     */
    public static CompanyFileFragement newInstance(String memberId, String flag){
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        bundle.putString("isGxt", flag);
        CompanyFileFragement fragement = new CompanyFileFragement();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            memberId = bundle.getString("memberId");
            gxtFlag = bundle.getString("isGxt");
        }
    }


    @Override
    protected View getLoadingTarget() {
        return svLoading;
    }

    /**
     * Image lists handed to the viewer; each call of getYellowMemberDetail appends one entry, and
     * the viewer is opened at position 0.
     */
    private List<LocalMedia> businessLicenseImages = new ArrayList<>();
    private List<LocalMedia> taxLicenseImages = new ArrayList<>();
    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = new YellowMemberDetailPresenter(this);
        }
        // The flag decides which of the two views is visible before any data arrives, so a "0"
        // member never shows an empty profile.
        if(!gxtFlag.equals("0")){
            tvNocontent.setVisibility(View.GONE);
            svLoading.setVisibility(View.VISIBLE);
        }else{
            tvNocontent.setVisibility(View.VISIBLE);
            svLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending work so no detail callback reaches a destroyed fragment.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Same check as in initViews: for flag "0", no request is made.
        if(!gxtFlag.equals("0")){
            requestData(DEFAULT_VALUE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_yellowmemberdetail;
    }

    @Override
    public void requestData(int mode) {
        this.presenter.loadMemberDetail(memberId);
    }

    @Override
    public void getYellowMemberDetail(YellowMemberDetailEntity yellowmemberdetailEntity) {
        detailEntity = yellowmemberdetailEntity;
        tvCompanyName.setText(detailEntity.getCompanyName());//公司名称
        tvCompanyAddress.setText(detailEntity.getCompanyAddress());//公司地址
        tvRegisteredCapital.setText(detailEntity.getRegisteredCapital());
        tvCompanyType.setText(detailEntity.getCompanyType());
        tvFoundDate.setText(detailEntity.getFoundDate());//公司成立日期
        tvGxtAge.setText(detailEntity.getGxtAge());
        tvIntegral.setText(detailEntity.getIntegral());
        tvLegalPerson.setText(detailEntity.getLegalPerson());  //法定代表人
        tvRegistrationNo.setText(detailEntity.getRegistrationNo());//公司注册号
        tvLineOfBusiness.setText(detailEntity.getLineOfBusiness());//公司经营范围
        tvIssuingAuthority.setText(detailEntity.getIssuingAuthority());//营业执照签发机关
        // The licence period is shown as start and end joined by a hyphen, so values A and B show
        // "A-B".
        tvLicenseEndYear.setText(detailEntity.getLicenseStartYear()+"-"+detailEntity.getLicenseEndYear());//营业期限

        // The URLs are wrapped even when empty, so each list holds an entry whether or not an
        // image loads.
        businessLicenseImages.add(new LocalMedia(detailEntity.getBusinessLicense()));
        taxLicenseImages.add(new LocalMedia(detailEntity.getTaxLicense()));

        // Picasso is skipped for an empty URL, leaving the layout's own image; RGB_565 uses two
        // bytes per pixel instead of four, and the same drawable serves as both placeholder and
        // error image.
        if (!StringUtils.isEmpty(detailEntity.getBusinessLicense())) {
            Picasso.with(context)
                    .load(detailEntity.getBusinessLicense())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqdeial)
                    .error(R.drawable.gqdeial)
                    .into(imBusinessLicense);
        }
        if (!StringUtils.isEmpty(detailEntity.getTaxLicense())) {
            Picasso.with(context)
                    .load(detailEntity.getTaxLicense())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqdeial)
                    .error(R.drawable.gqdeial)
                    .into(imTaxLicense);
        }
    }

    /**
     * Each image opens the viewer with its own one-entry list, cast to Serializable to fit the
     * bundle, starting at position 0.
     */
    @OnClick({R.id.im_businessLicense, R.id.im_taxLicense})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.im_businessLicense:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("imagelist", (Serializable) businessLicenseImages);
                bundle2.putInt("position", 0);
                openActivityWithBundle(ImageselctActivity.class, bundle2);
                break;

            case R.id.im_taxLicense:
                Bundle bundle = new Bundle();
                bundle.putSerializable("imagelist", (Serializable) taxLicenseImages);
                bundle.putInt("position", 0);
                openActivityWithBundle(ImageselctActivity.class, bundle);
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
