/*
 * Shows one price index entry (name, value, change and percent) and opens the entry's URL in
 * WebViewActivity when tapped. newInstance serializes the PriceIndexBean under "priceIndexBean",
 * and readArguments reads it back. initViews fills the text views and colours them by the sign of
 * the values. Taps on ll_price reach onClick through the binding's click listener.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.PriceIndexBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * 功能说明 品种指数
 */
public class PriceDetailsFragment extends BaseFragment {

    public static PriceDetailsFragment newInstance(PriceIndexBean priceIndexBean) {
        Bundle args = new Bundle();
        args.putSerializable("priceIndexBean", priceIndexBean);
        PriceDetailsFragment fragment = new PriceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.breed_name)
    TextView breedName;
    @BindView(R.id.breed_price)
    TextView breedPrice;
    @BindView(R.id.price_change_range)
    TextView priceChangeRange;
    @BindView(R.id.price_change_percent)
    TextView priceChangePercent;

    /**
     * Stays null if the arguments are missing. initViews and onClick use it without a check, so
     * the fragment has to be made through newInstance with a non-null bean.
     */
    PriceIndexBean priceIndex;

    @Override
    protected void readArguments(Bundle b) {
        if (null != b) {
            priceIndex = (PriceIndexBean) b.getSerializable("priceIndexBean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_price;
    }

    @Override
    protected View getLoadingTarget() {
        return llPrice;
    }

    @Override
    protected void initViews() {
        breedName.setText(priceIndex.getName());
        breedPrice.setText(priceIndex.getValue());
        priceChangeRange.setText(priceIndex.getRaise());
        priceChangePercent.setText(priceIndex.getPercent());
        // The colour comes from the sign text in raise. "-12" turns the price and the change
        // green, "+5" turns them red, and "0" keeps the layout's colour.
        if (priceIndex.getRaise().contains("-")) {
            breedPrice.setTextColor(getResources().getColor(R.color.green));
            priceChangeRange.setTextColor(getResources().getColor(R.color.green));
        } else if (priceIndex.getRaise().contains("+")) {
            breedPrice.setTextColor(getResources().getColor(R.color.font_text_red));
            priceChangeRange.setTextColor(getResources().getColor(R.color.font_text_red));
        }
        // percent uses a different rule. Anything containing "-" is green; anything else is red
        // unless it trims to "0" or "0%". For example, "1.2%" is red even without a plus sign.
        if (priceIndex.getPercent().contains("-")) {
            priceChangePercent.setTextColor(getResources().getColor(R.color.green));
        } else if (!priceIndex.getPercent().trim().equals("0") && !priceIndex.getPercent().trim().equals("0%")) {
            priceChangePercent.setTextColor(getResources().getColor(R.color.font_text_red));
        }
    }

    @Override
    public void requestData(int loadType) {

    }

    @OnClick(R.id.ll_price)
    public void onClick() {
        // An empty URL makes the tap do nothing. Otherwise WebViewActivity receives a
        // WebInfoEntity under "webinfo", with id "", type "-1", and the entry's name as title.
        String url = priceIndex.getUrl();
        if (!StringUtils.isEmpty(url)){
            WebInfoEntity webInfoEntity=new WebInfoEntity();
            webInfoEntity.setId("");
            webInfoEntity.setType("-1");
            webInfoEntity.setUrl(url);
            webInfoEntity.setTitle(priceIndex.getName());
            Bundle bundle=new Bundle();
            bundle.putSerializable("webinfo",webInfoEntity);
            openActivityWithBundle(WebViewActivity.class,bundle);
        }
    }
}
