/*
 * Shows one price table for the channel passed in as the "priceEntity" extra. The entity's title
 * fills the header, and the same entity goes to PriceTabAdapter as the page source of the
 * ViewPager. The header's rl_f button dials the number held in the kefu_tel string, and rl_back
 * closes the screen.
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
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.adapter.PriceTabAdapter;
import com.milalin.android.steelpad.utils.PhoneUtils;

/**
 * 废钢价格页：频道里的一张行情表(PriceFragment，"breed"页)，参数priceEntity
 */
public class PriceFgActivity extends BaseActivity {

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

    /**
     * Set only from the launch extras. initViews dereferences it, so a launch without
     * "priceEntity" fails there.
     */
    private PriceEntity priceEntity;

    @Override
    protected void readArguments(Bundle extras) {
        priceEntity = (PriceEntity) extras.getSerializable("priceEntity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_fg;
    }

    @Override
    protected void initViews() {
        // Only the rl_f header button is used on this screen, so the second one is hidden.
        rlS.setVisibility(View.GONE);
        tvTitle.setText(priceEntity.getTitleName());
        viewpager.setAdapter(new PriceTabAdapter(getSupportFragmentManager(), context, priceEntity));
    }

    /**
     * Both header buttons share this handler. Any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
    }
}
