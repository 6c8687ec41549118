/*
 * Shows index quotes as pages of a scrolling indicator banner, one inflated price row per entry of
 * the inherited items list. bindTitle puts an entry's name in the caption. createItemView fills
 * the row with name, value, change and percent, colors the numbers by the sign of the change, and
 * wires a tap that opens WebViewActivity with a WebInfoEntity. When an entry has no url, the tap
 * builds one from the stored domain preference and the entry's alias.
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedIndexBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 品种指数滚动广告
 */
public class BreedIndexBanner extends BaseIndicatorBanner<BreedIndexBean, BreedIndexBanner> {
    public BreedIndexBanner(Context context) {
        this(context, null, 0);
    }

    public BreedIndexBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreedIndexBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindTitle(TextView tv, int itemPosition) {
        // With a null or empty list the caption is left as it is; a non-empty list still needs
        // itemPosition in range.
        if (items != null && items.size() > 0) {
            BreedIndexBean bean = items.get(itemPosition);
            tv.setText(bean.getName());
        }
    }

    @Override
    public View createItemView(final int position) {

        View breed_view = View.inflate(context, R.layout.layout_price, null);
        LinearLayout ll_pirce = (LinearLayout) breed_view.findViewById(R.id.ll_price);
        TextView breedName_view = (TextView) breed_view.findViewById(R.id.breed_name);
        TextView breedPrice_view = (TextView) breed_view.findViewById(R.id.breed_price);
        TextView priceChange_view = (TextView) breed_view.findViewById(R.id.price_change_range);
        TextView priceChangePrecent_view = (TextView) breed_view.findViewById(R.id.price_change_percent);
        // With no items the row is returned blank and has no click listener.
        if (items != null && items.size() > 0) {

            final BreedIndexBean bean = items.get(position);

            // The change string is trimmed and parsed only to pick a color; the row shows the
            // unparsed text. Example: " -12.5 " gives green, "30" gives red, and "0.00" or an
            // unparsable "abc" falls back to 0 and the body color.
            float raise;
            try {
                raise = Float.parseFloat(bean.getRaise().trim());
            } catch (NumberFormatException e) {
                raise = 0;
                e.printStackTrace();
            }
            int priceColor;
            if (raise < 0) {
                priceColor = R.color.price_color_green;
            } else if (raise > 0) {
                priceColor = R.color.font_text_red;
            } else {
                priceColor = R.color.font_text_body;
            }

            // One resolved color is used for price, change and percent, so the three always match.
            breedPrice_view.setTextColor(getResources().getColor(priceColor));
            priceChange_view.setTextColor(getResources().getColor(priceColor));
            priceChangePrecent_view.setTextColor(getResources().getColor(priceColor));

            breedName_view.setText(bean.getName());
            breedPrice_view.setText(bean.getValue());
            priceChange_view.setText(bean.getRaise());
            priceChangePrecent_view.setText(bean.getPercent());

            ll_pirce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each path out of onClick, the early return included, calls onClickEventExit,
                    // so every enter has one exit.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Both links start as the url read from items at tap time, while the name and
                    // alias come from the bean captured when the view was made.
                    String url = items.get(position).getUrl();
                    String shareUrl = items.get(position).getUrl();
                    if(StringUtils.isEmpty(url)){

                        if(StringUtils.isEmpty(bean.getAlias())) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }

                        // Example: alias "steel" gives
                        // <domain>/v4/app/index/indexInfo.ms?type=steel and a share link ending in
                        // type=share-steel-<encuserid>, both values read from preferences.
                        url = PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") + "/v4/app/index/indexInfo.ms?type="+bean.getAlias();
                        shareUrl = PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") + "/v4/app/index/indexInfo.ms?type=share-"+bean.getAlias()+"-"+PreferenceUtils.getString(context, "com.milalin.android.steelpad.encuserid", "");
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);

                    WebInfoEntity info = new WebInfoEntity();
                    info.setId("");
                    info.setType("-18");
                    info.setShareUrl(shareUrl);
                    info.setUrl(url);
                    info.setTitle(bean.getName());

                    intent.putExtra("webinfo", info);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return breed_view;
    }
}
