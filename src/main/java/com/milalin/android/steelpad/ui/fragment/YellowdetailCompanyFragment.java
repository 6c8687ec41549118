/*
 * Shows one company's details from a MembersEntity in one of two modes, picked by a flag string: a
 * block of profile text, or a contact panel with phone, fax, homepage and address. newInstance
 * packs the flag and entity into the arguments, onCreate reads them back into fields, and
 * initViews then fills the views from them. Every read uses the first entry of the entity's member
 * list. Tapping the phone icon places a call to that same first entry's phone number.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 公司概况页
 */
@NBSInstrumented
public class YellowdetailCompanyFragment extends BaseFragment{
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.im_phone)
    ImageView imPhone;
    @BindView(R.id.tv_chunzhen)
    TextView tvChunzhen;
    @BindView(R.id.tv_wangye)
    TextView tvWangye;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String flag;
    private MembersEntity membersEntity;

    /**
     * Both values travel in the arguments Bundle, so they come back when the fragment is
     * recreated; the entity goes in as a Serializable under the key membersBean.
     */
    public static YellowdetailCompanyFragment newInstance(String flag,MembersEntity membersEntity) {
        Bundle args = new Bundle();
        args.putString("flag",flag);
        args.putSerializable("membersBean", membersEntity);
        YellowdetailCompanyFragment fragment=new YellowdetailCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which dereferences both flag and membersEntity; a null flag
        // would throw there at flag.equals.
        flag=getArguments().getString("flag");
        membersEntity= (MembersEntity) getArguments().getSerializable("membersBean");
    }

    @Override
    protected void readArguments(Bundle bundle) {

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
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected void initViews() {
        // Only the exact string "1" selects the profile text; any other value, for example "2",
        // shows the contact panel. The two branches toggle the same pair of views in opposite
        // ways, so exactly one of them is visible.
        if(flag.equals("1")){//显示文字
             llContent.setVisibility(View.GONE);
             tvContent.setVisibility(View.VISIBLE);
             tvContent.setText(membersEntity.getMembers().get(0).getCompanyProfile());
        }else{//显示联系信息
            llContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            // Only the phone gets a label prefix; fax, homepage and address are shown as they
            // arrive.
            tvPhone.setText("公司电话： "+membersEntity.getMembers().get(0).getPhone());
            tvChunzhen.setText(membersEntity.getMembers().get(0).getFax());
            tvWangye.setText(membersEntity.getMembers().get(0).getHomepage());
            tvAdress.setText(membersEntity.getMembers().get(0).getAddress());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detailcompany;
    }

    @Override
    public void requestData(int type) {

    }
  @OnClick({R.id.im_phone, R.id.tv_adress})
    public void onClick(View view) {
        // The enter and exit calls bracket the whole handler body, so they must stay paired around
        // the switch.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.im_phone:
                // Dials the first member's phone, the same number shown in the contact panel.
                PhoneUtils.getInstance().callPhone(context,membersEntity.getMembers().get(0).getPhone());
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
