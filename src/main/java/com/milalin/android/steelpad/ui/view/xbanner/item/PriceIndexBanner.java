/*
 * Shows price index quotes as pages of an indicator banner, one inflated price row per entry in
 * the inherited items list. bindTitle puts the entry name in the caption. createItemView fills
 * name, value, change and percent and colors the numbers by the sign of the change. A tap on the
 * row records a fixed event through ClickTracker and opens the entry's url in WebViewActivity with
 * type "15" and no id or title.
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.PriceIndexBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PriceIndexBanner extends BaseIndicatorBanner<PriceIndexBean, PriceIndexBanner> {
    public PriceIndexBanner(Context context) {
        this(context, null, 0);
    }

    public PriceIndexBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceIndexBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindTitle(TextView tv, int itemPosition) {
        // With a null or empty list the caption is left unchanged; otherwise itemPosition must be
        // in range.
        if (items != null && items.size() > 0) {
            PriceIndexBean bean = items.get(itemPosition);
            tv.setText(bean.getName());
        }
    }

    @Override
    public View createItemView(int position) {

        View price_view = View.inflate(context, R.layout.layout_price, null);
        LinearLayout ll_pirce = (LinearLayout) price_view.findViewById(R.id.ll_price);
        TextView breedName_view = (TextView) price_view.findViewById(R.id.breed_name);
        TextView breedPrice_view = (TextView) price_view.findViewById(R.id.breed_price);
        TextView priceChange_view = (TextView) price_view.findViewById(R.id.price_change_range);
        TextView priceChangePrecent_view = (TextView) price_view.findViewById(R.id.price_change_percent);
        // With no items the row is returned blank and has no click listener.
        if (items != null && items.size() > 0) {

            final PriceIndexBean bean = items.get(position);

            // The change text is trimmed and parsed only to choose a color; the row still shows
            // the raw text. Example: "-3.2" gives green, "4" gives red, and "0" or an unparsable
            // "abc" falls back to 0 and the body color.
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

            // The same resolved color goes to price, change and percent, so the three always
            // match.
            breedPrice_view.setTextColor(getResources().getColor(priceColor));
            priceChange_view.setTextColor(getResources().getColor(priceColor));
            priceChangePrecent_view.setTextColor(getResources().getColor(priceColor));

            breedName_view.setText(bean.getName());
            breedPrice_view.setText(bean.getValue());
            priceChange_view.setText(bean.getRaise());
            priceChangePrecent_view.setText(bean.getPercent());

            // The listener is set on the ll_price container, so a tap anywhere on the row counts.
            ll_pirce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Only the bean's url matters. With none, the tap ends before tracking, and
                    // the exit call keeps enter and exit paired.
                    if(StringUtils.isEmpty(bean.getUrl())) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // Logged before the activity starts, using fixed codes plus the stored userid
                    // and deviceid preferences.
                    ClickTracker.getInstance().trackEvent("19", "1", "1", PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""),PreferenceUtils.getString(context, "com.milalin.android.steelpad.deviceid", ""));
                    Intent intent = new Intent(context, WebViewActivity.class);

                    WebInfoEntity info = new WebInfoEntity();
                    // Id and title are sent empty, so the web page gets only the url and type
                    // "15".
                    info.setId("");
                    info.setType("15");
                    info.setUrl(bean.getUrl());
                    info.setTitle("");

                    intent.putExtra("webinfo", info);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return price_view;
    }
}
