/*
 * Shows a single breed channel full screen: the channelsBean extra becomes both the title and the
 * only page of a ChannelFragmentPagerAdapter, with breedName passed along. The back and rl_f
 * title-bar buttons are handled in onClick.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.ui.adapter.ChannelFragmentPagerAdapter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品种首页菜单里的一个栏目：按栏目类型显示对应的页面(行情、文章、短信、汇总……)
 * 参数：channelsBean(栏目)、breedName(品种名称)
 */
public class BreedChannelSonActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ChannelsBean channelsBean;
    private String breedName = "";

    @Override
    protected void readArguments(Bundle extras) {
        // channelsBean must be present, because initViews reads its name without a null check.
        channelsBean = (ChannelsBean) extras.getSerializable("channelsBean");
        breedName = extras.getString("breedName", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_fg;
    }

    @Override
    protected void initViews() {
        // rl_s is hidden, so onClick has no case for it.
        rlS.setVisibility(View.GONE);
        tvTitle.setText(channelsBean.getName());
        // The adapter takes a list, so the one channel is wrapped in a one-element list; breedId
        // is passed as an empty string.
        List<ChannelsBean> channels = new ArrayList<>();
        channels.add(channelsBean);
        viewpager.setAdapter(new ChannelFragmentPagerAdapter(getSupportFragmentManager(), context, channels, "", breedName));
    }

    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the kefu_tel number through PhoneUtils.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
    }
}
